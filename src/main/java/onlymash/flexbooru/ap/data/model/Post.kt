package onlymash.flexbooru.ap.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** A post of a search, as the site gives it and as table `posts` keeps it (uid, query, index local). */
@Serializable
data class Post(
    @SerialName("uid") val uid: Long = 0,
    @SerialName("query") val query: String? = "",
    @SerialName("index") val index: Int = 0,
    @SerialName("id") val id: Int,
    @SerialName("width") val width: Int,
    @SerialName("height") val height: Int,
    @SerialName("small_preview") val smallPreview: String?,
    @SerialName("big_preview") val bigPreview: String?,
    @SerialName("color") val color: List<Int>,
    @SerialName("download_count") val downloadCount: Int,
    @SerialName("erotics") val erotics: Int,
    @SerialName("ext") val ext: String?,
    @SerialName("md5") val md5: String?,
    @SerialName("md5_pixels") val md5Pixels: String?,
    @SerialName("medium_preview") val mediumPreview: String?,
    @SerialName("pubtime") val pubtime: String?,
    @SerialName("score") val score: Int,
    @SerialName("score_number") val scoreNumber: Int,
    @SerialName("size") val size: Int,
    @SerialName("spoiler") val isSpoiler: Boolean,
    @SerialName("status") val status: Int
)
