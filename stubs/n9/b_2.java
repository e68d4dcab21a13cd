package n9;

/** Stand-in for Firebase's encoding exception, not the real library. */
public final class b_2 extends RuntimeException {
    public b_2(String message) {
        super(message);
    }
}
