package com.pelmevex.app70702.entity.infoflowmodule.base;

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

    public static class DataEntity implements Serializable {
        /** The page's top module (only the first is read), head modules, and feed modules. */
        private List<ModuleItemEntity> top;
        private List<ModuleItemEntity> head;
        private List<ModuleItemEntity> feed;
        /** Where the next page starts (sent back as the next request's cursor). */
        private String cursors;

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

        public String getCursors() {
            return cursors;
        }

        public void setCursors(String cursors) {
            this.cursors = cursors;
        }

        public static class ExtEntity implements Serializable {
        }
    }
}
