/*
 * Describes one module with a title, subject, icon, direct and need_login, and a list of
 * ModuleItemEntity child modules, each field public with a getter and setter over it.
 */
package com.pelmevex.app70702.entity.infoflowmodule;

import java.io.Serializable;
import java.util.List;
import com.pelmevex.app70702.entity.infoflowmodule.base.ModuleItemEntity;

/**
 * A special topic module of the feed: its child modules (items) come between its top and foot rows; the first commit lacks this class.
 */
public class InfoFlowSpecialEntity implements Serializable { // generated-by-wt-c
    public String direct;
    public String icon;
    /**
     * Unlike the modules with item lists, the items here are whole ModuleItemEntity modules rather
     * than a nested item type; the list is null until set and held by reference.
     */
    public List<ModuleItemEntity> items;
    /**
     * need_login sits on the module itself here, not on each child.
     */
    public int need_login;
    public String subject;
    public String title;

    public String getDirect() {
        return direct;
    }

    public void setDirect(String direct) {
        this.direct = direct;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public List<ModuleItemEntity> getItems() {
        return items;
    }

    public void setItems(List<ModuleItemEntity> items) {
        this.items = items;
    }

    public int getNeed_login() {
        return need_login;
    }

    public void setNeed_login(int need_login) {
        this.need_login = need_login;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
