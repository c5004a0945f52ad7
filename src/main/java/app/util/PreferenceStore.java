/*
 * Opens the named SharedPreferences in private mode on first use and keeps it for later calls.
 */
package app.util;

import android.content.Context;
import android.content.SharedPreferences;

/** One named SharedPreferences file, opened on first use. */
public class PreferenceStore {
    private final Context context;
    private final String name;
    private SharedPreferences preferences;

    public PreferenceStore(Context context, String name) {
        this.context = context;
        this.name = name;
    }

    public synchronized SharedPreferences getPreferences() {
        // The method is synchronized, so two threads on first use open it only once and both get
        // the same object.
        if (preferences == null) {
            preferences = context.getSharedPreferences(name, Context.MODE_PRIVATE);
        }
        return preferences;
    }
}
