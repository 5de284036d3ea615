/*
 * A mutable holder for one article of a mixed push, with getters and setters only. Every field,
 * ids included, is a string, so ids are compared with equals rather than ==. All of them are null
 * until set.
 */
package com.cyrofen.base.entity.chat;

/** One article of a service account's mixed push (showType 201): the first shows large, the rest in a list. */
public class ServicePushMixedEntity {
    private String id;
    private String service_message_id;
    private String title;
    private String icon;
    private String direct;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getService_message_id() {
        return service_message_id;
    }

    public void setService_message_id(String service_message_id) {
        this.service_message_id = service_message_id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getDirect() {
        return direct;
    }

    public void setDirect(String direct) {
        this.direct = direct;
    }
}
