package app.util;

import kotlin.reflect.KType;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.SerializersKt;
import kotlinx.serialization.modules.SerializersModule;

/**
 * Finds the serializer for a Kotlin type in the codec's serializers module.
 */
public final class SerializerResolver {
    public static KSerializer<Object> resolve(SerializersModule module, KType type) {
        return SerializersKt.serializer(module, type);
    }
}
