/*
 * Mirrors a reward-info response as nested beans. A user part holds name, avatar, gender, level
 * and default description texts, and a reward part holds separate gold and cash settings, each an
 * int is_open plus a float step array. Field names match the snake_case keys in the sample JSON
 * comments, and every accessor simply reads or writes a field with no conversion.
 */
package com.pelmevex.app70702.entity.reward;

public class RewardInfoEntity {

    /**
     * user {"gender":0,"lv":11,"lv_name":"蓝钻战车","default_desc":"t,thanks,teacher","default_placeholder_desc":"\u5fc5\u987b\u586b\u5199\u8bc4\u4ef7\u5185\u5bb9\uff0c\u67095-100\u5b57\u3002"}
     * reward {"cash":{"is_open":0},"gold":{"is_open":1,"step":[2,5,8,10]}}
     */

    private RewradUserInfoEntity user;
    /**
     * Both user and reward are null until set, so callers must check them before reaching into the
     * nested objects.
     */
    private RewardOtherInfoEntity reward;

    public RewradUserInfoEntity getUser() {
        return user;
    }

    public void setUser(RewradUserInfoEntity user) {
        this.user = user;
    }

    public RewardOtherInfoEntity getReward() {
        return reward;
    }

    public void setReward(RewardOtherInfoEntity reward) {
        this.reward = reward;
    }

    /**
     * Holds the user part as raw values; default_desc stays one comma-separated string, such as
     * the sample's three words, because nothing here splits it.
     */
    public static class RewradUserInfoEntity {
        /**
         * gender : 0
         * lv : 11
         * lv_name : 蓝钻战车
         * default_desc : t,thanks,teacher
         * default_placeholder_desc : 必须填写评价内容，有5-100字。
         */

        private String username;
        private String avatar;
        private int gender;
        private int lv;
        private String lv_name;
        private String default_desc;
        /**
         * Kept exactly as received, so the sample's 5-100 character hint is only text; no length
         * rule is enforced in this class.
         */
        private String default_placeholder_desc;

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public int getGender() {
            return gender;
        }

        public void setGender(int gender) {
            this.gender = gender;
        }

        public int getLv() {
            return lv;
        }

        public void setLv(int lv) {
            this.lv = lv;
        }

        public String getLv_name() {
            return lv_name;
        }

        public void setLv_name(String lv_name) {
            this.lv_name = lv_name;
        }

        public String getDefault_desc() {
            return default_desc;
        }

        public void setDefault_desc(String default_desc) {
            this.default_desc = default_desc;
        }

        public String getDefault_placeholder_desc() {
            return default_placeholder_desc;
        }

        public void setDefault_placeholder_desc(String default_placeholder_desc) {
            this.default_placeholder_desc = default_placeholder_desc;
        }
    }

    /**
     * Holds gold and cash settings side by side; either may be null when never set, so check
     * before reading is_open or step.
     */
    public static class RewardOtherInfoEntity {
        /**
         * cash : {"is_open":0}
         * gold : {"is_open":1,"step":[2,5,8,10]}
         */

        private GoldInfo gold;
        private CashInfo cash;

        public GoldInfo getGold() {
            return gold;
        }

        public void setGold(GoldInfo gold) {
            this.gold = gold;
        }

        public CashInfo getCash() {
            return cash;
        }

        public void setCash(CashInfo cash) {
            this.cash = cash;
        }

        /**
         * Same shape as GoldInfo; the sample cash object carries only is_open, so step keeps its
         * default null unless set.
         */
        public static class CashInfo {
            /**
             * is_open : 0
             */

            private int is_open;
            private float[] step;

            public int getIs_open() {
                return is_open;
            }

            public void setIs_open(int is_open) {
                this.is_open = is_open;
            }

            public float[] getStep() {
                return step;
            }

            public void setStep(float[] step) {
                this.step = step;
            }
        }

        /**
         * step holds the offered amounts as floats, e.g. the sample's [2,5,8,10] becomes four
         * entries 2.0, 5.0, 8.0 and 10.0; setStep stores the caller's array itself.
         */
        public static class GoldInfo {
            /**
             * is_open : 1
             * step : [2,5,8,10]
             */

            private int is_open;
            private float[] step;

            public int getIs_open() {
                return is_open;
            }

            public void setIs_open(int is_open) {
                this.is_open = is_open;
            }

            public float[] getStep() {
                return step;
            }

            public void setStep(float[] step) {
                this.step = step;
            }
        }
    }
}
