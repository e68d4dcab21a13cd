package y8;

/** Stand-in for the failure side of Firebase's future completer, not the real library. */
public interface h_2$a {
    void a(Exception exception);
}
