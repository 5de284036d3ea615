/*
 * Notice response holding a ret code, a text message and a data part with a count and a text; both
 * text getters turn null into an empty string, so callers can use them without null checks.
 */
package com.pelmevex.app70702.entity;

public class NoticeEntity {

    /**
     * data : {"number":2,"txt":"你有新关注"}
     * ret : 200
     * text : 成功。
     */

    private NoticeEntityData data;
    private int ret;
    private String text;

    public NoticeEntityData getData() {
        return data;
    }

    public int getRet() {
        return ret;
    }

    public String getText() {
        // A missing text reads as an empty string, never null.
        if(text != null){
            return text;
        }else{
            return "";
        }
    }

    public void setData(NoticeEntityData data) {
        this.data = data;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }

    public void setText(String text) {
        this.text = text;
    }

    /**
     * Data part; number stays 0 when it is never set.
     */
    public static class NoticeEntityData {
        /**
         * number : 2
         * txt : 你有新关注
         */

        private int number;
        private String txt;

        public int getNumber() {
            return number;
        }

        public String getTxt() {
            // Same null-to-empty rule as the outer getText.
            if(txt != null){
                return txt;
            }else{
                return "";
            }
        }

        public void setNumber(int number) {
            this.number = number;
        }

        public void setTxt(String txt) {
            this.txt = txt;
        }
    }
}
