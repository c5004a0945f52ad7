package androidx.activity.result;

import kotlinx.serialization.modules.SerializersModule;

/**
 * Stand-in for the obfuscated type of JsonCodec.module: wraps kotlinx.serialization's
 * SerializersModule (a sealed class, so it can't be subclassed).
 */
public final class c {
    public final SerializersModule serializersModule;

    public c(SerializersModule serializersModule) {
        this.serializersModule = serializersModule;
    }
}
