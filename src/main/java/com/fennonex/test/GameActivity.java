package com.fennonex.test;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garnorio.ccpay.sdk.CCPaySdk;
import com.garnorio.ccpay.sdk.SDK;
import com.garnorio.ccsdk.SdkLoginListener;
import com.garnorio.ccsdk.SdkOrderInfo;
import com.garnorio.ccsdk.SdkUser;

/**
 * 接入示例：游戏一方的工作——初始化 SDK，登录、支付、用户中心、退出登录、退出游戏，
 * 并把 SDK 交回的结果显示出来。
 */
public class GameActivity extends Activity implements SdkLoginListener, View.OnClickListener {

    TextView resultView;
    private Button loginButton;
    private Button payButton;
    private Button userCenterButton;
    private Button logoutButton;
    private Button exitButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        loginButton = addButton(layout, "登录");
        payButton = addButton(layout, "支付");
        userCenterButton = addButton(layout, "用户中心");
        logoutButton = addButton(layout, "退出登录");
        exitButton = addButton(layout, "退出游戏");
        resultView = new TextView(this);
        layout.addView(resultView);
        setContentView(layout);

        CCPaySdk.getInstance().init(this);
        show("SDK 初始化完成，appId=" + SDK.getInstance().getAppId());
    }

    private Button addButton(LinearLayout layout, String text) {
        Button button = new Button(this);
        button.setText(text);
        button.setOnClickListener(this);
        layout.addView(button);
        return button;
    }

    /**
     * 显示并打印 SDK 交回的结果
     */
    void show(String text) {
        resultView.setText(text);
        System.out.println("[host] " + text);
    }

    @Override
    public void onClick(View v) {
        if (v == loginButton) {
            CCPaySdk.getInstance().login(this, this);
        } else if (v == payButton) {
            SdkOrderInfo order = new SdkOrderInfo();
            order.orderId = "game-" + System.currentTimeMillis();
            order.goodsName = "60钻石";
            order.money = "6";
            CCPaySdk.getInstance().pay(this, order);
        } else if (v == userCenterButton) {
            CCPaySdk.getInstance().openUserCenter(this);
        } else if (v == logoutButton) {
            CCPaySdk.getInstance().logout();
            show("已退出登录");
        } else if (v == exitButton) {
            CCPaySdk.getInstance().exit(this, new ExitGameListener(this));
        }
    }

    @Override
    public void onLoginSuccess(SdkUser user) {
        show("登录成功：" + user.primaryUserName + "（uid=" + user.primaryUid + "）");
    }

    @Override
    public void onLoginCancel() {
        show("取消登录");
    }

    @Override
    public void onLoginFail(String message) {
        show("登录失败：" + message);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        CCPaySdk.getInstance().onActivityResult(this, requestCode, resultCode, data);
        if (requestCode == CCPaySdk.REQUEST_CODE_PAY) {
            show(resultCode == RESULT_OK ? "支付成功" : "支付未完成");
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        CCPaySdk.getInstance().onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }
}
