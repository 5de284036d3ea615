/*
 * Empty marker event that carries no data; only its type is used.
 */
package com.pelmevex.app70702.event;

public class ChangeNightEvent {

}
