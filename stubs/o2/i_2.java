package o2;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for Crashlytics' breadcrumb source, not the real library: it keeps the handlers registered with it. */
public final class i_2 {
    public final List<c9.a_2> handlers = new ArrayList<>();

    public void c(c9.a_2 handler) {
        handlers.add(handler);
    }
}
