/*
 * Extends BaseJsEvent to carry an int flag and a string name. The constructor sets both, and each
 * can be replaced through its setter.
 */
package com.pelmevex.app70702.event.post;

import com.pelmevex.app70702.base.BaseJsEvent;

/**
 * 点击关注通知被编辑
 */
public class Client_follow_userEvent extends BaseJsEvent {
    private int isFollow;
    private String fuctionCakkBackName;

    /**
     * Any int value is accepted for isFollow and stored unchanged, with no range check.
     */
    public Client_follow_userEvent(int isFollow, String fuctionCakkBackName) {
        this.isFollow = isFollow;
        this.fuctionCakkBackName = fuctionCakkBackName;
    }

    public int getIsFollow() {
        return isFollow;
    }

    public void setIsFollow(int isFollow) {
        this.isFollow = isFollow;
    }

    public String getFuctionCakkBackName() {
        return fuctionCakkBackName;
    }

    public void setFuctionCakkBackName(String fuctionCakkBackName) {
        this.fuctionCakkBackName = fuctionCakkBackName;
    }
}
