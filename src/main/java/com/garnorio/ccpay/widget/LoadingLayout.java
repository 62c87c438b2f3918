package com.garnorio.ccpay.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.garnorio.pay.sdk.lion.R;

/**
 * 加载页：包住内容View，在加载中、失败、无数据和内容之间切换
 * <p>
 * 布局lion_layout_loading，{@link #attachTo(View, int)}后显示加载中
 */
public class LoadingLayout extends FrameLayout {

    OnLoadingAction loadingAction;

    private View contentView;
    private View loadingView;
    private View failView;
    private View noDataView;
    private TextView noDataText;

    public LoadingLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        loadingView = findViewById(R.id.lion_loading_layout_loading);
        failView = findViewById(R.id.lion_loading_layout_fail);
        noDataView = findViewById(R.id.lion_loading_layout_nodata);
        noDataText = (TextView) findViewById(R.id.lion_loading_layout_nodata_tv);
        if (failView != null) {
            failView.setOnClickListener(new ReloadClickListener(this));
        }
    }

    /**
     * 把自己放到targetViewId所在的位置，并把目标View放进来；目标是根View时由调用方取getParent()作根
     *
     * @return 是否找到了目标
     */
    public boolean attachTo(View root, int targetViewId) {
        View target = root.findViewById(targetViewId);
        if (target == null) {
            return false;
        }
        ViewGroup parent = (ViewGroup) target.getParent();
        if (parent != null) {
            int index = parent.indexOfChild(target);
            ViewGroup.LayoutParams params = target.getLayoutParams();
            parent.removeViewAt(index);
            parent.addView(this, index, params);
        }
        addView(target, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        contentView = target;
        showLoadingState(0);
        return true;
    }

    public void setOnLoadingAction(OnLoadingAction action) {
        loadingAction = action;
    }

    /**
     * @param state 0 加载中；其它值同样显示加载中
     */
    public void showLoadingState(int state) {
        show(loadingView);
    }

    public void showContent() {
        show(contentView);
    }

    public void showError() {
        show(failView);
    }

    /**
     * @param icon            无用，保持调用方的参数
     * @param iconResId       >0 时作为提示上方的图标
     * @param message         提示语
     * @param buttonTextResId 无按钮，不用
     */
    public void showMessage(int icon, int iconResId, String message, int buttonTextResId) {
        if (noDataText != null) {
            noDataText.setText(message);
            noDataText.setCompoundDrawablesWithIntrinsicBounds(0, iconResId > 0 ? iconResId : 0, 0, 0);
        }
        show(noDataView);
    }

    public boolean isContentShown() {
        return contentView != null && contentView.getVisibility() == View.VISIBLE;
    }

    private void show(View shown) {
        setVisible(contentView, shown);
        setVisible(loadingView, shown);
        setVisible(failView, shown);
        setVisible(noDataView, shown);
    }

    private static void setVisible(View view, View shown) {
        if (view != null) {
            view.setVisibility(view == shown ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void removeAllViews() {
        super.removeAllViews();
        contentView = null;
        loadingView = null;
        failView = null;
        noDataView = null;
        noDataText = null;
        loadingAction = null;
    }
}
