package com.garnorio.ccpay.bean;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONObject;

/**
 * 返利活动
 */
public class ActivityInfo implements Parcelable {
    /**
     * 标题
     */
    public String title;
    /**
     * 内容（html）
     */
    public String content;
    /**
     * 活动状态：0 未开始，1 进行中，2 已结束
     */
    public int status;
    /**
     * 列表中的活动状态
     */
    public int activityStatus;
    /**
     * 返利状态
     */
    public int rebateStatus;
    /**
     * 申请方式，0 不可申请
     */
    public int applyType;
    /**
     * 最低充值金额
     */
    public int limitCharge;
    /**
     * 开始时间（毫秒）
     */
    public long startTime;
    /**
     * 结束时间（毫秒），不大于 0 表示长期有效
     */
    public long endTime;
    /**
     * 发放时间
     */
    public String takeTime;
    /**
     * 发放方式
     */
    public String takeWay;

    public ActivityInfo(JSONObject object) {
        title = object.optString("title");
        content = object.optString("content");
        status = object.optInt("status");
        activityStatus = object.optInt("activityStatus");
        rebateStatus = object.optInt("rebateStatus");
        applyType = object.optInt("applyType");
        limitCharge = object.optInt("limitCharge");
        startTime = object.optLong("startTime");
        endTime = object.optLong("endTime");
        takeTime = object.optString("takeTime");
        takeWay = object.optString("takeWay");
    }

    protected ActivityInfo(Parcel in) {
        title = in.readString();
        content = in.readString();
        status = in.readInt();
        activityStatus = in.readInt();
        rebateStatus = in.readInt();
        applyType = in.readInt();
        limitCharge = in.readInt();
        startTime = in.readLong();
        endTime = in.readLong();
        takeTime = in.readString();
        takeWay = in.readString();
    }

    /**
     * 是否长期有效（没有结束时间）
     */
    public boolean isForever() {
        return endTime <= 0;
    }

    public boolean isPermanent() {
        return isForever();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(content);
        dest.writeInt(status);
        dest.writeInt(activityStatus);
        dest.writeInt(rebateStatus);
        dest.writeInt(applyType);
        dest.writeInt(limitCharge);
        dest.writeLong(startTime);
        dest.writeLong(endTime);
        dest.writeString(takeTime);
        dest.writeString(takeWay);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ActivityInfo> CREATOR = new Creator<ActivityInfo>() {
        @Override
        public ActivityInfo createFromParcel(Parcel in) {
            return new ActivityInfo(in);
        }

        @Override
        public ActivityInfo[] newArray(int size) {
            return new ActivityInfo[size];
        }
    };
}
