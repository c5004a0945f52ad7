package onlymash.flexbooru.ap.data.repository

import app.data.dao.DetailDao
import app.util.CommonUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import onlymash.flexbooru.ap.data.model.Detail
import service.AppService

/** Fetches a post's details and keeps them in the details store. */
class DetailRepository(private val service: AppService, private val detailDao: DetailDao) {

    /** Fetches the details of [postId], stores them (an update when the id is stored) and reads them back. */
    suspend fun load(token: String, postId: Int): Detail? {
        val detail = service.api.getDetail(CommonUtils.buildPictureRequest(token, postId))
        return withContext(Dispatchers.IO) {
            val stored = detailDao.getById(postId)
            if (stored == null) detailDao.insert(detail) else detailDao.update(detail.copy(uid = stored.uid))
            detailDao.getById(postId)
        }
    }
}
