/*
 * Has no fields, so posting the type alone carries the signal.
 */
package com.pelmevex.app70702.event.pai;

public class FinishTempVideoEvent {

}
