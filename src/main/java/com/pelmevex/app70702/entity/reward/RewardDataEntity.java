/*
 * Carries reward settings as a Serializable bean: a user's name, face URL, desc and toUid; a
 * target given by link, type, source and tid; gold and cash amount steps with on/off flags; a
 * default reply; and a need-url flag. Every method is a plain getter or setter with no validation,
 * so nulls, empty arrays and any int value pass through unchanged.
 */
package com.pelmevex.app70702.entity.reward;

import java.io.Serializable;

public class RewardDataEntity implements Serializable {

    /**
     * Pinned so that instances serialized earlier still deserialize after the class is recompiled;
     * changing it makes previously written streams fail with InvalidClassException.
     */
    private static final long serialVersionUID = -388621605953910409L;

    private String userName;

    private String faceUrl;

    private String desc;

    /**
     * Stays 0 until set, and nothing here tells 0 apart from a real id.
     */
    private int toUid;

    private String targetLink;

    private int targetType;

    private int targetSource;

    private int targetTid;

    /**
     * Gold amounts as floats; the setter stores the array reference itself, so a caller that later
     * edits its array changes what this object holds.
     */
    private float[] goldStep;

    /**
     * Cash amounts, held the same way as goldStep, with no check on length, order or sign.
     */
    private float[] cashStep;

    private String defaultReply;

    /**
     * The three boolean fields start with "is", but their accessors drop it, so they are reached
     * through setNeedUrl/isNeedUrl, setOpenCash/isOpenCash and setOpenGold/isOpenGold.
     */
    private boolean isNeedUrl;

    private boolean isOpenCash;

    private boolean isOpenGold;

    public void setNeedUrl(boolean needUrl) {
        isNeedUrl = needUrl;
    }

    public boolean isNeedUrl() {
        return isNeedUrl;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getFaceUrl() {
        return faceUrl;
    }

    public void setFaceUrl(String faceUrl) {
        this.faceUrl = faceUrl;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public int getToUid() {
        return toUid;
    }

    public void setToUid(int toUid) {
        this.toUid = toUid;
    }

    public String getTargetLink() {
        return targetLink;
    }

    public void setTargetLink(String targetLink) {
        this.targetLink = targetLink;
    }

    public int getTargetType() {
        return targetType;
    }

    public void setTargetType(int targetType) {
        this.targetType = targetType;
    }

    public int getTargetSource() {
        return targetSource;
    }

    public void setTargetSource(int targetSource) {
        this.targetSource = targetSource;
    }

    public int getTargetTid() {
        return targetTid;
    }

    public void setTargetTid(int targetTid) {
        this.targetTid = targetTid;
    }

    public float[] getGoldStep() {
        return goldStep;
    }

    public void setGoldStep(float[] goldStep) {
        this.goldStep = goldStep;
    }

    public float[] getCashStep() {
        return cashStep;
    }

    public void setCashStep(float[] cashStep) {
        this.cashStep = cashStep;
    }

    public String getDefaultReply() {
        return defaultReply;
    }

    public void setDefaultReply(String defaultReply) {
        this.defaultReply = defaultReply;
    }

    public boolean isOpenCash() {
        return isOpenCash;
    }

    public void setOpenCash(boolean openCash) {
        isOpenCash = openCash;
    }

    public boolean isOpenGold() {
        return isOpenGold;
    }

    public void setOpenGold(boolean openGold) {
        isOpenGold = openGold;
    }
}
