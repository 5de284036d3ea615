package com.pelmevex.app70702.entity.pai;

import java.io.Serializable;

/** A topic (话题) as the publish screens insert it: its title and the link it opens. */
public class InfoFlowTopicEntity implements Serializable {
    private String title;
    private String direct;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDirect() {
        return direct;
    }

    public void setDirect(String direct) {
        this.direct = direct;
    }
}
