package jsevent;

import com.pelmevex.app70702.base.BaseJsEvent;

/**
 * The page asks to open the comment box for the thread itself (not for a floor).
 */
public class JumpForumCommentEvent extends BaseJsEvent {
}
