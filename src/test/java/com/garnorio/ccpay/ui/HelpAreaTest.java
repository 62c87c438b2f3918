package com.garnorio.ccpay.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.garnorio.ccpay.app.CCPayUserCenterActivity;
import com.garnorio.ccpay.app.HelpActivity;
import com.garnorio.ccpay.app.UserSession;
import com.garnorio.ccpay.utils.navigation.CCPayNavigator;
import com.garnorio.ccpay.view.item.UserHelpView;
import com.garnorio.pay.sdk.lion.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Help opens from the user centre's help entry: the questions are listed, and feedback is sent or refused. */
@RunWith(RobolectricTestRunner.class)
public class HelpAreaTest {

    private UserSession session;

    @After
    public void stop() {
        session.stop();
    }

    private HelpActivity openHelp() throws Exception {
        session = new UserSession(seed -> { });
        CCPayNavigator.startUserCenter(session.host);
        Activity centre = Robolectric.buildActivity(CCPayUserCenterActivity.class, shadowOf(session.host).getNextStartedActivity()).setup().get();
        helpEntry(centre.getWindow().getDecorView()).performClick();
        return Robolectric.buildActivity(HelpActivity.class, shadowOf(centre).getNextStartedActivity()).setup().get();
    }

    private static View helpEntry(View view) {
        if (view instanceof UserHelpView) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = helpEntry(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void helpListsItsQuestions() throws Exception {
        HelpActivity page = openHelp();
        ListView list = (ListView) page.findViewById(R.id.lion_layout_listview);
        UserSession.waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() > 1);
        TextView title = (TextView) list.getAdapter().getView(0, null, list).findViewById(R.id.lion_layout_title_help);
        assertEquals("如何找回密码", title.getText().toString());
    }

    @Test
    public void feedbackTooShortOrWithAnEmptyQqIsRefusedAndAcceptedFeedbackClearsTheForm() throws Exception {
        HelpActivity page = openHelp();
        page.findViewById(R.id.lion_tab_feedback).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        TextView content = (TextView) page.findViewById(R.id.lion_fragment_feedback_content);
        content.setText("卡");
        page.findViewById(R.id.lion_fragment_feedback_commit).performClick();
        assertEquals("反馈内容至少2个字", ShadowToast.getTextOfLatestToast());
        content.setText("登录后卡顿");
        page.findViewById(R.id.lion_fragment_feedback_type_qq).performClick();
        page.findViewById(R.id.lion_fragment_feedback_commit).performClick();
        assertEquals("请输入QQ号", ShadowToast.getTextOfLatestToast());
        ((TextView) page.findViewById(R.id.lion_fragment_feedback_contact)).setText("10001");
        page.findViewById(R.id.lion_fragment_feedback_commit).performClick();
        assertTrue(UserSession.waitFor(() -> content.getText().length() == 0));
        assertEquals("感谢您的反馈", ShadowToast.getTextOfLatestToast());
    }
}
