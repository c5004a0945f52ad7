package converter

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.StringFormat
import kotlinx.serialization.json.Json
import okhttp3.MediaType
import okhttp3.RequestBody
import okhttp3.ResponseBody
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import java.io.IOException

/**
 * A converter that uses kotlinx.serialization to convert objects from/to body.
 *
 * Supported formats:
 * - [JsonSerializationConverter] with kotlinx.serialization.json.Json.
 */
abstract class SerializationConverter {

    /**
     * Encode the object [value] to [contentType] body.
     */
    abstract fun <T> encodeToBody(
        contentType: MediaType,
        saver: SerializationStrategy<T>,
        value: T
    ): RequestBody

    /**
     * Decode [body] to object using [loader].
     */
    @Throws(IOException::class)
    abstract fun <T> decodeFromBody(loader: DeserializationStrategy<T>, body: ResponseBody): T

    /**
     * The string format used for encoding and decoding bodies.
     */
    abstract val json: StringFormat

    /**
     * Converter that encodes and decodes bodies as strings through a [Json] instance.
     */
    class JsonSerializationConverter(json: Json) : SerializationConverter() {

        /**
         * Exposed as StringFormat; the factory reaches serializersModule through this property.
         */
        override val json: StringFormat = json

        @Throws(IOException::class)
        override fun <T> decodeFromBody(loader: DeserializationStrategy<T>, body: ResponseBody): T {
            // body.string() reads the entire response into memory and closes the body.
            return json.decodeFromString(loader, body.string())
        }

        override fun <T> encodeToBody(
            contentType: MediaType,
            saver: SerializationStrategy<T>,
            value: T
        ): RequestBody {

            val content = json.encodeToString(saver, value)
            // Null when the media type has no charset parameter.
            val charset = contentType.charset()

            // Append a utf-8 charset when the content type has none
            val resultContent = if (charset == null) "$contentType; charset=utf-8".toMediaTypeOrNull() else contentType
            // For example, application/json becomes application/json; charset=utf-8, and the bytes
            // are written as UTF-8.
            val body = content.toByteArray(charset ?: Charsets.UTF_8).toRequestBody(resultContent)

            return body
        }
    }
}
