/*
 * Holds one topic's name and direct string in a serializable bean; the outer class has no fields
 * and only groups DataEntity.
 */
package com.pelmevex.app70702.entity.pai;

import java.io.Serializable;

public class TopicEntity implements Serializable {
    public static class DataEntity implements Serializable {
        private String name;
        /**
         * Kept as given; this class does not interpret it.
         */
        private String direct;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getDirect() {
            return direct;
        }

        public void setDirect(String direct) {
            this.direct = direct;
        }
    }
}
