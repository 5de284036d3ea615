/*
 * A folder bean read through fastjson; unlike most beans here it does not implement Serializable,
 * so Java serialization of it fails.
 */
package com.cyrofen.base.entity.my;

import com.alibaba.fastjson.annotation.JSONField;

/** A favourite folder of the signed-in user: its id, name, how many items it holds, whether it is the default one (1). */
public class CollectFolderEntity {
    private int id;
    private String name;
    /**
     * The item count; 0 until set.
     */
    private int total;
    /**
     * Binds the JSON key is_default to the camel-case field isDefault, whose name differs from the
     * key.
     */
    @JSONField(name = "is_default")
    private int isDefault;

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

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public int getIsDefault() {
        return isDefault;
    }

    public void setIsDefault(int isDefault) {
        this.isDefault = isDefault;
    }
}
