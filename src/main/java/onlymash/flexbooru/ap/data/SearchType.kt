package onlymash.flexbooru.ap.data

/** The kind of posts search; the request builder relies on this order (1 stars_by, 2 user). */
enum class SearchType {
    NORMAL,
    FAVORITE,
    UPLOADED
}
