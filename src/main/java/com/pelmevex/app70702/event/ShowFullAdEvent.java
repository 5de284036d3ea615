package com.pelmevex.app70702.event;

/** Asks the screen in front (the special-topic home) to show the full-screen start ad itself. */
public class ShowFullAdEvent {
}
