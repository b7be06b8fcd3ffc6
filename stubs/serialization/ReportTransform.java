// Stand-in for Firebase Crashlytics' report serialization (CrashlyticsReportJsonTransform): holds the encoder.
package serialization;

import encoding.ReportJsonEncoder;

public final class ReportTransform {
    public static final Object encoder = new ReportJsonEncoder();
}
