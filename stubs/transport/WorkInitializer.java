package transport;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Stand-in for DataTransport's work initializer (its event store and scheduler), not the real library. */
public final class WorkInitializer {
    public final Store store = new Store();
    public final Scheduler scheduler = new Scheduler();

    /** The contexts that still have events to upload. */
    public static final class Store {
        public final List<TransportContext> pending = new ArrayList<>();

        public List<TransportContext> loadActiveContexts() {
            return new ArrayList<>(pending);
        }
    }

    /** Records the attempt number it was last asked to schedule for each context. */
    public static final class Scheduler {
        public final Map<TransportContext, Integer> scheduled = new LinkedHashMap<>();

        /**
         * Only records the attempt, while DataTransport's scheduler also schedules a job to upload
         * the context's events.
         */
        public void schedule(TransportContext context, int attempt) {
            scheduled.put(context, attempt);
        }
    }
}
