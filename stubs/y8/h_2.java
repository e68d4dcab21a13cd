package y8;

/** Stand-in for Firebase's delegating scheduled future, not the real library: it keeps the failure its completer reports. */
public final class h_2 {
    public Exception failure;
    public final b_2 completer = new b_2();

    /** Completer handed to the scheduled work. */
    public final class b_2 implements h_2$a {
        @Override
        public void a(Exception exception) {
            failure = exception;
        }
    }
}
