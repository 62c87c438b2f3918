/*
 * Holds a player's real-name verification and anti-addiction settings parsed from a server JSON
 * object, with string constants for each status value the server sends. The JSON constructor maps
 * wire keys to fields (for example "userAuthFlag" into userAuthStatus and "appAuthFlag" into
 * authType) and turns "open" or "show" strings into booleans; the copy constructor duplicates
 * those same parsed fields. The query methods compare the stored strings with the constants.
 * needShowUserAuthDialog combines three of them to decide whether a verification dialog appears,
 * and canSkipUserAuth and notSkipUserAuth then tell whether it may be skipped.
 */
package com.garnorio.ccpay.bean;

import android.text.TextUtils;

import com.garnorio.ccpay.utils.StringUtils;

import java.lang.reflect.Field;

import org.json.JSONObject;

/**
 * 认证信息
 */
public class EntityAuthBean {
    /**
     * 不需要实名认证
     */
    public final static String AUTH_TYPE_NEED_NONE = "no_need_auth";
    /**
     * 需要实名认证
     */
    public final static String AUTH_TYPE_NEED_ = "need_auth";
    /**
     * 必须实名认证
     */
    public final static String AUTH_TYPE_NEED_MUST = "must_auth";

    /**
     * 无认证
     */
    public final static String USER_AUTH_TYPE_NONE = "no_auth";
    /**
     * 认证失败
     */
    public final static String USER_AUTH_TYPE_FAIl = "auth_fail";
    /**
     * 认证中
     */
    public final static String USER_AUTH_TYPE_ING = "auth_ing";
    /**
     * 已认证成年
     */
    public final static String USER_AUTH_TYPE_SUCCESS = "auth_sucess_adult";
    /**
     * 已认证未成年
     */
    public final static String USER_AUTH_TYPE_TEENAGE = "auth_sucess_teenage";
    /**
     * 用户类型 游客
     */
    public final static String USER_TYPE_VISITOR = "visitor";
    /**
     * 用户类型 未成年人
     */
    public final static String USER_TYPE_UNDERAGE_LEVEL1 = "underage_level1";
    /**
     * 用户类型 未成年人
     */
    public final static String USER_TYPE_UNDERAGE_LEVEL2 = "underage_level2";
    /**
     * 用户类型 成年人
     */
    public final static String USER_TYPE_ADULT = "adult";

    /**
     * 关闭防沉迷
     */
    public final static String FATIGUE_TYPE_CLOSE = "close";
    /**
     * 打开防沉迷
     */
    public final static String FATIGUE_TYPE_OPEN = "open";

    /**
     * 关闭调用用户实名策略
     */
    public final static String USER_AUTH_STRATEGY_CLOSE = "close";
    /**
     * 调用用户实名弹框，不可跳过
     */
    public final static String USER_AUTH_STRATEGY_NOT_SKIP = "show_not_skip";
    /**
     * 调用用户实名弹框，可跳过
     */
    public final static String USER_AUTH_STRATEGY_CAN_SKIP = "show_can_skip";

    /**
     * 真实姓名
     **/
    public String userName = "";
    /**
     * 身份证号
     **/
    public String userCard = "";
    /**
     * 用户是否有进行实名认证
     **/
    public String userAuthStatus;
    /**
     * 玩家选区是否需要认证
     */
    public String authType;
    /**
     * 用户生日
     **/
    public String birthday;
    /**
     * 是否显示拍照
     */
    public boolean showImg;
    /**
     * 是否需要拍照
     */
    public boolean uploadIcon;
    /**
     * 是否有进行防沉迷
     **/
    public boolean fatigueFlag;
    /**
     * 是否进行充值验证
     */
    public boolean rechargeFlag;
    /**
     * 未成年游戏1游戏时长
     */
    public int fatigueLimitTime;
    /**
     * 未成年游戏2游戏时长
     */
    public int fatigueWarningTime;
    /**
     * 判断是否是海外用户
     */
    public boolean overseas;
    /**
     * 是否允许修改实名信息
     */
    public boolean allowChange;
    /**
     * 年龄验证提示
     */
    public String verifyModal;
    /**
     * 选择生日动态设置toast对应的动态文本
     */
    public String verifyPassTip;

    public String pi;

    public String photoUrl;

    public String withSelfPhotoUrl;


    public EntityAuthBean() {
    }

    /**
     * 复制一份信息
     */
    public EntityAuthBean(EntityAuthBean authBean) {
        // Copies exactly the thirteen fields the JSON constructor fills. userName and userCard
        // keep their "" defaults, and uploadIcon, photoUrl and withSelfPhotoUrl stay at their
        // defaults (false or null).
        userAuthStatus = authBean.userAuthStatus;
        authType = authBean.authType;
        birthday = authBean.birthday;
        showImg = authBean.showImg;
        fatigueFlag = authBean.fatigueFlag;
        rechargeFlag = authBean.rechargeFlag;
        fatigueLimitTime = authBean.fatigueLimitTime;
        fatigueWarningTime = authBean.fatigueWarningTime;
        overseas = authBean.overseas;
        allowChange = authBean.allowChange;
        verifyModal = authBean.verifyModal;
        verifyPassTip = authBean.verifyPassTip;
        pi = authBean.pi;

    }

    /**
     * optString returns "" for a missing key, so absent string fields become "" rather than null,
     * while optInt and optBoolean give 0 and false. Example:
     * {"fatigueFlag":"open","rechargeFlag":"close"} yields fatigueFlag true and rechargeFlag
     * false.
     */
    public EntityAuthBean(JSONObject object) {
        userAuthStatus = StringUtils.nullToEmpty(object.optString("userAuthFlag"));
        authType = StringUtils.nullToEmpty(object.optString("appAuthFlag"));
        birthday = StringUtils.nullToEmpty(object.optString("birthday"));
        // True only for the exact value "show"; any other or missing value yields false.
        showImg = StringUtils.nullToEmpty(object.optString("uploadIdPhotoFlag")).equals("show");
        fatigueFlag = StringUtils.nullToEmpty(object.optString("fatigueFlag")).equals(FATIGUE_TYPE_OPEN);
        // rechargeFlag is also matched against FATIGUE_TYPE_OPEN, that is "open".
        rechargeFlag = StringUtils.nullToEmpty(object.optString("rechargeFlag")).equals(FATIGUE_TYPE_OPEN);
        fatigueLimitTime = object.optInt("fatigueLimitTime");
        fatigueWarningTime = object.optInt("fatigueWarningTime");
        overseas = object.optBoolean("overseas");
        allowChange = object.optBoolean("allowChange");
        verifyModal = StringUtils.nullToEmpty(object.optString("verifyModal"));
        verifyPassTip = StringUtils.nullToEmpty(object.optString("verifyPassTip"));
        pi = StringUtils.nullToEmpty(object.optString("pi"));


    }

    /**
     * True for every authType other than "no_need_auth", including the "" left by a missing
     * "appAuthFlag", so an absent flag counts as needing verification.
     */
    public boolean shouldNeedAuth() {
        return !AUTH_TYPE_NEED_NONE.equals(authType);
    }

    /**
     * Matches only "need_auth"; "must_auth" is reported by mustAuth instead, and shouldNeedAuth
     * covers both.
     */
    public boolean isNeedAuth() {
        return AUTH_TYPE_NEED_.equals(authType);
    }

    public boolean mustAuth() {
        return AUTH_TYPE_NEED_MUST.equals(authType);
    }

    /**
     * True while the user has no verification on record ("no_auth") or it failed ("auth_fail");
     * "auth_ing" and both success states give false.
     */
    public boolean showUserAuth() {
        return USER_AUTH_TYPE_NONE.equals(userAuthStatus) || USER_AUTH_TYPE_FAIl.equals(userAuthStatus);
    }

    public boolean needPhoto() {
        return showImg;
    }

    public boolean fatigueFlag() {
        return fatigueFlag;
    }

    /**
     * Only the adult success state; a verified minor counts for hasAuth but not here.
     */
    public boolean isAdult() {
        return USER_AUTH_TYPE_SUCCESS.equals(userAuthStatus);
    }

    public boolean hasAuth() {
        return USER_AUTH_TYPE_TEENAGE.equals(userAuthStatus)
                || USER_AUTH_TYPE_SUCCESS.equals(userAuthStatus);
    }

    public boolean isAuthFail() {
        return USER_AUTH_TYPE_FAIl.equals(userAuthStatus);
    }

    public boolean isAuthing() {
        return USER_AUTH_TYPE_ING.equals(userAuthStatus);
    }

    /**
     * 是否展示用户实名弹框
     */
    public boolean needShowUserAuthDialog() {
        // Example: authType "must_auth", userAuthStatus "auth_fail" and verifyModal
        // "show_can_skip" give true; the same values with verifyModal "close" or "" give false. A
        // non-empty verifyModal that matches no strategy also passes here, while both
        // canSkipUserAuth and notSkipUserAuth return false for it.
        return shouldNeedAuth() && showUserAuth() && !TextUtils.isEmpty(verifyModal) && !USER_AUTH_STRATEGY_CLOSE.equals(verifyModal);
    }

    /**
     * 是否可以跳过
     */
    public boolean canSkipUserAuth() {
        return USER_AUTH_STRATEGY_CAN_SKIP.equals(verifyModal);
    }

    /**
     * 是否不可跳过
     */
    public boolean notSkipUserAuth() {
        return USER_AUTH_STRATEGY_NOT_SKIP.equals(verifyModal);
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        // getDeclaredFields also returns the static constants, so they are printed alongside the
        // instance fields, one "name:value" per line; a field whose read throws is printed as
        // "name:" with no value.
        for (Field field : getClass().getDeclaredFields()) {
            builder.append(field.getName()).append(":");
            try {
                builder.append(String.valueOf(field.get(this)));
            } catch (Exception e) {
            }
            builder.append("\n");
        }
        return builder.toString();
    }

}
