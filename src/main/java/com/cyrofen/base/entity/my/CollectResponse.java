/*
 * A serializable answer holding one nested Favorite; callers test getFavorite() for null to tell a
 * collect from an uncollect before reading its id or name.
 */
package com.cyrofen.base.entity.my;

import java.io.Serializable;

/**
 * The server's answer to a collect request: the folder the item went into ({@code favorite}),
 * null when it was uncollected.
 */
public class CollectResponse implements Serializable {
    private Favorite favorite;

    public Favorite getFavorite() {
        return favorite;
    }

    public void setFavorite(Favorite favorite) {
        this.favorite = favorite;
    }

    /** A collect folder: its id and name. */
    public static class Favorite implements Serializable {
        /**
         * The folder's id and name; id is 0 and name null until set.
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
