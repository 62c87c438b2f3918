package com.garnorio.ccpay.bean;

import org.json.JSONObject;

import java.io.Serializable;
import java.util.List;

/**
 * 用户中心的账号信息
 */
public class AccountBean implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * 用户id
     */
    public String userId;
    /**
     * 账号
     */
    public String account;
    /**
     * 账号名称
     */
    public String accountName;
    /**
     * 昵称
     */
    public String nickName;
    /**
     * 绑定的手机号
     */
    public String phone;
    /**
     * 头像
     */
    public String avatar;
    /**
     * 余额
     */
    public double balance;
    /**
     * 福利币余额
     */
    public double welfareBalance;
    /**
     * 平台账号
     */
    public String ccAccount;
    /**
     * 优惠券数量
     */
    public int couponCount;
    /**
     * 第三方绑定列表 (BindItemBean)
     */
    public List bindList;

    public AccountBean(JSONObject object) {
        userId = object.optString("userId");
        account = object.optString("account");
        accountName = object.optString("accountName");
        nickName = object.optString("nickName");
        phone = object.optString("phone");
        avatar = object.optString("avatar");
        balance = object.optDouble("balance", 0);
        welfareBalance = object.optDouble("welfareBalance", 0);
        ccAccount = object.optString("ccAccount");
        couponCount = object.optInt("couponCount");
        bindList = BeanListParser.parse(object.optJSONArray("bindList"), BindItemBean::new);
    }

    /**
     * 是否绑定了QQ
     */
    public boolean isQqBound() {
        for (Object item : bindList) {
            if (((BindItemBean) item).isQq()) {
                return true;
            }
        }
        return false;
    }

    /**
     * 是否绑定了微信
     */
    public boolean isWechatBound() {
        for (Object item : bindList) {
            if (((BindItemBean) item).isWechat()) {
                return true;
            }
        }
        return false;
    }
}
