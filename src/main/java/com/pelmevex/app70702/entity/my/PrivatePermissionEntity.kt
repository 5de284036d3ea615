package com.pelmevex.app70702.entity.my

/** One row of the privacy screen's permission list: its title, what it is for, the Android permission. */
data class PrivatePermissionEntity(val name: String, val des: String, val permission: String)
