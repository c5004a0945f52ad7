/*
 * Gives the app one shared database file, app.db. The instance is created once per process from
 * the application context. It has one lazily made DAO per table, handed out by accessor methods,
 * and the SQL that creates the five tables. Each DAO is constructed with this database. In each
 * CREATE TABLE the column names match the SerialName keys of a model class (Post, Detail,
 * TagBlacklist, TagFilter, User), and uid is the local INTEGER PRIMARY KEY.
 */
package onlymash.flexbooru.ap.data.db

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import app.data.dao.DetailDao
import app.data.dao.DetailDaoImpl
import app.data.dao.PostDao
import app.data.dao.PostDaoImpl
import app.data.dao.TagBlacklistDao
import app.data.dao.TagBlacklistDaoImpl
import app.data.dao.TagFilterDao
import app.data.dao.TagFilterDaoImpl
import app.data.dao.UserDao
import app.data.dao.UserDaoImpl
import m1.n

/** The app's one database: posts of searches, post details, blacklisted and filter tags, users. */
class MyDatabase private constructor(context: Context) : n(context, "app.db") {

    /**
     * Each DAO is built on first use and then reused, so every call to its accessor returns the
     * same object.
     */
    private val postDao by lazy { PostDaoImpl(this) }
    private val userDao by lazy { UserDaoImpl(this) }
    private val detailDao by lazy { DetailDaoImpl(this) }
    private val tagBlacklistDao by lazy { TagBlacklistDaoImpl(this) }
    private val tagFilterDao by lazy { TagFilterDaoImpl(this) }

    fun postDao(): PostDao = postDao

    fun userDao(): UserDao = userDao

    /**
     * The method name differs from the type: this returns the DAO of table details.
     */
    fun favoriteDao(): DetailDao = detailDao

    fun tagDao(): TagBlacklistDao = tagBlacklistDao

    /**
     * The method name differs from the type: this returns the DAO of table tags_filter.
     */
    fun historyDao(): TagFilterDao = tagFilterDao

    override fun createAllTables(db: SQLiteDatabase) {
        // Besides the site's fields, posts rows carry query and index, which PostRemoteMediator
        // writes as the cache key and the order within a search.
        db.execSQL("CREATE TABLE `posts` (`uid` INTEGER PRIMARY KEY, `query` TEXT, `index` INTEGER, `id` INTEGER, `width` INTEGER, `height` INTEGER, `small_preview` TEXT, `big_preview` TEXT, `color` TEXT, `download_count` INTEGER, `erotics` INTEGER, `ext` TEXT, `md5` TEXT, `md5_pixels` TEXT, `medium_preview` TEXT, `pubtime` TEXT, `score` INTEGER, `score_number` INTEGER, `size` INTEGER, `spoiler` INTEGER, `status` INTEGER)")
        db.execSQL("CREATE TABLE `details` (`uid` INTEGER PRIMARY KEY, `id` INTEGER, `big_preview` TEXT, `color` TEXT, `download_count` INTEGER, `erotics` INTEGER, `ext` TEXT, `favorite_folder` TEXT, `file_url` TEXT, `height` INTEGER, `is_favorites` INTEGER, `md5` TEXT, `md5_pixels` TEXT, `medium_preview` TEXT, `pubtime` TEXT, `score` INTEGER, `score_number` INTEGER, `size` INTEGER, `small_preview` TEXT, `spoiler` INTEGER, `star_it` INTEGER, `status` INTEGER, `tags` TEXT, `tags_full` TEXT, `user_avatar` TEXT, `user_id` INTEGER, `user_name` TEXT, `width` INTEGER)")
        db.execSQL("CREATE TABLE `tags_blacklist` (`uid` INTEGER PRIMARY KEY, `name` TEXT)")
        db.execSQL("CREATE TABLE `tags_filter` (`uid` INTEGER PRIMARY KEY, `name` TEXT)")
        db.execSQL("CREATE TABLE `users` (`uid` INTEGER PRIMARY KEY, `user_id` INTEGER, `username` TEXT, `avatar_url` TEXT, `token` TEXT, `jvwall_block_erotic` INTEGER, `success` INTEGER)")
    }

    companion object {
        /**
         * Volatile, so a thread that reads the field outside the lock sees an instance that
         * another thread has fully published.
         */
        @Volatile
        private var instance: MyDatabase? = null

        fun getInstance(context: Context): MyDatabase =
            instance ?: synchronized(this) {
                // The second null check inside the lock keeps two threads that both saw null from
                // each creating a database. Passing applicationContext keeps an Activity from
                // being held for the life of the process.
                instance ?: MyDatabase(context.applicationContext).also { instance = it }
            }
    }
}
