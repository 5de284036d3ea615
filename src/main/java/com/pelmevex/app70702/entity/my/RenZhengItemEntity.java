/*
 * Models one verification shown on a profile as a serializable tree. A named item holds a list of
 * ListBean rows, and each row's type says whether its text list, attachment list or PositionBean
 * is the one to read. The nested types are static, so rows and positions can be built and read on
 * their own.
 */
package com.pelmevex.app70702.entity.my;

import com.pelmevex.app70702.entity.common.CommonAttachEntity;

import java.io.Serializable;
import java.util.List;

/**
 * One verification (e.g. a company's) as a profile shows it: its name and its rows; a row is text
 * tags (type 1), pictures (type 2) or a place (type 3).
 */
public class RenZhengItemEntity implements Serializable {
    private String name;
    private List<ListBean> list;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean implements Serializable {
        /**
         * Selects which payload field holds the row's content, per the class comment: 1 for text,
         * 2 for attaches, 3 for position.
         */
        private int type;
        /**
         * The row's own label, separate from the item's name on the outer class.
         */
        private String name;
        private List<String> text;
        /**
         * The pictures of a type-2 row, held as the app's common attachment entity.
         */
        private List<CommonAttachEntity> attaches;
        private PositionBean position;

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public List<String> getText() {
            return text;
        }

        public void setText(List<String> text) {
            this.text = text;
        }

        public List<CommonAttachEntity> getAttaches() {
            return attaches;
        }

        public void setAttaches(List<CommonAttachEntity> attaches) {
            this.attaches = attaches;
        }

        public PositionBean getPosition() {
            return position;
        }

        public void setPosition(PositionBean position) {
            this.position = position;
        }
    }

    /** A place: its address and coordinates as the server writes them (decimal strings). */
    public static class PositionBean implements Serializable {
        private String address;
        /**
         * Latitude and longitude stay strings, so placing them on a map means parsing them to
         * numbers first.
         */
        private String lat;
        private String lng;

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getLat() {
            return lat;
        }

        public void setLat(String lat) {
            this.lat = lat;
        }

        public String getLng() {
            return lng;
        }

        public void setLng(String lng) {
            this.lng = lng;
        }
    }
}
