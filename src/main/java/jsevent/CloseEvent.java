package jsevent;

import com.pelmevex.app70702.base.BaseJsEvent;

/**
 * The page asks the screen that shows it to close; the tag names that screen.
 */
public class CloseEvent extends BaseJsEvent {
}
