/*
 * Caches one boolean from SharedPreferences under a non-empty key. The first getValue reads the
 * store, falling back to defaultValue, and later reads return the cached field, which setValue
 * also updates.
 */
package app.util;

import android.content.SharedPreferences;

import com.google.android.gms.common.internal.Preconditions;

public final class BooleanPreference {
    public final boolean defaultValue;
    public final String key;
    public boolean loaded;
    public final PreferenceStore store;
    public boolean value;

    public BooleanPreference(PreferenceStore store, String key, boolean defaultValue) {
        this.store = store;
        Preconditions.checkNotEmpty(key);
        this.key = key;
        this.defaultValue = defaultValue;
    }

    public final void setValue(boolean value) {
        SharedPreferences.Editor editor = this.store.getPreferences().edit();
        editor.putBoolean(this.key, value);
        // apply writes to disk in the background. The field is set right after, so the next
        // getValue returns the new value.
        editor.apply();
        this.value = value;
    }

    public final boolean getValue() {
        if (!this.loaded) {
            this.loaded = true;
            this.value = this.store.getPreferences().getBoolean(this.key, this.defaultValue);
        }

        return this.value;
    }
}
