/*
 * Collects the twelve key values of one content-publish analytics event as Strings, covering the
 * published content, its pictures and video, the user and the submit date. Every setter returns
 * this, so a whole event can be filled in one chained expression, and toString prints each key on
 * its own line. Even counts, lengths and ids are Strings here, so callers turn numbers into text
 * before setting them, unlike UmengContentDetailEntity, where the user id and picture count are
 * ints.
 */
package com.pelmevex.app70702.entity.umeng.event;

public class UmengPublishEventEntity {

    /**
     * UM_Key_Content_Type
     * 内容发布类型
     */
    private String UM_Key_Content_Type;

    /**
     * key UM_Key_Content_ID
     *  内容提交成功之后，统计一个内容Id
     */
    private String UM_Key_Content_ID;

    /**
     * UM_Key_Content_Talk
     * 帖子的正文
     */
    private String UM_Key_Content_Talk;

    /**
     * UM_Key_Content_Details
     * 当前帖子内容的类型
     */
    private String UM_Key_Content_Details;

    /**
     *  UM_Key_Content_Forum;
     * 发布的模块 分类,如果有分类就写，如果没有分类就写无
     */
    private String UM_Key_Content_Forum;

    /**
     *
     * UM_Key_Content_Picnum
     * 帖子带的图片数目,如果有就写数目，没有就写无
     */
    private String UM_Key_Content_Picnum;

    /**
     * UM_Key_Content_Include_Video
     * 是否上传视频,如果有视频则填入是，如果木有视频则填入无
     */
    private String UM_Key_Content_Include_Video;

    /**
     * UM_Key_Video_Type
     * 是小视频还是大视频，小视频填入小视频，大视频填入大视频
     */
    private String UM_Key_Video_Type;

    /**
     * UM_Key_Content_Video_length
     * 当前视频长度
     */
    private String UM_Key_Content_Video_length;

    /**
     * UM_Key_User_ID
     * 当前用户的id
     */
    private String UM_Key_User_ID;

    /**
     * UM_Key_User_Level
     * 当前用户的等级
     */
    private String UM_Key_User_Level;

    /**
     * key UM_Key_Submit_Date
     * 每天统计同一用户，不同日 点击的 选项
     */
    private String UM_Key_Submit_Date;

    public String getUM_Key_Content_Type() {
        return UM_Key_Content_Type;
    }

    /**
     * Returns this so setters chain, e.g. new
     * UmengPublishEventEntity().setUM_Key_Content_Type(t).setUM_Key_Content_ID(id) sets two keys
     * on the same object.
     */
    public UmengPublishEventEntity setUM_Key_Content_Type(String UM_Key_Content_Type) {
        this.UM_Key_Content_Type = UM_Key_Content_Type;
        return this;
    }

    public String getUM_Key_Content_ID() {
        return UM_Key_Content_ID;
    }

    /**
     * Takes the content id as text; nothing checks that it is non-null or non-empty before storing
     * it.
     */
    public UmengPublishEventEntity setUM_Key_Content_ID(String UM_Key_Content_ID) {
        this.UM_Key_Content_ID = UM_Key_Content_ID;
        return this;
    }

    public String getUM_Key_Content_Talk() {
        return UM_Key_Content_Talk;
    }

    /**
     * Stores the whole post text with no trimming or length limit.
     */
    public UmengPublishEventEntity setUM_Key_Content_Talk(String UM_Key_Content_Talk) {
        this.UM_Key_Content_Talk = UM_Key_Content_Talk;
        return this;
    }

    public String getUM_Key_Content_Details() {
        return UM_Key_Content_Details;
    }

    public UmengPublishEventEntity setUM_Key_Content_Details(String UM_Key_Content_Details) {
        this.UM_Key_Content_Details = UM_Key_Content_Details;
        return this;
    }

    public String getUM_Key_Content_Forum() {
        return UM_Key_Content_Forum;
    }

    /**
     * Stores whatever label is passed; the field comment's rule for posts with no category is left
     * to the caller.
     */
    public UmengPublishEventEntity setUM_Key_Content_Forum(String UM_Key_Content_Forum) {
        this.UM_Key_Content_Forum = UM_Key_Content_Forum;
        return this;
    }

    public String getUM_Key_Content_Picnum() {
        return UM_Key_Content_Picnum;
    }

    /**
     * Takes the picture count as a String, so a count of 3 must be passed as "3"; the String type
     * also admits the non-numeric value that the field comment asks for when there are no
     * pictures.
     */
    public UmengPublishEventEntity setUM_Key_Content_Picnum(String UM_Key_Content_Picnum) {
        this.UM_Key_Content_Picnum = UM_Key_Content_Picnum;
        return this;
    }

    public String getUM_Key_Content_Include_Video() {
        return UM_Key_Content_Include_Video;
    }

    /**
     * Stores the include-video answer as free text; nothing ties it to UM_Key_Video_Type or
     * UM_Key_Content_Video_length, so keeping the three consistent is up to the caller.
     */
    public UmengPublishEventEntity setUM_Key_Content_Include_Video(String UM_Key_Content_Include_Video) {
        this.UM_Key_Content_Include_Video = UM_Key_Content_Include_Video;
        return this;
    }

    public String getUM_Key_Video_Type() {
        return UM_Key_Video_Type;
    }

    public UmengPublishEventEntity setUM_Key_Video_Type(String UM_Key_Video_Type) {
        this.UM_Key_Video_Type = UM_Key_Video_Type;
        return this;
    }

    public String getUM_Key_Content_Video_length() {
        return UM_Key_Content_Video_length;
    }

    /**
     * The length arrives as already formatted text with no unit attached, so the caller fixes both
     * unit and format.
     */
    public UmengPublishEventEntity setUM_Key_Content_Video_length(String UM_Key_Content_Video_length) {
        this.UM_Key_Content_Video_length = UM_Key_Content_Video_length;
        return this;
    }

    public String getUM_Key_User_ID() {
        return UM_Key_User_ID;
    }

    /**
     * The user id is a String here, so an int id such as 42 must be converted first, e.g.
     * String.valueOf(42) gives "42".
     */
    public UmengPublishEventEntity setUM_Key_User_ID(String UM_Key_User_ID) {
        this.UM_Key_User_ID = UM_Key_User_ID;
        return this;
    }

    public String getUM_Key_User_Level() {
        return UM_Key_User_Level;
    }

    public UmengPublishEventEntity setUM_Key_User_Level(String UM_Key_User_Level) {
        this.UM_Key_User_Level = UM_Key_User_Level;
        return this;
    }

    public String getUM_Key_Submit_Date() {
        return UM_Key_Submit_Date;
    }

    /**
     * Stores the date text exactly as given; no date format is parsed or validated here.
     */
    public UmengPublishEventEntity setUM_Key_Submit_Date(String UM_Key_Submit_Date) {
        this.UM_Key_Submit_Date = UM_Key_Submit_Date;
        return this;
    }

    @Override
    public String toString() {
        // Prints all twelve keys, the first on the opening line and each later one after a
        // newline, with any unset key shown as null.
        return "UmengPublishEventEntity{" +
                "UM_Key_Content_Type=" + UM_Key_Content_Type +
                "\nUM_Key_Content_ID=" + UM_Key_Content_ID +
                "\nUM_Key_Content_Talk=" + UM_Key_Content_Talk +
                "\nUM_Key_Content_Details=" + UM_Key_Content_Details +
                "\nUM_Key_Content_Forum=" + UM_Key_Content_Forum +
                "\nUM_Key_Content_Picnum=" + UM_Key_Content_Picnum +
                "\nUM_Key_Content_Include_Video=" + UM_Key_Content_Include_Video +
                "\nUM_Key_Video_Type=" + UM_Key_Video_Type +
                "\nUM_Key_Content_Video_length=" + UM_Key_Content_Video_length +
                "\nUM_Key_User_ID=" + UM_Key_User_ID +
                "\nUM_Key_User_Level=" + UM_Key_User_Level +
                "\nUM_Key_Submit_Date=" + UM_Key_Submit_Date +
                "\n}";
    }
}
