package search

import onlymash.flexbooru.ap.data.SearchType

/** The search settings the posts request sends. */
data class Search(
    @JvmField var query: String = "",
    @JvmField var type: SearchType = SearchType.NORMAL,
    @JvmField var token: String = "",
    @JvmField var limit: Int = 20,
    @JvmField var order: String = "date",
    @JvmField var date: Int = 0,
    @JvmField var aspect: String = "",
    @JvmField var deniedTags: String = "",
    @JvmField var color: String = "",
    @JvmField var starsBy: Int = -1,
    @JvmField var userId: Int = -1,
    @JvmField var jpg: Boolean = false,
    @JvmField var png: Boolean = false,
    @JvmField var gif: Boolean = false
)
