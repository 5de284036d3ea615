/*
 * Nests a reply type two levels deep inside serializable holders. The reply carries only its text,
 * read and written through a getter and setter.
 */
package com.pelmevex.app70702.entity.pai;

import java.io.Serializable;

public class PaiDetailsEntity implements Serializable {
    public static class DataEntity implements Serializable {
        /** A reply to a local-circle post; content is its text. */
        public static class RepliesEntity implements Serializable {
            private String content;

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }
        }
    }
}
