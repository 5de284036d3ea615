/*
 * Wraps a list of MyGiftEntity rows in a nested DataEntity with a getter and a setter. The list
 * has no default, so it reads as null until it is set.
 */
package com.pelmevex.app70702.entity.gift;

import java.io.Serializable;
import java.util.List;

public class GiftReceiveEntity implements Serializable {
    public static class DataEntity implements Serializable {
        private List<MyGiftEntity> list;

        public List<MyGiftEntity> getList() {
            return list;
        }

        public void setList(List<MyGiftEntity> list) {
            this.list = list;
        }
    }
}
