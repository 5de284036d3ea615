/*
 * Holds a FollowRecommendActivity in a mutable property and adds no behavior.
 */
package com.jalnenor.follow

import com.pelmevex.app70702.followinfoflow.FollowRecommendActivity

class FollowRecommendDelegate(var followRecommendActivity: FollowRecommendActivity){

}
