package serialization;

import kotlinx.serialization.DeserializationStrategy;
import kotlinx.serialization.SerializationStrategy;
import kotlinx.serialization.json.Json;

/**
 * Stand-in for kotlinx.serialization's Json.Default as the code reaches it: INSTANCE, the module as
 * a field, encodeToString and decodeFromString, all handed on to Json.Default.
 */
public final class JsonCodec {
    public static final JsonCodec INSTANCE = new JsonCodec();
    public final androidx.activity.result.c module = new androidx.activity.result.c(Json.Default.getSerializersModule());

    public <T> String encodeToString(SerializationStrategy<T> serializer, T value) {
        return Json.Default.encodeToString(serializer, value);
    }

    public <T> T decodeFromString(DeserializationStrategy<T> deserializer, String string) {
        return Json.Default.decodeFromString(deserializer, string);
    }
}
