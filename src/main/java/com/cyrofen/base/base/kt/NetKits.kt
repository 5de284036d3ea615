/*
 * Wraps one suspending request so callers get an ApiResult instead of handling envelopes and
 * exceptions. The block runs on the IO dispatcher, and the caller resumes on its own dispatcher
 * afterwards.
 */
package com.cyrofen.base.base.kt

import com.cyrofen.base.entity.BaseEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Runs requests off the main thread and sorts their answers into [ApiResult]. */
object NetKits {

    /**
     * Success with the data when ret is 0 and data came; Error with the ret and text otherwise,
     * and Error with -1 when the request failed (network, HTTP or parsing).
     */
    suspend fun <T> request(block: suspend () -> BaseEntity<T>): ApiResult<T> = withContext(Dispatchers.IO) {
        try {
            val entity = block()
            val data = entity.data
            // A ret of 0 without data is still an Error, with code 0.
            if (entity.ret == 0 && data != null) ApiResult.Success(data) else ApiResult.Error(entity.ret, entity.text)
        } catch (e: Exception) {
            ApiResult.Error(-1, e.message)
        }
    }
}
