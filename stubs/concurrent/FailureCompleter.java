package concurrent;

/** Stand-in for the failure side of Firebase's future completer, not the real library. */
public interface FailureCompleter {
    void setException(Exception exception);
}
