package transport;

/** Stand-in for DataTransport's synchronization guard, not the real library: its critical section type. */
public interface SynchronizationGuard {
    /**
     * Not generic and has no runCriticalSection here, unlike DataTransport's guard.
     */
    interface CriticalSection {
        Object execute();
    }
}
