/*
 * Serializable channel auth record; share is declared in the body, so equals, hashCode, toString
 * and copy ignore it.
 */
package com.pelmevex.app70702.fragment.channel

import com.pelmevex.app70702.entity.forum.ForumPlateShareEntity
import java.io.Serializable

data class ChannelAuthEntity(
        var auth: Int = 0,
        var tag: String,
        var level: Int = 0
        ) : Serializable{
    var share: ForumPlateShareEntity? = ForumPlateShareEntity()
}
