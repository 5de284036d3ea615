/*
 * Mirrors LoadState for a whole page, and a when over it needs no else branch.
 */
package com.cyrofen.base.base.kt

/** What a screen shows: its content, a failure, an empty page, or the loading view. */
sealed class PageState {
    object Success : PageState()
    data class Error(val code: Int, val message: String?) : PageState()
    object Empty : PageState()
    object Loading : PageState()
}
