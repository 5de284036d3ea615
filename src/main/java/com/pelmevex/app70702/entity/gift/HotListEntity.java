/*
 * Holds, inside DataEntity, a list of UserSend rows and one separate UserSend under my. Both start
 * as null, and nothing here ties my to any entry of the list.
 */
package com.pelmevex.app70702.entity.gift;

import com.pelmevex.app70702.entity.UserSend;

import java.io.Serializable;
import java.util.List;

public class HotListEntity implements Serializable {
    /** user/hot-list's data: the rank's rows, and the row of the user asked about ({@code uid}). */
    public static class DataEntity implements Serializable {
        private List<UserSend> list;
        private UserSend my;

        public List<UserSend> getList() {
            return list;
        }

        public void setList(List<UserSend> list) {
            this.list = list;
        }

        public UserSend getMy() {
            return my;
        }

        public void setMy(UserSend my) {
            this.my = my;
        }
    }
}
