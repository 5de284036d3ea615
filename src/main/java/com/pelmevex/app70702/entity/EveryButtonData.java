/*
 * Describes one toolbar button from a list like the sample: an icon name, an optional icon URL, a
 * message, a badge, a login flag and a callback name. Helper methods decide whether the button is
 * an input field, whether it shows a pen, and which bundled image its icon name selects.
 */
package com.pelmevex.app70702.entity;

import com.pelmevex.app70702.R;

public class EveryButtonData {

    /**
     *         {
     *             "icon":"input-pencil",
     *             "icon_url":"",
     *             "msg":"说点开心的，你值得拥有",
     *             "badge":"1",
     *             "login":1,
     *             "callBack":"click"
     *         },
     *         {
     *             "icon":"liked",
     *             "icon_url":"",
     *             "msg":"100",
     *             "badge":"0",
     *             "login":1,
     *             "callBack":"likeNav"
     *         },
     */


    public String icon;
    public String icon_url;
    public String msg;
    public String badge;
    public int login;
    public String callBack;

    /**
     * True for both "input" and "input-pencil", so both names count as an input field.
     */
    public boolean isInput() {
        return "input".equals(icon) || "input-pencil".equals(icon);
    }

    /**
     * False only for exactly "input", so "input-pencil", other names and a null icon all return
     * true.
     */
    public boolean isNeedPen() {
        return !"input".equals(icon);
    }

    /**
     * A switch on a String throws NullPointerException when icon is null, so icon must be set
     * first. Any name not listed, e.g. "post", returns -1.
     */
    public int getIconResource() {
        switch (icon) {
            case "input-pencil":
                return R.mipmap.pen_icon;
            // "like" maps to the unselected heart and "liked" to the selected one, so the pair
            // shows the current like state.
            case "like":
                return R.mipmap.ic_forum_like_unselected;
            case "liked":
                return R.mipmap.ic_forum_like_selected;
            case "reply":
                return R.mipmap.ic_forum_comment_unselected;
            case "share":
                return R.mipmap.ic_forum_share_unselected;
            default:
                return -1;
        }
    }

    @Override
    public String toString() {
        return "EveryButtonData{" +
                "icon='" + icon + '\'' +
                ", icon_url='" + icon_url + '\'' +
                ", msg='" + msg + '\'' +
                ", badge='" + badge + '\'' +
                ", login=" + login +
                ", callBack='" + callBack + '\'' +
                '}';
    }
}
