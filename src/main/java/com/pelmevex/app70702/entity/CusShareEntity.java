/*
 * Mutable Serializable bean for one share-sheet action. It can be built empty and filled through
 * setters, or built in one call with all four values.
 */
package com.pelmevex.app70702.entity;

import java.io.Serializable;

/**
 * One entry a page adds to the share sheet's action row (CusShareManagerAdapter): its action
 * ("copy", "report", "collect", ... or any name the page handles), the label, an optional icon URL
 * and the page's JS callback to call when it is tapped (empty: the app runs the action itself).
 * component1..4 give (action, name, img, js_callback) in that order for Kotlin destructuring.
 */
public class CusShareEntity implements Serializable {
    private String action;
    private String name;
    private String img;
    private String js_callback;

    /**
     * The no-argument constructor leaves every field null, for code that builds the object empty
     * and fills it through setters.
     */
    public CusShareEntity() {
    }

    /**
     * The arguments are kept in the order action, name, img, js_callback, the same order
     * component1 to component4 return them.
     */
    public CusShareEntity(String action, String name, String img, String js_callback) {
        this.action = action;
        this.name = name;
        this.img = img;
        this.js_callback = js_callback;
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getJs_callback() {
        return js_callback;
    }

    public void setJs_callback(String js_callback) {
        this.js_callback = js_callback;
    }

    /**
     * Each componentN simply returns its field. The numbering must stay in step with the
     * four-argument constructor.
     */
    public String component1() {
        return action;
    }

    public String component2() {
        return name;
    }

    public String component3() {
        return img;
    }

    public String component4() {
        return js_callback;
    }
}
