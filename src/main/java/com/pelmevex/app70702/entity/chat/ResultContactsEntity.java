/*
 * Wraps ContactsDataEntity, which holds two lists of ContactsDetailEntity. Both lists start as
 * empty ArrayLists, so an address book missing either part still gives an empty list. Each getter
 * returns the live list rather than a copy.
 */
package com.pelmevex.app70702.entity.chat;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ResultContactsEntity implements Serializable {
    /** The address book: the fixed entries shown first, then the contacts. */
    public static class ContactsDataEntity implements Serializable {
        private List<ContactsDetailEntity> fixed = new ArrayList<>();
        private List<ContactsDetailEntity> list = new ArrayList<>();

        public List<ContactsDetailEntity> getFixed() {
            return fixed;
        }

        public void setFixed(List<ContactsDetailEntity> fixed) {
            this.fixed = fixed;
        }

        public List<ContactsDetailEntity> getList() {
            return list;
        }

        public void setList(List<ContactsDetailEntity> list) {
            this.list = list;
        }
    }
}
