/*
 * Stand-in for the picture site's API (the host that CommonUtils' request builders name), which
 * can't be reached here. A small HTTP server on 127.0.0.1 that answers the three paths the app
 * asks for from its own data set, stubs/site/site.json, computing each answer from the request:
 *   /pictures/view_posts/{page}  page (from 0) of posts_per_page posts, only those tagged search_tag
 *   /pictures/view_post/{id}     the post's details, 404 when there is no such id
 *   /api/v2/comments             page page_number (from 1) of comments_per_page comments
 * Image paths in the data set are answered as URLs on this server; /images/{file} gives a few
 * stand-in bytes, so the app can download a post's image.
 * Start (port 8080): mvn -B -ntp compile exec:java -Dexec.mainClass=site.StandInSite
 * and point the app at it with -Dsite.url=http://127.0.0.1:8080 (see service.AppService).
 */
package site

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.int
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import okhttp3.HttpUrl.Companion.toHttpUrl
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress

class StandInSite(port: Int = 0, dataFile: File = File("stubs/site/site.json")) {

    private val data = Json.parseToJsonElement(dataFile.readText()).jsonObject
    private val posts = data.getValue("posts").jsonArray.map { it.jsonObject }
    private val comments = data.getValue("comments").jsonArray.map { it.jsonObject }
    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0)

    /** This server's own address, e.g. http://127.0.0.1:8080 */
    val url: String get() = "http://127.0.0.1:${server.address.port}"

    init {
        server.createContext("/") { answer(it) }
        server.start()
    }

    fun stop() = server.stop(0)

    private fun answer(exchange: HttpExchange) {
        val request = "$url${exchange.requestURI}".toHttpUrl()
        val segments = request.pathSegments
        if (segments[0] == "images") {
            val bytes = request.encodedPath.toByteArray()
            exchange.sendResponseHeaders(200, bytes.size.toLong())
            return exchange.responseBody.use { it.write(bytes) }
        }
        val body: JsonElement? = when {
            segments.size == 3 && segments[1] == "view_posts" -> {
                val perPage = request.queryParameter("posts_per_page")!!.toInt()
                val tag = request.queryParameter("search_tag")
                val found = posts.filter { post -> tag == null || post.getValue("tags").jsonArray.any { it.jsonPrimitive.content == tag } }
                val page = found.drop(segments[2].toInt() * perPage).take(perPage)
                JsonObject(mapOf("response_posts_count" to JsonPrimitive(found.size), "posts" to JsonArray(page.map { withImages(it) })))
            }
            segments.size == 3 && segments[1] == "view_post" ->
                posts.find { it.getValue("id").jsonPrimitive.content == segments[2] }?.let { withImages(it) }
            request.encodedPath == "/api/v2/comments" -> {
                val perPage = data.getValue("comments_per_page").jsonPrimitive.int
                val page = comments.drop((request.queryParameter("page_number")!!.toInt() - 1) * perPage).take(perPage)
                JsonObject(mapOf("comments" to JsonArray(page.map { withImages(it) })))
            }
            else -> null
        }
        val bytes = (body ?: JsonObject(mapOf("error" to JsonPrimitive("not found")))).toString().toByteArray()
        exchange.responseHeaders.add("Content-Type", "application/json")
        exchange.sendResponseHeaders(if (body == null) 404 else 200, bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }

    /** The record with each image path made a URL on this server. */
    private fun withImages(record: JsonObject) = JsonObject(record.mapValues { (key, value) ->
        if (key in IMAGE_KEYS) JsonPrimitive(url + value.jsonPrimitive.content) else value
    })

    companion object {
        private val IMAGE_KEYS = setOf("small_preview", "medium_preview", "big_preview", "file_url", "user_avatar")

        /** Runs the stand-in until stopped; the first argument is the port (default 8080). */
        @JvmStatic
        fun main(args: Array<String>) {
            val site = StandInSite(args.firstOrNull()?.toInt() ?: 8080)
            println("Stand-in site at ${site.url}")
            Thread.currentThread().join()
        }
    }
}
