/*
 * Builds ShanYanUIConfig objects for one-tap phone number screens: two login dialogs, one taller
 * than wide and one wider than tall, and two binding pages built with the dialog flag off. Each
 * builder method inflates its own fresh custom views, loads drawables and colors from the
 * Context's resources, and feeds everything through one ShanYanUIConfig.Builder chain. The custom
 * views are a hidden loading view, an action bar whose buttons get click listeners, and a notice
 * or title text. The login dialogs take their size from the display's shorter side in pixels,
 * converted to dp. The binding pages use fixed dp positions and a width taken from the screen
 * width. The methods share no state apart from the static authListener slot, and can be called in
 * any order.
 */
package com.garnorio.ccpay.utils.shanyan;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chuanglan.shanyan_sdk.tool.ShanYanUIConfig;
import com.garnorio.ccpay.StateCallback;
import com.garnorio.pay.sdk.lion.R;
import com.garnorio.ccpay.utils.DisplayUtils;
import com.garnorio.ccpay.utils.UrlConfig;
import com.garnorio.ccpay.utils.LogUtils;
import com.garnorio.ccpay.widget.actionbar.ActionbarNormalLayout;

/**
 * Every member is static, so each builder depends only on the Context passed in and the resources
 * it resolves.
 */
public class ShanYanUiConfigHelper {

    /**
     * Starts null; each setAuthListener call replaces it, so only the last StateCallback set is
     * kept, and every caller shares that one value.
     */
    static StateCallback authListener;

    public static void setAuthListener(StateCallback _auth){
        authListener = _auth;
    }

    /**
     * Builds the login dialog from the screen's shorter side, so its shape is the same in either
     * rotation. Its width is that side minus 30 dp and its height that side plus 15 dp, making it
     * about 45 dp taller than wide. Every call inflates new views because an Android View can have
     * only one parent, so the same instances could not be attached to two screens.
     */
    public static ShanYanUIConfig getDialogUiConfig(Context context){
        ShanYanUIConfig uiConfig;

        Resources resources = context.getResources();

        LayoutInflater layoutInflater=LayoutInflater.from(context);
        TextView phoneNoticeView = new TextView(context);
        // The notice string comes from resources, while the button label and privacy texts in the
        // chain below are string literals.
        phoneNoticeView.setText(context.getResources().getString(R.string.lion_dlg_login_phone_notice));
        // The one-argument setTextSize takes sp, matching the explicit COMPLEX_UNIT_SP used in the
        // binding builders.
        phoneNoticeView.setTextSize(13);
        phoneNoticeView.setTextColor(context.getResources().getColor(R.color.lion_color_CACACA));

        LinearLayout.LayoutParams noticeParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // The margins go through dip2px because LayoutParams margins are in pixels, while the
        // values here are written in dp.
        noticeParams.setMargins(DisplayUtils.dip2px(context,22f),DisplayUtils.dip2px(context,62f),0,0);
        phoneNoticeView.setLayoutParams(noticeParams);

        // Inflating with a null root discards the layout_* attributes on the XML root, which is
        // why LayoutParams are set by hand below. The cast throws ClassCastException if that root
        // stops being a LinearLayout.
        LinearLayout view= (LinearLayout) layoutInflater.inflate(R.layout.lion_dlg_loading_shanyan,null);
        //设置提示
        TextView tips=view.findViewById(R.id.lion_dlg_loading_content);
        // findViewById returns null when the id is absent from this layout, and this call would
        // then throw a NullPointerException.
        tips.setText(R.string.lion_dlg_logining);
        RelativeLayout.LayoutParams layoutParams=new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);
        layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);

        // The loading view starts GONE, taking no space and drawing nothing, and is handed to the
        // builder later through setLoadingView.
        view.setLayoutParams(layoutParams);
        //隐藏loading
        view.setVisibility(View.GONE);

        // 自定义闪验界面actionbar区域布局 开始
        //  创建自定义view并添加至sdk中
        FrameLayout layout = (FrameLayout) layoutInflater.inflate(
                R.layout.lion_layout_actionbar_shanyan, null);

        // Full width, wrapped height and centered; needed for the same reason as above, since the
        // null-root inflate dropped the XML root's params.
        RelativeLayout.LayoutParams layoutParam = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        layoutParam.addRule(RelativeLayout.CENTER_HORIZONTAL);

        layout.setLayoutParams(layoutParam);

        // 自定义 关闭按钮
        View viewById = layout.findViewById(R.id.layout_actionbar_shanyan_close);
        // Forces the close view visible, whatever visibility the layout XML gives it.
        viewById.setVisibility(View.VISIBLE);
        // Each builder wires its own listener classes (this pair, the Alt pair, B and C), so a
        // change to click behavior has to be made in each builder.
        viewById.setOnClickListener(new AuthPrimaryClickListener());

        // 忘记密码按钮
        layout.findViewById(R.id.layout_actionbar_shanyan_forgot_pwd).setOnClickListener(new AuthSecondaryClickListener());
        // 添加自定义控件结束
        // 自定义闪验界面actionbar区域布局 结束


        Drawable authDialogBgDrawable = resources.getDrawable(R.drawable.lion_shanyan_auth_dialog_bg);
        Drawable logoImgDrawable = resources.getDrawable(R.drawable.lion_shanyan_logo);
        Drawable authButtonImgDrawable = resources.getDrawable(R.drawable.lion_shanyan_auth_bt);

        int orientation = resources.getConfiguration().orientation;

        // Only logs the density; the sizes below come from the DisplayMetrics that DisplayUtils
        // returns.
        LogUtils.log("ShanyanHelper","getDialogUiConfig","densityDpi:"+context.getResources().getDisplayMetrics().densityDpi);
        DisplayMetrics metrics = DisplayUtils.getDisplayMetrics(context);

        // minWidth becomes the shorter side in pixels regardless of rotation: both 1080×2340 and
        // 2340×1080 give 1080, and a square screen keeps its width.
        int minWidth = metrics.widthPixels;
        if(metrics.widthPixels>metrics.heightPixels){
            minWidth = metrics.heightPixels;
        }

        // 弹窗宽高以屏幕较短边为基准（单位px）
        int dialogWidthValue = minWidth-DisplayUtils.dip2px(context,30f);
        // Assuming dip2px and px2dip scale by a density of 3, a 1080 px short side gives
        // 1080−90=990 px wide and 1080+45=1125 px high, which become 330 by 375 dp below.
        int dialogHeightValue = minWidth+DisplayUtils.dip2px(context,15f);
        // 像素值转换为dp
        int dialogWidth = DisplayUtils.px2dip(context,dialogWidthValue);
        // Converted back to dp because setDialogTheme, the button offset and the button width all
        // take dp.
        int dialogHeight = DisplayUtils.px2dip(context,dialogHeightValue);
        // The login button derives from these values: offset dialogHeight−62 and width
        // dialogWidth−44. A 330×375 dp dialog therefore puts the button 313 dp down with a 286 dp
        // width, leaving 22 dp on each side.
        LogUtils.log("ShanyanHelper","getDialogUiConfig","dialogWidth:"+dialogWidth,"dialogHeight:"+dialogHeight);
        // Only the dialog size and the two button values change per device; every other size,
        // offset and color in this chain is fixed. Compared with getLandscapeUiConfig, this chain
        // keeps the slogan visible, sets the logo offset to 73 dp and ties the button offset to
        // dialogHeight. The phone notice text is added as a custom view before the action bar.
        // Neither custom view gets a builder-level click listener, since the action bar's buttons
        // already carry their own.
        uiConfig = new ShanYanUIConfig.Builder()
                //弹窗模式及弹窗宽高（单位dp）
                .setDialogTheme(true,dialogWidth,dialogHeight,0,0,false)
//                弹窗背景图片
                .setAuthBGImgPath(authDialogBgDrawable)
//                导航栏
                //导航栏布局颜色
                .setNavColor(Color.parseColor("#ffffff"))
                //导航栏标题
                .setNavText("")
                //导航栏标题颜色
                .setNavTextColor(context.getResources().getColor(R.color.lion_color_333333))
                //导航栏返回按钮图标宽度(单位dp)
                .setNavReturnBtnWidth(25)
                //导航栏返回按钮图标高度(单位dp)
                .setNavReturnBtnHeight(25)
                //导航栏返回按钮图标相对于导航栏右侧X轴偏移(单位dp)
                .setNavReturnBtnOffsetRightX(15)
                //导航栏标题大小
                .setNavTextSize(18)
                //隐藏返回按钮图标
                .setNavReturnImgHidden(true)
                //隐藏授权页导航栏
                .setAuthNavHidden(true)
//                设置手机返回键是否可用
                .setBackPressedAvailable(false)
                //隐私协议
                // 隐私条款checkBox是否默认勾选
                .setPrivacyState(false)
                //复选框未选择状态下图片
                .setUncheckedImgPath(resources.getDrawable(R.drawable.lion_icon_game_open_service_normal))
                //复选框选择状态下图片
                .setCheckedImgPath(resources.getDrawable(R.drawable.lion_icon_game_open_service_select))

                //logo
                //logo控件图片
                .setLogoImgPath(logoImgDrawable)
                //logo控件宽度(单位dp)
                .setLogoWidth(80)
                //logo控件高度(单位dp)
                .setLogoHeight(80)
                //logo控件相对于导航栏下边缘Y轴偏移(单位dp)
                .setLogoOffsetY(73)
                //logo是否隐藏
                .setLogoHidden(true)
//        ------------------------------------------------------
//              手机号码
                //手机号码字体颜色
                .setNumberColor(Color.parseColor("#333333"))
                //手机号码 相对于导航栏下边缘Y轴偏移(单位dp)
                .setNumFieldOffsetY(120)
                //手机号码控件字体大小
                .setNumberSize(22)
                //手机号码控件高度(单位dp)
                .setNumFieldHeight(26)
//        ------------------------------------------------------
//                登录按钮
                //登录按钮上文字
                .setLogBtnText("本机号码一键登录")
                //登录按钮上文字颜色
                .setLogBtnTextColor(Color.WHITE)
                //登录按钮背景图片
                .setLogBtnImgPath(authButtonImgDrawable)
                //登录按钮 相对于导航栏下边缘Y轴偏移(单位dp)
                .setLogBtnOffsetY(dialogHeight-62)
                //登录按钮字体大小
                .setLogBtnTextSize(15)
                //登录按钮宽度(单位dp)
                .setLogBtnWidth(dialogWidth-44)
                //登录按钮高度(单位dp)
                .setLogBtnHeight(40)
//        ------------------------------------------------------

//      隐私协议
                //设置协议一名称与URl
                .setAppPrivacyOne("用户协议", UrlConfig.serviceTermsUrl )
                //设置协议二名称与URl
                .setAppPrivacyTwo("隐私政策", UrlConfig.privacyUrl)
                //自定义隐私协议文字的前缀、连接符与后缀
                .setPrivacyText("勾选即同意","和","、","、","并授权星云盒子获取本机号码")
                //协议文字颜色
                .setAppPrivacyColor(Color.parseColor("#999999"),context.getResources().getColor(R.color.lion_common_basic_red))
                //协议文字相对于底部Y轴偏移(单位dp)
                .setPrivacyOffsetBottomY(74)
                //协议文字字体大小
                .setPrivacyTextSize(12)
                //协议文字水平居中
                .setPrivacyGravityHorizontalCenter(true)

//        ------------------------------------------------------
//              闪验slogan
                //slogan字体颜色
                .setSloganTextColor(Color.parseColor("#999999"))
                //slogan相对于导航栏下边缘Y轴偏移(单位dp)
                .setSloganOffsetY(155)
                //slogan字体大小
                .setSloganTextSize(13)
//              slogan是否隐藏
                .setShanYanSloganHidden(false)
//            添加自定义loading
                .setLoadingView(view)
//        ------------------------------------------------------
//        添加自定义控件 闪验 自定义手机号相对位置显示
                .addCustomView(phoneNoticeView, false,false, null)
                //闪验自定义view控件
                .addCustomView(layout, false, false, null).build();
        // Nothing is cached; the next call returns a new config with new views.
        return uiConfig;
    }


    /**
     * Builds the wider-than-tall login dialog: its width is the shorter screen side plus 30 dp and
     * its height that side minus 30 dp. The height stays positive only while the short side
     * exceeds 30 dp.
     */
    public static ShanYanUIConfig getLandscapeUiConfig(Context context){
        ShanYanUIConfig uiConfig;

        Resources resources = context.getResources();

        LayoutInflater layoutInflater=LayoutInflater.from(context);
        // The notice text, loading view and action bar below repeat getDialogUiConfig step for
        // step, so an edit to one builder must be copied to the other to keep them matching.
        TextView phoneNoticeView = new TextView(context);
        phoneNoticeView.setText(context.getResources().getString(R.string.lion_dlg_login_phone_notice));
        phoneNoticeView.setTextSize(13);
        phoneNoticeView.setTextColor(context.getResources().getColor(R.color.lion_color_CACACA));

        LinearLayout.LayoutParams noticeParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        noticeParams.setMargins(DisplayUtils.dip2px(context,22f),DisplayUtils.dip2px(context,62f),0,0);
        phoneNoticeView.setLayoutParams(noticeParams);

        // Inflated here rather than shared with the dialog builder, for the one-parent reason
        // given there.
        LinearLayout view= (LinearLayout) layoutInflater.inflate(R.layout.lion_dlg_loading_shanyan,null);
        //设置提示
        TextView tips=view.findViewById(R.id.lion_dlg_loading_content);
        tips.setText(R.string.lion_dlg_logining);
        RelativeLayout.LayoutParams layoutParams=new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);
        layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);

        // Explicit params and an initial GONE state, for the same reasons as in the dialog
        // builder.
        view.setLayoutParams(layoutParams);
        //隐藏loading
        view.setVisibility(View.GONE);



        // 自定义闪验界面actionbar区域布局 开始
        //  创建自定义view并添加至sdk中
        FrameLayout layout = (FrameLayout) layoutInflater.inflate(
                R.layout.lion_layout_actionbar_shanyan, null);

        // Full width, wrapped height and centered, as in the dialog builder.
        RelativeLayout.LayoutParams layoutParam = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        layoutParam.addRule(RelativeLayout.CENTER_HORIZONTAL);

        layout.setLayoutParams(layoutParam);

        // 自定义 关闭按钮
        View viewById = layout.findViewById(R.id.layout_actionbar_shanyan_close);
        // Forced visible here too; the listener line that follows uses the Alt classes rather than
        // those of the dialog builder.
        viewById.setVisibility(View.VISIBLE);
        // As in the dialog config: close gets the primary listener, forgot-password the secondary.
        viewById.setOnClickListener(new AuthPrimaryClickListenerAlt());

        // 忘记密码按钮
        layout.findViewById(R.id.layout_actionbar_shanyan_forgot_pwd).setOnClickListener(new AuthSecondaryClickListenerAlt());
        // 添加自定义控件结束
        // 自定义闪验界面actionbar区域布局 结束


        Drawable authDialogBgDrawable = resources.getDrawable(R.drawable.lion_shanyan_auth_dialog_bg);
        Drawable logoImgDrawable = resources.getDrawable(R.drawable.lion_shanyan_logo);
        Drawable authButtonImgDrawable = resources.getDrawable(R.drawable.lion_shanyan_auth_bt);

        int orientation = resources.getConfiguration().orientation;

        LogUtils.log("ShanyanHelper","getLandscapeUiConfig","densityDpi:"+context.getResources().getDisplayMetrics().densityDpi);
        DisplayMetrics metrics = DisplayUtils.getDisplayMetrics(context);

        // Same shorter-side choice as in getDialogUiConfig.
        int minWidth = metrics.widthPixels;
        if(metrics.widthPixels>metrics.heightPixels){
            minWidth = metrics.heightPixels;
        }

        // 弹窗宽高以屏幕较短边为基准（单位px）
        int dialogWidthValue = DisplayUtils.dip2px(context,30f)+minWidth;
        // With a 1080 px short side at density 3, this gives 1080+90=1170 px wide and 1080−90=990
        // px high, or 390 by 330 dp once converted.
        int dialogHeightValue = minWidth-DisplayUtils.dip2px(context,30f);
        // 像素值转换为dp
        int dialogWidth = DisplayUtils.px2dip(context,dialogWidthValue);
        int dialogHeight = DisplayUtils.px2dip(context,dialogHeightValue);

        // Only the button width follows the dialog here (dialogWidth−44, 346 dp in the example).
        // Its offset is a fixed 262 dp in the chain, so resizing the dialog does not move the
        // button.
        LogUtils.log("ShanyanHelper","getLandscapeUiConfig","dialogWidth:"+dialogWidth,"dialogHeight:"+dialogHeight);
        // Differs from the getDialogUiConfig chain in the logo offset (50 dp), the fixed button
        // offset, a shorter privacy suffix and a hidden slogan. The navigation, checkbox, number
        // field and privacy placement values match.
        uiConfig = new ShanYanUIConfig.Builder()
                //弹窗模式及弹窗宽高（单位dp）
                .setDialogTheme(true,dialogWidth,dialogHeight,0,0,false)
//                弹窗背景图片
                .setAuthBGImgPath(authDialogBgDrawable)
//                导航栏
                //导航栏布局颜色
                .setNavColor(Color.parseColor("#ffffff"))
                //导航栏标题
                .setNavText("")
                //导航栏标题颜色
                .setNavTextColor(context.getResources().getColor(R.color.lion_color_333333))
                //导航栏返回按钮图标宽度(单位dp)
                .setNavReturnBtnWidth(25)
                //导航栏返回按钮图标高度(单位dp)
                .setNavReturnBtnHeight(25)
                //导航栏返回按钮图标相对于导航栏右侧X轴偏移(单位dp)
                .setNavReturnBtnOffsetRightX(15)
                //导航栏标题大小
                .setNavTextSize(18)
                //隐藏返回按钮图标
                .setNavReturnImgHidden(true)
                //隐藏授权页导航栏
                .setAuthNavHidden(true)
//                设置手机返回键是否可用
                .setBackPressedAvailable(false)
                //隐私协议
                // 隐私条款checkBox是否默认勾选
                .setPrivacyState(false)
                //复选框未选择状态下图片
                .setUncheckedImgPath(resources.getDrawable(R.drawable.lion_icon_game_open_service_normal))
                //复选框选择状态下图片
                .setCheckedImgPath(resources.getDrawable(R.drawable.lion_icon_game_open_service_select))

                //logo
                //logo控件图片
                .setLogoImgPath(logoImgDrawable)
                //logo控件宽度(单位dp)
                .setLogoWidth(80)
                //logo控件高度(单位dp)
                .setLogoHeight(80)
                //logo控件相对于导航栏下边缘Y轴偏移(单位dp)
                .setLogoOffsetY(50)
                //logo是否隐藏
                .setLogoHidden(true)
//        ------------------------------------------------------
//              手机号码
                //手机号码字体颜色
                .setNumberColor(Color.parseColor("#333333"))
                //手机号码 相对于导航栏下边缘Y轴偏移(单位dp)
                .setNumFieldOffsetY(120)
                //手机号码控件字体大小
                .setNumberSize(22)
                //手机号码控件高度(单位dp)
                .setNumFieldHeight(26)
//        ------------------------------------------------------
//                登录按钮
                //登录按钮上文字
                .setLogBtnText("本机号码一键登录")
                //登录按钮上文字颜色
                .setLogBtnTextColor(Color.WHITE)
                //登录按钮背景图片
                .setLogBtnImgPath(authButtonImgDrawable)
                //登录按钮 相对于导航栏下边缘 Y轴偏移(单位dp)
                .setLogBtnOffsetY(262)
                //登录按钮字体大小
                .setLogBtnTextSize(15)
                //登录按钮宽度(单位dp)
                .setLogBtnWidth(dialogWidth-44)
                //登录按钮高度(单位dp)
                .setLogBtnHeight(40)
//        ------------------------------------------------------

//      隐私协议
                //设置协议一名称与URl
                .setAppPrivacyOne("用户协议", UrlConfig.serviceTermsUrl )
                //设置协议二名称与URl
                .setAppPrivacyTwo("隐私政策", UrlConfig.privacyUrl)
                //自定义隐私协议文字的前缀、连接符与后缀
                .setPrivacyText("勾选即同意","和","、","、","并授权获取本机号码")
                //协议文字颜色
                .setAppPrivacyColor(Color.parseColor("#999999"),context.getResources().getColor(R.color.lion_common_basic_red))
                //协议文字相对于底部Y轴偏移(单位dp)
                .setPrivacyOffsetBottomY(74)
                //协议文字字体大小
                .setPrivacyTextSize(12)
                //协议文字水平居中
                .setPrivacyGravityHorizontalCenter(true)

//        ------------------------------------------------------
//              闪验slogan
                //slogan字体颜色
                .setSloganTextColor(Color.parseColor("#999999"))
                //slogan相对于导航栏下边缘Y轴偏移(单位dp)
                .setSloganOffsetY(155)
                //slogan字体大小
                .setSloganTextSize(13)
//              slogan是否隐藏
                .setShanYanSloganHidden(true)
//            添加自定义loading
                .setLoadingView(view)
//        ------------------------------------------------------
//        添加自定义控件 闪验 自定义手机号相对位置显示
                .addCustomView(phoneNoticeView, false,false, null)
                //闪验自定义view控件
                .addCustomView(layout, false, false, null).build();
        return uiConfig;
    }


    /**
     * Builds a binding page with the dialog flag off. A non-empty forPhone becomes the title text;
     * null and empty both fall back to the lion_bind_phone_tips string, since TextUtils.isEmpty
     * treats them alike. The button label, loading text and action bar differ from the login
     * builders, and no state is kept between calls.
     */
    public static ShanYanUIConfig getBindPortraitUiConfig(Context context,String forPhone) {

        //定义自定义控件 开始
        TextView tv_title = new TextView(context);
        if(!TextUtils.isEmpty(forPhone)){
            tv_title.setText(forPhone);
        }else {
            tv_title.setText(context.getResources().getString(R.string.lion_bind_phone_tips));
        }
        tv_title.setTextColor(context.getResources().getColor(R.color.lion_common_black));
        tv_title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f);
        // RelativeLayout rules and margins only take effect if the view is placed in a
        // RelativeLayout parent; here they center the title horizontally, 125 dp below its
        // parent's top.
        RelativeLayout.LayoutParams mRegisterLp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mRegisterLp.setMargins(0, DisplayUtils.dip2px(context,125), 0, 0);
        mRegisterLp.addRule(RelativeLayout.CENTER_HORIZONTAL);
        tv_title.setLayoutParams(mRegisterLp);

        //使用其他手机号
        TextView tvOtherMobile = new TextView(context);
        tvOtherMobile.setText("使用其他手机号");
        tvOtherMobile.setTextColor(context.getResources().getColor(R.color.lion_common_basic_red));
        tvOtherMobile.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f);
        // Anchored to the parent's bottom edge, 50 dp up and centered. This is the only custom
        // view in this builder that gets a click listener from the builder
        // (CustomViewClickListener).
        RelativeLayout.LayoutParams mOtherMobileLp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mOtherMobileLp.setMargins(0, 0, 0, DisplayUtils.dip2px(context,50));
        mOtherMobileLp.addRule(RelativeLayout.CENTER_HORIZONTAL);
        mOtherMobileLp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        tvOtherMobile.setLayoutParams(mOtherMobileLp);

        //定义自定义控件 结束

        LayoutInflater layoutInflater=LayoutInflater.from(context);
        // Same loading layout and cast as the login builders, but showing the binding message.
        LinearLayout view= (LinearLayout) layoutInflater.inflate(R.layout.lion_dlg_loading_shanyan,null);
        //设置提示
        TextView tips=view.findViewById(R.id.lion_dlg_loading_content);
        tips.setText(R.string.lion_dlg_bind);

        RelativeLayout.LayoutParams layoutParams=new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);
        layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);

        // Explicit params and a GONE start, for the same reasons as in getDialogUiConfig.
        view.setLayoutParams(layoutParams);
        //隐藏loading
        view.setVisibility(View.GONE);

        // 自定义闪验界面actionbar区域布局 开始
        //  创建自定义view并添加至sdk中
        ActionbarNormalLayout layout = (ActionbarNormalLayout) layoutInflater.inflate(
                R.layout.lion_layout_actionbar_shanyan_new, null);
        // The inflated root must be an ActionbarNormalLayout for the cast above; its title area is
        // painted white and the back image is replaced with a close icon.
        ViewGroup status_title_layout = layout.findViewById(R.id.layout_actionbar_title_layout);
        ImageView layout_actionbar_back = layout.findViewById(R.id.layout_actionbar_back);
        status_title_layout.setBackgroundColor(Color.parseColor("#ffffff"));
        layout_actionbar_back.setImageResource(R.drawable.lion_ic_close);
        // 自定义 返回按钮
        layout.findViewById(R.id.layout_actionbar_back).setOnClickListener(new AuthPrimaryClickListenerB());
        // 添加自定义控件结束
        // 自定义闪验界面actionbar区域布局 结束

        Resources resources = context.getResources();

        Drawable authDialogBgDrawable = resources.getDrawable(R.drawable.lion_shanyan_return_bg);
        Drawable logoImgDrawable = resources.getDrawable(R.drawable.lion_ccplay_icon);
        Drawable authButtonImgDrawable = resources.getDrawable(R.drawable.lion_shanyan_auth_bt);
        // A plain white ColorDrawable is the page background, in place of the dialog background
        // drawable the login builders use.
        ColorDrawable bgColor=new ColorDrawable(Color.parseColor("#ffffff"));
        // Width is the screen width in dp minus 66: 1080 px at density 3 is 360 dp, giving 294.
        // Height is a fixed 400. Positions are fixed dp: number field at 165, button at 281 sized
        // 292×42, and privacy text 215 dp from the bottom. Logo and slogan are hidden and the
        // checkbox is 20×20 dp. setBackPressedAvailable is not called, so the builder's default
        // applies to the back key.
        ShanYanUIConfig uiConfig = new ShanYanUIConfig.Builder()
                //是否弹窗模式及宽高（单位dp）
                .setDialogTheme(false,DisplayUtils.px2dip(context,DisplayUtils.getScreenWidth(context))-66,400,0,0,false)
//                授权页背景
                .setAuthBGImgPath(bgColor)
                //导航栏
                //导航栏布局颜色
                .setNavColor(Color.parseColor("#ffffff"))
                //导航栏标题
                .setNavText("")
                //导航栏标题颜色
                .setNavTextColor(context.getResources().getColor(R.color.lion_common_black))
                //导航栏返回按钮图标
                .setNavReturnImgPath(authDialogBgDrawable)
                //导航栏返回按钮图标宽度(单位dp)
                .setNavReturnBtnWidth(25)
                //导航栏返回按钮图标高度(单位dp)
                .setNavReturnBtnHeight(25)
                //导航栏返回按钮图标相对于导航栏右侧X轴偏移(单位dp)
                .setNavReturnBtnOffsetRightX(15)
                //导航栏标题大小
                .setNavTextSize(18)
                //隐藏返回按钮图标
                .setNavReturnImgHidden(true)
                //隐藏授权页导航栏
                .setAuthNavHidden(true)
                //隐私协议
                // 隐私条款checkBox是否默认勾选
                .setPrivacyState(false)
                //复选框未选择状态下图片
                .setUncheckedImgPath(resources.getDrawable(R.drawable.lion_icon_game_open_service_normal))
                //复选框选择状态下图片
                .setCheckedImgPath(resources.getDrawable(R.drawable.lion_icon_game_open_service_select))
                //logo
                //logo控件图片
                .setLogoImgPath(logoImgDrawable)
                //logo控件宽度(单位dp)
                .setLogoWidth(83)
                //logo控件高度(单位dp)
                .setLogoHeight(83)
                //logo控件相对于导航栏下边缘Y轴偏移(单位dp)
                .setLogoOffsetY(104)
                //logo是否隐藏
                .setLogoHidden(true)
                //CheckBox宽高
                .setCheckBoxWH(20, 20)
//        ------------------------------------------------------
//              手机号码
                //手机号码字体颜色
                .setNumberColor(Color.parseColor("#333333"))
                //手机号码 相对于导航栏下边缘Y轴偏移(单位dp)
                .setNumFieldOffsetY(165)
                //手机号码控件字体大小
                .setNumberSize(27)
                //手机号码控件高度(单位dp)
                .setNumFieldHeight(40)
//        ------------------------------------------------------
//                登录按钮
                //登录按钮上文字
                .setLogBtnText("一键绑定")
                //登录按钮上文字颜色
                .setLogBtnTextColor(Color.WHITE)
                //登录按钮背景图片
                .setLogBtnImgPath(authButtonImgDrawable)
                //登录按钮 相对于导航栏下边缘Y轴偏移(单位dp)
                .setLogBtnOffsetY(281)
                //登录按钮字体大小
                .setLogBtnTextSize(15)
                //登录按钮宽度(单位dp)
                .setLogBtnWidth(292)
                //登录按钮高度(单位dp)
                .setLogBtnHeight(42)
//        ------------------------------------------------------

//      隐私协议
                //设置协议一名称与URl
                .setAppPrivacyOne("用户协议", UrlConfig.serviceTermsUrl )
                //设置协议二名称与URl
                .setAppPrivacyTwo("隐私政策", UrlConfig.privacyUrl)
                //自定义隐私协议文字的前缀、连接符与后缀
                .setPrivacyText("我已同意","和","、","、","并授权星云盒子获取本机号码")
                //协议文字颜色
                .setAppPrivacyColor(Color.parseColor("#999999"),context.getResources().getColor(R.color.lion_common_basic_red))
                //协议文字相对于底部Y轴偏移(单位dp)
                .setPrivacyOffsetBottomY(215)
                //协议文字字体大小
                .setPrivacyTextSize(11)

//        ------------------------------------------------------
//              闪验slogan
                //slogan字体颜色
                .setSloganTextColor(Color.parseColor("#999999"))
                //slogan相对于导航栏下边缘Y轴偏移(单位dp)
                .setSloganOffsetY(231)
                //slogan字体大小
                .setSloganTextSize(13)
//              slogan是否隐藏
                .setShanYanSloganHidden(true)
//            添加自定义loading
                .setLoadingView(view)
//        ------------------------------------------------------
//        添加自定义控件 闪验 自定义手机号相对位置显示
                .addCustomView(tv_title, false,false, null)
                //闪验自定义view控件
                .addCustomView(tvOtherMobile, false,false, new CustomViewClickListener())
                //闪验自定义view控件
                .addCustomView(layout, false, false, null).build();

        return uiConfig;
    }

    /**
     * Same steps as getBindPortraitUiConfig, with tighter vertical spacing and a bigger close
     * icon. forPhone is handled identically, including the fallback for null or empty.
     */
    public static ShanYanUIConfig getBindLandscapeUiConfig(Context context,String forPhone) {

        //定义自定义控件 开始
        TextView tv_title = new TextView(context);
        if(!TextUtils.isEmpty(forPhone)){
            tv_title.setText(forPhone);
        }else {
            tv_title.setText(context.getResources().getString(R.string.lion_bind_phone_tips));
        }
        tv_title.setTextColor(context.getResources().getColor(R.color.lion_common_black));
        tv_title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f);
        RelativeLayout.LayoutParams mRegisterLp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The title sits 35 dp from the top here, against 125 dp in the portrait binding page.
        mRegisterLp.setMargins(0, DisplayUtils.dip2px(context,35), 0, 0);
        mRegisterLp.addRule(RelativeLayout.CENTER_HORIZONTAL);
        tv_title.setLayoutParams(mRegisterLp);

        //使用其他手机号
        TextView tvOtherMobile = new TextView(context);
        tvOtherMobile.setText("使用其他手机号");
        tvOtherMobile.setTextColor(context.getResources().getColor(R.color.lion_common_basic_red));
        tvOtherMobile.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f);
        RelativeLayout.LayoutParams mOtherMobileLp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // 20 dp above the bottom here, against 50 dp in the portrait binding page, and wired to
        // CustomViewClickListenerAlt in the chain below.
        mOtherMobileLp.setMargins(0, 0, 0, DisplayUtils.dip2px(context,20));
        mOtherMobileLp.addRule(RelativeLayout.CENTER_HORIZONTAL);
        mOtherMobileLp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        tvOtherMobile.setLayoutParams(mOtherMobileLp);

        //定义自定义控件 结束


        LayoutInflater layoutInflater=LayoutInflater.from(context);
        // Inflated fresh with the binding message, as in the portrait binding page.
        LinearLayout view= (LinearLayout) layoutInflater.inflate(R.layout.lion_dlg_loading_shanyan,null);
        //设置提示
        TextView tips=view.findViewById(R.id.lion_dlg_loading_content);
        tips.setText(R.string.lion_dlg_bind);

        RelativeLayout.LayoutParams layoutParams=new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);
        layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);

        view.setLayoutParams(layoutParams);
        //隐藏loading
        view.setVisibility(View.GONE);

        // 自定义闪验界面actionbar区域布局 开始
        //  创建自定义view并添加至sdk中
        ActionbarNormalLayout layout = (ActionbarNormalLayout) layoutInflater.inflate(
                R.layout.lion_layout_actionbar_shanyan_new, null);
        // These lookups need both ids to exist in lion_layout_actionbar_shanyan_new; a missing id
        // leads to a NullPointerException on the next lines.
        ViewGroup status_title_layout = layout.findViewById(R.id.layout_actionbar_title_layout);
        ImageView layout_actionbar_back = layout.findViewById(R.id.layout_actionbar_back);
        status_title_layout.setBackgroundColor(Color.parseColor("#ffffff"));
        // Larger close icon than in the portrait binding page; the back view then gets
        // AuthPrimaryClickListenerC.
        layout_actionbar_back.setImageResource(R.drawable.lion_ic_big_close);
        // 自定义 返回按钮
        layout.findViewById(R.id.layout_actionbar_back).setOnClickListener(new AuthPrimaryClickListenerC());
        // 添加自定义控件结束
        // 自定义闪验界面actionbar区域布局 结束

        Resources resources = context.getResources();

        Drawable authDialogBgDrawable = resources.getDrawable(R.drawable.lion_shanyan_return_bg);
        Drawable logoImgDrawable = resources.getDrawable(R.drawable.lion_ccplay_icon);
        Drawable authButtonImgDrawable = resources.getDrawable(R.drawable.lion_shanyan_auth_bt);
        // White page background, as in the portrait binding page.
        ColorDrawable bgColor=new ColorDrawable(Color.parseColor("#ffffff"));


        // Several offsets are written as differences: button 240−59=181 dp, privacy text 74−24=50
        // dp from the bottom, slogan 150−9=141 dp. The number field rises to 85 dp, and the
        // privacy line is capped at 350 dp wide, a setting the portrait binding chain leaves out.
        // The width still comes from getScreenWidth, so a 2340 px wide screen at density 3 gives
        // 780−66=714 dp.
        ShanYanUIConfig uiConfig = new ShanYanUIConfig.Builder()
                //是否弹窗模式及宽高（单位dp）
                .setDialogTheme(false,DisplayUtils.px2dip(context,DisplayUtils.getScreenWidth(context))-66,400,0,0,false)
//                授权页背景
                .setAuthBGImgPath(bgColor)
                //导航栏
                //导航栏布局颜色
                .setNavColor(Color.parseColor("#ffffff"))
                //导航栏标题
                .setNavText("")
                //导航栏标题颜色
                .setNavTextColor(context.getResources().getColor(R.color.lion_common_black))
                //导航栏返回按钮图标
                .setNavReturnImgPath(authDialogBgDrawable)
                //导航栏返回按钮图标宽度(单位dp)
                .setNavReturnBtnWidth(25)
                //导航栏返回按钮图标高度(单位dp)
                .setNavReturnBtnHeight(25)
                //导航栏返回按钮图标相对于导航栏右侧X轴偏移(单位dp)
                .setNavReturnBtnOffsetRightX(15)
                //导航栏标题大小
                .setNavTextSize(18)
                //隐藏返回按钮图标
                .setNavReturnImgHidden(true)
                //隐藏授权页导航栏
                .setAuthNavHidden(true)
                //隐私协议
                // 隐私条款checkBox是否默认勾选
                .setPrivacyState(false)
                //复选框未选择状态下图片
                .setUncheckedImgPath(resources.getDrawable(R.drawable.lion_icon_game_open_service_normal))
                //复选框选择状态下图片
                .setCheckedImgPath(resources.getDrawable(R.drawable.lion_icon_game_open_service_select))
                //logo
                //logo控件图片
                .setLogoImgPath(logoImgDrawable)
                //logo控件宽度(单位dp)
                .setLogoWidth(83)
                //logo控件高度(单位dp)
                .setLogoHeight(83)
                //logo控件相对于导航栏下边缘Y轴偏移(单位dp)
                .setLogoOffsetY(104)
                //logo是否隐藏
                .setLogoHidden(true)
                //CheckBox宽高
                .setCheckBoxWH(20, 20)
//        ------------------------------------------------------
//              手机号码
                //手机号码字体颜色
                .setNumberColor(Color.parseColor("#333333"))
                //手机号码 相对于导航栏下边缘Y轴偏移(单位dp)
                .setNumFieldOffsetY(85)
                //手机号码控件字体大小
                .setNumberSize(27)
                //手机号码控件高度(单位dp)
                .setNumFieldHeight(40)
//        ------------------------------------------------------
//                登录按钮
                //登录按钮上文字
                .setLogBtnText("一键绑定")
                //登录按钮上文字颜色
                .setLogBtnTextColor(Color.WHITE)
                //登录按钮背景图片
                .setLogBtnImgPath(authButtonImgDrawable)
                //登录按钮 相对于导航栏下边缘Y轴偏移(单位dp)
                .setLogBtnOffsetY(240-59)
                //登录按钮字体大小
                .setLogBtnTextSize(15)
                //登录按钮宽度(单位dp)
                .setLogBtnWidth(292)
                //登录按钮高度(单位dp)
                .setLogBtnHeight(42)
//        ------------------------------------------------------

//      隐私协议
                //设置协议一名称与URl
                .setAppPrivacyOne("用户协议", UrlConfig.serviceTermsUrl )
                //设置协议二名称与URl
                .setAppPrivacyTwo("隐私政策", UrlConfig.privacyUrl)
                //自定义隐私协议文字的前缀、连接符与后缀
                .setPrivacyText("我已同意","和","、","、","并授权星云盒子获取本机号码")
                //协议文字颜色
                .setAppPrivacyColor(Color.parseColor("#999999"),context.getResources().getColor(R.color.lion_common_basic_red))
                //协议文字相对于底部Y轴偏移(单位dp)
                .setPrivacyOffsetBottomY(74-24)
                //协议文字字体大小
                .setPrivacyTextSize(11)
                //协议文字行长度(单位dp)
                .setPrivacyWidth(350)
//        ------------------------------------------------------
//              闪验slogan
                //slogan字体颜色
                .setSloganTextColor(Color.parseColor("#999999"))
                //slogan相对于导航栏下边缘Y轴偏移(单位dp)
                .setSloganOffsetY(150-9)
                //slogan字体大小
                .setSloganTextSize(13)
//              slogan是否隐藏
                .setShanYanSloganHidden(true)
//            添加自定义loading
                .setLoadingView(view)
//        ------------------------------------------------------
//                授权界面tips
                //添加自定义控件 闪验 自定义手机号相对位置显示
                .addCustomView(tv_title, false,false, null)
//                自定义view
                //闪验自定义view控件
                .addCustomView(tvOtherMobile, false,false, new CustomViewClickListenerAlt())
                .addCustomView(layout, false, false,null)


                .build();

        return uiConfig;
    }






}
