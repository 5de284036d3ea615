/*
 * Pairs a nullable tag with a nullable, untyped inspreVideo object.
 */
package com.pelmevex.app70702.event.reward

class PreloadSuccessEvent(var tag: String?,var inspreVideo: Any?)
