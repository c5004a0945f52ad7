// Stand-in for crashlytics' CrashlyticsReport.UTF_8: the charset of report text.
package crash;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

public final class ReportCharset {
    public static final Charset DEFAULT = StandardCharsets.UTF_8;

    private ReportCharset() {}
}
