/*
 * Holds home column layout data: three lists of column edit entries (topped, recommend, others),
 * an open flag, a default tab id and share data. Each sits behind a plain getter and setter.
 */
package com.pelmevex.app70702.entity.column;

import com.pelmevex.app70702.entity.forum.ForumPlateShareEntity;
import com.wangjing.dbhelper.model.ColumnEditEntity;

import java.util.List;

public class HomeColumnsEntity {
	/**
	 * Int flag, 0 until set; nothing here limits it to 0 or 1.
	 */
	private int is_open;
	private List<ColumnEditEntity> topped;
	private List<ColumnEditEntity> recommend;// 默认的模块（已经开启 展示在导航上的）
	private List<ColumnEditEntity> others;
	private int default_tab_id;
	private ForumPlateShareEntity share;

	public int getIs_open() {
		return is_open;
	}
	public void setIs_open(int is_open) {
		this.is_open = is_open;
	}
	public List<ColumnEditEntity> getTopped() {
		return topped;
	}

	/**
	 * Stores the list reference as given, so later changes to that list show here too; the other
	 * list setters work the same way.
	 */
	public void setTopped(List<ColumnEditEntity> topped) {
		this.topped = topped;
	}

	public List<ColumnEditEntity> getRecommend() {
		return recommend;
	}

	public void setRecommend(List<ColumnEditEntity> recommend) {
		this.recommend = recommend;
	}

	public List<ColumnEditEntity> getOthers() {
		return others;
	}

	public void setOthers(List<ColumnEditEntity> others) {
		this.others = others;
	}

	public int getDefault_tab_id() {
		return default_tab_id;
	}

	public void setDefault_tab_id(int default_tab_id) {
		this.default_tab_id = default_tab_id;
	}

	public ForumPlateShareEntity getShare() {
		return share;
	}

	public void setShare(ForumPlateShareEntity share) {
		this.share = share;
	}
}
