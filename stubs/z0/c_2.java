package z0;

/** Stand-in for androidx's ViewDragHelper (its settling), not the real library: a settle lasting some frames. */
public final class c_2 {
    public int frames;

    public c_2(int frames) {
        this.frames = frames;
    }

    /** Runs one frame of the settle; true while frames are left. */
    public boolean h() {
        if (frames > 0) {
            frames--;
        }
        return frames > 0;
    }
}
