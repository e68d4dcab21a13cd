package s4;

/** Stand-in for DataTransport's CCT log response, not the real library. */
public final class h_2 {
    /** Wait before the next request in ms. */
    public final long a;

    public h_2(long nextRequestWaitMillis) {
        a = nextRequestWaitMillis;
    }
}
