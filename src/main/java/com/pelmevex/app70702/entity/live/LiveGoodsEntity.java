/*
 * Wraps one product in a DataBean, reached only through getData and setData; the bean holds id,
 * title, cover, price_format and url behind plain accessors and runs no logic.
 */
package com.pelmevex.app70702.entity.live;

import java.io.Serializable;

public class LiveGoodsEntity implements Serializable {

    /** The product this row shows. */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Serializable so the outer entity can be serialized with it; its fields are private, so only
     * the getters and setters reach them.
     */
    public static class DataBean implements Serializable {
        private int id;
        private String title;
        private String cover;
        /**
         * A String, not a number: the price arrives as text and nothing here computes with it.
         */
        private String price_format;
        private String url;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getCover() {
            return cover;
        }

        public void setCover(String cover) {
            this.cover = cover;
        }

        public String getPrice_format() {
            return price_format;
        }

        public void setPrice_format(String price_format) {
            this.price_format = price_format;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
