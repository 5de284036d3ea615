/*
 * Holds part of a user's profile as a serializable bean. The nested bean carries gender, birthday
 * and level, each handed back by its getter exactly as set.
 */
package com.pelmevex.app70702.entity.my;

import java.io.Serializable;

/** A user's profile data as the server answers it. */
public class ResultUserInformationEntity implements Serializable {

    public static class UserInformationEntity implements Serializable {
        /** 1 male, 2 female, anything else unknown. */
        private int gender;
        /**
         * Kept as the server's string, so any age or date arithmetic must parse it first.
         */
        private String birthday;
        /**
         * level is the raw value and level_name is its display text; both strings are returned
         * exactly as set.
         */
        private String level;
        private String level_name;

        public int getGender() {
            return gender;
        }

        public void setGender(int gender) {
            this.gender = gender;
        }

        public String getBirthday() {
            return birthday;
        }

        public void setBirthday(String birthday) {
            this.birthday = birthday;
        }

        public String getLevel() {
            return level;
        }

        public void setLevel(String level) {
            this.level = level;
        }

        public String getLevel_name() {
            return level_name;
        }

        public void setLevel_name(String level_name) {
            this.level_name = level_name;
        }
    }
}
