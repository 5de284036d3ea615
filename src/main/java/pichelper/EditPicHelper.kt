/*
 * Holder.instance is the one shared slot for a String listener; setting a listener replaces the
 * previous one, and null empties the slot.
 */
package pichelper

import com.pelmevex.app70702.newforum.callback.GetDataListener

/**
 * Hands the path of an edited picture back to whoever opened the picture editor: the opener sets
 * the callback, the editor calls it with the saved path and clears it when it closes.
 */
class EditPicHelper private constructor() {

    object Holder {
        val instance = EditPicHelper()
    }

    private var callback: GetDataListener<String>? = null

    fun getCallback(): GetDataListener<String>? = callback

    fun setCallback(callback: GetDataListener<String>?) {
        this.callback = callback
    }
}
