package com.garnorio.ccpay.bean;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 本地保存的登录记录
 */
public class LoginRecord {
    private String userId = "";
    private String userName = "";
    private String nickName = "";
    private String password = "";
    private String token = "";
    private String avatar = "";
    /**
     * 登录时所在游戏名称
     */
    private String gameName = "";
    private int loginType;
    /**
     * 登录时间（毫秒）
     */
    private long timestamp;

    public LoginRecord() {
    }

    public LoginRecord(String userName, String password, String gameName, long timestamp) {
        this.userName = userName;
        this.password = password;
        this.gameName = gameName;
        this.timestamp = timestamp;
    }

    public LoginRecord(LoginRecord record) {
        userId = record.userId;
        userName = record.userName;
        nickName = record.nickName;
        password = record.password;
        token = record.token;
        avatar = record.avatar;
        gameName = record.gameName;
        loginType = record.loginType;
        timestamp = record.timestamp;
    }

    /**
     * 读取 toJsonString 及登录记录文件中保存的内容
     */
    public LoginRecord(JSONObject object) {
        userId = object.optString("userId");
        userName = object.optString("userName");
        nickName = object.optString("nickName");
        password = object.optString("pwd");
        token = object.optString("token");
        avatar = object.optString("avatar");
        gameName = object.optString("gameName");
        loginType = object.optInt("loginType");
        timestamp = object.optLong("timestamp");
    }

    public String toJsonString() {
        JSONObject object = new JSONObject();
        try {
            object.put("userId", userId);
            object.put("userName", userName);
            object.put("nickName", nickName);
            object.put("pwd", password);
            object.put("token", token);
            object.put("avatar", avatar);
            object.put("gameName", gameName);
            object.put("loginType", loginType);
            object.put("timestamp", timestamp);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return object.toString();
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getGameName() {
        return gameName;
    }

    public void setGameName(String gameName) {
        this.gameName = gameName;
    }

    public int getLoginType() {
        return loginType;
    }

    public void setLoginType(int loginType) {
        this.loginType = loginType;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }
}
