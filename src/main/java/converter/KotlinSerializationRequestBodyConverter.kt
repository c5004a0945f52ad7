/*
 * Turns values into request bodies by passing each with its serializer and fixed content type to
 * the shared SerializationConverter.
 */
package converter

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationStrategy
import okhttp3.MediaType
import okhttp3.RequestBody
import retrofit2.Converter

/**
 * Request body converter that uses Kotlin serialization.
 * Created by [KotlinSerializationConverterFactory].
 */
class KotlinSerializationRequestBodyConverter<T>(
    val contentType: MediaType,
    saver: KSerializer<T>,
    val serializer: SerializationConverter
) : Converter<T, RequestBody> {
    /**
     * Kept as a SerializationStrategy because only encoding is needed.
     */
    val saver: SerializationStrategy<T> = saver

    override fun convert(value: T): RequestBody =
        serializer.encodeToBody(contentType, saver, value)
}
