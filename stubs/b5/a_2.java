package b5;

/** Stand-in for DataTransport's synchronization exception, not the real library. */
public final class a_2 extends RuntimeException {
    public a_2(String message, Throwable cause) {
        super(message, cause);
    }
}
