/*
 * Response model for deleting a bookmark, in which Gson fills Data.result from the JSON data
 * object.
 */
package com.galratix.app.movieplayer.entity.connection

import com.galratix.app.connection.core.ApiResult
import java.io.Serializable

data class DeleteBookmarkEntity(
    val data: Data
) : ApiResult(), Serializable {

    data class Data(
        val result: Boolean
    ) : Serializable
}
