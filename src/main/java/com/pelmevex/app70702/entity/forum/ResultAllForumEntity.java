/*
 * Models a forum list result: a ret code, a text message, and data holding forums, each with its
 * id, name, showextra value, subforum list and a local selection flag. Subforums carry their own
 * id, name, logo, favor state, theme type, sort options, url and skip type. Methods are plain
 * accessors with no logic.
 */
package com.pelmevex.app70702.entity.forum;

import java.util.List;

public class ResultAllForumEntity {
	private int ret;

	private String text;

	private DataEntity data;

	public void setRet(int ret) {
		this.ret = ret;
	}

	public void setText(String text) {
		this.text = text;
	}

	public void setData(DataEntity data) {
		this.data = data;
	}

	public int getRet() {
		return this.ret;
	}

	public String getText() {
		return this.text;
	}

	public DataEntity getData() {
		return this.data;
	}

	/**
	 * Wraps the forum list; getForums returns null until setForums runs.
	 */
	public static class DataEntity {
		private List<ForumsEntity> forums;

		public void setForums(List<ForumsEntity> forums) {
			this.forums = forums;
		}

		public List<ForumsEntity> getForums() {
			return this.forums;
		}

		/**
		 * One forum and its subforums; fid here is an int.
		 */
		public static class ForumsEntity {
			private int fid;
			private String name;
			private int showextra;
			private List<SubforumEntity> subforum;
			/**
			 * Starts false and changes only through setIsSelected; no other member reads or sets
			 * it.
			 */
			private boolean isSelected = false;

			public void setFid(int fid) {
				this.fid = fid;
			}

			public void setName(String name) {
				this.name = name;
			}

			public void setShowextra(int showextra) {
				this.showextra = showextra;
			}

			public void setSubforum(List<SubforumEntity> subforum) {
				this.subforum = subforum;
			}

			public int getFid() {
				return this.fid;
			}

			public String getName() {
				return this.name;
			}

			public int getShowextra() {
				return this.showextra;
			}

			public List<SubforumEntity> getSubforum() {
				return this.subforum;
			}

			/**
			 * The boolean getter takes the is prefix and pairs with setIsSelected.
			 */
			public boolean isSelected() {
				return isSelected;
			}

			public void setIsSelected(boolean selected) {
				isSelected = selected;
			}

			/**
			 * One subforum; unlike its parent, fid here is a String, so comparing ids across the
			 * two needs a conversion.
			 */
			public static class SubforumEntity {
				private String fid;
				private String name;
				private String logo;
				/**
				 * isfavor is an int flag, while favors is a String.
				 */
				private int isfavor;
				private String favors;
				private ThemeTypeEntity type;
				private int is_sort;// 是否开启分类信息的筛选？是，否
				/**
				 * Nothing here limits it to 1 or 2.
				 */
				private int default_order;// 默认调用哪一个？ 1 至少，至多的顺序排列 ；2：至多，至少的顺序排列
				private String url;
				/**
				 * Stored as given; nothing here limits it to 0, 1 or 2 or checks url against it.
				 */
				private int is_skip;// 是否需要直接跳转 0：普通模块  1：应用  2: app(外链的跳转)

				public int getIs_skip() {
					return is_skip;
				}

				public void setIs_skip(int is_skip) {
					this.is_skip = is_skip;
				}

				public String getUrl() {
					return url;
				}

				public void setUrl(String url) {
					this.url = url;
				}

				public int getDefault_order() {
					return default_order;
				}

				public void setDefault_order(int default_order) {
					this.default_order = default_order;
				}

				public int getIs_sort() {
					return is_sort;
				}

				public void setIs_sort(int is_sort) {
					this.is_sort = is_sort;
				}

				public ThemeTypeEntity getType() {
					return type;
				}

				public void setType(ThemeTypeEntity type) {
					this.type = type;
				}

				public void setFid(String fid) {
					this.fid = fid;
				}

				public void setName(String name) {
					this.name = name;
				}

				public void setLogo(String logo) {
					this.logo = logo;
				}

				public void setIsfavor(int isfavor) {
					this.isfavor = isfavor;
				}

				public void setFavors(String favors) {
					this.favors = favors;
				}

				public String getFid() {
					return this.fid;
				}

				public String getName() {
					return this.name;
				}

				public String getLogo() {
					return this.logo;
				}

				public int getIsfavor() {
					return this.isfavor;
				}

				public String getFavors() {
					return this.favors;
				}


			}
		}
	}
}
