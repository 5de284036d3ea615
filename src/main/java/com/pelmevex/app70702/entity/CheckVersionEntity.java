/*
 * Holds a version-check response: a ret code, a text message and a nested data object with version
 * details. The nested class adds a url, a reminder frequency and a force-upgrade reminder beyond
 * the sample shown. Plain getters and setters expose each field.
 */
package com.pelmevex.app70702.entity;

public class CheckVersionEntity {

    /**
     * ret : 1
     * text :
     * data : {"version_code":"35","version_name":"35","content":""}
     */

    private int ret;
    private String text;
    /**
     * May be null if the response carried no data object, so callers should check before reading
     * version fields.
     */
    private VersionInfoEntity data;

    public void setRet(int ret) {
        this.ret = ret;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setData(VersionInfoEntity data) {
        this.data = data;
    }

    public int getRet() {
        return ret;
    }

    public String getText() {
        return text;
    }

    public VersionInfoEntity getData() {
        return data;
    }

    /**
     * version_code and version_name are strings even though the sample values look numeric, so
     * compare them as text or parse them first.
     */
    public static class VersionInfoEntity {
        /**
         * version_code : 35
         * version_name : 35
         * content :
         */

        private String version_code;
        private String version_name;
        /**
         * Not in the sample above, but kept alongside the other version fields.
         */
        private String url;
        private String content;

        /**
         * reminder_frequency : 2
         * force_upgrade_reminder : 1
         */

        private int reminder_frequency;
        private String force_upgrade_reminder;

        public void setVersion_code(String version_code) {
            this.version_code = version_code;
        }

        public void setVersion_name(String version_name) {
            this.version_name = version_name;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getVersion_code() {
            return version_code;
        }

        public String getVersion_name() {
            return version_name;
        }

        public String getUrl() {
            return url;
        }

        public String getContent() {
            return content;
        }

        public int getReminder_frequency() {
            return reminder_frequency;
        }

        public void setReminder_frequency(int reminder_frequency) {
            this.reminder_frequency = reminder_frequency;
        }

        public String getForce_upgrade_reminder() {
            return force_upgrade_reminder;
        }

        public void setForce_upgrade_reminder(String force_upgrade_reminder) {
            this.force_upgrade_reminder = force_upgrade_reminder;
        }
    }

}
