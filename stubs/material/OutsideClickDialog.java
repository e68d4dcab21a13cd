package material;

/** Stand-in for a Material dialog closed by a click outside it, not the real library. */
public final class OutsideClickDialog {
    public boolean showing = true;

    /** Dismisses the dialog. */
    public void dismiss() {
        showing = false;
    }
}
