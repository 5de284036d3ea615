/*
 * Carries one mutable, non-null channel tag string and nothing else.
 */
package com.pelmevex.app70702.event.channel

class ChannelRefreshEvent(var channelTag: String) {

}
