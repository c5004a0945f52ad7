/*
 * Checks that BooleanPreference reads its key once at construction and then serves the held value.
 * A later direct write to the same SharedPreferences is not seen. setValue changes both the held
 * value and the stored one. An empty key is rejected with IllegalArgumentException.
 */
package app.util;

import static org.junit.Assert.*;

import android.content.SharedPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BooleanPreferenceTest {
    @Test
    public void readsOnceAndWritesThrough() {
        PreferenceStore store = new PreferenceStore(RuntimeEnvironment.getApplication(), "prefs");
        SharedPreferences preferences = store.getPreferences();
        preferences.edit().putBoolean("on", true).commit();
        BooleanPreference preference = new BooleanPreference(store, "on", false);
        assertTrue(preference.getValue());
        preferences.edit().putBoolean("on", false).commit();
        assertTrue(preference.getValue());
        preference.setValue(false);
        assertFalse(preference.getValue());
        preference.setValue(true);
        assertTrue(preferences.getBoolean("on", false));
        assertThrows(IllegalArgumentException.class, () -> new BooleanPreference(store, "", false));
    }
}
