/*
 * Serializable record naming one story, its title and track type.
 */
package com.galratix.app.digital.player.subtitle

import java.io.Serializable

data class Story(
    val storyId: String,
    val title: String,
    val type: SubDubType,
) : Serializable
