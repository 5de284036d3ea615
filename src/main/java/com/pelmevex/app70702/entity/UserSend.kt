/*
 * All four properties are nullable Strings that start null, so readers must handle a missing rank
 * or uid; Java callers see Kotlin's generated getters and setters.
 */
package com.pelmevex.app70702.entity

import java.io.Serializable

/**
 * One row of a dating gift popularity rank (DatingGiftPopularityActivity's tabs report the
 * viewer's own row): the rank, and who it is. The first commit lacks it.
 */
class UserSend : Serializable {
    var rank: String? = null
    var uid: String? = null
    var avatar: String? = null
    var username: String? = null
}
