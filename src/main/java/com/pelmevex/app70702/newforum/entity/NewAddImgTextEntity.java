/*
 * Serializable model of one text-and-image block of a new post. It holds the typed text, the
 * at-mention text, the mentioned user ids, attached image files, a position and a hint name. The
 * ids are kept twice, as an int array and as a comma-separated string. setAtUidsArray fills both,
 * while setAtUids and setAtUidsInt each set only one.
 */
package com.pelmevex.app70702.newforum.entity;

import com.cyrofen.base.entity.photo.FileEntity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 新的发帖功能，添加文字和图片实体
 */
public class NewAddImgTextEntity implements Serializable {

    /**
     * A fixed id lets serialized instances still be read after compatible class changes.
     */
    private static final long serialVersionUID = 1889161524672752794L;
    public String getAtContent() {
        return atContent;
    }

    public void setAtContent(String atContent) {
        this.atContent = atContent;
    }

    public String getAtUids() {
        return atUids;
    }

    public void setAtUids(String atUids) {
        this.atUids = atUids;
    }

    public void setAtUidsArray(int[] ids){
        // Example: {3, 7, 12} gives "3,7,12", and an empty array gives "".
        atUids = "";
        // The caller's array is stored as is, not copied. Later edits to it show through
        // getAtUidsInt but not in the atUids string.
        this.atUidsInt = ids;
        for (int i = 0; i < ids.length; i++) {
            // A comma follows every id except the last, so the string has no trailing separator.
            if(i != ids.length -1){
                atUids += ids[i] + ",";
            }else{
                atUids += ids[i];
            }

        }
    }
    /**
     * 输入框的内容
     */
    private String inputContent;
    /**
     * 艾特所获得的内容
     */
    private String atContent;
    /**
     * 艾特的用户id,以逗号分隔
     */
    private String atUids;
    /**
     *  要添加的图片
     */
    private List<FileEntity> imagePath = new ArrayList<>();

    /**
     * Starts at -1, outside any list index, until setPosition is called.
     */
    private int position = -1;

    private String hintName;

    private int[] atUidsInt;

    public int[] getAtUidsInt() {
        return atUidsInt;
    }

    public void setAtUidsInt(int[] atUidsInt) {
        this.atUidsInt = atUidsInt;
    }

    public NewAddImgTextEntity() {
        // Only inputContent starts as an empty string; atContent, atUids and hintName stay null
        // until set.
        inputContent = "";
    }

    public String getInputContent() {
        return inputContent;
    }

    /**
     * This returns the live list, so caller changes affect this entity directly.
     */
    public List<FileEntity> getImagePath() {
        return imagePath;
    }

    public void setInputContent(String inputContent) {
        this.inputContent = inputContent;
    }

    public void setImagePath(List<FileEntity> imagePath) {
        this.imagePath = imagePath;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public String getHintName() {
        return hintName;
    }

    public void setHintName(String hintName) {
        this.hintName = hintName;
    }

    @Override
    public String toString() {
        // Arrays.toString prints the id values rather than the array's identity; null strings
        // print as "null".
        return "NewAddImgTextEntity{" +
                "inputContent='" + inputContent + '\'' +
                ", atContent='" + atContent + '\'' +
                ", atUids='" + atUids + '\'' +
                ", imagePath=" + imagePath +
                ", position=" + position +
                ", hintName='" + hintName + '\'' +
                ", atUidsInt=" + Arrays.toString(atUidsInt) +
                '}';
    }
}
