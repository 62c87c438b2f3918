/*
 * Tracks the logged-in user's remaining game time. The config request must succeed before game
 * time is initialized. After that, requestGameTime sends action 0 from initGameTime, 1 from
 * syncGameTime with the current seconds, or 2 from reportGameTimeEnd. A per-second
 * GameTimeTickTask counts mSurplusTime down, sends each value to GameTimeDisplay, and triggers a
 * resync or an end report. Warning and remain-time dialogs go through DialogQueue at priorities 40
 * and 50. notifyLogout resets session state, and updateAction stops the countdown once the auth
 * info reports overseas, authing or adult.
 */
package com.garnorio.ccpay.utils.session;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.garnorio.ccpay.bean.EntityAuthBean;
import com.garnorio.ccpay.bean.GameTimeInfo;
import com.garnorio.ccpay.bean.SdkConfigInfo;
import com.garnorio.ccpay.dialog.CommonDialog;
import com.garnorio.ccpay.dialog.DialogBuilder;
import com.garnorio.ccpay.dialog.RemainGameTimeDialog;
import com.garnorio.ccpay.listener2.ActionRegistry;
import com.garnorio.ccpay.listener2.ActionRegistryListener;
import com.garnorio.ccpay.network.protocols.SdkConfigProtocol;
import com.garnorio.ccpay.network.protocols.SyncGameTimeProtocol;
import com.garnorio.pay.sdk.lion.R;
import com.garnorio.ccpay.sdk.SDK;
import com.garnorio.ccpay.utils.DateUtils;
import com.garnorio.ccpay.utils.LogUtils;
import com.garnorio.ccpay.utils.dialogqueue.DialogQueue;
import com.garnorio.ccpay.utils.dialogqueue.QueuedDialog;

import java.util.Timer;

/**
 * 1.同步游戏时间
 * 2.游戏时间初始化
 * 3.游戏时间倒计时
 * 4.时间警告弹窗
 * 5.倒计时和拉时间
 */
public class SyncGameTimeHelper implements ActionRegistryListener {

    private static volatile SyncGameTimeHelper instance;

    /**
     * Null after init and logout; syncGameTime treats null as needing initialization.
     */
    GameTimeInfo timeInfo;
    /**
     * Set by LoadConfigCallback; while null, syncGameTime only asks for the config.
     */
    SdkConfigInfo loadedConfig;

    /**
     * Main-looper handler that the timer-thread tick tasks post their work to.
     */
    Handler mHandler;
    private boolean mInit;
    protected Context mContext;
    /**
     * Only the first non-null listener is kept; nothing here clears it.
     */
    RemainGameTimeListener listener;
    /**
     * Current warning dialog, used to avoid showing a second one over a visible one.
     */
    private CommonDialog dialog;
    private RemainGameTimeDialog remainTimeDialog;
    private Timer mTimer;
    /**
     * Remaining seconds. The tick task decrements it on the Timer thread, and cancelCountDown and
     * notifyLogout zero it.
     */
    int mSurplusTime;
    boolean countingDown = false;
    boolean gameTimeInitialized = false;
    /**
     * Counts ticks toward the 300-tick periodic notice and the low-time check.
     */
    int tickCount = 0;
    /**
     * Lets the remain-time dialog appear once per session; notifyLogout resets it.
     */
    private boolean remainDialogShown = false;
    private GameTimeDisplay gameTimeDisplay;
    /**
     * When the last warning dialog was shown; a prompting record is not resynced again on the same
     * day.
     */
    private long lastPromptMillis;
    /**
     * Makes the five-minute resync happen once per session.
     */
    boolean warnedLowTime = false;

    public static SyncGameTimeHelper getInstance() {
        if (instance == null) {
            synchronized (SyncGameTimeHelper.class) {
                if (instance == null) {
                    instance = new SyncGameTimeHelper();
                }
            }
        }
        return instance;
    }

    /**
     * Reads 0 after a cancel or logout.
     */
    public int getSurplusTime() {
        return mSurplusTime;
    }

    public GameTimeInfo getTimeInfo() {
        return timeInfo;
    }

    @Override
    public void updateAction() {
        LogUtils.log("SyncGameTimeHelper", "===updateAction===");
        EntityAuthBean entityAuthBean = SDK.getInstance().getEntityAuthBean();
        // Any of these states stops the countdown, closes the floating remain-time view and
        // refreshes the queued warnings.
        if (entityAuthBean.overseas || entityAuthBean.isAuthing() || entityAuthBean.isAdult()) {
            this.cancelCountDown();
            if (listener != null) {
                listener.onCloseFWRemainGameTime();
            }
            DialogQueue.getInstance().refreshDialogs();
        }
    }

    public void init(Context context) {
        // Runs once; a second call is ignored even with a different context (the config request
        // goes out on the SDK's current application). notifyLogout does not reset mInit.
        if (mInit) return;

        mInit = true;
        mContext = context;
        remainDialogShown = false;
        countingDown = false;
        gameTimeInitialized = false;
        mSurplusTime = 0;
        tickCount = 0;
        timeInfo = null;
        loadedConfig = null;
        // Main-looper handler, so tick work from the Timer thread runs on the UI thread.
        mHandler = new Handler(Looper.getMainLooper());
        gameTimeDisplay = new GameTimeDisplay();
        // Registers for updateAction; destroy unregisters.
        ActionRegistry.getInstance().addListener(this);
    }

    public void setListener(RemainGameTimeListener listener) {
        if (this.listener == null) {
            this.listener = listener;
        }
    }

    public void loadUserConfig() {
        LogUtils.log("SyncGameTimeHelper", "===loadUserConfig===");
        new SdkConfigProtocol(SDK.getInstance().getApplication(),
                SDK.getInstance().getAppId(),
                new LoadConfigCallback(this)
        ).postRequest();
    }

    public void initGameTime() {
        this.gameTimeInitialized = true;
        LogUtils.log("SyncGameTimeHelper", "===initGameTime mIsInitGameTime:" + gameTimeInitialized);
        requestGameTime(0, 0);
    }

    public void syncGameTime() {
        LogUtils.log("SyncGameTimeHelper", "===syncGameTime mIsInitGameTime:" + gameTimeInitialized);
        // The checks run in a fixed order: fetch the config first, then initialize, then sync.
        if (!SDK.getInstance().isLogin()) return;
        if (loadedConfig == null) {
            loadUserConfig();
        } else if (!gameTimeInitialized || timeInfo == null) {
            initGameTime();
        } else {
            // Example: for a valid record that needs a prompt, with lastPromptMillis set earlier
            // today, nothing is sent. If that stamp is from an earlier day, it is cleared and a
            // sync with the current seconds goes out.
            if (timeInfo.isValid()) {
                if (timeInfo.needsPrompt()) {
                    if (!DateUtils.isToday(lastPromptMillis)) {
                        lastPromptMillis = 0;
                        requestGameTime(1, mSurplusTime);
                    }
                } else {
                    requestGameTime(1, mSurplusTime);
                }
            } else {
                requestGameTime(1, mSurplusTime);
            }
        }
    }

    public void reportGameTimeEnd() {
        // Sends action 2 with zero seconds; posted from the tick task when the count reaches zero.
        requestGameTime(2, 0);
    }

    public boolean isCountingDown() {
        return countingDown;
    }

    public void notifyLogout() {
        LogUtils.log("SyncGameTimeHelper", "===notifyLogout===");
        // The countdown stops before the reset; the listener and handler stay, so a new login
        // reuses them.
        cancelCountDown();
        if (listener != null) {
            listener.onCloseFWRemainGameTime();
        }
        remainDialogShown = false;
        warnedLowTime = false;
        countingDown = false;
        gameTimeInitialized = false;
        mSurplusTime = 0;
        tickCount = 0;
        timeInfo = null;
        loadedConfig = null;
        lastPromptMillis = 0;
    }

    public void onSyncHookOne() {

    }

    public void onSyncHookTwo() {

    }

    public void onSyncHookThree() {

    }

    public void destroy() {
        // Resets the session as on logout, then unregisters from ActionRegistry.
        this.notifyLogout();
        ActionRegistry.getInstance().removeListener(this);
    }

    public void cancelCountDown() {
        // Only a running countdown is cancelled. Its counters are zeroed too, so getSurplusTime
        // returns 0 afterwards.
        if (mTimer != null) {
            if (countingDown) {
                countingDown = false;
                tickCount = 0;
                mSurplusTime = 0;
                mTimer.cancel();
            }
        }
    }

    final void startCountDown() {
        cancelCountDown();
        // mSurplusTime is not set here and must already hold the remaining seconds. If it is 0,
        // the first tick clamps it to 0, stops, and reports the end.
        tickCount = 0;
        countingDown = true;
        mTimer = new Timer();
        // Delay 0 and period 1000 ms: the first tick runs at once and takes a second off straight
        // away.
        mTimer.schedule(new GameTimeTickTask(this), 0, 1000);
    }

    /**
     * The callback also receives the action.
     */
    private void requestGameTime(int action, int remainingTime) {
        int appId = SDK.getInstance().getAppId();
        new SyncGameTimeProtocol(
                SDK.getInstance().getApplication(),
                appId,
                remainingTime,
                action,
                new RequestGameTimeCallback(this, action)
        ).postRequest();
    }

    public void showWarningDialog(Activity activity) {
        // A visible warning blocks a new one; an empty message shows nothing and leaves
        // lastPromptMillis unchanged.
        if (dialog != null && dialog.isShowing()) return;
        if (TextUtils.isEmpty(timeInfo.msg)) return;
        // Stamped before the type is chosen, so a record that is neither a hard nor a soft limit
        // still counts as prompted today.
        lastPromptMillis = System.currentTimeMillis();
        if (timeInfo.isHardLimit()) {
            showMustAuthDialog(activity);
        } else if (timeInfo.isSoftLimit()) {
            showConfirmDialog(activity);
        }
    }

    private void showMustAuthDialog(final Activity activity) {
        if (TextUtils.isEmpty(timeInfo.msg)) return;
        // With mustAuth, the dialog cannot be cancelled and has no negative button; the close
        // button shows exactly when the negative button is absent.
        boolean cancelable = true;
        boolean hasNegative = true;
        if (timeInfo.mustAuth()) {
            cancelable = false;
            hasNegative = false;
        }
        DialogBuilder builder = new DialogBuilder(activity);
        builder.setTitle(activity.getString(R.string.lion_dlg_warm_prompt));
        builder.setMessage(timeInfo.msg);
        builder.setCancelable(cancelable);
        builder.setHasNegativeButton(hasNegative);
        builder.setShowCloseButton(!hasNegative);
        builder.setShowCheckbox(true);
        builder.setNegativeText(activity.getString(R.string.lion_dlg_known));
        builder.setPositiveText(activity.getString(R.string.lion_dlg_certification));
        // The checkbox is offered only when the auth info's showUserAuth is false.
        builder.setHasCheckbox(!SDK.getInstance().getEntityAuthBean().showUserAuth());
        builder.setNegativeListener(new MustAuthNegativeListener(this, activity));
        builder.setPositiveListener(new MustAuthPositiveListener(this, activity));
        builder.setCancelListener(new MustAuthCancelListener(this));
        dialog = builder.build();
        // Priority 40 ranks below the remain-time dialog at 50, so this waits while that one is
        // queued; refreshDialogs targets this priority.
        DialogQueue.getInstance().showDialog(new QueuedDialog(40, dialog));
    }

    private void showConfirmDialog(Activity activity) {
        if (TextUtils.isEmpty(timeInfo.msg)) return;
        boolean cancelable = true;
        boolean hasNegative = true;
        if (timeInfo.mustAuth()) {
            cancelable = false;
            hasNegative = false;
        }
        DialogBuilder builder = new DialogBuilder(activity);
        builder.setTitle(activity.getString(R.string.lion_dlg_warm_prompt));
        builder.setMessage(timeInfo.msg);
        builder.setCancelable(cancelable);
        builder.setHasNegativeButton(hasNegative);
        // Unlike the hard-limit dialog, the close button always shows here and no negative
        // listener or checkbox is set.
        builder.setShowCloseButton(true);
        builder.setNegativeText(activity.getString(R.string.lion_dlg_sure));
        builder.setPositiveListener(new ConfirmClickListener(this, activity));
        dialog = builder.build();
        DialogQueue.getInstance().showDialog(new QueuedDialog(40, dialog));
    }

    public void dismissWarningDialog() {
        if (dialog != null && dialog.isShowing()) {
            // Goes through the queue so that its currentDialog record is cleared; the queue entry
            // at 40 stays.
            DialogQueue.getInstance().dismissDialog(dialog);
            dialog = null;
        }
    }

    public void showRemainTimeDialog(Activity activity, GameTimeInfo timeInfo) {
        LogUtils.log("SyncGameTimeHelper", "showDlgRemainGameTime");
        // The floating view is requested on every call where mustAuth holds, even after the dialog
        // has already been shown once.
        if (timeInfo.mustAuth()) {
            if (listener != null) {
                listener.onShowFWRemainGameTime();
            }
        }
        if (remainDialogShown) return;
        // The message check reads the stored timeInfo, while the seconds and template come from
        // the argument.
        if (TextUtils.isEmpty(this.timeInfo.msg)) return;
        remainDialogShown = true;
        remainTimeDialog = new RemainGameTimeDialog(activity)
                .setDismissAction(new RemainTimeDismissListener(this))
                .setSurplusTime(timeInfo.surplusSeconds)
                .setTemplate(timeInfo.msg);
        // Priority 50 outranks the warnings at 40, so a later warning is held back while this
        // entry is queued.
        DialogQueue.getInstance().showDialog(new QueuedDialog(50, remainTimeDialog));
    }

    final void notifyRemainTime(int surplusTime) {
        if (gameTimeDisplay != null) {
            gameTimeDisplay.update(surplusTime);
        }
    }

    public static String formatRemainTimeMessage(String template, int csec) {
        Context context = SDK.getInstance().getApplication();
        // Example: 125 seconds gives m = 2 and s = 5, formatted as 02:05. Minutes of 100 or more
        // print in full, so 6000 gives 100:00.
        int m = csec / 60;
        int s = csec % 60;
        String minute = String.valueOf(m);
        String second = String.valueOf(s);
        String remainTime = "";
        if (m >= 10) {
            remainTime += minute;
        } else {
            remainTime += ("0" + minute);
        }
        remainTime += ":";
        if (s >= 10) {
            remainTime += second;
        } else {
            remainTime += ("0" + second);
        }
        // Uses the application context, so no activity is needed; the format string takes the
        // template first and the time second.
        String message = String.format(context.getString(R.string.lion_dlg_remain_game_time), template, remainTime);
        return message;
    }

    /**
     * The same mm:ss formatting without the template; 600 gives 10:00.
     */
    public static String formatMinutesSeconds(int csec) {
        int m = csec / 60;
        int s = csec % 60;
        String minute = String.valueOf(m);
        String second = String.valueOf(s);
        String remainTime = "";
        if (m >= 10) {
            remainTime += minute;
        } else {
            remainTime += ("0" + minute);
        }
        remainTime += ":";
        if (s >= 10) {
            remainTime += second;
        } else {
            remainTime += ("0" + second);
        }
        return remainTime;
    }

}
