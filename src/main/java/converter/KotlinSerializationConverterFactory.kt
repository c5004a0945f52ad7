/*
 * Plugs kotlinx.serialization into Retrofit: for each request or response type it finds a
 * serializer in the converter's serializers module and wraps it in a converter. Both kinds share
 * one SerializationConverter for the encoding and decoding, and only request converters are given
 * the content type.
 */
package converter

import kotlinx.serialization.serializer
import okhttp3.MediaType
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit
import java.lang.reflect.Type

/**
 * Converter factory that creates Kotlin serialization-backed converters
 * using the given [contentType] for request bodies.
 */
class KotlinSerializationConverterFactory(
    val contentType: MediaType,
    serializer: SerializationConverter.JsonSerializationConverter
) : Converter.Factory() {

    /**
     * Stored under the general SerializationConverter type, though the constructor takes a JSON
     * one.
     */
    val serializer: SerializationConverter = serializer

    override fun requestBodyConverter(
        type: Type,
        parameterAnnotations: Array<Annotation>,
        methodAnnotations: Array<Annotation>,
        retrofit: Retrofit
    ): Converter<*, RequestBody>? {

        // The lookup throws if no serializer is known for this reflected type.
        val typeSerializer = serializer.json.serializersModule.serializer(type)

        return KotlinSerializationRequestBodyConverter(contentType, typeSerializer, serializer)
    }

    override fun responseBodyConverter(
        type: Type,
        annotations: Array<Annotation>,
        retrofit: Retrofit
    ): Converter<ResponseBody, *>? {

        val typeSerializer = serializer.json.serializersModule.serializer(type)

        return KotlinSerializationResponseBodyConverter(typeSerializer, serializer)
    }

}
