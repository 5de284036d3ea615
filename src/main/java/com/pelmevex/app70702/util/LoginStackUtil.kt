/*
 * Keeps a process-wide stack of activities so they can all be finished together. Callers add and
 * remove activities as they open and close, and clearActivity finishes each one still held and
 * then empties the stack.
 */
package com.pelmevex.app70702.util

import android.app.Activity
import java.util.Stack

class LoginStackUtil {

    companion object {
        private var instance: LoginStackUtil? = null

        @JvmStatic
        @Synchronized
        fun getInstance(): LoginStackUtil {
            // Created lazily on the first call, and @Synchronized makes concurrent first calls
            // share one instance.
            if (instance == null) {
                instance = LoginStackUtil()
            }
            return instance as LoginStackUtil
        }
    }

    private var activityStack: Stack<Activity>? = Stack()

    /**
     * Null activities are ignored, and the stack is recreated if it has become null.
     */
    fun addActivity(activity: Activity?) {
        if (activityStack == null) {
            activityStack = Stack()
        }
        if (activity != null) {
            activityStack?.add(activity)
        }
    }

    fun removeActivity(activity: Activity?) {
        activityStack?.remove(activity)
    }

    fun clearActivity() {
        if (activityStack == null) {
            return
        }
        activityStack?.let {
            val index = it.iterator()
            while (index.hasNext()) {
                index.next().finish()
            }
        }
        activityStack?.clear()
    }
}
