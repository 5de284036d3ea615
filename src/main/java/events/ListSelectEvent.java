/*
 * Holds a picker's result as a mutable bean; each picker sets only the members its result needs,
 * and the rest stay null or 0. Several accessor pairs share one field: setItemId and setType both
 * write what getType returns, setText and setName what getName returns, setPosition and setValue
 * what getValue returns, and getBasicInfo and getInfoEntity read one field, so the last write
 * through either name wins.
 */
package events;

import com.cyrofen.base.entity.my.AudioInfoEntity;
import com.cyrofen.base.entity.my.PhotoInfoEntity;
import com.pelmevex.app70702.entity.my.BasicInfoEntity;

import java.util.List;

/**
 * A choice made in a dialog or a picking screen, for the profile editor: type (the item id the
 * chooser was opened with) tells which field it is; name and value are the chosen text and its
 * 1-based position; the other members carry what the picking screens return (a file path, a
 * photo or photo list, a voice intro, basic info).
 */
public class ListSelectEvent {
    /**
     * Defaults to 0 when no setter ran, so a receiver switching on getType sees 0 then.
     */
    private int itemId;
    private String text;
    private int position;
    private String path;
    private PhotoInfoEntity photoInfo;
    /**
     * Kept as the list reference the picker set, not a copy, so the receiver sees later changes
     * made to that list.
     */
    private List<PhotoInfoEntity> photoList;
    private AudioInfoEntity audio;
    private BasicInfoEntity basicInfo;

    public void setItemId(int itemId) {
        this.itemId = itemId;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public int getType() {
        return itemId;
    }

    public void setType(int type) {
        this.itemId = type;
    }

    public String getName() {
        return text;
    }

    public void setName(String name) {
        this.text = name;
    }

    public int getValue() {
        return position;
    }

    public void setValue(int value) {
        this.position = value;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public PhotoInfoEntity getPhotoInfo() {
        return photoInfo;
    }

    public void setPhotoInfo(PhotoInfoEntity photoInfo) {
        this.photoInfo = photoInfo;
    }

    public List<PhotoInfoEntity> getPhotoList() {
        return photoList;
    }

    public void setPhotoList(List<PhotoInfoEntity> photoList) {
        this.photoList = photoList;
    }

    public AudioInfoEntity getAudio() {
        return audio;
    }

    public void setAudio(AudioInfoEntity audio) {
        this.audio = audio;
    }

    public BasicInfoEntity getBasicInfo() {
        return basicInfo;
    }

    public void setBasicInfo(BasicInfoEntity basicInfo) {
        this.basicInfo = basicInfo;
    }

    /** The basic info a picking screen returns (the same as getBasicInfo). */
    public BasicInfoEntity getInfoEntity() {
        return basicInfo;
    }

    /**
     * Writes the same field as setBasicInfo, replacing whatever basic info was set before.
     */
    public void setInfoEntity(BasicInfoEntity infoEntity) {
        this.basicInfo = infoEntity;
    }
}
