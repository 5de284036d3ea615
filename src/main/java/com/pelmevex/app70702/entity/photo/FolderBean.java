/*
 * Describes one picker folder: its directory, cover path, display name, file count, a video flag
 * and its FileEntity list. setDir also fills the name, so whichever of setDir and setName is
 * called last decides the name.
 */
package com.pelmevex.app70702.entity.photo;

import com.cyrofen.base.entity.photo.FileEntity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * One folder of the album picker: a directory of pictures, or one of the combined folders
 * ("所有图片", "所有视频") that have a name and no directory.
 */
public class FolderBean {

    /** The directory's path; null for a combined folder. */
    private String dir;
    /** The cover: the folder's newest file. */
    private String firstImgPath;
    private String name;
    /**
     * Stored apart from allFile, so it does not change when files are added to that list.
     */
    private int count;
    private boolean video;
    /**
     * Starts empty, and the getter hands out this list itself, so callers add files through it.
     */
    private List<FileEntity> allFile = new ArrayList<>();

    public String getDir() {
        return dir;
    }

    /** Sets the directory; the folder's name becomes the directory's name. */
    public void setDir(String dir) {
        this.dir = dir;
        // A null dir leaves the current name alone, so a combined folder keeps the name it was
        // given.
        if (dir != null) {
            // File.getName takes the last path part, so "/sdcard/DCIM/Camera" becomes "Camera".
            this.name = new File(dir).getName();
        }
    }

    public String getFirstImgPath() {
        return firstImgPath;
    }

    public void setFirstImgPath(String firstImgPath) {
        this.firstImgPath = firstImgPath;
    }

    public String getName() {
        return name;
    }

    /**
     * A later setDir with a non-null dir overwrites this name.
     */
    public void setName(String name) {
        this.name = name;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public boolean isVideo() {
        return video;
    }

    public void setVideo(boolean video) {
        this.video = video;
    }

    public List<FileEntity> getAllFile() {
        return allFile;
    }

    public void setAllFile(List<FileEntity> allFile) {
        this.allFile = allFile;
    }
}
