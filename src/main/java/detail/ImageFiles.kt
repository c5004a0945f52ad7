package detail

import android.content.Context
import android.net.Uri
import androidx.core.content.FileProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.File
import java.io.IOException

private val client = OkHttpClient()

/**
 * Downloads the image at [url] into the app's cache (folder images, under the URL's file name) and
 * gives a content Uri for it from the app's FileProvider.
 */
internal suspend fun cachedImageUri(context: Context, url: String): Uri = withContext(Dispatchers.IO) {
    val file = File(File(context.cacheDir, "images").apply { mkdirs() }, url.toHttpUrl().pathSegments.last())
    client.newCall(Request.Builder().url(url).build()).execute().use { response ->
        if (!response.isSuccessful) throw IOException("HTTP ${response.code} for $url")
        file.outputStream().use { response.body!!.byteStream().copyTo(it) }
    }
    FileProvider.getUriForFile(context, context.packageName + ".fileprovider", file)
}
