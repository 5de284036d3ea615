/*
 * Serializable set of parameters for opening the forum publish page. It holds a publish id, extra
 * text, files, a draft, the forum and board ids, a function name, a tag, the entry source, a
 * scenic-area id, and whether to open the column home after posting.
 */
package com.pelmevex.app70702.newforum.entity;

import com.cyrofen.base.entity.photo.FileEntity;
import com.wangjing.dbhelper.model.NewDraftEntity;

import java.io.Serializable;
import java.util.List;

public class ForumPublishPageParmer implements Serializable {
    public int publishId = 0;
    public String ext = "";
    public List<FileEntity> list;
    public NewDraftEntity myDraftEntity ;
    public int forumId ;
    public String  functionName ;
    public String  tag ;
    public int forumPublishEnterFrom;
    public boolean isGoToMain ;//发帖完毕，是否跳转栏目首页
    public int sid = 0 ;//景区id
    public int fid ;//板块id
}
