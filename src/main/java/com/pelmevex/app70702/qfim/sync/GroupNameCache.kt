/*
 * Process-wide map from group id to the value used as a group conversation's target uid. A lookup
 * returns "" while the map is null or when it lacks the id.
 */
package com.pelmevex.app70702.qfim.sync

object GroupNameCache {

    var groupNames: Map<String, String>? = null

    fun getGroupName(emGroupId: String): String {
        return groupNames?.let {
            if (it.containsKey(emGroupId)) {
                it[emGroupId]!!
            } else {
                ""
            }
        } ?: ""
    }

}
