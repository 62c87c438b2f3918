package com.garnorio.ccpay.app.community;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.garnorio.ccpay.adapter.BaseListAdapter;
import com.garnorio.ccpay.bean.PhotoBean;
import com.garnorio.ccpay.utils.ImageLoaderUtils;
import com.garnorio.ccpay.utils.LayoutUtils;
import com.garnorio.pay.sdk.lion.R;

import java.util.List;

/**
 * 图片选择网格：第一格拍照，其余为图片，选中的显示勾选
 */
class ChoicePhotoAdapter extends BaseListAdapter {

    final CommunityChoicePhotoActivity activity;

    ChoicePhotoAdapter(CommunityChoicePhotoActivity activity, List list) {
        super(activity, list);
        this.activity = activity;
    }

    @Override
    public int getCount() {
        return super.getCount() + 1;
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        return position == 0 ? 0 : 1;
    }

    @Override
    public View createView(Context context, int position, View convertView) {
        return LayoutUtils.inflate(context, position == 0 ? R.layout.lion_activity_choice_photo_camera
                : R.layout.lion_activity_choice_photo_item);
    }

    @Override
    public void bindView(Context context, int position, View view) {
        if (position == 0) {
            return;
        }
        PhotoBean bean = (PhotoBean) items.get(position - 1);
        ImageView icon = (ImageView) view.findViewById(R.id.lion_activity_community_choice_photo_item_icon);
        ImageLoaderUtils.displayImage(bean.uri, icon, ImageLoaderUtils.getDisplayOptions());
        view.findViewById(R.id.lion_activity_community_choice_photo_item_check)
                .setVisibility(activity.checked.contains(bean) ? View.VISIBLE : View.GONE);
    }
}
