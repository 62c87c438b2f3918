package com.garnorio.ccpay.bean;

import org.json.JSONObject;

import java.util.List;

/**
 * 社区帖子
 */
public class SubjectBean {
    /**
     * 帖子类型：视频
     */
    public final static int SUBJECT_TYPE_VIDEO = 2;

    public String subjectId;
    public String title;
    /**
     * 内容（html）
     */
    public String content;
    /**
     * 发表时间（毫秒）
     */
    public long createTime;
    /**
     * 更新时间（毫秒）
     */
    public long updateTime;
    /**
     * 是否精华
     */
    public boolean essence;
    /**
     * 图片或视频
     */
    public List<MediaItem> images;
    public int praiseCount;
    public boolean praised;
    public int replyCount;
    /**
     * 帖子类型，2 为视频
     */
    public int subjectType;
    public String userId;
    public String userTag;
    /**
     * 视频封面
     */
    public String videoCover;
    /**
     * 列表显示类型：0 纯文字，1 图片，2 视频
     */
    public int viewType;
    /**
     * 发帖用户
     */
    public User user;
    /**
     * 所在板块
     */
    public Plate plate;

    public SubjectBean(JSONObject object) {
        subjectId = object.optString("subjectId");
        title = object.optString("title");
        content = object.optString("content");
        createTime = object.optLong("createTime");
        updateTime = object.optLong("updateTime");
        essence = object.optBoolean("essence");
        images = MediaItem.parseList(object.optJSONArray("images"));
        praiseCount = object.optInt("praiseCount");
        praised = object.optBoolean("praised");
        replyCount = object.optInt("replyCount");
        subjectType = object.optInt("subjectType");
        userTag = object.optString("userTag");
        videoCover = object.optString("videoCover");
        user = User.from(object);
        userId = object.optString("userId", user.userId);
        JSONObject plateObject = object.optJSONObject("plate");
        plate = new Plate(plateObject == null ? new JSONObject() : plateObject);
        if (subjectType == SUBJECT_TYPE_VIDEO) {
            viewType = 2;
        } else if (!images.isEmpty()) {
            viewType = 1;
        } else {
            viewType = 0;
        }
    }

    /**
     * 发帖用户；列表和详情页用两套名称读取同一份数据
     */
    public static class User {
        public String userId;
        public String displayName;
        /**
         * 用户类型（列表中为 flag）
         */
        public String userType;
        public String flag;
        /**
         * 头像（列表中为 avatar）
         */
        public String userIcon;
        public String avatar;
        /**
         * 等级（列表中为 level）
         */
        public String userLevel;
        public String level;
        /**
         * 会员头衔（列表中为 honor）
         */
        public String vip;
        public String honor;

        public User(JSONObject object) {
            userId = object.optString("userId");
            displayName = object.optString("displayName");
            userType = object.optString("userType");
            flag = userType;
            userIcon = object.optString("userIcon");
            avatar = userIcon;
            userLevel = object.optString("userLevel");
            level = userLevel;
            vip = object.optString("vip");
            honor = vip;
        }

        /**
         * 读取 object 中的 user 对象，缺少时各项为空
         */
        static User from(JSONObject object) {
            JSONObject user = object.optJSONObject("user");
            return new User(user == null ? new JSONObject() : user);
        }
    }

    /**
     * 所在板块；列表读取 name，详情页读取 plateName
     */
    public static class Plate {
        public String id;
        public String name;
        public String plateName;

        public Plate(JSONObject object) {
            id = object.optString("id");
            name = object.optString("name");
            plateName = name;
        }
    }
}
