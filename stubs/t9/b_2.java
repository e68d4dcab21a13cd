package t9;

/** Stand-in for Firebase's component provider, not the real library. */
public interface b_2 {
    Object get();
}
