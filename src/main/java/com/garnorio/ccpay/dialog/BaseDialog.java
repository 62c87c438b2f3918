/*
 * Base class for this package's dialogs: a subclass supplies a layout id and a view-binding step,
 * and the final onCreate inflates that layout, sets it as content and passes its root to
 * initViews. show() skips finishing activities and defers the real show through the handler. The
 * first time the window gains focus, its width is set from the shorter screen side and its height
 * to wrap content. Touches while a view has focus only hide the keyboard, and dismiss hides the
 * keyboard before closing, then clears and drops the handler.
 */
package com.garnorio.ccpay.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.garnorio.ccpay.utils.DisplayUtils;
import com.garnorio.ccpay.utils.HandlerUtils;
import com.garnorio.ccpay.utils.LogUtils;
import com.garnorio.ccpay.utils.WeakReferenceHandler;

/**
 * 
 * 所有自定义弹框的基类
 *
 */
public abstract class BaseDialog extends AlertDialog {
	
	/**
	 * Set on the first focus gain so the window is resized once per dialog instance, not again on
	 * every refocus.
	 */
	private boolean mIsChangeAttributes = false;
	
	/**
	 * Created only by the one-argument constructor and set to null in dismiss; show and
	 * postDelayed both go through it.
	 */
	protected Handler mHandler;
	
	/**
	 * Public so helper classes in the package, such as BitmapEncodeTask, can use the dialog's
	 * context for saving files and showing toasts.
	 */
	public Context mContext = null;
	
	public BaseDialog(Context context, int theme) {
		super(context, theme);
		this.mContext = context;
	}
	
	public BaseDialog(Context context) {
		super(context);
		this.mContext = context;
		// 创建消息处理句柄
		mHandler = new WeakReferenceHandler(this);
	}
	
	public final void postDelayed(Runnable r, long delayMillis) {
    	HandlerUtils.postDelayed(mHandler, r, delayMillis);
    }
	
	/**
	 * Showing is a two-step path: this override checks the activity, then queues a runnable at
	 * zero delay, and the real AlertDialog.show happens later when that runnable runs.
	 */
	@Override
	public void show() {
		if (mContext != null && mContext instanceof Activity) {
			// 如果Activity已经被销毁,就不显示弹框了
			Activity activity = (Activity) mContext;
			// A finishing activity returns early, so no window is attached to an activity that is
			// going away.
			if(activity.isFinishing()) {
				return;
			}
		}
		
		// 使用延时方式显示
		postDelayed(new DialogDismissRunnable(this), 0);
	}

	/**
	 * The deferred super.show() that DialogDismissRunnable runs.
	 */
	static void access$001(BaseDialog dlg) {
		// Static package-level bridge into the private showNow, so code outside the class can
		// reach AlertDialog.show without going back through the overridden show and its deferral.
		dlg.showNow();
	}

	/**
	 * Calls AlertDialog.show directly; on the first call this creates the dialog, which runs
	 * onCreate and therefore the subclass's initViews.
	 */
	private void showNow() {
		super.show();
	}
	
	protected abstract int getLayoutId();
	
	protected abstract void initViews(View view);
	
	/**
     * 处理消息
     * @param msg
     */
    protected void handleMessage(Message msg){
    }
	
	/**
	 * Final so subclasses customise content only through getLayoutId and initViews; inflation
	 * happens before initViews, so every findViewById in a subclass sees the inflated views.
	 */
	@Override
	protected final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		LogUtils.log("Dialog", "====onCreate=====", "SimpleName:" + this.getClass().getSimpleName());
		View contentView = this.getLayoutInflater().inflate(getLayoutId(), null);
		setContentView(contentView);
		
		initViews(contentView);
	}
	
	/**
	 * While any view holds focus, the touch is used only to hide the keyboard and the superclass
	 * never sees it; the return value is whatever hideSoftInputFromWindow reports.
	 */
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (this.getCurrentFocus() != null) {
			InputMethodManager im = (InputMethodManager) this.getContext()
					.getSystemService(Activity.INPUT_METHOD_SERVICE);

			return im.hideSoftInputFromWindow(this.getCurrentFocus()
					.getWindowToken(), 0);
		} else {
			return super.onTouchEvent(event);
		}
	}
	
	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		LogUtils.log("Dialog", "====onWindowFocusChanged====", "hasFocus:" + hasFocus);
		super.onWindowFocusChanged(hasFocus);
		if(hasFocus) {
			if (!mIsChangeAttributes) {
				mIsChangeAttributes = true;
				// 获取屏幕的旋转方向
				int rotation = mContext.getResources().getConfiguration().orientation;
				LogUtils.log("Dialog","onWindowFocusChanged rotation:" + rotation);
				// 获取屏幕宽度
				DisplayMetrics metrics = DisplayUtils.getDisplayMetrics(mContext);
				// 获取横屏竖屏中较小的宽度
				int width = metrics.widthPixels;
				int height = metrics.heightPixels;
				LogUtils.log("Dialog", "onCreate0", "width:" + width, "height:" + height);
				// Uses the shorter side as the base width, so the result is the same whichever way
				// the metrics are reported.
				width = metrics.widthPixels > metrics.heightPixels ? metrics.heightPixels : metrics.widthPixels;
				LogUtils.log("Dialog", "onCreate1", "width:" + width, "height:" + height);
				WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
				LogUtils.log("Dialog", "onCreate2", "width:" + layoutParams.width, "height:" + layoutParams.height);
				// 设置占屏幕的多少
				int padding = 0;
				Rect rect = new Rect();
		    	getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
		    	LogUtils.log("Dialog","rect", "left:" + rect.left, "right:" + rect.right, "top:" + rect.top, "bottom:" + rect.bottom);
				// Worked example with 1080 by 1920 pixels and dip2px giving 90 for 30: portrait
				// gives 1080 - 90 = 990, and landscape gives 1080 + 90 = 1170, based on the
				// shorter side.
				if (rotation == Configuration.ORIENTATION_PORTRAIT) {
					padding = DisplayUtils.dip2px(mContext, 30);
					width = width - padding;
				} else {
					padding = DisplayUtils.dip2px(mContext, 30);
					width = width + padding;
				}
		
				LogUtils.log("Dialog", "onCreate3", "width:" + width, "height:" + WindowManager.LayoutParams.WRAP_CONTENT);
				layoutParams.width = width;
				layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
				getWindow().setAttributes(layoutParams);
			}
		}
	}
	
	/**
	 * The keyboard is hidden before super.dismiss, while the focused EditText still has a window
	 * token to pass to the input method manager.
	 */
	@Override
	public void dismiss() {
		if (getCurrentFocus() instanceof EditText) {
			InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
			if(imm.isActive()){
				imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
			}
		}
		
		super.dismiss();
		
		// 移除回调
		HandlerUtils.removeAll(mHandler);
		mHandler = null;
	}
}
