/*
 * Holds a need_change Int that defaults to 0, a nullable nickname and a nullable list of name
 * strings, all as mutable properties.
 */
package com.pelmevex.app70702.entity.home

/**
 * Whether the user should change their dating nickname (need_change 1), the nickname now, and
 * names to choose from (DatingHiUtil.checkMeetNameChange). The first commit lacks it.
 */
class NameInfoEntity {
    var need_change: Int = 0
    var nickname: String? = null
    var list: List<String>? = null
}
