package d9;

import java.io.File;

/** Stand-in for Crashlytics' report with session id, not the real library. */
public final class x_2 {
    private final File file;
    private final String sessionId;

    public x_2(File file, String sessionId) {
        this.file = file;
        this.sessionId = sessionId;
    }

    /** The report file. */
    public File b() {
        return file;
    }

    public String c() {
        return sessionId;
    }
}
