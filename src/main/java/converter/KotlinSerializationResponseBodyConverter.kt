/*
 * Turns a response body into a value by passing it with its serializer to the shared
 * SerializationConverter, which may throw IOException.
 */
package converter

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.KSerializer
import okhttp3.ResponseBody
import java.io.IOException

/**
 * Response body converter that uses Kotlin serialization.
 * Created by [KotlinSerializationConverterFactory].
 */
class KotlinSerializationResponseBodyConverter<T>(
    loader: KSerializer<T>,
    val serializer: SerializationConverter
) : retrofit2.Converter<ResponseBody, T> {
    /**
     * Kept as a DeserializationStrategy because only decoding is needed.
     */
    val loader: DeserializationStrategy<T> = loader

    @Throws(IOException::class)
    override fun convert(value: ResponseBody): T = serializer.decodeFromBody(loader, value)
}
