/*
 * Shared constants for the camera capture and publishing screens: intent extra keys, file path
 * tags, recording limits, encode size and request codes. It also defines enums for flash, playback
 * speed, recording state, entry mode and capture mode, plus a lookup from internal filter names to
 * Chinese display names. Nothing here holds state; every member is static, or an enum constant
 * with a fixed value.
 */
package com.pelmevex.app70702.activity.publish.camera;

public class CameraConfig {
    public static final String PHOTO_PATH = "photo_path";
    public static final String COVER_PATH = "cover_path";
    public static final String VIDEO_PATH = "video_path";
    //拍摄的原始图
    public static final String PATH_TAG_CAMERA = "camera";
    //编辑中的临时图片
    public static final String PATH_TAG_EDIT = "edit";
    //压缩后的图片
    public static final String PATH_TAG_COMPRESS = "comp";

    public static final String EDIT_PHOTO_PATH = "edit_photo_path";
    public static final String EDIT_PHOTO_URI = "edit_photo_uri";
    public static final String FROM_TYPE_EXTRA = "from_type";
    //照片
    public static final String SHOW_DEFAULT_PHOTO = "show_default_photo";
    public static final String SHOW_PHOTO = "show_photo";
    public static final String SHOW_VIDEO = "show_video";
    public static final String SHOW_ALBUM = "show_album";
    //视频的最大时长
    public static final String MAX_VIDEO_RECORD_TIME = "max_video_record_time";

    public static final int DEFAULT_MIN_RECORD_TIME = 2000;
    public static final int DEFAULT_MAX_RECORD_TIME = 10000;

    /**
     * 576 by 1024 is a 9:16 portrait frame (576 / 1024 = 0.5625 = 9 / 16).
     */
    public static final int ENCODE_WIDTH = 576;
    public static final int ENCODE_HEIGHT = 1024;

    /**
     * Three distinct codes, 711 to 713, so returned activity results can be told apart.
     */
    public static final int REQUEST_CODE_PHOTO = 711;
    public static final int REQUEST_CDOE_VIDEO = 712;
    public static final int REQUEST_CODE_ALBUM = 713;

    /**
     * Matches the "0_none" case in getFilterCN, which maps it to "无".
     */
    public static final String FILTER_NONE = "0_none";

    /**
     * 闪光灯状态
     */
    public enum FLASH_STATE {
        ON, OFF, DISABLE
    }

    /**
     * 视频速度
     */
    public enum SPEED {
        /**
         * getValue returns a speed multiplier relative to 1 for standard; 0.667 approximates
         * two-thirds speed, and 2 doubles it.
         */
        SPEED_VERY_SLOW(0.5f),
        SPEED_SLOW(0.667f),
        SPEED_STANDARD(1f),
        SPEED_FAST(1.5f),
        SPEED_VERY_FAST(2f);

        SPEED(float value) {
            this.value = value;
        }

        private float value;

        public float getValue() {
            return value;
        }
    }

    /**
     * 视频录制状态
     */
    public enum RecordState {
        /**
         * The order runs from idle, through countdown and recording, to stopped.
         */
        STATE_BEFORE_RECORD, STATE_CLOCK, STATE_RECORDING, STATE_RECORD_STOP
    }

    public enum CAMERA_USE_MODE {
        PAI,//主页发布按钮
        FORUM,//多话题选择,多选列表
        FRIEND, //发朋友圈
        PHOTO,//单独的拍照选择,头像的单选列表
        DEFAULT,
        JS,//js调用进入
        CLASSIFY//分类发布

    }


    /**
     * 视频拍摄or照片拍摄
     */
    public enum CAPTURE_MODE {
        PHOTO, VIDEO
    }

    /**
     * 获取滤镜中文名称
     */
    public static String getFilterCN(String filterName) {
        String str = "";
        switch (filterName) {
            case "0_none":
                str = "无";
                break;
            case "habana":
                str = "纯净";
                break;
            case "purple":
                str = "高贵";
                break;
            case "turkish":
                str = "小确幸";
                break;
            case "camomile":
                str = "清凉";
                break;
            case "elegance":
                str = "优雅";
                break;
            case "kc":
                str = "清新";
                break;
            case "lzp":
                str = "粉嫩";
                break;
            case "pld":
                str = "小情歌";
                break;
            case "cold":
                str = "蔚蓝";
                break;
            case "dark":
                str = "日光";
                break;
            case "frog":
                str = "清幽";
                break;
            case "good":
                str = "清纯";
                break;
            case "gray":
                str = "深灰";
                break;
            case "pink":
                str = "樱花";
                break;
            case "west":
                str = "异域";
                break;
            case "funky":
                str = "乡村";
                break;
            case "happy":
                str = "活泼";
                break;
            case "misty":
                str = "朦胧";
                break;
            case "print":
                str = "老照片";
                break;
            case "sunny":
                str = "少女";
                break;
            case "tasty":
                str = "可口";
                break;
            case "waltz":
                str = "罗密欧";
                break;
            case "dreamy":
                str = "梦幻";
                break;
            case "harvest":
                str = "深秋";
                break;
        }
        return str;
    }
}
