// Stand-in for Firebase Crashlytics' JSON data encoder: writes a session event as one JSON object.
package encoding;

import java.io.IOException;
import java.io.Writer;

import model.CrashReport;

import org.json.JSONException;
import org.json.JSONObject;

public final class ReportJsonEncoder {
    public void encode(Object value, Writer writer) throws IOException {
        CrashReport.Session.Event event = (CrashReport.Session.Event) value;
        try {
            writer.write(new JSONObject().put("timestamp", event.timestamp).put("type", event.type).toString());
        } catch (JSONException e) {
            throw new IOException(e);
        }
    }
}
