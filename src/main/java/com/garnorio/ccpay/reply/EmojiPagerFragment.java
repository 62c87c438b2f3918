/*
 * Spreads the emoji pages from EmojiManager across one EmojiGridFragment per page, with a circle
 * indicator marking the current page instead of tabs. Each grid reports taps to this fragment, and
 * onEmojiSelected relays them to the listener given through setListener.
 */
package com.garnorio.ccpay.reply;

import android.view.View;

import com.garnorio.ccpay.bean.EmojiBean;
import com.garnorio.ccpay.fragment.base.TabPagerFragment;
import com.garnorio.ccpay.view.CircleFlowIndicator.CircleFlowIndicator;
import com.garnorio.ccpay.widget.reply.emoji.EmojiManager;
import com.garnorio.ccpay.widget.reply.emoji.OnEmojiSelectListener;
import com.garnorio.pay.sdk.lion.R;

import java.util.List;

public class EmojiPagerFragment extends TabPagerFragment implements OnEmojiSelectListener {

    private CircleFlowIndicator indicator;

    private OnEmojiSelectListener listener;

    @Override
    public void addFragments() {
        // One grid per page, in page order; an empty page list adds no grids.
        List<List<EmojiBean>> pages = EmojiManager.getInstance().getPages();
        for (int i = 0; i < pages.size(); i++) {
            EmojiGridFragment envelopeIconFragment = new EmojiGridFragment();
            envelopeIconFragment.setEmojis(pages.get(i));
            // Grids report to this fragment rather than to the outer listener, so setListener can
            // swap or clear that listener without touching any grid.
            envelopeIconFragment.setListener(this);
            addFragment(envelopeIconFragment);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.lion_fragment_reply_emoji;
    }

    @Override
    protected void initViews(View rootView) {
        super.initViews(rootView);

        indicator = (CircleFlowIndicator) rootView.findViewById(R.id.lion_fragment_reply_emoji_indicator);
        indicator.setCount(getChildCount());
    }

    @Override
    protected void releasePages() {
        listener = null;
        indicator = null;
    }

    @Override
    protected void setSelection(int position, boolean selected) {
        // Only selection moves the indicator; deselection calls are ignored, and the next selected
        // call repositions it.
        if (selected) {
            indicator.setSelection(position);
        }
    }

    @Override
    public void onEmojiSelected(EmojiBean emojiBean) {
        // Null before setListener and after releasePages; taps are then dropped.
        if (listener != null) {
            listener.onEmojiSelected(emojiBean);
        }
    }

    public void setListener(OnEmojiSelectListener listener) {
        this.listener = listener;
    }

    @Override
    protected boolean isTabEnabled() {
        // With tabs off, the page position is shown only by the indicator.
        return false;
    }
}
