package customview;

/** Stand-in for androidx's ViewDragHelper (its settling), not the real library: a settle lasting some frames. */
public final class ViewDragHelper {
    public int frames;

    public ViewDragHelper(int frames) {
        this.frames = frames;
    }

    /** Runs one frame of the settle; true while frames are left. */
    public boolean continueSettling() {
        if (frames > 0) {
            frames--;
        }
        return frames > 0;
    }
}
