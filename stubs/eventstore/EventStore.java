package eventstore;

/** Stand-in for DataTransport's SQLite event store, not the real library: its clock and db-function type. */
public final class EventStore {
    public final Clock clock;

    public EventStore(Clock clock) {
        this.clock = clock;
    }

    public interface Clock {
        long getTime();
    }

    /** Work run on the store's database (or a cursor of it). */
    public interface DbFunction {
        Object apply(Object arg);
    }
}
