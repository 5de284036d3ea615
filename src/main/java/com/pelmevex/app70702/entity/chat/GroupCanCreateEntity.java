/*
 * Nests GroupCanCreateData, three ints with plain accessors and no logic. Nothing in the class
 * compares them, and each reads 0 when the source leaves it out.
 */
package com.pelmevex.app70702.entity.chat;

import java.io.Serializable;

public class GroupCanCreateEntity implements Serializable {
    /** Whether and how many groups the user may create: the limit, the most, and how many now. */
    public static class GroupCanCreateData implements Serializable {
        private int limit;
        /**
         * Values are stored exactly as given; now may equal or exceed max without any error being
         * raised here.
         */
        private int max;
        private int now;

        public int getLimit() {
            return limit;
        }

        public void setLimit(int limit) {
            this.limit = limit;
        }

        public int getMax() {
            return max;
        }

        public void setMax(int max) {
            this.max = max;
        }

        public int getNow() {
            return now;
        }

        public void setNow(int now) {
            this.now = now;
        }
    }
}
