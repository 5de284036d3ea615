/*
 * Holds one list of AuthItem entries, each an id, name and desc; the fields are public and also
 * have getters and setters over the same storage.
 */
package com.pelmevex.app70702.entity.my;

import java.io.Serializable;
import java.util.List;

/**
 * The authentication centre's list (auth/list): the user groups one applies to, or those the user holds.
 */
public class AuthInfoEntity implements Serializable {
    public List<AuthItem> list;

    public List<AuthItem> getList() {
        return list;
    }

    public void setList(List<AuthItem> list) {
        this.list = list;
    }

    /**
     * Serializable so the outer list can be serialized along with it; id is an int and reads 0
     * until set.
     */
    public static class AuthItem implements Serializable {
        public int id;
        public String name;
        public String desc;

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

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }
    }
}
