/*
 * Response model for adding a bookmark, which Gson builds from the server's JSON.
 */
package com.galratix.app.movieplayer.entity.connection

import com.galratix.app.connection.core.ApiResult
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class AddBookmarkEntity(
    val data: Data
) : ApiResult(), Serializable {

    /**
     * Gson reads the snake_case already_exists key into alreadyExists.
     */
    data class Data(
        @SerializedName("already_exists")
        val alreadyExists: Boolean,
        val result: Boolean
    ) : Serializable
}
