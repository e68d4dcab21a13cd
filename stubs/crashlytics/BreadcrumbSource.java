package crashlytics;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for Crashlytics' breadcrumb source, not the real library: it keeps the handlers registered with it. */
public final class BreadcrumbSource {
    public final List<BreadcrumbHandler> handlers = new ArrayList<>();

    public void registerBreadcrumbHandler(BreadcrumbHandler handler) {
        handlers.add(handler);
    }
}
