/*
 * Mutable state for the older forum publish screen, held in public fields that are read and
 * written directly. It holds forum init data, the chosen theme and classify types, anonymity,
 * location, forum id and name, title, tag, function name, and lists of classify info, types and
 * text-and-image blocks.
 */
package com.pelmevex.app70702.newforum.entity;

import com.pelmevex.app70702.entity.forum.ClassifyInfoEntity;
import com.pelmevex.app70702.entity.forum.ForumInitEntity;
import com.pelmevex.app70702.entity.forum.SortTypeEntity;
import com.pelmevex.app70702.entity.forum.ThemeTypeEntity;
import com.wangjing.dbhelper.model.TypesBean;

import java.util.ArrayList;
import java.util.List;

public class OldPublishForumPageData {

    public ForumInitEntity.DataEntity mDataEntity;
    public int typePosition;//栏目位置
    public ThemeTypeEntity mThemeType;
    public int mThemeRequired = -1;//主题是否显示，-1主题不存在，0主题选填，1主题必填
    public SortTypeEntity classifyEntity;
    public int anonymous = 0;
    /**
     * Starts at -1, outside any list index, until set.
     */
    public int mCurrentPosition = -1;
    /**
     * Boxed Double, so latitude and longitude stay null until a location is stored.
     */
    public Double mLatitude;
    public Double mLongitude;
    public String fid = "";
    public String fname = "";
    public String publishTitle = "";
    public String tag = "";
    public String functionName = "";
    public boolean isWebviewPublishForum = false; // 是否为webview页面内发表帖子
    /**
     * The lists start empty rather than null, so callers can add to them without a null check.
     */
    public List<ClassifyInfoEntity> classifyInfoList = new ArrayList<>(); // 分类列表
    public List<TypesBean> mList = new ArrayList<>();
    public List<NewAddImgTextEntity> mAddList = new ArrayList<>();
    /**
     * Both ids default to 0 until a type or classify choice is stored.
     */
    public int typeId = 0; // 单个类型id
    public int sortId = 0; // 单个分类id

    @Override
    public String toString() {
        // Each list prints through its elements' own toString, so mAddList shows every
        // NewAddImgTextEntity in full.
        return "OldPublishForumPageData{" +
                "mDataEntity=" + mDataEntity +
                ", typePosition=" + typePosition +
                ", mThemeType=" + mThemeType +
                ", mThemeRequired=" + mThemeRequired +
                ", classifyEntity=" + classifyEntity +
                ", anonymous=" + anonymous +
                ", mCurrentPosition=" + mCurrentPosition +
                ", mLatitude=" + mLatitude +
                ", mLongitude=" + mLongitude +
                ", fid='" + fid + '\'' +
                ", fname='" + fname + '\'' +
                ", publishTitle='" + publishTitle + '\'' +
                ", tag='" + tag + '\'' +
                ", functionName='" + functionName + '\'' +
                ", isWebviewPublishForum=" + isWebviewPublishForum +
                ", classifyInfoList=" + classifyInfoList +
                ", mList=" + mList +
                ", mAddList=" + mAddList +
                ", typeId=" + typeId +
                ", sortId=" + sortId +
                '}';
    }
}
