/*
 * Hosts one VideoViewEx and passes the path, title, full-screen and back-press calls to it,
 * calling start on resume and pause on pause. Most calls check videoView for null and do nothing
 * before initViews or after releaseViews. isFullScreen and isVideoLocked read it directly and need
 * it to be set.
 */
package com.garnorio.ccpay.community.subject;

import android.view.View;

import com.garnorio.ccpay.fragment.base.HandlerFragment;
import com.garnorio.ccpay.widget.video.VideoViewEx;
import com.garnorio.pay.sdk.lion.R;

/**
 * 播放视频的Fragment
 */

public class VideoFragment extends HandlerFragment {

    private VideoViewEx videoView;

    @Override
    protected int getLayoutId() {
        return R.layout.lion_layout_media_videoview;
    }

    @Override
    protected void initViews(View view) {
        videoView = (VideoViewEx) view.findViewById(R.id.lion_layout_media_videoview);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (null != videoView) {
            // start is called on every resume, even when no video path has been set yet.
            videoView.start();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (null != videoView) {
            videoView.pause();
        }
    }

    //设置视频播放的路径
    public void setVideoPath(String path) {
        if (null != videoView) {
            videoView.setVideoPath(path);
        }
    }

    //设置视频的标题
    public void setVideoTitle(String title) {
        if (null != videoView) {
            videoView.setVideoTitle(title);
        }
    }

    @Override
    public boolean handleBackPressed() {
        if (null != videoView) {
            // The view's answer decides whether the press is consumed; without a view, false lets
            // the caller handle it.
            return videoView.handleBackPressed();
        }
        return false;
    }

    public boolean isFullScreen() {
        return this.videoView.isFullScreen();
    }

    public boolean isVideoLocked() {
        return this.videoView.isVideoLocked();
    }

    public void setFullScreen(boolean isFullScreen) {
        if (null != videoView) {
            videoView.setFullScreen(isFullScreen);
        }
    }

    @Override
    protected void releaseViews() {
        // Clears the action callback and child views before dropping the reference, so later calls
        // fall through the null checks.
        if (null != videoView) {
            videoView.setVideoViewExAction(null);
            videoView.removeAllViews();
            videoView = null;
        }
    }
}
