/*
 * One list item: name, cover, score with its unit, an integer index, a direct address and a corner
 * badge.
 */
package com.pelmevex.app70702.entity;

/**
 * 志步返回的内容
 */
public class ZhiBuEntity {
    /**
     * {"name":"任务名称","cover":"封面","score":"分数","unit":"岁","index":0,"direct":"志步直播地址","badge":"右上角角标"}
     */
    public String name;
    public String cover;
    public String score;
    public String unit;
    public int index;
    public String direct;
    public String badge;
}
