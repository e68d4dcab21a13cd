package c9;

/** Stand-in for Crashlytics' breadcrumb handler, not the real library. */
public final class a_2 {
}
