/*
 * Response holding a title and a list of ZhiBuEntity items; the sample list gives indexes 0 to 3,
 * each matching the item's position in the list.
 */
package com.pelmevex.app70702.entity;

import java.util.List;

public class ZhiBuResponseEntity {


    /**
     * title : 志步
     * list : [{"name":"任务名称","cover":"封面","score":"分数","unit":"岁","index":0,"direct":"志步直播地址","badge":"右上角角标"},{"name":"任务名称","cover":"封面","score":"分数","unit":"岁","index":1,"direct":"志步直播地址","badge":"右上角角标"},{"name":"任务名称","cover":"封面","score":"分数","unit":"岁","index":2,"direct":"志步直播地址","badge":"右上角角标"},{"name":"任务名称","cover":"封面","score":"分数","unit":"岁","index":3,"direct":"志步直播地址","badge":"右上角角标"}]
     */

    public String title;
    public List<ZhiBuEntity> list;
}
