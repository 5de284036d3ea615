/*
 * Has no fields, so the event type alone carries the signal.
 */
package com.pelmevex.app70702.event.my;

public class PayResultRefreshEvent {
}
