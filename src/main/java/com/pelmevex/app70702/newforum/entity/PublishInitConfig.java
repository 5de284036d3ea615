/*
 * A plain holder for the publish settings: forum name, whether publishing is allowed and its error
 * text, reward switches and steps, visibility choices, pay terms, theme categories in forum_type,
 * and the anonymity terms.
 */
package com.pelmevex.app70702.newforum.entity;

import com.pelmevex.app70702.entity.forum.ThemeTypeEntity;

import java.util.List;

public class PublishInitConfig {

    public String edit_url;
    public String smile_prefix;
    public String qiniu_prefix;
    public String forum_name;
    public int reward_can;
    public int allow_publish;
    public String allow_publish_err;
    public int reward_open;
    public ThemeTypeEntity forum_type;
    public String reward_err_txt;
    public List<ShowRangeBean> show_range;
    public List<RewardStepBean> reward_step;
    public PublishPayBean publish_pay;
    public AnonymityBean anonymity; /*匿名类型*/

    /**
     * Static nested, so it can be built on its own, as a JSON mapper does, without a
     * PublishInitConfig instance.
     */
    public static class AnonymityBean {

        public int type;
        public String cash;
    }

}
