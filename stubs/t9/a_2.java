package t9;

/** Stand-in for Firebase's deferred component, not the real library: its handler type. */
public interface a_2 {
    interface a_3 {
        void c(b_2 provider);
    }
}
