package onlymash.flexbooru.ap.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** A post's details, as the site gives them and as table `details` keeps them (uid local). */
@Serializable
data class Detail(
    @SerialName("uid") val uid: Long = 0,
    @SerialName("id") val id: Int,
    @SerialName("big_preview") val bigPreview: String?,
    @SerialName("color") val color: List<Int>,
    @SerialName("download_count") val downloadCount: Int,
    @SerialName("erotics") val erotics: Int,
    @SerialName("ext") val ext: String?,
    @SerialName("favorite_folder") val favoriteFolder: String?,
    @SerialName("file_url") val fileUrl: String?,
    @SerialName("height") val height: Int,
    @SerialName("is_favorites") val isFavorites: Boolean,
    @SerialName("md5") val md5: String?,
    @SerialName("md5_pixels") val md5Pixels: String?,
    @SerialName("medium_preview") val mediumPreview: String?,
    @SerialName("pubtime") val pubtime: String?,
    @SerialName("score") val score: Int,
    @SerialName("score_number") val scoreNumber: Int,
    @SerialName("size") val size: Int,
    @SerialName("small_preview") val smallPreview: String?,
    @SerialName("spoiler") val isSpoiler: Boolean,
    @SerialName("star_it") val starIt: Boolean,
    @SerialName("status") val status: Int,
    @SerialName("tags") val tags: List<String>,
    @SerialName("tags_full") val tagsFull: List<TagsFull>,
    @SerialName("user_avatar") val userAvatar: String?,
    @SerialName("user_id") val userId: Int,
    @SerialName("user_name") val userName: String?,
    @SerialName("width") val width: Int
)
