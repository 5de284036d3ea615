/*
 * A one-method listener; implementers act in onFinish when time runs out.
 */
package liveutil

/** A countdown's end, as the live screen's start delay reports it. The first commit lacks this type. */
interface DensityUtils {
    fun onFinish()
}
