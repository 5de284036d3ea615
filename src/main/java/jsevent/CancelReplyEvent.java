package jsevent;

import com.pelmevex.app70702.base.BaseJsEvent;

/**
 * The page cancelled the reply it had started; the tag names the page.
 */
public class CancelReplyEvent extends BaseJsEvent {
}
