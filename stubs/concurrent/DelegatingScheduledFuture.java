package concurrent;

/** Stand-in for Firebase's delegating scheduled future, not the real library: it keeps the failure its completer reports. */
public final class DelegatingScheduledFuture {
    public Exception failure;
    public final Completer completer = new Completer();

    /** Completer handed to the scheduled work. */
    public final class Completer implements FailureCompleter {
        @Override
        public void setException(Exception exception) {
            failure = exception;
        }
    }
}
