/*
 * Carries the values of one thread page: forum, thread and target user ids, title, int flags,
 * share data, reply and page counts, gift package state, floating frame settings, mini program
 * share data and a later group of thread values. Members are fields and plain accessors with no
 * logic, so values go in and out unchanged. Int fields start at 0, and strings and objects start
 * at null until set. Several fields are public and also have accessors, so they can change either
 * way.
 */
package com.pelmevex.app70702.entity.forum;

import com.pelmevex.app70702.entity.WxParams;

public class Params {
    private int is_anonymous; // 是否匿名
    private TaskReplyInfo task_reply_info; // 活动悬窗口信息
    /**
     * Forum, thread and target user ids; each is 0 until set.
     */
    private int fid;
    private int tid;
    private int touid;
    private String threadTitle;
    /**
     * isping, isfavor and is_can_del are int flags, not booleans; any int is accepted.
     */
    private int isping;
    private int isfavor;// 添加收藏的标志位 默认值是 0
    private int is_can_del;// 添加删除的标志位
    private String sharelink;// 主贴的分享页面链接
    private String shareimg;// 主贴的分享页面图片链接
    private String sharecontent;// 主贴的内容
    /**
     * replies and totalReplies are separate fields, each set on its own; neither is derived from
     * the other.
     */
    private int replies;// 第二页回复
    private int totalReplies;// 回复帖子总数
    private int totalpages;// 总的回复的页数
    private int pingnum;
    /**
     * Public with no accessor, so it is read and written directly.
     */
    public int package_open;// 是否显示见面礼包的入口
    /**
     * package_id and package_status have accessors, unlike package_open.
     */
    private int package_id;
    private int package_status;
    private int is_delete; //删帖后用于退出页面
    private String allow_edit_url; //是否开启修改帖子功能
    private String direct;
    /**
     * The field name starts upper case, so its setter assigns without this.
     */
    private WxParams WxMiniProgram;//分享到小程序内容
    /**
     * show_float_frame, float_frame_icon and float_frame_direct are public yet also have
     * accessors.
     */
    public int show_float_frame;	//是否显示浮层
    public String float_frame_icon;	//浮层icon
    /**
     * Held as a String, not an int like the other ids.
     */
    private String author;//作者的ID
    public String float_frame_direct;//浮层按钮直接是否可以提供滑动关闭

    public int getIs_anonymous() {
        return is_anonymous;
    }

    public void setIs_anonymous(int is_anonymous) {
        this.is_anonymous = is_anonymous;
    }

    /**
     * Returns the stored TaskReplyInfo reference, or null if none was set.
     */
    public TaskReplyInfo getTask_reply_info() {
        return task_reply_info;
    }

    public void setTask_reply_info(TaskReplyInfo task_reply_info) {
        this.task_reply_info = task_reply_info;
    }

    public void setFid(int fid) {
        this.fid = fid;
    }

    public int getFid() {
        return this.fid;
    }

    public void setTid(int tid) {
        this.tid = tid;
    }

    public int getTid() {
        return this.tid;
    }

    public void setTouid(int touid) {
        this.touid = touid;
    }

    public int getTouid() {
        return this.touid;
    }

    public void setThreadTitle(String threadTitle) {
        this.threadTitle = threadTitle;
    }

    public String getThreadTitle() {
        return this.threadTitle;
    }

    public void setIsping(int isping) {
        this.isping = isping;
    }

    public int getIsping() {
        return this.isping;
    }

    /**
     * isfavor stays at 0, as its field comment says, until this setter runs.
     */
    public void setIsfavor(int isfavor) {
        this.isfavor = isfavor;
    }

    public int getIsfavor() {
        return this.isfavor;
    }

    public void setIs_can_del(int is_can_del) {
        this.is_can_del = is_can_del;
    }

    public int getIs_can_del() {
        return this.is_can_del;
    }

    /**
     * Share link, image and content are independent strings, each null until set.
     */
    public void setSharelink(String sharelink) {
        this.sharelink = sharelink;
    }

    public String getSharelink() {
        return this.sharelink;
    }

    public void setShareimg(String shareimg) {
        this.shareimg = shareimg;
    }

    public String getShareimg() {
        return this.shareimg;
    }

    public void setSharecontent(String sharecontent) {
        this.sharecontent = sharecontent;
    }

    public String getSharecontent() {
        return this.sharecontent;
    }

    public void setReplies(int replies) {
        this.replies = replies;
    }

    public int getReplies() {
        return this.replies;
    }

    /**
     * Stored as given; nothing keeps it in step with totalReplies.
     */
    public void setTotalpages(int totalpages) {
        this.totalpages = totalpages;
    }

    public int getTotalpages() {
        return this.totalpages;
    }

    public void setPingnum(int pingnum) {
        this.pingnum = pingnum;
    }

    public int getPingnum() {
        return this.pingnum;
    }

    public int getIs_delete() {
        return is_delete;
    }

    public void setIs_delete(int is_delete) {
        this.is_delete = is_delete;
    }

    public int getPackage_id() {
        return package_id;
    }

    public void setPackage_id(int package_id) {
        this.package_id = package_id;
    }

    public int getPackage_status() {
        return package_status;
    }

    public void setPackage_status(int package_status) {
        this.package_status = package_status;
    }

    /**
     * direct is a String, stored and returned unchanged.
     */
    public String getDirect() {
        return direct;
    }

    public void setDirect(String direct) {
        this.direct = direct;
    }

    public String getAllow_edit_url() {
        return allow_edit_url;
    }

    public void setAllow_edit_url(String allow_edit_url) {
        this.allow_edit_url = allow_edit_url;
    }

    /**
     * Returns the stored WxParams reference, null until set.
     */
    public WxParams getWxMiniProgram() {
        return WxMiniProgram;
    }

    public void setWxMiniProgram(WxParams wxMiniProgram) {
        // The parameter name differs from the field only by case, so the bare name on the left
        // resolves to the field.
        WxMiniProgram = wxMiniProgram;
    }

    public int getTotalReplies() {
        return totalReplies;
    }

    public void setTotalReplies(int totalReplies) {
        this.totalReplies = totalReplies;
    }

    /**
     * The field and this getter are both public; either path reads the same value.
     */
    public int getShow_float_frame() {
        return show_float_frame;
    }

    public void setShow_float_frame(int show_float_frame) {
        this.show_float_frame = show_float_frame;
    }

    public String getFloat_frame_icon() {
        return float_frame_icon;
    }

    public void setFloat_frame_icon(String float_frame_icon) {
        this.float_frame_icon = float_frame_icon;
    }

    public String getFloat_frame_direct() {
        return float_frame_direct;
    }

    public void setFloat_frame_direct(String float_frame_direct) {
        this.float_frame_direct = float_frame_direct;
    }

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    // Thread values that the thread screen reads as well (same JSON names).
    private int retweet; // 转发
    private String shareTitle; // 分享标题
    /**
     * Kept as a String, so a count here is not parsed or checked as a number.
     */
    private String share_help_num; // 分享助力数
    private String share_poster_url; // 分享海报地址
    /**
     * is_hot_pings through allow_reply are int flags, 0 until set.
     */
    private int is_hot_pings; // 热评
    private int is_hide_poster; // 隐藏海报
    private int is_hide_poster_content; // 隐藏海报内容
    private int ifcheck; // 审核通过
    private int allow_like; // 允许点赞
    private int allow_reply; // 允许回复

    public int getRetweet() {
        return retweet;
    }

    public void setRetweet(int retweet) {
        this.retweet = retweet;
    }

    public String getShareTitle() {
        return shareTitle;
    }

    public void setShareTitle(String shareTitle) {
        this.shareTitle = shareTitle;
    }

    public String getShare_help_num() {
        return share_help_num;
    }

    public void setShare_help_num(String share_help_num) {
        this.share_help_num = share_help_num;
    }

    public String getShare_poster_url() {
        return share_poster_url;
    }

    public void setShare_poster_url(String share_poster_url) {
        this.share_poster_url = share_poster_url;
    }

    public int getIs_hot_pings() {
        return is_hot_pings;
    }

    public void setIs_hot_pings(int is_hot_pings) {
        this.is_hot_pings = is_hot_pings;
    }

    public int getIs_hide_poster() {
        return is_hide_poster;
    }

    public void setIs_hide_poster(int is_hide_poster) {
        this.is_hide_poster = is_hide_poster;
    }

    public int getIs_hide_poster_content() {
        return is_hide_poster_content;
    }

    public void setIs_hide_poster_content(int is_hide_poster_content) {
        this.is_hide_poster_content = is_hide_poster_content;
    }

    public int getIfcheck() {
        return ifcheck;
    }

    public void setIfcheck(int ifcheck) {
        this.ifcheck = ifcheck;
    }

    /**
     * allow_like and allow_reply are independent flags; setting one leaves the other unchanged.
     */
    public int getAllow_like() {
        return allow_like;
    }

    public void setAllow_like(int allow_like) {
        this.allow_like = allow_like;
    }

    public int getAllow_reply() {
        return allow_reply;
    }

    /**
     * The last setter; like the others, it overwrites the field with no check.
     */
    public void setAllow_reply(int allow_reply) {
        this.allow_reply = allow_reply;
    }
}
