/*
 * A named option holds a default value and an updater that mixes the key bytes and the chosen
 * value into a cache-key digest. Identity rests on the key alone, and Options fills keyBytes
 * lazily when it builds a digest.
 */
package app.option;

import android.text.TextUtils;

import java.security.MessageDigest;

public final class Option<T> {
    /**
     * Options made by of() use this no-op updater, so they add nothing to a digest.
     */
    public static final Updater<Object> EMPTY_UPDATER = new Updater<Object>() {
        @Override
        public final void update(byte[] keyBytes, Object value, MessageDigest messageDigest) {
        }
    };
    public final String key;
    /**
     * Volatile so that bytes encoded by one thread are seen by others; stays null until the first
     * digest.
     */
    public volatile byte[] keyBytes;
    public final Updater<T> updater;
    public final T value;

    public interface Updater<T> {
        void update(byte[] keyBytes, T value, MessageDigest messageDigest);
    }

    public static <T> Option<T> of(T value, String key) {
        return new Option(key, value, EMPTY_UPDATER);
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof Option)) {
            return false;
        }
        return this.key.equals(((Option) obj).key);
    }

    @Override
    public final int hashCode() {
        return this.key.hashCode();
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("Option{key='");
        builder.append(this.key);
        builder.append('\'');
        builder.append('}');
        return builder.toString();
    }

    public Option(String key, T value, Updater<T> updater) {
        // isEmpty is true for both null and "", so either one throws.
        if (TextUtils.isEmpty(key)) {
            throw new IllegalArgumentException("Must not be null or empty");
        }
        this.key = key;
        this.value = value;
        this.updater = updater;
    }
}
