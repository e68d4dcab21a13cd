package transport;

/** Stand-in for DataTransport's synchronization exception, not the real library. */
public final class SynchronizationException extends RuntimeException {
    public SynchronizationException(String message, Throwable cause) {
        super(message, cause);
    }
}
