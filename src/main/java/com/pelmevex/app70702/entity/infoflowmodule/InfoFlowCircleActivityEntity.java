/*
 * Holds one circle-activity feed module: its name, category label and colour, a cover with width
 * and height, a link, status and join ints, the creating user (CreateUserBean) and a list of
 * joined users (JoinUsersBean). It has no logic: getters return fields and setters overwrite them.
 * Both nested beans are Serializable, so an activity and its users can be serialized together.
 */
package com.pelmevex.app70702.entity.infoflowmodule;

import java.io.Serializable;
import java.util.List;

/**
 * A module entity of the feed, as the server sends it (fastjson fills the fields); the first commit lacks this class.
 */
public class InfoFlowCircleActivityEntity implements Serializable { // generated-by-wt-c
    public int can_join;
    public String category_color;
    public String category_name;
    public String cover;
    /**
     * Null when never set; serializing the activity writes this object too, which works because
     * CreateUserBean is Serializable.
     */
    public CreateUserBean create_user;
    public String direct;
    /**
     * width and height are plain ints that default to 0, and nothing here checks that they are
     * positive. A caller computing a ratio from them must guard against dividing by zero.
     */
    public int height;
    public int id;
    /**
     * can_join, is_join and show_join are separate ints; nothing in this class keeps them
     * consistent with each other or with join_users.
     */
    public int is_join;
    /**
     * Stored apart from join_users and never recomputed from it, so join_num may differ from
     * join_users.size().
     */
    public int join_num;
    /**
     * May be null; the getter hands out this same list, so changes made through it show up here.
     */
    public List<JoinUsersBean> join_users;
    public String name;
    public int show_join;
    public int status;
    public int width;

    public int getCan_join() {
        return can_join;
    }

    public void setCan_join(int can_join) {
        this.can_join = can_join;
    }

    public String getCategory_color() {
        return category_color;
    }

    public void setCategory_color(String category_color) {
        this.category_color = category_color;
    }

    public String getCategory_name() {
        return category_name;
    }

    public void setCategory_name(String category_name) {
        this.category_name = category_name;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public CreateUserBean getCreate_user() {
        return create_user;
    }

    public void setCreate_user(CreateUserBean create_user) {
        this.create_user = create_user;
    }

    public String getDirect() {
        return direct;
    }

    public void setDirect(String direct) {
        this.direct = direct;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getIs_join() {
        return is_join;
    }

    public void setIs_join(int is_join) {
        this.is_join = is_join;
    }

    public int getJoin_num() {
        return join_num;
    }

    public void setJoin_num(int join_num) {
        this.join_num = join_num;
    }

    public List<JoinUsersBean> getJoin_users() {
        return join_users;
    }

    public void setJoin_users(List<JoinUsersBean> join_users) {
        this.join_users = join_users;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getShow_join() {
        return show_join;
    }

    public void setShow_join(int show_join) {
        this.show_join = show_join;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    /**
     * A static nested class, so it holds no link to an activity instance and can be built on its
     * own.
     */
    public static class CreateUserBean implements Serializable {
        public String avatar;
        public int user_id;
        public String username;

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public int getUser_id() {
            return user_id;
        }

        public void setUser_id(int user_id) {
            this.user_id = user_id;
        }

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }
    }

    public static class JoinUsersBean implements Serializable {
        public String avatar;
        /**
         * isEmpty and isMore default to false and are never set from anything else in this class.
         * Because the getters are named getIsEmpty and getIsMore, bean introspection sees
         * properties called isEmpty and isMore rather than empty and more.
         */
        public boolean isEmpty;
        public boolean isMore;
        public int user_id;

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public boolean getIsEmpty() {
            return isEmpty;
        }

        public void setIsEmpty(boolean isEmpty) {
            this.isEmpty = isEmpty;
        }

        public boolean getIsMore() {
            return isMore;
        }

        public void setIsMore(boolean isMore) {
            this.isMore = isMore;
        }

        public int getUser_id() {
            return user_id;
        }

        public void setUser_id(int user_id) {
            this.user_id = user_id;
        }
    }
}
