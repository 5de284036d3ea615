/*
 * Describes one mention as a prefix rule, a shown text and a user id. getShowText joins the rule
 * and the text into the string that appears in the reply box.
 */
package com.wangjing.dbhelper.wedgit;

/**
 * A mention inserted into a reply box: the rule that starts it ("@"), the shown text (a nickname)
 * and the mentioned user's id.
 */
public class RObject {
    /**
     * Defaults to "@", so a mention built without setObjectRule still shows as "@" plus the text.
     */
    private String objectRule = "@";
    private String objectText;
    private int uid;

    public String getObjectRule() {
        return objectRule;
    }

    public void setObjectRule(String objectRule) {
        this.objectRule = objectRule;
    }

    public String getObjectText() {
        return objectText;
    }

    public void setObjectText(String objectText) {
        this.objectText = objectText;
    }

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    /** The text as it stands in the box, e.g. "@name". */
    public String getShowText() {
        // Plain string concatenation: a null objectText gives "@null" and a null rule gives "null"
        // plus the text.
        return objectRule + objectText;
    }
}
