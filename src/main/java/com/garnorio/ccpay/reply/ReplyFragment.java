/*
 * Runs the reply input bar: a text field, a send view, and two toggle buttons that open a photo
 * panel (position 0) or an emoji pager (position 1) in an auxiliary area, where -1 means no panel.
 * Both panels are added hidden in a single transaction, and setSelection, the TabFragment hook for
 * a position being selected or deselected, shows or hides them. Emoji taps come back through
 * onEmojiSelected and are written into the text field, and photos delivered by ProductManager open
 * the photo panel. The send view is given this fragment as its reply and image callbacks; reply
 * calls are relayed to the target from setOnReplyCommentAction, and getPhotoPaths turns the
 * selected photos into file paths.
 */
package com.garnorio.ccpay.reply;

import android.net.Uri;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.garnorio.ccpay.bean.CommentBean;
import com.garnorio.ccpay.bean.CommentReply;
import com.garnorio.ccpay.bean.EmojiBean;
import com.garnorio.ccpay.bean.PhotoBean;
import com.garnorio.ccpay.fragment.base.HandlerFragment;
import com.garnorio.ccpay.fragment.base.TabFragment;
import com.garnorio.ccpay.listener2.ProductListener;
import com.garnorio.ccpay.listener2.ProductManager;
import com.garnorio.ccpay.utils.KeyboardUtil;
import com.garnorio.ccpay.utils.span.OnUserSpanClickListener;
import com.garnorio.ccpay.utils.span.ReplyTarget;
import com.garnorio.ccpay.utils.span.UserSpan;
import com.garnorio.ccpay.widget.reply.FitInputLayout;
import com.garnorio.ccpay.widget.reply.OnFitInputTouchListener;
import com.garnorio.ccpay.widget.reply.OnPhotoSelectListener;
import com.garnorio.ccpay.widget.reply.ReplyContentEditText;
import com.garnorio.ccpay.widget.reply.ReplySendView;
import com.garnorio.ccpay.widget.reply.emoji.OnEmojiSelectListener;
import com.garnorio.pay.sdk.lion.R;

import java.util.ArrayList;
import java.util.List;

public class ReplyFragment extends TabFragment implements ProductListener, ReplyTarget, OnUserSpanClickListener,
        OnPhotoSelectListener, OnEmojiSelectListener, OnFitInputTouchListener {

    /**
     * Target supplied by the host; while it is null, replies are disabled, no user span is
     * returned, and onReply does nothing.
     */
    private ReplyTarget commentListener;
    private FitInputLayout inputLayout;
    private ViewGroup bottomLayout;
    private ImageView photoButton, emojiButton;
    private ReplyContentEditText contentEdit;
    private ReplySendView sendView;
    private ViewGroup auxLayout;

    private PhotoFragment photoFragment;
    private EmojiPagerFragment emojiFragment;

    /**
     * Read only in initViews, so it must be set before the views are built.
     */
    private boolean hidePhoto;

    /**
     * Handed to the send view in initData, so it must be set before then.
     */
    private String subjectId;

    @Override
    protected int getLayoutId() {
        return R.layout.lion_fragment_reply;
    }

    @Override
    public void addFragments() {
        photoFragment = new PhotoFragment();
        emojiFragment = new EmojiPagerFragment();
        emojiFragment.setListener(this);
        FragmentTransaction transaction = mFragmentManager.beginTransaction();
        transaction.add(R.id.lion_layout_framelayout, photoFragment);
        transaction.add(R.id.lion_layout_framelayout, emojiFragment);
        // Both panels are added and hidden in the same transaction, so neither shows until a
        // position is selected.
        transaction.hide(photoFragment);
        transaction.hide(emojiFragment);
        transaction.commit();
    }

    @Override
    protected void initViews(View rootView) {
        super.initViews(rootView);

        inputLayout = (FitInputLayout) rootView.findViewById(R.id.lion_layout_fit_input_layout);
        inputLayout.setOnFitInputLayoutTouchAction(this);

        bottomLayout = (ViewGroup) rootView.findViewById(R.id.lion_fragment_reply_bottom_layout);
        photoButton = (ImageView) rootView.findViewById(R.id.lion_fragment_reply_photo);
        emojiButton = (ImageView) rootView.findViewById(R.id.lion_fragment_reply_emoji);
        photoButton.setOnClickListener(this);
        emojiButton.setOnClickListener(this);

        auxLayout = (ViewGroup) rootView.findViewById(R.id.lion_fragment_reply_aux_action);
        // The auxiliary area starts hidden, until a panel is selected.
        setAuxVisible(false);

        contentEdit = (ReplyContentEditText) rootView.findViewById(R.id.lion_fragment_reply_content);
        contentEdit.setOnTouchListener(touchListener);
        sendView = (ReplySendView) rootView.findViewById(R.id.lion_fragment_reply_send);
        sendView.setOnReplyCommentAction(this);
        sendView.setOnReplyImgAction(this);
        if (hidePhoto) {
            photoButton.setVisibility(View.GONE);
        }
    }

    /**
     * A field initializer, so the listener exists before initViews attaches it to the text field.
     */
    private View.OnTouchListener touchListener = new ReplyTouchListener(this);

    @Override
    protected void initData() {
        super.initData();

        sendView.setReplyContentEditText(contentEdit);
        sendView.setSubjectId(subjectId);

        ProductManager.getInstance().addListener(this);
    }

    public void setSubjectId(String subjectId) {
        this.subjectId = subjectId;
    }

    public void setHidePhoto(boolean hidePhoto) {
        this.hidePhoto = hidePhoto;
    }

    @Override
    protected void setSelection(int position, boolean selected) {
        View selectButton = null;
        HandlerFragment fragment = null;
        // Positions 0 and 1 map to the two panels; any other position, including -1, picks neither
        // and only updates the auxiliary area.
        if (position == 0) {
            selectButton = photoButton;
            fragment = photoFragment;
        } else if (1 == position) {
            selectButton = emojiButton;
            fragment = emojiFragment;
        }

        if (null != fragment) {
            FragmentTransaction transaction = mFragmentManager.beginTransaction();
            if (selected) {
                transaction.show(fragment);
                setAuxVisible(true);
            } else {
                transaction.hide(fragment);
            }
            transaction.commit();
        }

        if (null != selectButton) {
            selectButton.setSelected(selected);
        }

        // The auxiliary area is hidden only when -1 is selected: selecting 1 shows it, deselecting
        // 0 keeps it visible, and selecting -1 hides it.
        setAuxVisible(!(selected && position == -1));
    }

    @Override
    public void onClick(View v) {
        if (v.equals(photoButton)) {
            switchFragment(v, 0);
        } else if (v.equals(emojiButton)) {
            switchFragment(v, 1);
        }
    }

    @Override
    public void onSoftKeyboardHidden() {
        // When the fit layout reports the keyboard hidden, any open panel is closed and the
        // keyboard is also hidden explicitly.
        setCurrentFragment(-1);
        KeyboardUtil.hideSoftInput(mContext, contentEdit);
    }

    @Override
    public void onEmojiSelected(EmojiBean emojiBean) {
        String emoji = emojiBean.code;
        if (TextUtils.isEmpty(emoji)) {
            return;
        }

        // Focus is requested first, so the inserted text or the delete key goes to this field.
        if (!contentEdit.isFocused()) {
            contentEdit.requestFocus();
        }

        // Any code containing "del" acts as a backspace rather than as text to insert.
        if (emoji.contains("del")) {
            String content = contentEdit.getText().toString();
            // 删除按键
            if (content.length() == 0) {
                return;
            }
            // A down event followed by an up event, so the field receives a full key press, as
            // from the keyboard.
            KeyEvent event = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL);
            contentEdit.dispatchKeyEvent(event);
            KeyEvent event2 = new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DEL);
            contentEdit.dispatchKeyEvent(event2);
        } else {
            if (mContext != null) {
                // Wraps the code in a marker before insertion; for example, a code "smile" becomes
                // "[*$smile*$]". When mContext is null, the bare code is inserted.
                emoji = String.format("[*$%s*$]", emoji);
            }

            if (contentEdit != null) {
                contentEdit.setEmoJiText(emoji);
            }
        }
    }

    private void switchFragment(View button, int position) {
        // The keyboard is closed on every toggle, whether the panel is opening or closing.
        KeyboardUtil.hideSoftInput(mContext, contentEdit);

        // Flips the button state: the first tap opens this panel, and a second tap on the same
        // button selects -1 and closes it.
        button.setSelected(!button.isSelected());
        if (button.isSelected()) {
            setCurrentFragment(position);
        } else {
            setCurrentFragment(-1);
        }
    }

    @Override
    public void onProductsLoaded(PhotoBean... photos) {
        // Null after releaseTabs; late deliveries are then ignored.
        if (null == photoFragment) {
            return;
        }

        // Opens the photo panel when photos are already held or new ones arrive; an empty delivery
        // with no photos held leaves the panel as it is.
        if (!photoFragment.isEmpty() || photos.length > 0) {
            setCurrentFragment(0);
        }
    }

    private void setAuxVisible(boolean visible) {
        if (auxLayout != null) {
            auxLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Hands input over to an outside edit text. This fragment's own field and send view become
     * invisible but keep their space, the layout is pinned to the top, and fit behaviour and its
     * touch callbacks stop. Emoji insertion, user spans and keyboard hiding then act on the new
     * field.
     */
    public void setContentEdit(ReplyContentEditText editText) {
        if (contentEdit != null) {
            contentEdit.setVisibility(View.INVISIBLE);
        }

        if (sendView != null) {
            sendView.setVisibility(View.INVISIBLE);
        }

        inputLayout.setGravity(Gravity.TOP);
        inputLayout.setOnFitInputLayoutTouchAction(null);
        inputLayout.disableFit();
        contentEdit = editText;
    }

    /**
     * Like setContentEdit, but hides the whole bottom bar and adopts an outside emoji button. That
     * button takes the old one's id and sends its clicks here, so onClick matches it as
     * emojiButton.
     */
    public void replaceInput(ReplyContentEditText editText, ImageView emojiButton) {
        bottomLayout.setVisibility(View.GONE);

        inputLayout.setGravity(Gravity.TOP);
        inputLayout.setOnFitInputLayoutTouchAction(null);
        inputLayout.disableFit();

        contentEdit = editText;
        emojiButton.setId(this.emojiButton.getId());
        this.emojiButton = emojiButton;
        emojiButton.setOnClickListener(this);
    }

    public void closeFragment() {
        setCurrentFragment(-1);
    }

    public void hideKeyboard() {
        KeyboardUtil.hideSoftInput(mContext, contentEdit);
    }

    @Override
    public void onUserSpanClick(String id, String title, String dyUrl) {
        if (contentEdit != null) {
            contentEdit.insertUserSpan(id, title, dyUrl);
        }
    }

    @Override
    public boolean onBackPressed() {
        // Back closes an open panel first; only when no panel is open (current item below 0) does
        // it fall through to the default handling.
        if (getCurrentItem() >= 0) {
            setCurrentFragment(-1);
            return true;
        } else {
            return super.onBackPressed();
        }
    }

    @Override
    public void onReply(CommentBean comment, CommentReply reply) {
        if (commentListener != null) {
            commentListener.onReply(comment, reply);
        }
    }

    public void setOnReplyCommentAction(ReplyTarget target) {
        commentListener = target;
    }

    @Override
    public UserSpan getReplyUserSpan() {
        return (commentListener != null ? commentListener.getReplyUserSpan() : null);
    }

    @Override
    public boolean isReplyEnabled() {
        return (commentListener != null ? commentListener.isReplyEnabled() : false);
    }

    @Override
    public List<String> getPhotoPaths() {
        // Always returns a list, which is empty when there is no photo panel or no photos.
        List<String> paths = new ArrayList<>();
        if (null != photoFragment) {
            List<PhotoBean> photoBeanList = photoFragment.getPhotos();
            if (null != photoBeanList) {
                for (PhotoBean bean : photoBeanList) {
                    String path;
                    if (1 == bean.type) {
                        path = Uri.parse(bean.uri).getSchemeSpecificPart();
                    } else {
                        path = bean.path;
                    }
                    paths.add(path);
                }
            }
        }
        return paths;
    }

    @Override
    protected void releaseTabs() {
        // Unregisters first, so no onProductsLoaded call arrives while fields are being cleared.
        ProductManager.getInstance().removeListener(this);
        commentListener = null;

        if (null != inputLayout) {
            inputLayout.setOnFitInputLayoutTouchAction(null);
            inputLayout.removeAllViews();
            inputLayout = null;
        }

        if (null != bottomLayout) {
            bottomLayout.removeAllViews();
            bottomLayout = null;
        }

        if (null != photoButton) {
            photoButton.setOnClickListener(null);
            photoButton = null;
        }

        if (null != emojiButton) {
            emojiButton.setOnClickListener(null);
            emojiButton = null;
        }

        if (null != contentEdit) {
            contentEdit.setOnTouchListener(null);
            contentEdit = null;
        }

        if (null != sendView) {
            sendView.setOnReplyCommentAction(null);
            sendView = null;
        }

        if (null != auxLayout) {
            auxLayout.removeAllViews();
            auxLayout = null;
        }

        // Only the photo panel reference is dropped. The emoji pager also has its listener
        // cleared, so it stops relaying taps into this fragment.
        photoFragment = null;
        if (null != emojiFragment) {
            emojiFragment.setListener(null);
            emojiFragment = null;
        }

        subjectId = null;
    }

    public void clearPhotos() {
        // Does nothing after releaseTabs, when the panel reference is null.
        if (null != photoFragment) {
            photoFragment.clear();
        }
    }
}
