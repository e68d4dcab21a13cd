package transport;

/** Stand-in for DataTransport's CCT log response, not the real library. */
public final class LogResponse {
    /** Wait before the next request in ms. */
    public final long nextRequestWaitMillis;

    public LogResponse(long nextRequestWaitMillis) {
        this.nextRequestWaitMillis = nextRequestWaitMillis;
    }
}
