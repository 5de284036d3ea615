/*
 * Mirrors a nested answer: the outer object holds data, data holds a topics list, and each topic
 * is a TopicsEntity card. Every level is a serializable bean with getters and setters. A caller
 * walks getData().getTopics() and must check each step for null, because nothing is initialised.
 */
package com.pelmevex.app70702.entity.pai;

import java.io.Serializable;
import java.util.List;

/** The pai (moments) page's recommendations; of them, the recommended topics. */
public class PaiRecommendEntity implements Serializable {
    /**
     * Null until set; without it the whole tree below is unreachable.
     */
    private DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    public static class DataEntity implements Serializable {
        /**
         * Null, not empty, when absent; the getter hands back the stored list itself.
         */
        private List<TopicsEntity> topics;

        public List<TopicsEntity> getTopics() {
            return topics;
        }

        public void setTopics(List<TopicsEntity> topics) {
            this.topics = topics;
        }

        /** A topic card: its tag id, name, banner image and the short form of its post count. */
        public static class TopicsEntity implements Serializable {
            private int id;
            private String name;
            private String banner;
            /**
             * Already formatted text, so no count arithmetic is done here.
             */
            private String num_str_short;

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

            public String getBanner() {
                return banner;
            }

            public void setBanner(String banner) {
                this.banner = banner;
            }

            public String getNum_str_short() {
                return num_str_short;
            }

            public void setNum_str_short(String num_str_short) {
                this.num_str_short = num_str_short;
            }
        }
    }
}
