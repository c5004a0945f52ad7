/*
 * Tests KotlinSerializationConverterFactory wired into Retrofit against a MockWebServer. The
 * request body is encoded to JSON and sent with the given media type plus a utf-8 charset. The
 * response body is decoded back into Item. encodeToBody is also called directly with a utf-16
 * media type. That checks the type is kept unchanged and the bytes are written in that charset.
 */
package converter

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json
import kotlinx.serialization.serializer
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okio.Buffer
import org.junit.Assert.assertEquals
import org.junit.Test
import retrofit2.Call
import retrofit2.Retrofit
import retrofit2.http.Body
import retrofit2.http.POST

class KotlinSerializationConverterFactoryTest {
    @Serializable
    data class Item(val name: String, val n: Int)

    interface Api {
        @POST("items")
        fun send(@Body item: Item): Call<Item>
    }

    private val converter = SerializationConverter.JsonSerializationConverter(Json)

    @Test
    fun requestIsJsonWithCharsetAndResponseIsDecoded() {
        MockWebServer().use { server ->
            server.enqueue(MockResponse().setBody("""{"name":"b","n":2}"""))
            val api = Retrofit.Builder()
                .baseUrl(server.url("/"))
                .addConverterFactory(KotlinSerializationConverterFactory("application/json".toMediaType(), converter))
                .build()
                .create(Api::class.java)

            assertEquals(Item("b", 2), api.send(Item("a", 1)).execute().body())
            // takeRequest returns the request that execute sent, so its body and header can be
            // checked after the call.
            val request = server.takeRequest()
            assertEquals("""{"name":"a","n":1}""", request.body.readUtf8())
            assertEquals("application/json; charset=utf-8", request.getHeader("Content-Type"))
        }
    }

    @Test
    fun givenCharsetIsKeptAndUsed() {
        val type = "text/plain; charset=utf-16".toMediaType()
        val body = converter.encodeToBody(type, serializer<Item>(), Item("é", 1))
        val buffer = Buffer().also { body.writeTo(it) }
        assertEquals(type, body.contentType())
        // The non-ASCII "é" checks that the text really went through utf-16 rather than a default
        // charset.
        assertEquals("""{"name":"é","n":1}""", buffer.readString(Charsets.UTF_16))
    }
}
