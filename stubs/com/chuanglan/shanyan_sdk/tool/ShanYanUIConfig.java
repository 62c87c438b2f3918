// Stand-in for the carrier one-key login SDK's page configuration (com.chuanglan.shanyan_sdk.tool).
// The stand-in draws no page of its own: it keeps what a test needs to act on the page (the custom
// views with their click callbacks, the loading view, the button text, the agreements and whether
// back may close it); colours, sizes and images are accepted and dropped.
package com.chuanglan.shanyan_sdk.tool;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.chuanglan.shanyan_sdk.listener.ShanYanCustomInterface;

import java.util.ArrayList;
import java.util.List;

public class ShanYanUIConfig {

    public final List<View> customViews = new ArrayList<>();
    public final List<ShanYanCustomInterface> customClicks = new ArrayList<>();
    public final List<String[]> privacies = new ArrayList<>();
    public View loadingView;
    public String navText;
    public String logBtnText;
    public boolean backPressedAvailable = true;

    public static class Builder {

        private final ShanYanUIConfig config = new ShanYanUIConfig();

        public ShanYanUIConfig build() {
            return config;
        }

        public Builder addCustomView(View view, boolean finishOnClick, boolean keepLoading, ShanYanCustomInterface click) {
            config.customViews.add(view);
            config.customClicks.add(click);
            return this;
        }

        public Builder setLoadingView(View view) {
            config.loadingView = view;
            return this;
        }

        public Builder setNavText(String text) {
            config.navText = text;
            return this;
        }

        public Builder setLogBtnText(String text) {
            config.logBtnText = text;
            return this;
        }

        public Builder setBackPressedAvailable(boolean available) {
            config.backPressedAvailable = available;
            return this;
        }

        public Builder setAppPrivacyOne(String name, String url) {
            config.privacies.add(new String[]{name, url});
            return this;
        }

        public Builder setAppPrivacyTwo(String name, String url) {
            config.privacies.add(new String[]{name, url});
            return this;
        }

        public Builder setDialogTheme(boolean a, int w, int h, int x, int y, boolean b) {
            return this;
        }

        public Builder setAuthBGImgPath(Drawable d) {
            return this;
        }

        public Builder setNavColor(int c) {
            return this;
        }

        public Builder setNavTextColor(int c) {
            return this;
        }

        public Builder setNavReturnImgPath(Drawable d) {
            return this;
        }

        public Builder setNavReturnBtnWidth(int v) {
            return this;
        }

        public Builder setNavReturnBtnHeight(int v) {
            return this;
        }

        public Builder setNavReturnBtnOffsetRightX(int v) {
            return this;
        }

        public Builder setNavTextSize(int v) {
            return this;
        }

        public Builder setNavReturnImgHidden(boolean v) {
            return this;
        }

        public Builder setAuthNavHidden(boolean v) {
            return this;
        }

        public Builder setPrivacyState(boolean v) {
            return this;
        }

        public Builder setUncheckedImgPath(Drawable d) {
            return this;
        }

        public Builder setCheckedImgPath(Drawable d) {
            return this;
        }

        public Builder setLogoImgPath(Drawable d) {
            return this;
        }

        public Builder setLogoWidth(int v) {
            return this;
        }

        public Builder setLogoHeight(int v) {
            return this;
        }

        public Builder setLogoOffsetY(int v) {
            return this;
        }

        public Builder setLogoHidden(boolean v) {
            return this;
        }

        public Builder setCheckBoxWH(int w, int h) {
            return this;
        }

        public Builder setNumberColor(int v) {
            return this;
        }

        public Builder setNumFieldOffsetY(int v) {
            return this;
        }

        public Builder setNumberSize(int v) {
            return this;
        }

        public Builder setNumFieldHeight(int v) {
            return this;
        }

        public Builder setLogBtnTextColor(int v) {
            return this;
        }

        public Builder setLogBtnImgPath(Drawable d) {
            return this;
        }

        public Builder setLogBtnOffsetY(int v) {
            return this;
        }

        public Builder setLogBtnTextSize(int v) {
            return this;
        }

        public Builder setLogBtnWidth(int v) {
            return this;
        }

        public Builder setLogBtnHeight(int v) {
            return this;
        }

        public Builder setPrivacyText(String a, String b, String c, String d, String e) {
            return this;
        }

        public Builder setAppPrivacyColor(int a, int b) {
            return this;
        }

        public Builder setPrivacyOffsetBottomY(int v) {
            return this;
        }

        public Builder setPrivacyTextSize(int v) {
            return this;
        }

        public Builder setPrivacyGravityHorizontalCenter(boolean v) {
            return this;
        }

        public Builder setPrivacyWidth(int v) {
            return this;
        }

        public Builder setSloganTextColor(int v) {
            return this;
        }

        public Builder setSloganOffsetY(int v) {
            return this;
        }

        public Builder setSloganTextSize(int v) {
            return this;
        }

        public Builder setShanYanSloganHidden(boolean v) {
            return this;
        }

    }
}
