/*
 * Models a whole module page: a DataEntity with three module lists (top, head, feed), a cursors
 * string for paging, and an ExtEntity of page-specific extras. Every module in the lists is a
 * ModuleItemEntity whose payload is still untyped, so turning a page into views means walking the
 * lists and converting each module by its type. hasModuleData is the one piece of logic: it tells
 * an empty page from one with content, whichever list holds it.
 */
package com.pelmevex.app70702.entity.infoflowmodule.base;

import com.cyrofen.base.entity.infoflowmodule.HomeColumnForumExt;
import com.cyrofen.base.entity.infoflowmodule.InfoFlowForumExtEntity;
import com.pelmevex.app70702.entity.forum.ForumPlateShareEntity;

import java.io.Serializable;
import java.util.List;

public class ModuleDataEntity implements Serializable {
    /** A module page as the server sends it: its top, head and feed modules. */
    private DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    /**
     * Holds every list and the paging cursor of one page; all fields stay null until set, and only
     * hasModuleData guards against that.
     */
    public static class DataEntity implements Serializable {
        /** The page's top module (only the first is read), head modules, and feed modules. */
        private List<ModuleItemEntity> top;
        /**
         * Head and feed keep the order they were given; nothing here merges them with top or
         * removes duplicates.
         */
        private List<ModuleItemEntity> head;
        private List<ModuleItemEntity> feed;
        /** Where the next page starts (sent back as the next request's cursor). */
        private String cursors;

        /** Whether the page holds any module (top, head or feed). */
        public boolean hasModuleData() {
            // Each list counts only when it is both non-null and non-empty, and the checks
            // short-circuit left to right. Example: top null, head empty, feed with one module
            // gives false, false, true, so the result is true; all three null or empty gives false
            // even when cursors or ext is set.
            return (top != null && !top.isEmpty()) || (head != null && !head.isEmpty()) || (feed != null && !feed.isEmpty());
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

        /**
         * Returned as stored and possibly null; nothing here decides whether another page exists.
         */
        public String getCursors() {
            return cursors;
        }

        public void setCursors(String cursors) {
            this.cursors = cursors;
        }

        /**
         * Null when no extras were set; getExt returns it as is, so read its fields only after a
         * null check.
         */
        private ExtEntity ext;

        public ExtEntity getExt() {
            return ext;
        }

        public void setExt(ExtEntity ext) {
            this.ext = ext;
        }

        /**
         * A page's extra data: a forum page's tabs, the tab to open, the forum and its share; a
         * video's hot replies (its detail page); a tag page's tag name; a forum column page's board; where a person's dynamics page ends.
         */
        public static class ExtEntity implements Serializable {
            private List<Tabs> tabs;
            /**
             * An int, so it reads 0 both when unset and when the tab id really is 0.
             */
            private int tabid;
            private InfoFlowForumExtEntity forum;
            private ForumPlateShareEntity share;
            /**
             * Each reply is a ModuleItemEntity, so it goes through the same per-type conversion as
             * the page's feed modules.
             */
            private List<ModuleItemEntity> hot_reply;
            private String tag_name;
            /** A channel page's content type (AppConfig.contentType). */
            public int content_type;
            /** The board a forum column page shows (HomeForumFragment's entrance bar). */
            private HomeColumnForumExt forum_info;
            /** Where a person's dynamics page (user/list) ends: its year, its last short post's and thread's ids, sent back for the next page. */
            public String last_year;
            /**
             * Longs rather than ints, so ids above 2,147,483,647 still fit; these two and
             * last_year are public fields with no accessors and start as 0 or null.
             */
            public long last_side_id;
            public long last_post_id;

            /**
             * getForumInfo and setForum_info read and write the same field, forum_info, despite
             * their differently spelled names.
             */
            public HomeColumnForumExt getForumInfo() {
                return forum_info;
            }

            public void setForum_info(HomeColumnForumExt forum_info) {
                this.forum_info = forum_info;
            }

            public List<Tabs> getTabs() {
                return tabs;
            }

            public void setTabs(List<Tabs> tabs) {
                this.tabs = tabs;
            }

            public int getTabid() {
                return tabid;
            }

            public void setTabid(int tabid) {
                this.tabid = tabid;
            }

            public InfoFlowForumExtEntity getForum() {
                return forum;
            }

            public void setForum(InfoFlowForumExtEntity forum) {
                this.forum = forum;
            }

            public ForumPlateShareEntity getShare() {
                return share;
            }

            public void setShare(ForumPlateShareEntity share) {
                this.share = share;
            }

            public List<ModuleItemEntity> getHot_reply() {
                return hot_reply;
            }

            public void setHot_reply(List<ModuleItemEntity> hot_reply) {
                this.hot_reply = hot_reply;
            }

            public String getTag_name() {
                return tag_name;
            }

            public void setTag_name(String tag_name) {
                this.tag_name = tag_name;
            }

            /** One tab of a forum page (e.g. latest, hot, essence): its id and title. */
            public static class Tabs implements Serializable {
                /**
                 * Nothing here checks that ExtEntity.tabid matches any tab_id in tabs.
                 */
                private int tab_id;
                private String tab_name;

                public int getTab_id() {
                    return tab_id;
                }

                public void setTab_id(int tab_id) {
                    this.tab_id = tab_id;
                }

                public String getTab_name() {
                    return tab_name;
                }

                public void setTab_name(String tab_name) {
                    this.tab_name = tab_name;
                }
            }
        }
    }
}
