package z4;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Stand-in for DataTransport's work initializer (its event store and scheduler), not the real library. */
public final class r_2 {
    public final Store b = new Store();
    public final Scheduler c = new Scheduler();

    /** The contexts that still have events to upload. */
    public static final class Store {
        public final List<t4.p_2> pending = new ArrayList<>();

        public List<t4.p_2> I() {
            return new ArrayList<>(pending);
        }
    }

    /** Records the attempt number it was last asked to schedule for each context. */
    public static final class Scheduler {
        public final Map<t4.p_2, Integer> scheduled = new LinkedHashMap<>();

        public void b(t4.p_2 context, int attempt) {
            scheduled.put(context, attempt);
        }
    }
}
