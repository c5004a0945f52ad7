/*
 * Holds chosen values for Option keys and serves as a cache key. updateDiskCacheKey passes each
 * entry to its option's updater, and equality and hash delegate to the map.
 */
package app.option;

import java.security.MessageDigest;

import support.HashCachingMap;

public final class Options implements CacheKey {
    public final HashCachingMap values = new HashCachingMap<>();

    @Override
    public final void updateDiskCacheKey(MessageDigest messageDigest) {
        // count and keyAt/valueAt walk the entries by index, so the digest follows the map's
        // stored order.
        for (int i = 0; i < this.values.count; i++) {
            Option option = (Option) this.values.keyAt(i);
            Object value = this.values.valueAt(i);
            Option.Updater updater = option.updater;
            // The key's bytes are encoded once and kept on the option.
            if (option.keyBytes == null) {
                option.keyBytes = option.key.getBytes(CacheKey.CHARSET);
            }
            updater.update(option.keyBytes, value, messageDigest);
        }
    }

    public final <T> T get(Option<T> option) {
        // containsKey is checked first, so an option explicitly set to null yields null rather
        // than the default, and an absent option yields option.value.
        return this.values.containsKey(option) ? (T) this.values.getOrDefault(option, null) : option.value;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof Options)) {
            return false;
        }
        return this.values.equals(((Options) obj).values);
    }

    @Override
    public final int hashCode() {
        return this.values.hashCode();
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("Options{values=");
        builder.append(this.values);
        builder.append('}');
        return builder.toString();
    }
}
