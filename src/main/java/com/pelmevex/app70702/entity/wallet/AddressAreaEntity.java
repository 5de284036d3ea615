/*
 * One serializable bean, AddressAreaData, holds an area's id and name; the outer class adds
 * nothing.
 */
package com.pelmevex.app70702.entity.wallet;

import java.io.Serializable;

public class AddressAreaEntity implements Serializable {
    /** A province or city: its id (for its cities) and name. */
    public static class AddressAreaData implements Serializable {
        /**
         * 0 when never set, since ints default to 0.
         */
        private int id;
        private String name;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
