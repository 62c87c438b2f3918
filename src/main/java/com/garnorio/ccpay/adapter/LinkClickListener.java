/*
 * Opens an ActivityBean's link according to its linkType, which must not be null. "forum_subject"
 * opens a community subject with the title and link. "link" opens an in-app web view when the link
 * contains the "#ccplay_client_link_in" marker, and otherwise passes the URL to
 * AppLaunchUtils.openUrl. Any other type does nothing.
 */
package com.garnorio.ccpay.adapter;

import android.view.View;

import com.garnorio.ccpay.bean.ActivityBean;
import com.garnorio.ccpay.utils.AppLaunchUtils;
import com.garnorio.ccpay.utils.navigation.AppWebNavigator;
import com.garnorio.ccpay.utils.navigation.CommunityNavigator;

class LinkClickListener implements View.OnClickListener {

    final ActivityListAdapter adapter;
    final ActivityBean item;

    LinkClickListener(ActivityListAdapter adapter, ActivityBean item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        if (item.linkType.equals("forum_subject")) {
            CommunityNavigator.startSubjectDetail(adapter.getContext(), item.title, item.link);
        } else if (item.linkType.equals("link")) {
            if (item.link.contains("#ccplay_client_link_in")) {
                AppWebNavigator.startWebViewActivity(adapter.getContext(), item.title, item.link);
            } else {
                AppLaunchUtils.openUrl(adapter.getContext(), item.link);
            }
        }
    }
}
