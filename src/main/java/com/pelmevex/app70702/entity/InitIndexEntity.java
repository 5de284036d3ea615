/*
 * Holds what init/index returns. Fields come from the named keys open_happy_dns, happy_dns_ip and
 * face_auth_limit, and every other top-level key goes through the unwrapped setter into an ordered
 * map. The two list fields start out empty and their setters turn null into an empty list, so
 * those getters never return null. face_auth_limit stays null when the server sends none.
 */
package com.pelmevex.app70702.entity;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The site's base settings, as init/index returns them. The structured ones have fields; every
 * other setting the server sends is kept by name in {@link #getSettings()}.
 */
public class InitIndexEntity implements Serializable {
    private int open_happy_dns;
    /**
     * Starts empty, and the setter swaps null for a new empty list. Callers can iterate it without
     * a null check.
     */
    private List<HappyDnsIp> happy_dns_ip = new ArrayList<>();
    private FaceAuthLimit face_auth_limit;
    /**
     * A LinkedHashMap keeps the server's keys in the order they arrived.
     */
    private Map<String, Object> settings = new LinkedHashMap<>();

    public int getOpen_happy_dns() {
        return open_happy_dns;
    }

    public void setOpen_happy_dns(int open_happy_dns) {
        this.open_happy_dns = open_happy_dns;
    }

    public List<HappyDnsIp> getHappy_dns_ip() {
        return happy_dns_ip;
    }

    public void setHappy_dns_ip(List<HappyDnsIp> happy_dns_ip) {
        this.happy_dns_ip = happy_dns_ip == null ? new ArrayList<>() : happy_dns_ip;
    }

    public FaceAuthLimit getFace_auth_limit() {
        return face_auth_limit;
    }

    public void setFace_auth_limit(FaceAuthLimit face_auth_limit) {
        this.face_auth_limit = face_auth_limit;
    }

    /** The other settings, by the server's names. */
    @JSONField(unwrapped = true)
    public Map<String, Object> getSettings() {
        return settings;
    }

    /**
     * With fastjson's unwrapped on this two-argument setter, each top-level key that matches no
     * field here arrives as a key and value. A repeated key overwrites the earlier value.
     */
    @JSONField(unwrapped = true)
    public void setSetting(String key, Object value) {
        settings.put(key, value);
    }

    /** Fixed IPs for a domain of the site (used when the site's DNS fails). */
    public static class HappyDnsIp implements Serializable {
        private String domain;
        /**
         * As with happy_dns_ip, the list starts empty and setIp swaps null for a new empty list,
         * so getIp never returns null.
         */
        private List<String> ip = new ArrayList<>();

        public String getDomain() {
            return domain;
        }

        public void setDomain(String domain) {
            this.domain = domain;
        }

        public List<String> getIp() {
            return ip;
        }

        public void setIp(List<String> ip) {
            this.ip = ip == null ? new ArrayList<>() : ip;
        }
    }

    /** Which actions need a verified identity first: 1 for on, per action. */
    public static class FaceAuthLimit implements Serializable {
        /**
         * The flags are primitive ints, so a flag missing from the data reads as 0, meaning off.
         */
        private int comment;
        private int post;
        private int post_side;

        public int getComment() {
            return comment;
        }

        public void setComment(int comment) {
            this.comment = comment;
        }

        public int getPost() {
            return post;
        }

        public void setPost(int post) {
            this.post = post;
        }

        public int getPost_side() {
            return post_side;
        }

        public void setPost_side(int post_side) {
            this.post_side = post_side;
        }
    }
}
