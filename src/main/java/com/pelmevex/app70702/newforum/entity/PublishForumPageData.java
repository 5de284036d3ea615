/*
 * Holds everything gathered for one forum post before it is sent: targets, title, visibility,
 * location, music, attachments and the ordered ForumItemEntity modules. judgeIsPublishEnable gives
 * a yes or no, and unablePublishTip gives the text of the first rule that fails. Both run the same
 * three rules in the same order (theme category, title, content) and branch on type == 1. Neither
 * changes any state. They read themeTypeEntity, target_sid, title and items_data, plus the global
 * title setting from BaseSettingUtils, so callers fill those fields before asking.
 */
package com.pelmevex.app70702.newforum.entity;

import com.pelmevex.app70702.entity.common.CommonAttachEntity;
import com.pelmevex.app70702.entity.forum.ThemeTypeEntity;
import com.cyrofen.base.entity.photo.FileEntity;
import com.pelmevex.app70702.util.BaseSettingUtils;
import com.wangjing.dbhelper.model.TypesBean;
import com.wangjing.utilslibrary.StringUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 保存发布时的所有信息
 */
public class PublishForumPageData implements Serializable {

    public String forum_name;
    public String latitude;
    public String longitude;
    public String address;

    public int status;
    public String error;

    public List<CommonAttachEntity> attaches = new ArrayList<>();

    public String title = "";

    public String summary = "";

    public String show_range = "0";  /*查看权限：0为公开 1为粉丝 2为好友圈，3为匿名，*/

    public int target_type;

    public int target_id;

    public int target_fid;

    /**
     * Compared with each TypesBean id in the category rule. The default 0 passes only if some type
     * has id 0.
     */
    public int target_sid; /*主题分类*/

    /**
     * Order matters: for type 1 the content rule looks only at the first module.
     */
    public List<ForumItemEntity> items_data = new ArrayList<>(); /*模块*/

    public String ext = "";

    public List<FileEntity> uploadFiles = new ArrayList<FileEntity>(); //上传的文件类型

    public List<FileEntity> fujianFiles = new ArrayList<FileEntity>(); // the attachments

    public int publish_id;

    //音乐实体类
    public MusicModel music = new MusicModel();

    public int show_type = 4;

    /**
     * When this is null the category rule is skipped entirely.
     */
    public ThemeTypeEntity themeTypeEntity;

    /**
     * Codes "0" to "4" each map to a label. A null or unknown code falls back to the same label as
     * "0".
     */
    public String getShow_range_Name() {
        String showStr = "公开";
        if ("0".equals(show_range)) {
            showStr = "公开";
        } else if ("1".equals(show_range)) {
            showStr = "粉丝";
        } else if ("2".equals(show_range)) {
            showStr = "好友圈";
        } else if ("3".equals(show_range)) {
            showStr = "匿名";
        } else if ("4".equals(show_range)) {
            showStr = "仅自己可见";
        }
        return showStr;
    }

    /**
     * 判断是否可以发布
     */
    public boolean judgeIsPublishEnable(int type) {
        // Type 1 checks only items_data.get(0).content and lets an empty list pass. Every other
        // type needs at least one module and non-empty content in each TEXTIMAGE module; modules
        // of other kinds need no content. For example, type 2 with [TOUPIAO] passes the content
        // rule, and with [] it fails.
        if (type == 1) {
            //判断是否存在主题分类
            boolean canPublish = true;
            //判断是否能发布，判断，1必须存在主题分类 ，2必须输入标题 ，3必须输入内容
            if (themeTypeEntity != null) {
                // The rule applies only when the theme config says required (getRequired() == 1)
                // and lists at least one type; then target_sid must match one type id. For
                // example, ids 3 and 7 with target_sid 0 fail, and with target_sid 7 they pass.
                if (themeTypeEntity.getRequired() == 1 && themeTypeEntity.getTypes().size() > 0) {
                    //判断target_sid
                    boolean isSel = false;
                    // The loop does not stop at a match; continuing gives the same result.
                    for (TypesBean bean : themeTypeEntity.getTypes()) {
                        if (bean.getTypeid() == target_sid) {
                            isSel = true;
                        }
                    }
                     if (!isSel) {
                        canPublish = false;
                    }
                }
            }

            // Depends on a global setting rather than on this object. Only the value 1 makes an
            // empty title fail.
            if (BaseSettingUtils.getInstance().getTitle_Must() == 1) {
                if (StringUtils.isEmpty(title)) {
                    canPublish = false;
                }
            }

            if (items_data.size() > 0) {
                //是否为空
                if (StringUtils.isEmpty(items_data.get(0).content)) {
                    canPublish = false;
                }
            }
            // Every rule is checked even after one fails; only the combined boolean is returned.
            return canPublish;
        } else {
            //判断是否存在主题分类
            boolean canPublish = true;
            //判断是否能发布，判断，1必须存在主题分类 ，2必须输入标题 ，3必须输入内容
            if (themeTypeEntity != null) {
                if (themeTypeEntity.getRequired() == 1 && themeTypeEntity.getTypes().size() > 0) {
                    //判断target_sid
                    boolean isSel = false;
                    for (TypesBean bean : themeTypeEntity.getTypes()) {
                        if (bean.getTypeid() == target_sid) {
                            isSel = true;
                        }
                    }
                    if (!isSel) {
                        canPublish = false;
                    }
                }
            }

            if (BaseSettingUtils.getInstance().getTitle_Must() == 1) {
                if (StringUtils.isEmpty(title)) {
                    canPublish = false;
                }
            }

            if (items_data.size() > 0) {
                for (ForumItemEntity item : items_data) {
                    if (item.type == ForumItemType.TEXTIMAGE) {
                        //是否为空
                        if (StringUtils.isEmpty(item.content)) {
                            canPublish = false;
                        }
                    }
                }
            } else {
                // An empty module list fails for every type except 1.
                canPublish = false;
            }
            return canPublish;
        }
    }

    /**
     * Gives the first failing reason as text, or "" if none. Type 1 selects the first-module
     * check, as in judgeIsPublishEnable, so both checks pair up the same way for every type.
     */
    public String unablePublishTip(int type) {
        String pblishTip = "";
        // Returns at the first failure, so only one message comes back. For example, with title
        // required and empty, and no valid category, the category message wins because it is
        // checked first.
        if (type == 1) {
            //判断是否能发布，判断，1必须存在主题分类 ，2必须输入标题 ，3必须输入内容
            if (themeTypeEntity != null) {
                if (themeTypeEntity.getRequired() == 1 && themeTypeEntity.getTypes().size() > 0) {
                    //判断target_sid
                    boolean isSel = false;
                    for (TypesBean bean : themeTypeEntity.getTypes()) {
                        if (bean.getTypeid() == target_sid) {
                            isSel = true;
                        }
                    }
                    if (!isSel) {
                        pblishTip = "必须选择一个主题分类";
                        return pblishTip;
                    }
                }
            }

            if (BaseSettingUtils.getInstance().getTitle_Must() == 1) {
                if (StringUtils.isEmpty(title)) {
                    pblishTip = "必须填写标题";
                    return pblishTip;
                }
            }

            if (items_data.size() > 0) {
                //是否为空
                if (StringUtils.isEmpty(items_data.get(0).content)) {
                    pblishTip = "必须填写内容";
                    return pblishTip;
                }
            }
            // For type 1 an empty items_data also reaches here and yields "".
            return pblishTip;
        } else {

            //判断是否能发布，判断，1必须存在主题分类 ，2必须输入标题 ，3必须输入内容
            if (themeTypeEntity != null) {
                if (themeTypeEntity.getRequired() == 1 && themeTypeEntity.getTypes().size() > 0) {
                    //判断target_sid
                    boolean isSel = false;
                    for (TypesBean bean : themeTypeEntity.getTypes()) {
                        if (bean.getTypeid() == target_sid) {
                            isSel = true;
                        }
                    }
                    if (!isSel) {
                        pblishTip = "必须选择一个主题分类";
                        return pblishTip;
                    }
                }
            }

            if (BaseSettingUtils.getInstance().getTitle_Must() == 1) {
                if (StringUtils.isEmpty(title)) {
                    pblishTip = "必须填写标题";
                    return pblishTip;
                }
            }

            // An empty list gives the general content message. Otherwise the first TEXTIMAGE
            // module with empty content, in list order, gives the image-text message.
            if (items_data.size() > 0) {
                for (ForumItemEntity item : items_data) {
                    if (item.type == ForumItemType.TEXTIMAGE) {
                        //是否为空
                        if (StringUtils.isEmpty(item.content)) {
                            pblishTip = "图文必须填写内容";
                            return pblishTip;
                        }
                    }
                }
            } else {
                pblishTip = "必须填写内容";
                return pblishTip;
            }
            return pblishTip;
        }
    }
}
