/*
 * Holds a pager-advert module of the feed: a type number and a list of Item entries, each with an
 * image, title, link, id, need_login, advert_show and hasPv. Unlike the other modules it has no
 * title or desc header fields. Item's hasPv is a boolean, so it starts false and can be changed
 * later through setHasPv.
 */
package com.pelmevex.app70702.entity.infoflowmodule;

import java.io.Serializable;
import java.util.List;

/**
 * A module entity of the feed, as the server sends it (fastjson fills the fields); the first commit lacks this class.
 */
public class InfoFlowViewPagerAdEntity implements Serializable { // generated-by-wt-c
    public List<Item> items;
    /**
     * 0 until set; this class neither checks nor interprets it.
     */
    public int type;

    public List<Item> getItems() {
        return items;
    }

    public void setItems(List<Item> items) {
        this.items = items;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Serializable like the outer class, which the list's elements need for the outer entity to be
     * serialized.
     */
    public static class Item implements Serializable {
        public int advert_show;
        public String direct;
        /**
         * Starts false in each new Item until something sets it.
         */
        public boolean hasPv;
        public int id;
        public String image;
        public int need_login;
        public String title;

        public int getAdvert_show() {
            return advert_show;
        }

        public void setAdvert_show(int advert_show) {
            this.advert_show = advert_show;
        }

        public String getDirect() {
            return direct;
        }

        public void setDirect(String direct) {
            this.direct = direct;
        }

        public boolean getHasPv() {
            return hasPv;
        }

        public void setHasPv(boolean hasPv) {
            this.hasPv = hasPv;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public int getNeed_login() {
            return need_login;
        }

        public void setNeed_login(int need_login) {
            this.need_login = need_login;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
