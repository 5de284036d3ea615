/*
 * Collects the results of a successful publish: an id, a share link and image, a direct string,
 * and optionally video and cover urls, a retry index and a Pai_PublishSuccessEntity.DataEntity.
 * The constructor sets only id, share_url, share_img and direct. The other fields start as null or
 * 0 and are set through setters. toString prints every field except dataEntity.
 */
package com.pelmevex.app70702.event.upload;

import com.pelmevex.app70702.entity.pai.Pai_PublishSuccessEntity;

public class UploadPaiSuccessEvent {

    private int id;
    private String share_url;
    private String share_img;
    private String video_url;
    private String cover_url;
    /**
     * Stays at 0 unless setPaiPublishAgainIndex is called, because the constructor does not take
     * it.
     */
    private int paiPublishAgainIndex;
    private String direct;
    private Pai_PublishSuccessEntity.DataEntity dataEntity;

    public Pai_PublishSuccessEntity.DataEntity getDataEntity() {
        return dataEntity;
    }

    public void setDataEntity(Pai_PublishSuccessEntity.DataEntity dataEntity) {
        this.dataEntity = dataEntity;
    }

    /**
     * Takes direct last, after the two share strings, and stores all four values as given with no
     * null checks.
     */
    public UploadPaiSuccessEvent(int id, String share_url, String share_img , String direct) {
        this.id = id;
        this.share_url = share_url;
        this.share_img = share_img;
        this.direct = direct;
    }

    public String getVideo_url() {
        return video_url;
    }

    public void setVideo_url(String video_url) {
        this.video_url = video_url;
    }

    public String getCover_url() {
        return cover_url;
    }

    public void setCover_url(String cover_url) {
        this.cover_url = cover_url;
    }

    public int getId() {
        return id;
    }

    public String getShare_url() {
        return share_url;
    }

    public String getShare_img() {
        return share_img;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setShare_url(String share_url) {
        this.share_url = share_url;
    }

    public void setShare_img(String share_img) {
        this.share_img = share_img;
    }

    public int getPaiPublishAgainIndex() {
        return paiPublishAgainIndex;
    }

    public void setPaiPublishAgainIndex(int paiPublishAgainIndex) {
        this.paiPublishAgainIndex = paiPublishAgainIndex;
    }

    public String getDirect() {
        return direct;
    }

    public void setDirect(String direct) {
        this.direct = direct;
    }

    @Override
    public String toString() {
        // Leaves out dataEntity. direct is printed without the quotes the other strings get, so a
        // null direct shows as null while a null url shows as 'null'.
        return "UploadPaiSuccessEvent{" +
                "id=" + id +
                ", share_url='" + share_url + '\'' +
                ", share_img='" + share_img + '\'' +
                ", video_url='" + video_url + '\'' +
                ", cover_url='" + cover_url + '\'' +
                ", paiPublishAgainIndex=" + paiPublishAgainIndex +
                ", direct=" + direct +
                '}';
    }
}
