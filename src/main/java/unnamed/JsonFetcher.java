/*
 * Downloads a URL's body into memory, decodes it as UTF-8 and parses it as one JSON object,
 * blocking the calling thread until this is done.
 */
package unnamed;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Fetches a JSON object over HTTP GET.
 */
public final class JsonFetcher {
    /**
     * Returns null when the request or the parse fails.
     */
    public JSONObject fetch(String url) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            // getInputStream throws on HTTP error statuses such as 404, and that lands in the
            // catch below.
            try (InputStream in = connection.getInputStream()) {
                ByteArrayOutputStream body = new ByteArrayOutputStream();
                byte[] buffer = new byte[4096];
                for (int n; (n = in.read(buffer)) != -1; ) {
                    body.write(buffer, 0, n);
                }
                // A body that is a JSON array or plain text throws JSONException, which also turns
                // into null.
                return new JSONObject(body.toString("UTF-8"));
            } finally {
                connection.disconnect();
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
