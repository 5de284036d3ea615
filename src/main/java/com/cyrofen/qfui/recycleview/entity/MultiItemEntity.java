/*
 * Implemented by list items, so the row type comes from the item itself.
 */
package com.cyrofen.qfui.recycleview.entity;

/**
 * A list item that tells the adapter which row type shows it.
 */
public interface MultiItemEntity {
    int getItemType();
}
