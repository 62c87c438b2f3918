package com.garnorio.ccpay.view.praise;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.garnorio.ccpay.bean.SubjectBean;
import com.garnorio.ccpay.listener.status.CommentPraiseCache;
import com.garnorio.ccpay.listener.status.StatusListener;
import com.garnorio.ccpay.listener.status.StatusNotifier;
import com.garnorio.ccpay.listener.status.SubjectPraiseCache;
import com.garnorio.ccpay.network.protocols.b.SubjectCommentPraise;
import com.garnorio.ccpay.network.protocols.b.SubjectPraise;
import com.garnorio.ccpay.utils.DateUtils3;
import com.garnorio.pay.sdk.lion.R;

/**
 * 点赞按钮：显示点赞数，点击给主题（或评论）点赞；已赞过的不再请求
 */
public class CommunitySubjectPraiseView extends TextView implements View.OnClickListener, StatusListener {

    private String praiseId;
    private boolean praised;
    private int praiseCount;
    /**
     * 是否为评论点赞
     */
    private boolean comment;
    private SubjectBean subject;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public CommunitySubjectPraiseView(Context context) {
        super(context);
        setOnClickListener(this);
    }

    public CommunitySubjectPraiseView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(this);
    }

    /**
     * 列表中的主题
     */
    public void setPraiseData(boolean praised, String subjectId, int praiseCount, SubjectBean subject) {
        setPraiseData(praiseCount, praised, subjectId, subject);
    }

    /**
     * 详情中的主题
     */
    public void setPraiseData(int praiseCount, boolean praised, String subjectId, SubjectBean subject) {
        this.comment = false;
        this.subject = subject;
        bind(praiseCount, praised, subjectId);
    }

    /**
     * 评论
     */
    public void setCommentPraiseData(int praiseCount, boolean praised, String commentId) {
        this.comment = true;
        this.subject = null;
        bind(praiseCount, praised, commentId);
    }

    private void bind(int praiseCount, boolean praised, String id) {
        getNotifier().removeListener(this);
        this.praiseCount = praiseCount;
        this.praised = praised;
        this.praiseId = id;
        getNotifier().addListener(this);
        refresh();
    }

    private StatusNotifier getNotifier() {
        return comment ? CommentPraiseCache.getInstance() : SubjectPraiseCache.getInstance();
    }

    private void refresh() {
        setText(DateUtils3.formatCount(praiseCount, 999));
        setSelected(praised);
    }

    @Override
    public void onClick(View v) {
        if (praiseId == null) {
            return;
        }
        if (praised) {
            Toast.makeText(getContext(), R.string.lion_toast_community_parse_already, Toast.LENGTH_SHORT).show();
            return;
        }
        PraiseCallback callback = new PraiseCallback(this);
        if (comment) {
            new SubjectCommentPraise(getContext(), praiseId, callback).postRequest();
        } else {
            new SubjectPraise(getContext(), praiseId, callback).postRequest();
        }
    }

    /**
     * 点赞缓存的通知，可能来自请求线程
     *
     * @param id      主题或评论id
     * @param already 服务器回复已赞过
     */
    @Override
    public void onStatus(String id, boolean already) {
        if (id != null && id.equals(praiseId)) {
            handler.post(new PraiseMarkTask(this, !already));
        }
    }

    /**
     * 标记为已赞
     *
     * @param counted 是否本次新增一个赞
     */
    void markPraised(boolean counted) {
        if (praised) {
            return;
        }
        praised = true;
        if (counted) {
            praiseCount++;
        }
        if (subject != null) {
            subject.praised = true;
            subject.praiseCount = praiseCount;
        }
        refresh();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        getNotifier().removeListener(this);
    }
}
