package com.jalnenor.supersearch

import com.pelmevex.app70702.powerfusearch.activity.PowerfulSearchActivity

/**
 * Holds the activity so layouts can reach it through one binding variable.
 */
class PowerfulSearchActivityDelegate(var ativity: PowerfulSearchActivity) {

}
