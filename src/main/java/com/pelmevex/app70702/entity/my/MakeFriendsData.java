/*
 * Models a dating profile response as one Serializable outer class plus nested types for likers,
 * worded fields, field visibility, field choices and completion. The outer class holds the
 * profile's flags, names, media and tags directly, and reaches the other parts through list,
 * list_visible, list_options and profile_percent. Field values arrive in two shapes: list holds
 * display strings, and list_options holds each field's choices as name and val strings. Nothing
 * here maps either shape onto the int positions EditInfoEntity holds. Every member only stores and
 * returns values; nothing converts between the shapes, checks ranges or keeps counts in step.
 */
package com.pelmevex.app70702.entity.my;

import com.cyrofen.base.entity.my.AudioInfoEntity;
import com.cyrofen.base.entity.my.PhotoInfoEntity;

import java.io.Serializable;
import java.util.List;

/**
 * Holds a profile's top-level values directly as fields and groups the rest into the nested types
 * below; instances are mutable and shared by reference.
 */
public class MakeFriendsData implements Serializable {

    /** A user who liked this dating profile. */
    public static class Liker implements Serializable {
        /**
         * avatar and user_name are strings kept as given. A Liker carries no user id, so its
         * fields alone cannot match it to another user object.
         */
        private String avatar;
        private String user_name;
        /** How many times they liked it, as the server formats it. */
        private String liked_times;

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getUser_name() {
            return user_name;
        }

        public void setUser_name(String user_name) {
            this.user_name = user_name;
        }

        public String getLiked_times() {
            return liked_times;
        }

        public void setLiked_times(String liked_times) {
            this.liked_times = liked_times;
        }
    }

    /*
     * A dating profile (meet/profile): the user's dating name and avatar, the declaration and
     * voice intro, the photos, tags and auth groups, the profile's fields (list) and which of them
     * are shown (list_visible, 1 shown), the choices the editor offers (list_options), and the
     * viewer's relation to it.
     */
    private int open_meet_app;
    /**
     * is_meet_vip and admin_need_vip are separate int flags, and this class does not combine them
     * into any single access decision.
     */
    private int is_meet_vip;
    private int admin_need_vip;
    /**
     * is_friend and the join and review statuses are plain ints with no meaning attached here;
     * unset, they read as 0, the same as a real 0.
     */
    private int is_friend;
    private int join_status;
    /**
     * join_status and join_status_me are two separate values stored side by side, and neither is
     * derived from the other.
     */
    private int join_status_me;
    /**
     * privacy_status is an int here and also in EditInfoEntity; the two objects neither share nor
     * sync it.
     */
    private int privacy_status;
    private int review_status_me;
    private int sync_avatar;
    private String nickname;
    private String meet_avatar;
    /**
     * Suggested names as a list of strings, null until set; choosing one does not change nickname
     * by itself.
     */
    private List<String> nickname_recommend;
    private String declaration;
    /**
     * declaration_status is an int beside the declaration text, and a status value does not alter
     * or clear the text here.
     */
    private int declaration_status;
    /**
     * audio and photos use base-library types and both start null here, unlike EditInfoEntity,
     * where photos starts as an empty list.
     */
    private AudioInfoEntity audio;
    private List<PhotoInfoEntity> photos;
    /**
     * photos_num is stored separately from photos, and nothing here keeps it equal to
     * photos.size(); for example, it can hold 5 beside a list of 3.
     */
    private int photos_num;
    /**
     * The same element type EditInfoEntity holds. Because both setters assign rather than copy,
     * setting this list on the other object shares one list between them.
     */
    private List<TagsData> tags;
    /**
     * auths is a single UserTagEntity, not a list, and it starts null.
     */
    private UserTagEntity auths;
    /**
     * distance is a finished string, so no number is read from it or compared here.
     */
    private String distance;
    /**
     * Null until set, so reading getProfile_percent().getPercent_int() needs a null check first.
     */
    private ProfilePercent profile_percent;
    /**
     * list holds one UserInfo object, not a collection, so getList() returns that single object.
     */
    private UserInfo list;
    /**
     * list_visible flags each field separately from list, so a field in list is still stored even
     * when its flag marks it hidden.
     */
    private UserInfoStatus list_visible;
    /**
     * One ListOptionsEntity per field, matched to the field by its name string; nothing here
     * checks that every field has one or that the names are unique.
     */
    private List<ListOptionsEntity> list_options;

    public int getOpen_meet_app() {
        return open_meet_app;
    }

    public void setOpen_meet_app(int open_meet_app) {
        this.open_meet_app = open_meet_app;
    }

    public int getIs_meet_vip() {
        return is_meet_vip;
    }

    public void setIs_meet_vip(int is_meet_vip) {
        this.is_meet_vip = is_meet_vip;
    }

    public int getAdmin_need_vip() {
        return admin_need_vip;
    }

    public void setAdmin_need_vip(int admin_need_vip) {
        this.admin_need_vip = admin_need_vip;
    }

    public int getIs_friend() {
        return is_friend;
    }

    public void setIs_friend(int is_friend) {
        this.is_friend = is_friend;
    }

    public int getJoin_status() {
        return join_status;
    }

    public void setJoin_status(int join_status) {
        this.join_status = join_status;
    }

    public int getJoin_status_me() {
        return join_status_me;
    }

    public void setJoin_status_me(int join_status_me) {
        this.join_status_me = join_status_me;
    }

    public int getPrivacy_status() {
        return privacy_status;
    }

    public void setPrivacy_status(int privacy_status) {
        this.privacy_status = privacy_status;
    }

    public int getReview_status_me() {
        return review_status_me;
    }

    public void setReview_status_me(int review_status_me) {
        this.review_status_me = review_status_me;
    }

    public int getSync_avatar() {
        return sync_avatar;
    }

    public void setSync_avatar(int sync_avatar) {
        this.sync_avatar = sync_avatar;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getMeet_avatar() {
        return meet_avatar;
    }

    public void setMeet_avatar(String meet_avatar) {
        this.meet_avatar = meet_avatar;
    }

    public List<String> getNickname_recommend() {
        return nickname_recommend;
    }

    public void setNickname_recommend(List<String> nickname_recommend) {
        this.nickname_recommend = nickname_recommend;
    }

    public String getDeclaration() {
        return declaration;
    }

    public void setDeclaration(String declaration) {
        this.declaration = declaration;
    }

    public int getDeclaration_status() {
        return declaration_status;
    }

    public void setDeclaration_status(int declaration_status) {
        this.declaration_status = declaration_status;
    }

    public AudioInfoEntity getAudio() {
        return audio;
    }

    public void setAudio(AudioInfoEntity audio) {
        this.audio = audio;
    }

    public List<PhotoInfoEntity> getPhotos() {
        return photos;
    }

    public void setPhotos(List<PhotoInfoEntity> photos) {
        this.photos = photos;
    }

    public int getPhotos_num() {
        return photos_num;
    }

    public void setPhotos_num(int photos_num) {
        this.photos_num = photos_num;
    }

    public List<TagsData> getTags() {
        return tags;
    }

    public void setTags(List<TagsData> tags) {
        this.tags = tags;
    }

    public UserTagEntity getAuths() {
        return auths;
    }

    public void setAuths(UserTagEntity auths) {
        this.auths = auths;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public ProfilePercent getProfile_percent() {
        return profile_percent;
    }

    public void setProfile_percent(ProfilePercent profile_percent) {
        this.profile_percent = profile_percent;
    }

    public UserInfo getList() {
        return list;
    }

    public void setList(UserInfo list) {
        this.list = list;
    }

    public UserInfoStatus getList_visible() {
        return list_visible;
    }

    public void setList_visible(UserInfoStatus list_visible) {
        this.list_visible = list_visible;
    }

    public List<ListOptionsEntity> getList_options() {
        return list_options;
    }

    public void setList_options(List<ListOptionsEntity> list_options) {
        this.list_options = list_options;
    }

    /** A profile's fields as the server words them (gender, height "170CM", ...). */
    public static class UserInfo implements Serializable {
        /**
         * age and constellation have no field in EditInfoEntity, so an edit made through that
         * class cannot set them directly.
         */
        private String age;
        private String constellation;

        public String getAge() {
            return age;
        }

        public void setAge(String age) {
            this.age = age;
        }

        public String getConstellation() {
            return constellation;
        }

        public void setConstellation(String constellation) {
            this.constellation = constellation;
        }

        private String gender;
        /**
         * Every field is a string, even height and weight, so values keep their unit text and need
         * parsing before any arithmetic.
         */
        private String birthday;
        private String height;
        private String weight;
        private String education;
        private String job;
        private String income;
        private String house;
        private String car;
        private String marital_status;
        private String habitation;
        private String remark;
        /**
         * The want_ fields and remark have no flag in UserInfoStatus, so their visibility cannot
         * be set through that object.
         */
        private String want_gender;
        private String want_age;
        private String want_height;
        private String want_income;

        public String getGender() {
            return gender;
        }

        public void setGender(String gender) {
            this.gender = gender;
        }

        public String getBirthday() {
            return birthday;
        }

        public void setBirthday(String birthday) {
            this.birthday = birthday;
        }

        public String getHeight() {
            return height;
        }

        public void setHeight(String height) {
            this.height = height;
        }

        public String getWeight() {
            return weight;
        }

        public void setWeight(String weight) {
            this.weight = weight;
        }

        public String getEducation() {
            return education;
        }

        public void setEducation(String education) {
            this.education = education;
        }

        public String getJob() {
            return job;
        }

        public void setJob(String job) {
            this.job = job;
        }

        public String getIncome() {
            return income;
        }

        public void setIncome(String income) {
            this.income = income;
        }

        public String getHouse() {
            return house;
        }

        public void setHouse(String house) {
            this.house = house;
        }

        public String getCar() {
            return car;
        }

        public void setCar(String car) {
            this.car = car;
        }

        public String getMarital_status() {
            return marital_status;
        }

        public void setMarital_status(String marital_status) {
            this.marital_status = marital_status;
        }

        public String getHabitation() {
            return habitation;
        }

        public void setHabitation(String habitation) {
            this.habitation = habitation;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getWant_gender() {
            return want_gender;
        }

        public void setWant_gender(String want_gender) {
            this.want_gender = want_gender;
        }

        public String getWant_age() {
            return want_age;
        }

        public void setWant_age(String want_age) {
            this.want_age = want_age;
        }

        public String getWant_height() {
            return want_height;
        }

        public void setWant_height(String want_height) {
            this.want_height = want_height;
        }

        public String getWant_income() {
            return want_income;
        }

        public void setWant_income(String want_income) {
            this.want_income = want_income;
        }
    }

    /** Which fields of a profile are shown to others: 1 shown. */
    public static class UserInfoStatus implements Serializable {
        /**
         * Each flag is an int that reads 0 when unset. Because 1 means shown, a check for 1 treats
         * an unset field as hidden.
         */
        private int gender;
        private int birthday;
        /**
         * constellation has a flag here even though EditInfoEntity holds no constellation field,
         * and age has no flag at all.
         */
        private int constellation;
        private int height;
        private int weight;
        private int education;
        private int job;
        private int income;
        private int house;
        private int car;
        private int marital_status;
        private int habitation;

        public int getGender() {
            return gender;
        }

        public void setGender(int gender) {
            this.gender = gender;
        }

        public int getBirthday() {
            return birthday;
        }

        public void setBirthday(int birthday) {
            this.birthday = birthday;
        }

        public int getConstellation() {
            return constellation;
        }

        public void setConstellation(int constellation) {
            this.constellation = constellation;
        }

        public int getHeight() {
            return height;
        }

        public void setHeight(int height) {
            this.height = height;
        }

        public int getWeight() {
            return weight;
        }

        public void setWeight(int weight) {
            this.weight = weight;
        }

        public int getEducation() {
            return education;
        }

        public void setEducation(int education) {
            this.education = education;
        }

        public int getJob() {
            return job;
        }

        public void setJob(int job) {
            this.job = job;
        }

        public int getIncome() {
            return income;
        }

        public void setIncome(int income) {
            this.income = income;
        }

        public int getHouse() {
            return house;
        }

        public void setHouse(int house) {
            this.house = house;
        }

        public int getCar() {
            return car;
        }

        public void setCar(int car) {
            this.car = car;
        }

        public int getMarital_status() {
            return marital_status;
        }

        public void setMarital_status(int marital_status) {
            this.marital_status = marital_status;
        }

        public int getHabitation() {
            return habitation;
        }

        public void setHabitation(int habitation) {
            this.habitation = habitation;
        }
    }

    /** One choice of a profile field: its text and its value. */
    public static class OptionsEntity implements Serializable {
        private String name;
        /**
         * val is a string, while EditInfoEntity's choice fields are ints, and nothing here
         * converts between them. Under the 1-based rule, the third OptionsEntity in options is
         * position 3 whatever its val holds.
         */
        private String val;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getVal() {
            return val;
        }

        public void setVal(String val) {
            this.val = val;
        }
    }

    /** The choices of one profile field, by the field's name. */
    public static class ListOptionsEntity implements Serializable {
        private String name;
        /**
         * options keeps the order it was given in, and the 1-based positions depend on that order;
         * sorting or filtering it changes which entry a stored position names.
         */
        private List<OptionsEntity> options;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public List<OptionsEntity> getOptions() {
            return options;
        }

        public void setOptions(List<OptionsEntity> options) {
            this.options = options;
        }
    }

    /** How complete the profile is, in percent. */
    public static class ProfilePercent implements Serializable {
        /**
         * A whole-number percent that nothing here clamps, so values outside 0 to 100 are stored
         * as given.
         */
        private int percent_int;

        public int getPercent_int() {
            return percent_int;
        }

        public void setPercent_int(int percent_int) {
            this.percent_int = percent_int;
        }
    }
}
