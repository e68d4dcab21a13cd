package crashlytics;

import java.io.File;

/** Stand-in for Crashlytics' report with session id, not the real library. */
public final class CrashlyticsReportWithSessionId {
    private final File file;
    private final String sessionId;

    public CrashlyticsReportWithSessionId(File file, String sessionId) {
        this.file = file;
        this.sessionId = sessionId;
    }

    /** The report file. */
    public File getReportFile() {
        return file;
    }

    public String getSessionId() {
        return sessionId;
    }
}
