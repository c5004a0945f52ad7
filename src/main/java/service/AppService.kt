package service

import app.util.CommonUtils
import converter.KotlinSerializationConverterFactory
import converter.SerializationConverter
import kotlinx.serialization.json.Json
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import onlymash.flexbooru.ap.data.model.CommentResponse
import onlymash.flexbooru.ap.data.model.Detail
import onlymash.flexbooru.ap.data.model.PostResponse
import retrofit2.Retrofit
import retrofit2.http.GET
import retrofit2.http.Url

/**
 * The app's API client. Each call takes the full URL that the matching CommonUtils builder makes.
 * When the system property [SITE_URL] holds a URL, every request goes to its scheme, host and port
 * instead of the builders' (e.g. the stand-in site in stubs/); otherwise requests go where the
 * builders say.
 */
class AppService {

    interface Api {
        /** buildPicturesRequest(search, page) */
        @GET
        suspend fun getPosts(@Url url: HttpUrl): PostResponse

        /** buildPictureRequest(token, postId) */
        @GET
        suspend fun getDetail(@Url url: HttpUrl): Detail

        /** buildCommentsRequest(token, page) */
        @GET
        suspend fun getComments(@Url url: HttpUrl): CommentResponse
    }

    private val client = OkHttpClient.Builder()
        .addInterceptor { chain ->
            val request = chain.request()
            // Read on each request, so a change of the setting takes effect at once.
            val site = System.getProperty(SITE_URL)?.toHttpUrlOrNull()
            chain.proceed(if (site == null) request else request.newBuilder()
                .url(request.url.newBuilder().scheme(site.scheme).host(site.host).port(site.port).build())
                .build())
        }
        .build()

    val api: Api = Retrofit.Builder()
        // Every call passes a full URL; Retrofit still needs a base, so it is the builders' host.
        .baseUrl(CommonUtils.buildCommentsRequest("", 1).resolve("/")!!)
        .client(client)
        .addConverterFactory(KotlinSerializationConverterFactory("application/json".toMediaType(),
            SerializationConverter.JsonSerializationConverter(Json { ignoreUnknownKeys = true })))
        .build()
        .create(Api::class.java)

    companion object {
        /** The setting's name: a system property such as http://127.0.0.1:8080 */
        const val SITE_URL = "site.url"
    }
}
