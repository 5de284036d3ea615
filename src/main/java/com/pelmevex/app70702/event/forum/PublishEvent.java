/*
 * Carries many separate values in one mutable holder, among them a type string, string lists, a
 * sort-type bean, a key entity, ids, Android views, an emoji list, flags, a position, text, a
 * progress value, a cursor index and attachments. Each field has only a plain getter and setter,
 * and no field is derived from another. Callers fill whichever ones they need. Unset fields read
 * as null, 0, false or 0.0.
 */
package com.pelmevex.app70702.event.forum;

import android.view.View;
import android.widget.AdapterView;

import com.pelmevex.app70702.emoji.model.Emojicon;
import com.pelmevex.app70702.entity.common.CommonAttachEntity;
import com.pelmevex.app70702.entity.forum.SortTypeEntity;
import com.wangjing.dbhelper.model.ForumQiNiuKeyEntity;

import java.util.List;

public class PublishEvent {
    /**
     * A plain string; nothing here restricts it to a fixed set of values.
     */
    private String type;
    //添加主题分类以及子主题分类
    private List<String> muList;
    private SortTypeEntity.DataBean bean;

    /**
     * Separate from muList; nothing here keeps the two lists the same length or in step.
     */
    private List<String> muIdList;

    //子话题修改
    private ForumQiNiuKeyEntity keyEntity;

    public List<String> getMuIdList() {
        return muIdList;
    }

    public void setMuIdList(List<String> muIdList) {
        this.muIdList = muIdList;
    }

    public ForumQiNiuKeyEntity getKeyEntity() {
        return keyEntity;
    }

    public void setKeyEntity(ForumQiNiuKeyEntity keyEntity) {
        this.keyEntity = keyEntity;
    }

    //添加主题选择话题
    private String content_id;

    private int sortid;

    public int getSortid() {
        return sortid;
    }

    public void setSortid(int sortid) {
        this.sortid = sortid;
    }

    public String getContent_id() {
        return content_id;
    }

    public void setContent_id(String content_id) {
        this.content_id = content_id;
    }

    public SortTypeEntity.DataBean getBean() {
        return bean;
    }

    public void setBean(SortTypeEntity.DataBean bean) {
        this.bean = bean;
    }

    public List<String> getMuList() {
        return muList;
    }

    public void setMuList(List<String> muList) {
        this.muList = muList;
    }

    /**
     * Holds a live Android View, so keeping this object reachable also keeps that view and its
     * Context reachable.
     */
    private View view;
    /**
     * The wildcard type accepts an AdapterView with any adapter type.
     */
    private AdapterView<?> parent;
    private List<Emojicon> datas;
    private boolean hasFocus;
    //投票的选中与取消选中
    private int optionId;

    /**
     * Defaults to 0, the same value as index 0, so an unset position cannot be told apart from the
     * first item.
     */
    private int position;

    //添加话题页面选择墙贴
    private String content;

    /**
     * A double with no bounds check; no range is enforced here.
     */
    private double progress;

    /**
     * Not checked against the length of content or any other text.
     */
    private int cursorIndex;

    /**
     * Stored by reference, so later changes to the passed list show through the getter.
     */
    private List<CommonAttachEntity> companyImageKeys;

    public List<CommonAttachEntity> getCompanyImageKeys() {
        return companyImageKeys;
    }

    public void setCompanyImageKeys(List<CommonAttachEntity> companyImageKeys) {
        this.companyImageKeys = companyImageKeys;
    }

    public double getProgress() {
        return progress;
    }

    public void setProgress(double progress) {
        this.progress = progress;
    }

    public int getCursorIndex() {
        return cursorIndex;
    }

    public void setCursorIndex(int cursorIndex) {
        this.cursorIndex = cursorIndex;
    }

    public View getView() {
        return view;
    }

    public void setView(View view) {
        this.view = view;
    }

    public AdapterView<?> getParent() {
        return parent;
    }

    public void setParent(AdapterView<?> parent) {
        this.parent = parent;
    }

    public List<Emojicon> getDatas() {
        return datas;
    }

    public void setDatas(List<Emojicon> datas) {
        this.datas = datas;
    }

    public boolean isHasFocus() {
        return hasFocus;
    }

    public void setHasFocus(boolean hasFocus) {
        this.hasFocus = hasFocus;
    }

    public int getOptionId() {
        return optionId;
    }

    public void setOptionId(int optionId) {
        this.optionId = optionId;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
