/*
 * A mutable holder for a template message and its ordered lines. Setting is a static nested class,
 * so rows can be built without an outer instance. Every value, including the date, is a plain
 * string.
 */
package com.cyrofen.base.entity.chat;

/** A service account's template message (showType 101): a title, a date, lines of settings and a link. */
public class ServicePushTemplateEntity {
    /** One line of the template: a name and its value. */
    public static class Setting {
        private String key;
        private String value;

        public String getKey() {
            return key;
        }

        public void setKey(String key) {
            this.key = key;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }

    private String title;
    private String date;
    private String content;
    private String url;
    private java.util.List<Setting> setting;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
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

    /**
     * Returns the stored list itself, which is null until set. A caller must check for null before
     * iterating, and any edits it makes change this message.
     */
    public java.util.List<Setting> getSetting() {
        return setting;
    }

    public void setSetting(java.util.List<Setting> setting) {
        this.setting = setting;
    }
}
