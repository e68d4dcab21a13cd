package d8;

/** Stand-in for a Material dialog closed by a click outside it, not the real library. */
public final class o_2 {
    public boolean showing = true;

    /** Dismisses the dialog. */
    public void w() {
        showing = false;
    }
}
