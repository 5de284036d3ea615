/*
 * Carries the outcome of a reward: a result code, failure text, target type, amount, text, order
 * value and reply data, keyed by the tag and callback name given to the constructor. Setters fill
 * every other field after construction. A second set of getters returns the same fields under
 * other names, pairing getStatus with result, getRewardType with targetType, getGold with num,
 * getError with failureStr, getOrderId with order, getRewardDesc with content and getReplyInfo
 * with repliesEntity.
 */
package com.pelmevex.app70702.event.reward;

import com.pelmevex.app70702.entity.pai.PaiDetailsEntity;

public class RewardResultEvent {

    public static final int SUCCESS = 1; // 打赏成功
    public static final int FAILURE = 2; // 打赏失败 FailureStr

    /**
     * These are the values for targetType. They are numbered after SUCCESS and FAILURE, so no two
     * of the four constants share a number.
     */
    public static final int TYPE_CASH = 3;
    public static final int TYPE_GOLD = 4;

    /**
     * Starts at 0, which matches neither SUCCESS nor FAILURE, until setResult is called.
     */
    private int result;
    private String failureStr;
    private String functionName;
    private String tag;
    private int rewardGoldCash;

    private int targetType;

    // 赢了多少金币
    private float num;
    // 自动回复的内容
    private String content;
    // 聊天类型
    private int order;


    private PaiDetailsEntity.DataEntity.RepliesEntity repliesEntity;

    public RewardResultEvent(String tag, String functionName) {
        this.tag = tag;
        this.functionName = functionName;
    }

    public String getTag() {

        // Joining with an empty string turns a null tag into the text "null" instead of returning
        // null, so this getter never returns null.
        return "" + tag;
    }

    /**
     * Converts null the same way getTag does, and getCallbackName calls this method, so it behaves
     * the same.
     */
    public String getFunctionName() {
        return "" + functionName;
    }

    public String getFailureStr() {
        return failureStr;
    }

    public void setFailureStr(String failureStr) {
        this.failureStr = failureStr;
    }

    public int getResult() {
        return result;
    }

    public void setResult(int result) {
        this.result = result;
    }

    public int getRewardGoldCash() {
        return rewardGoldCash;
    }

    public void setRewardGoldCash(int rewardGoldCash) {
        this.rewardGoldCash = rewardGoldCash;
    }

    public int getTargetType() {
        return targetType;
    }

    public void setTargetType(int targetType) {
        this.targetType = targetType;
    }

    public PaiDetailsEntity.DataEntity.RepliesEntity getRepliesEntity() {
        return repliesEntity;
    }

    public void setRepliesEntity(PaiDetailsEntity.DataEntity.RepliesEntity repliesEntity) {
        this.repliesEntity = repliesEntity;
    }

    public float getNum() {
        return num;
    }

    public void setNum(float num) {
        this.num = num;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getOrder() {
        return order;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    // The names the thread page's reward handler reads.

    /** Which reward flow the result belongs to (1: a reward asked for by a web page). */
    private int eventType;

    public int getEventType() {
        return eventType;
    }

    public void setEventType(int eventType) {
        this.eventType = eventType;
    }

    /** SUCCESS or FAILURE. */
    public int getStatus() {
        return result;
    }

    /** TYPE_CASH or TYPE_GOLD. */
    public int getRewardType() {
        return targetType;
    }

    public float getGold() {
        return num;
    }

    public String getError() {
        return failureStr;
    }

    public String getCallbackName() {
        return getFunctionName();
    }

    public int getOrderId() {
        return order;
    }

    public String getRewardDesc() {
        return content;
    }

    public PaiDetailsEntity.DataEntity.RepliesEntity getReplyInfo() {
        return repliesEntity;
    }
}
