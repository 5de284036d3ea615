/*
 * Carries one greeting choice, an id with its text, as a serializable bean; the outer class has no
 * fields and only groups PaiHiData.
 */
package com.pelmevex.app70702.entity.pai;

import java.io.Serializable;

public class PaiHiEntity implements Serializable {
    public static class PaiHiData implements Serializable {
        /** The greeting's id (PaiGreetEvent's notifytext_id) and its text. */
        private int id;
        /**
         * Null until set; nothing here falls back to a default text.
         */
        private String text;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }
    }
}
