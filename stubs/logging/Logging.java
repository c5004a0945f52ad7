// Stand-in for datatransport's runtime Logging (its tag helper is private there; debug takes the
// argument first): logs through android.util.Log under the "TransportRuntime." tag prefix.
package logging;

import android.util.Log;

public final class Logging {
    private Logging() {}

    public static String tag(String tag) {
        String full = "TransportRuntime." + tag;
        return full.length() > 23 && android.os.Build.VERSION.SDK_INT < 26 ? full.substring(0, 23) : full;
    }

    public static void debug(Object arg, String tag, String format) {
        String full = tag(tag);
        if (Log.isLoggable(full, Log.DEBUG)) {
            Log.d(full, String.format(format, arg));
        }
    }

    public static void error(String tag, String message, Throwable thrown) {
        String full = tag(tag);
        if (Log.isLoggable(full, Log.ERROR)) {
            Log.e(full, message, thrown);
        }
    }
}
