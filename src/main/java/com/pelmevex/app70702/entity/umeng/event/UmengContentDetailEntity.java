/*
 * Collects the twelve key values of one content-detail analytics event, covering the viewed
 * content, the user and the viewing session. Setters return this so an event can be filled in one
 * chained expression, and toString prints the keys one per line for inspection. Three TYPE_
 * constants supply fixed Chinese content-type labels.
 */
package com.pelmevex.app70702.entity.umeng.event;

public class UmengContentDetailEntity {


    /**
     * key UM_Key_Content_id
     * 用于表示哪一条内容由该用户浏览过
     */
    private String UM_Key_Content_id;

    /**
     * key UM_Key_User_ID
     * 当前用户的用户 id
     */
    private int UM_Key_User_ID;

    /**
     * key UM_Key_Content_Type
     * 页面文章类型 tab 栏
     */
    private String UM_Key_Content_Type;
    /**
     * key UM_Key_Content_talk
     * 帖子正文内容
     */
    private String UM_Key_Content_talk;

    /**
     * key UM_Key_Content_forum
     * 版块
     */
    private String UM_Key_Content_forum;

    /**
     * UM_Key_Content_details
     * 帖子类别
     */
    private String UM_Key_Content_details;

    /**
     * UM_Key_Content_picnum
     * 该帖子的图片数量
     */
    private int UM_Key_Content_picnum;

    /**
     * key UM_Key_Content_Video_Watch_Length
     * 该内容对应的视频已播放长度
     */
    private long UM_Key_Content_Video_Watch_Length;

    /**
     * key UM_Key_Content_Page
     * 从第一页面一直到第几页面
     */
    private String UM_Key_Content_Page;

    /**
     * key UM_Key_Content_category
     * 帖子主分类
     */
    private String UM_Key_Content_category;

    /**
     * key UM_Key_User_Level
     *  用户等级
     */
    private String UM_Key_User_Level;

    /**
     * key UM_Key_Hold_Duration
     * 当前操作详情页停留时长
     */
    private long UM_Key_Hold_Duration;

    /**
     * Reads back the stay duration as a long; it is 0 until setUM_Key_Hold_Duration is called.
     */
    public long getUM_Key_Hold_Duration() {
        return UM_Key_Hold_Duration;
    }

    /**
     * Returns void, unlike the other setters, so it must be called as its own statement rather
     * than inside a chain.
     */
    public void setUM_Key_Hold_Duration(long UM_Key_Hold_Duration) {
        this.UM_Key_Hold_Duration = UM_Key_Hold_Duration;
    }

    public String getUM_Key_Content_id() {
        return UM_Key_Content_id;
    }

    /**
     * Returns this, so new
     * UmengContentDetailEntity().setUM_Key_Content_id(id).setUM_Key_User_ID(uid) fills two keys on
     * the same object in a single expression.
     */
    public UmengContentDetailEntity setUM_Key_Content_id(String UM_Key_Content_id) {
        this.UM_Key_Content_id = UM_Key_Content_id;
        return this;
    }

    public int getUM_Key_User_ID() {
        return UM_Key_User_ID;
    }

    /**
     * Takes the user id as an int, whereas UmengPublishEventEntity keeps it as a String; an unset
     * id reads back as 0.
     */
    public UmengContentDetailEntity setUM_Key_User_ID(int UM_Key_User_ID) {
        this.UM_Key_User_ID = UM_Key_User_ID;
        return this;
    }

    public String getUM_Key_Content_Type() {
        return UM_Key_Content_Type;
    }

    /**
     * Stores the type label as given; nothing checks it against the TYPE_ constants or the options
     * listed in the trailing comment.
     */
    public UmengContentDetailEntity setUM_Key_Content_Type(String UM_Key_Content_Type) {
        this.UM_Key_Content_Type = UM_Key_Content_Type;
        return this;
    }

    public String getUM_Key_Content_talk() {
        return UM_Key_Content_talk;
    }

    public UmengContentDetailEntity setUM_Key_Content_talk(String UM_Key_Content_talk) {
        this.UM_Key_Content_talk = UM_Key_Content_talk;
        return this;
    }

    public String getUM_Key_Content_forum() {
        return UM_Key_Content_forum;
    }

    public UmengContentDetailEntity setUM_Key_Content_forum(String UM_Key_Content_forum) {
        this.UM_Key_Content_forum = UM_Key_Content_forum;
        return this;
    }

    public String getUM_Key_Content_details() {
        return UM_Key_Content_details;
    }

    public UmengContentDetailEntity setUM_Key_Content_details(String UM_Key_Content_details) {
        this.UM_Key_Content_details = UM_Key_Content_details;
        return this;
    }

    public int getUM_Key_Content_picnum() {
        return UM_Key_Content_picnum;
    }

    /**
     * Stores the picture count as an int; nothing clamps it, and an unset count reads back as 0,
     * the same as a post with zero pictures.
     */
    public UmengContentDetailEntity setUM_Key_Content_picnum(int UM_Key_Content_picnum) {
        this.UM_Key_Content_picnum = UM_Key_Content_picnum;
        return this;
    }

    public long getUM_Key_Content_Video_Watch_Length() {
        return UM_Key_Content_Video_Watch_Length;
    }

    /**
     * Takes the watch length as a long with no unit conversion or range check, so any value,
     * including a negative one, is stored as is.
     */
    public UmengContentDetailEntity setUM_Key_Content_Video_Watch_Length(long UM_Key_Content_Video_Watch_Length) {
        this.UM_Key_Content_Video_Watch_Length = UM_Key_Content_Video_Watch_Length;
        return this;
    }

    public String getUM_Key_Content_Page() {
        return UM_Key_Content_Page;
    }

    /**
     * The page path is free text; nothing here builds or checks it.
     */
    public UmengContentDetailEntity setUM_Key_Content_Page(String UM_Key_Content_Page) {
        this.UM_Key_Content_Page = UM_Key_Content_Page;
        return this;
    }

    public String getUM_Key_Content_category() {
        return UM_Key_Content_category;
    }

    public UmengContentDetailEntity setUM_Key_Content_category(String UM_Key_Content_category) {
        this.UM_Key_Content_category = UM_Key_Content_category;
        return this;
    }

    public String getUM_Key_User_Level() {
        return UM_Key_User_Level;
    }

    public UmengContentDetailEntity setUM_Key_User_Level(String UM_Key_User_Level) {
        this.UM_Key_User_Level = UM_Key_User_Level;
        return this;
    }

    @Override
    public String toString() {
        // Builds a multi-line dump: the first key follows the opening brace on the same line, and
        // each later key starts after a newline. Unset String keys print as null and unset numbers
        // print as 0.
        return "UmengContentDetailEntity{" +
                "UM_Key_Content_id=" + UM_Key_Content_id +
                "\nUM_Key_User_ID=" + UM_Key_User_ID +
                "\nUM_Key_Content_Type=" + UM_Key_Content_Type +
                "\nUM_Key_Content_talk=" + UM_Key_Content_talk +
                "\nUM_Key_Content_forum=" + UM_Key_Content_forum +
                "\nUM_Key_Content_details=" + UM_Key_Content_details +
                "\nUM_Key_Content_picnum=" + UM_Key_Content_picnum +
                "\nUM_Key_Content_Video_Watch_Length=" + UM_Key_Content_Video_Watch_Length +
                "\nUM_Key_Content_Page=" + UM_Key_Content_Page +
                "\nUM_Key_Content_category=" + UM_Key_Content_category +
                "\nUM_Key_User_Level=" + UM_Key_User_Level +
                "\n}";
    }

    //===========以下是说明===========
    /**
     * UM_Key_Content_Type value 选项
     * 最新-最新
     * 整点-整点
     * 同城-同城
     * 精华-精华
     * 自定义-type_[id]
     */
    //圈子
    public static final String TYPE_PAI = "圈子";
    //帖子
    public static final String TYPE_FORUM = "帖子";
    //小视频
    public static final String TYPE_VIDEO = "小视频";
}
