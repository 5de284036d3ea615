/*
 * Describes one gift by an int id, a name, a cover and a gold price. Equality and hashing rest on
 * the id alone, so two entries with the same id but a different name or price count as one key in
 * hash sets and maps.
 */
package com.pelmevex.app70702.entity.gift;

import java.io.Serializable;

/**
 * One gift offered in the gift dialog (gift/dialog): its id (sent as gid), name, cover image and
 * price in gold. Two entries are the same gift when their ids match.
 */
public class GiftDialogEntity implements Serializable {
    private int id;
    private String name;
    private String cover;
    private int gold;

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

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public int getGold() {
        return gold;
    }

    public void setGold(int gold) {
        this.gold = gold;
    }

    @Override
    public boolean equals(Object o) {
        // The instanceof test also rejects null and admits subclasses. For example, two entries
        // with id 7 but gold 10 and gold 20 are equal.
        return o instanceof GiftDialogEntity && ((GiftDialogEntity) o).id == id;
    }

    @Override
    public int hashCode() {
        // Uses the id itself as the hash, which matches equals: equal ids give equal hashes, and
        // id 7 hashes to 7.
        return id;
    }
}
