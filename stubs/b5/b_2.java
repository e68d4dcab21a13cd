package b5;

/** Stand-in for DataTransport's synchronization guard, not the real library: its critical section type. */
public interface b_2 {
    interface a_2 {
        Object b();
    }
}
