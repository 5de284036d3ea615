/*
 * Event carrying a new user name and a renameCard string, both set in the constructor and
 * replaceable through setters.
 */
package com.pelmevex.app70702.event;

/**
 * Function: 修改昵称的事件
 */

public class UpdateUsernameEvent {

    private String newUserName;
    private String renameCard;

    /**
     * Both arguments are Strings, so keep the order: new user name first, renameCard second.
     */
    public UpdateUsernameEvent(String newUserName, String renameCard) {
        this.newUserName = newUserName;
        this.renameCard = renameCard;
    }

    public String getNewUserName() {
        return newUserName;
    }

    public void setNewUserName(String newUserName) {
        this.newUserName = newUserName;
    }

    public String getRenameCard() {
        return renameCard;
    }

    public void setRenameCard(String renameCard) {
        this.renameCard = renameCard;
    }
}
