/*
 * Holds shared constants: integer chat-type codes, intent extra keys, and string keys for extra
 * message attributes.
 */
package com.pelmevex.app70702.easemob;

/**
 * Constant
 * 
 */
public class EaseConstant {

	/**
	 * These three codes are distinct, so a stored chat type maps back to exactly one kind of
	 * conversation.
	 */
	public static final int CHATTYPE_SINGLE = 1;
    public static final int CHATTYPE_GROUP = 2;
    public static final int CHATTYPE_CHATROOM = 3;

    public static final String EXTRA_CHAT_TYPE = "chatType";
    public static final String EXTRA_USER_ID = "userId";
    
    public static final String MESSAGE_ATTR_EXPRESSION_ID = "em_expression_id";
    public static final String MESSAGE_ATTR_IS_BIG_EXPRESSION = "em_is_big_expression";
    public static final String MESSAGE_ATTR_IS_VOICE_CALL = "is_voice_call";
    public static final String MESSAGE_ATTR_IS_VIDEO_CALL = "is_video_call";
	
	//at someone in group 
	public static final String MESSAGE_ATTR_AT_MSG = "em_at_list";
    /**
     * This is a value used with the MESSAGE_ATTR_AT_MSG key, not a key itself.
     */
    public static final String MESSAGE_ATTR_VALUE_AT_MSG_ALL="ALL";
    public static final String MESSAGE_TYPE_RECALL = "message_recall";

}
