package com.pelmevex.app70702.powerfusearch.entity;

import java.io.Serializable;
import java.util.List;

/** The feed's top search box (module 2203) and the hot searches it shows. */
public class InfoFlowTopSearchEntity implements Serializable {
    private List<ItemsBean> items;

    public List<ItemsBean> getItems() {
        return items;
    }

    public void setItems(List<ItemsBean> items) {
        this.items = items;
    }

    /** One hot search: its keyword. */
    public static class ItemsBean implements Serializable {
        private String keyword;

        public String getKeyword() {
            return keyword;
        }

        public void setKeyword(String keyword) {
            this.keyword = keyword;
        }
    }
}
