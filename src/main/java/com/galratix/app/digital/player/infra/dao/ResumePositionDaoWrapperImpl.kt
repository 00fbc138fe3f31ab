/*
 * Reads and writes resume rows through ResumeContentsDao, keyed by product id, bitrate and part
 * number (both as decimal strings) and play type id. Position reads and writes fall back from part
 * 0 to the part-1 row, while part-duration reads and writes use the exact key only. A missing row
 * reads as 0, and a write updates the found row or inserts a new one. Both writers lock this
 * instance, so they run one after another.
 */
package com.galratix.app.digital.player.infra.dao

import android.app.Application
import com.galratix.app.digital.player.domain.PlayType
import com.galratix.app.player.resume.dao.ResumeContentsDao
import com.galratix.app.player.resume.entity.ResumeContentsEntity

/** Daoを呼び出すだけ */
class ResumePositionDaoWrapperImpl(application: Application) : ResumePositionDaoWrapper {

    private val dao = ResumeContentsDao(application)

    /**
     * contentId plays no part in the lookup. With no matching row the result is 0, so playback
     * starts from the beginning.
     */
    override fun fetch(contentId: String, productId: String, bitrate: Int, partNumber: Int, playType: PlayType): Long {
        val entity = fetchEntity(productId, bitrate, partNumber, playType)
        return entity?.resumePosition ?: 0
    }

    /**
     * A part-0 row wins when present. Only part 0 retries, e.g. a request for part 0 with just a
     * part-1 row stored returns that row, while part 2 never retries.
     */
    private fun fetchEntity(productId: String, bitrate: Int, partNumber: Int, playType: PlayType): ResumeContentsEntity? {
        var partNumber = partNumber
        var entity = dao.fetch(productId, bitrate.toString(), partNumber.toString(), playType.id)
        if (entity == null && partNumber == 0) { // 見つからない場合はパート1で再取得する
            partNumber = 1
            entity = dao.fetch(productId, bitrate.toString(), partNumber.toString(), playType.id)
        }

        return entity
    }

    // Both writes read the row and write all of it back: one at a time, or the part duration
    // saved at READY can put back the position it read over a position saved meanwhile.
    @Synchronized
    override fun updateOrInsert(pos: Long, contentId: String, productId: String, bitrate: Int, partNumber: Int, playType: PlayType, title: String, isMonthly: Boolean) {
        // Uses the fallback, so a part-0 save with no part-0 row updates an existing part-1 row
        // instead of inserting.
        val entity = fetchEntity(productId, bitrate, partNumber, playType)
        if (entity != null) {
            entity.resumePosition = pos
            entity.setIsMonthly(isMonthly)
            entity.contentId = contentId
            // When a part-0 request matched the part-1 row through the fallback, that row keeps
            // its partNo of 1.
            if (partNumber != 0) entity.partNo = partNumber
            dao.update(entity)
        } else {
            val newEntity = ResumeContentsEntity()
            newEntity.resumePosition = pos
            newEntity.contentId = contentId
            newEntity.productId = productId
            newEntity.bitrate = bitrate.toString()
            newEntity.partNo = partNumber
            newEntity.setIsMonthly(isMonthly)
            newEntity.playType = playType.id
            // The duration stays 0 until updateOrInsertPartDuration writes it.
            newEntity.partDuration = 0L
            dao.insert(newEntity)
        }
    }

    /**
     * There is no part-1 fallback here, so part 0 reads only a part-0 row.
     */
    override fun fetchPartDuration(productId: String, bitrate: Int, partNumber: Int, playType: PlayType): Long {
        val entity = dao.fetch(productId, bitrate.toString(), partNumber.toString(), playType.id)
        return entity?.partDuration ?: 0
    }

    @Synchronized
    override fun updateOrInsertPartDuration(duration: Long, contentId: String, productId: String, bitrate: Int, partNumber: Int, playType: PlayType) {
        // This uses the exact key, so a part-0 duration write finds no row when only a part-1 row
        // exists, and it inserts a new part-0 row.
        val entity = dao.fetch(productId, bitrate.toString(), partNumber.toString(), playType.id)
        if (entity != null) {
            // Only the duration changes; position, isMonthly and contentId keep their stored
            // values.
            entity.partDuration = duration
            dao.update(entity)
        } else {
            val newEntity = ResumeContentsEntity()
            // isMonthly is not set on this row; it keeps whatever ResumeContentsEntity starts
            // with.
            newEntity.resumePosition = 0
            newEntity.contentId = contentId
            newEntity.productId = productId
            newEntity.bitrate = bitrate.toString()
            newEntity.partNo = partNumber
            newEntity.playType = playType.id
            newEntity.partDuration = duration
            dao.insert(newEntity)
        }
    }
}
