package com.fennonex.test;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garnorio.pay.sdk.lion.R;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * 启动命令运行的示例流程：像玩家一样依次点按钮（登录时在账号页输入种子里的账号），
 * 每步截图；SDK 打开的页面也建起来截图。
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HostExampleRun {

    private int shot;

    @Test
    public void runHostExample() throws Exception {
        GameActivity game = Robolectric.buildActivity(GameActivity.class).setup().get();
        screenshot(game.getWindow().getDecorView(), "start");
        press(game, 0);
        screenshot(shownView(game), "隐私保护提示");
        click(find(R.id.lion_dlg_sure));
        screenshot(shownView(game), "登录");
        accountLogin("player01", "secret01");
        waitFor(() -> game.resultView.getText().toString().startsWith("登录"));
        screenshot(shownView(game), "登录结果");
        for (int i = 1; i < 5; i++) {
            press(game, i);
            Intent started = shadowOf(game).getNextStartedActivity();
            View shown = shownView(game);
            if (started != null && started.getComponent() != null) {
                Class<? extends Activity> page = Class.forName(started.getComponent().getClassName()).asSubclass(Activity.class);
                Activity opened = Robolectric.buildActivity(page, started).setup().get();
                settle();
                shown = opened.getWindow().getDecorView();
            }
            screenshot(shown, ((TextView) buttons(game).getChildAt(i)).getText().toString());
        }
    }

    private static ViewGroup buttons(GameActivity game) {
        return (ViewGroup) game.resultView.getParent();
    }

    private static void press(GameActivity game, int index) {
        buttons(game).getChildAt(index).performClick();
        settle();
    }

    /** 账号页：切到登录、填账号密码、勾选协议、进入游戏 */
    private static void accountLogin(String account, String password) {
        click(find(R.id.lion_dlg_login_account));
        View pager = (View) find(R.id.lion_dlg_login_account_viewpager).getParent();
        click(pager.findViewById(R.id.lion_layout_login_account_login));
        ((TextView) find(R.id.lion_dlg_edit_input_account)).setText(account);
        ((TextView) find(R.id.lion_dlg_input_pwd_layout).findViewById(R.id.lion_dlg_edit_account_pwd)).setText(password);
        View consent = pager.findViewById(R.id.lion_dlg_login_privacy_check);
        if (!consent.isSelected()) {
            click(consent);
        }
        click(pager.findViewById(R.id.lion_dlg_tv_goto_game));
    }

    private static Dialog dialog() {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            if (shown.get(i).isShowing()) {
                return shown.get(i);
            }
        }
        return null;
    }

    private static View find(int id) {
        return dialog().findViewById(id);
    }

    private static View shownView(GameActivity game) {
        Dialog dialog = dialog();
        return dialog != null ? dialog.getWindow().getDecorView() : game.getWindow().getDecorView();
    }

    private static void click(View view) {
        view.performClick();
        settle();
    }

    private static void settle() {
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            sleep();
        }
    }

    private static void waitFor(java.util.function.BooleanSupplier done) {
        for (long end = System.currentTimeMillis() + 15000; !done.getAsBoolean() && System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            sleep();
        }
    }

    private static void sleep() {
        try {
            Thread.sleep(10);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    private void screenshot(View view, String name) throws Exception {
        int width = view.getWidth() > 0 ? view.getWidth() : 720;
        int height = view.getHeight() > 0 ? view.getHeight() : 1280;
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, width, height);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        File dir = new File("target/screens");
        dir.mkdirs();
        File file = new File(dir, String.format("%02d-%s.png", ++shot, name));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("[start] 截图 " + file.getPath());
    }
}
