package com.garnorio.ccpay.widget.video;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.VideoView;

/**
 * 帖子视频播放器：系统 VideoView 加标题，点击切换全屏
 */
public class VideoViewEx extends FrameLayout implements View.OnClickListener {

    private VideoView videoView;
    private TextView titleView;
    private VideoViewExAction action;
    private boolean fullScreen;
    private String videoPath;

    public VideoViewEx(Context context) {
        super(context);
        init(context);
    }

    public VideoViewEx(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        videoView = new VideoView(context);
        addView(videoView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
        titleView = new TextView(context);
        titleView.setTextColor(0xffffffff);
        addView(titleView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP));
        setOnClickListener(this);
    }

    public void setVideoPath(String path) {
        videoPath = path;
        videoView.setVideoPath(path);
    }

    public void setVideoTitle(String title) {
        titleView.setText(title);
    }

    public void start() {
        if (videoPath != null) {
            videoView.start();
        }
    }

    public void pause() {
        videoView.pause();
    }


    /**
     * 全屏时返回键先退出全屏
     */
    public boolean handleBackPressed() {
        if (fullScreen) {
            setFullScreen(false);
            return true;
        }
        return false;
    }

    public boolean isFullScreen() {
        return fullScreen;
    }

    /**
     * 全屏播放时锁定页面，不响应列表滚动
     */
    public boolean isVideoLocked() {
        return fullScreen;
    }

    public void setFullScreen(boolean fullScreen) {
        if (this.fullScreen == fullScreen) {
            return;
        }
        this.fullScreen = fullScreen;
        if (action != null) {
            action.onFullScreenChanged(fullScreen);
        }
    }

    public void setVideoViewExAction(VideoViewExAction action) {
        this.action = action;
    }

    @Override
    public void onClick(View v) {
        setFullScreen(!fullScreen);
    }

    @Override
    public void removeAllViews() {
        videoView.stopPlayback();
        super.removeAllViews();
    }
}
