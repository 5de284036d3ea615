/*
 * Immutable set of top-bar options, built through the nested Builder and read by
 * BaseModuleTopView.setConfig. Fields are set only in the private constructor and have no setters.
 */
package com.pelmevex.app70702.activity.infoflowmodule.commonview.ModuleTopView;

public class ModuleTopConfig {

    private String title;
    private int show_title;
    private int desc_status;
    private String desc_direct;
    private String desc_content;

    public String getTitle() {
        return title;
    }

    public int getShow_title() {
        return show_title;
    }

    public int getDesc_status() {
        return desc_status;
    }

    public String getDesc_direct() {
        return desc_direct;
    }

    public String getDesc_content() {
        return desc_content;
    }

    /**
     * Copies the builder's values once, so later changes to the builder do not affect configs
     * already built, and one builder can build several.
     */
    private ModuleTopConfig(Builder builder) {
        this.title = builder.title;
        this.show_title = builder.show_title;
        this.desc_status = builder.desc_status;
        this.desc_direct = builder.desc_direct;
        this.desc_content = builder.desc_content;
    }

    /**
     * Options that are never set keep Java defaults: 0 for the ints and null for the strings.
     * Because setConfig treats 0 as off, a builder that never calls show_title hides the whole top
     * view.
     */
    public static final class Builder{
        private String title;
        private int show_title;
        private int desc_status;
        private String desc_direct;
        private String desc_content;
        public Builder(){}

        public Builder title(String title) {
            this.title = title;
            return this;
        }

        public Builder show_title(int show_title) {
            this.show_title = show_title;
            return this;
        }

        public Builder desc_status(int desc_status) {
            this.desc_status = desc_status;
            return this;
        }

        public Builder desc_direct(String desc_direct) {
            this.desc_direct = desc_direct;
            return this;
        }

        public Builder desc_content(String desc_content) {
            this.desc_content = desc_content;
            return this;
        }

        public ModuleTopConfig build(){
            return new ModuleTopConfig(this);
        }
    }
}
