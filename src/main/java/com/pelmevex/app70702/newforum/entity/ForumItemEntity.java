/*
 * One module of a forum post being composed, such as an attachment, vote, product, address,
 * activity or image-text block, with its kind in type. getItemType hands type to the
 * MultiItemEntity list so each module gets its own view type. setReward_cash keeps the reward flag
 * in step with reward_cash, and isShowDaShang reads that flag. Fields marked JSONField(serialize =
 * false) are left out when fastjson serializes the item.
 */
package com.pelmevex.app70702.newforum.entity;

import com.alibaba.fastjson.annotation.JSONField;
import com.pelmevex.app70702.entity.common.CommonAttachEntity;
import com.cyrofen.qfui.recycleview.entity.MultiItemEntity;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ForumItemEntity implements MultiItemEntity, Serializable {

    /**
     * Holds one of the ForumItemType constants. getItemType returns it unchanged, so it decides
     * which list view type the module gets.
     */
    public @ForumItemType int type;

    @JSONField(serialize = false)
    public boolean isFoucs = false;

    @JSONField(serialize = false)
    public boolean isSelect;

    public String id;

    public String content;

    public String contentWithOutHtml;

    public String title;

    public String url;
    public String cover;

    public String reName = "";


    /**
     * Either "0" or "1". Only setReward_cash updates it, so writing reward_cash directly leaves
     * this flag as it was.
     */
    public String reward = "0";

    public String reward_cash = "0";//默认为0

    public String target_id;

    @JSONField(serialize = false)
    public String local_url;

    public File file;

    //附件
    public List<CommonAttachEntity> attaches = new ArrayList<>();

    //投票
    public long end_at;

    public int max;              //最多可选
    public ArrayList<OptionEntity> options = new ArrayList<>();

    public String price;

    public String latitude;

    public String longitude;

    @JSONField(serialize = false)
    public boolean hasSelected;

    public List<Integer> at_uid = new ArrayList<>(); //@用户

    public String attach_type = "0";


    public ForumItemEntity() {
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * reward_cash 为 "0" 时关闭打赏，否则开启打赏
     *
     * @param reward_cash
     */
    public void setReward_cash(String reward_cash) {
        // The amount is stored as given and the flag is derived from it. Exactly "0" gives reward
        // "0"; any other string, including null or "0.00", gives "1". For example, "5" sets reward
        // to "1", so isShowDaShang returns true.
        this.reward_cash = reward_cash;
        if ("0".equals(reward_cash)) {
            reward = "0";
        } else {
            reward = "1";
        }

    }

    public void addOption(OptionEntity contentOption) {
        // A null argument becomes an option with id 0 and content "", so this method never adds a
        // null entry to options.
        if (contentOption == null) {
            options.add(new OptionEntity(0, ""));
        } else {
            options.add(contentOption);
        }
    }

    @Override
    public @ForumItemType int getItemType() {
        return type;
    }

    /**
     * 判断是否存在打赏
     *
     * @return
     */
    public boolean isShowDaShang() {
        // The constant is the receiver, so a null reward returns false rather than throwing.
        if ("1".equals(reward)) {
            return true;
        }
        return false;
    }

}
