package app.util;

import kotlin.reflect.KType;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.SerializersKt;

/**
 * Finds the serializer for a Kotlin type in the codec's serializers module.
 */
public final class SerializerResolver {
    public static KSerializer<Object> resolve(androidx.activity.result.c module, KType type) {
        return SerializersKt.serializer(module.serializersModule, type);
    }
}
