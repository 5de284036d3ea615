/*
 * Serializable holder for a link's introduction text and URL; both start as empty strings, not
 * null.
 */
package com.pelmevex.app70702.newforum.entity;

import java.io.Serializable;

/**
 * 链接数据实体类
 */
public class AddLinkEntity implements Serializable{
    public String introduce = "";
    public String url = "";

}
