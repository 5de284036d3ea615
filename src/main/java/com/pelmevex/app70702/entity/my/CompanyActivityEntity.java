/*
 * Models the response for a user's page as nested Serializable holders. The outer object carries
 * ret and text beside data; DataEntity carries the module lists, the paging values and the
 * relation flags; ExtItemEntity carries further page settings with its own nested share, tab and
 * user types. Every class only stores and returns what it is given, and no method checks, converts
 * or links values. Flags are plain ints, and is_follow, is_be_followed and in_blacklist exist in
 * both DataEntity and ExtItemEntity as separate fields that nothing keeps in step.
 */
package com.pelmevex.app70702.entity.my;

import com.cyrofen.base.entity.PrivacyEntity;
import com.pelmevex.app70702.entity.infoflowmodule.base.ModuleItemEntity;

import java.io.Serializable;
import java.util.List;

/**
 * A user's home page (user/home-page): header modules (top, head), feed, and ext with the
 * relation to the viewer, the tabs, the share card and the privacy setting.
 */
public class CompanyActivityEntity implements Serializable {
    /**
     * Starts null, and every nested value is reached through it, so code that reads
     * getData().getExt() must handle a null data first.
     */
    private DataEntity data;
    /**
     * Kept as a bare int beside data; this class gives its values no meaning and does not tie it
     * to whether data is present.
     */
    private int ret;
    private String text;

    public DataEntity getData() {
        return data;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    public int getRet() {
        return ret;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    /**
     * The page's payload. Its getters return the stored lists themselves, not copies, so changes
     * made through them change this object.
     */
    public static class DataEntity implements Serializable {
        /**
         * top, head and feed are three separate lists of the same item type; nothing here merges
         * them or checks for the same item appearing in more than one.
         */
        private List<ModuleItemEntity> top;
        private List<ModuleItemEntity> head;
        private List<ModuleItemEntity> feed;
        /**
         * Holds the settings and relation values that sit outside the module lists, and is null
         * until set.
         */
        private ExtItemEntity ext;
        /**
         * cursor (an int) and cursors (a String) are independent fields; neither is derived from
         * the other, so code that pages must choose which one it sends and update it from each
         * response.
         */
        private int cursor;
        private String cursors;
        /**
         * These relation flags are separate from the same-named fields in ExtItemEntity, so
         * setting one copy leaves the other unchanged; code that reads both must update both.
         */
        private int is_follow;
        private int is_be_followed;
        private int in_blacklist;
        /**
         * Another user_id and username are held in ext.user, which is a different object, and
         * nothing here keeps the two pairs equal.
         */
        private int user_id;
        private String username;

        public int getIn_blacklist() {
            return in_blacklist;
        }

        public void setIn_blacklist(int in_blacklist) {
            this.in_blacklist = in_blacklist;
        }

        public int getUser_id() {
            return user_id;
        }

        public void setUser_id(int user_id) {
            this.user_id = user_id;
        }

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public List<ModuleItemEntity> getTop() {
            return top;
        }

        public void setTop(List<ModuleItemEntity> top) {
            this.top = top;
        }

        public List<ModuleItemEntity> getHead() {
            return head;
        }

        public void setHead(List<ModuleItemEntity> head) {
            this.head = head;
        }

        public List<ModuleItemEntity> getFeed() {
            return feed;
        }

        public void setFeed(List<ModuleItemEntity> feed) {
            this.feed = feed;
        }

        public ExtItemEntity getExt() {
            return ext;
        }

        public void setExt(ExtItemEntity ext) {
            this.ext = ext;
        }

        public int getCursor() {
            return cursor;
        }

        public void setCursor(int cursor) {
            this.cursor = cursor;
        }

        public String getCursors() {
            return cursors;
        }

        public void setCursors(String cursors) {
            this.cursors = cursors;
        }

        public int getIs_follow() {
            return is_follow;
        }

        public void setIs_follow(int is_follow) {
            this.is_follow = is_follow;
        }

        public int getIs_be_followed() {
            return is_be_followed;
        }

        public void setIs_be_followed(int is_be_followed) {
            this.is_be_followed = is_be_followed;
        }
    }

    /**
     * Every int flag here reads 0 when it was never set, so a missing flag cannot be told apart
     * from a real 0.
     */
    public static class ExtItemEntity implements Serializable {
        private ShareBean share;
        private List<TabsBean> tabs;
        /**
         * in_her_blacklist and in_blacklist are two distinct flags stored side by side, and a
         * value in one implies nothing about the other.
         */
        private int in_her_blacklist;
        private int in_blacklist;
        /**
         * login_uid is stored as given; any comparison between it and user.user_id is done outside
         * this class.
         */
        private int login_uid;
        private int is_service_account;
        private int is_follow;
        private int is_be_followed;
        /**
         * A type from the base library that is null until set; this object serializes only if the
         * PrivacyEntity instance it holds is serializable too.
         */
        private PrivacyEntity home_page_privacy;
        private int is_user;
        private int is_join_meet;
        /**
         * This nested UserInfo is a different type from MakeFriendsData.UserInfo despite the same
         * simple name, so references must go through the enclosing class to get the right one.
         */
        private UserInfo user;
        /**
         * remark_name and store_type are strings kept exactly as given, and nothing here supplies
         * a fallback when they are null or empty.
         */
        private String remark_name;
        private String store_type;
        /**
         * An int flag like the others; this class attaches no behaviour to it, such as hiding
         * other values when it is set.
         */
        private int is_logoff;

        public ShareBean getShare() {
            return share;
        }

        public void setShare(ShareBean share) {
            this.share = share;
        }

        public List<TabsBean> getTabs() {
            return tabs;
        }

        public void setTabs(List<TabsBean> tabs) {
            this.tabs = tabs;
        }

        public int getIn_her_blacklist() {
            return in_her_blacklist;
        }

        public void setIn_her_blacklist(int in_her_blacklist) {
            this.in_her_blacklist = in_her_blacklist;
        }

        public int getIn_blacklist() {
            return in_blacklist;
        }

        public void setIn_blacklist(int in_blacklist) {
            this.in_blacklist = in_blacklist;
        }

        public int getLogin_uid() {
            return login_uid;
        }

        public void setLogin_uid(int login_uid) {
            this.login_uid = login_uid;
        }

        public int getIs_service_account() {
            return is_service_account;
        }

        public void setIs_service_account(int is_service_account) {
            this.is_service_account = is_service_account;
        }

        public int getIs_follow() {
            return is_follow;
        }

        public void setIs_follow(int is_follow) {
            this.is_follow = is_follow;
        }

        public int getIs_be_followed() {
            return is_be_followed;
        }

        public void setIs_be_followed(int is_be_followed) {
            this.is_be_followed = is_be_followed;
        }

        public PrivacyEntity getHome_page_privacy() {
            return home_page_privacy;
        }

        public void setHome_page_privacy(PrivacyEntity home_page_privacy) {
            this.home_page_privacy = home_page_privacy;
        }

        public int getIs_user() {
            return is_user;
        }

        public void setIs_user(int is_user) {
            this.is_user = is_user;
        }

        public int getIs_join_meet() {
            return is_join_meet;
        }

        public void setIs_join_meet(int is_join_meet) {
            this.is_join_meet = is_join_meet;
        }

        public UserInfo getUser() {
            return user;
        }

        public void setUser(UserInfo user) {
            this.user = user;
        }

        public String getRemark_name() {
            return remark_name;
        }

        public void setRemark_name(String remark_name) {
            this.remark_name = remark_name;
        }

        public String getStore_type() {
            return store_type;
        }

        public void setStore_type(String store_type) {
            this.store_type = store_type;
        }

        public int getIs_logoff() {
            return is_logoff;
        }

        public void setIs_logoff(int is_logoff) {
            this.is_logoff = is_logoff;
        }

        /** One tab of the page: type picks the fragment (2 album, 3 data list, 4/5 blend, 6 web). */
        public static class TabsBean implements Serializable {
            /**
             * Any int is accepted, including values outside the listed set, and choosing the
             * fragment from it happens outside this class.
             */
            private int type;
            private String text;
            private String url;

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

            public String getText() {
                return text;
            }

            public void setText(String text) {
                this.text = text;
            }

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }
        }

        /**
         * The share card's fields are all strings kept as given; pic and url are neither checked
         * nor parsed here.
         */
        public static class ShareBean implements Serializable {
            private String title;
            private String content;
            private String url;
            private String pic;
            private String direct;

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            public String getPic() {
                return pic;
            }

            public void setPic(String pic) {
                this.pic = pic;
            }

            public String getDirect() {
                return direct;
            }

            public void setDirect(String direct) {
                this.direct = direct;
            }
        }

        public static class UserInfo implements Serializable {
            private int user_id;
            private String username;
            private String avatar;
            /**
             * hx_id is a string held separately from the int user_id, and the two ids are never
             * converted into each other here.
             */
            private String hx_id;

            public int getUser_id() {
                return user_id;
            }

            public void setUser_id(int user_id) {
                this.user_id = user_id;
            }

            public String getUsername() {
                return username;
            }

            public void setUsername(String username) {
                this.username = username;
            }

            public String getAvatar() {
                return avatar;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }

            public String getHx_id() {
                return hx_id;
            }

            public void setHx_id(String hx_id) {
                this.hx_id = hx_id;
            }
        }
    }
}
