/*
 * Lists screenshots from RewardBean items with title, time and an image loaded from imagePath.
 * selectedPosition is shared with ScreenShotItemClickListener and marks the one row whose menu is
 * open. That menu's delete and share buttons, and the preview button, forward the bean to the
 * ScreenShotActionListener. isLoadMoreEnabled clears the selection here, and the delete and share
 * listeners call it after their callback.
 */
package com.garnorio.ccpay.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.garnorio.ccpay.bean.RewardBean;
import com.garnorio.pay.sdk.lion.R;
import com.garnorio.ccpay.utils.ImageLoaderUtils;
import com.garnorio.ccpay.utils.LayoutUtils;
import com.garnorio.ccpay.utils.MediaFormatUtils;

import java.util.List;

/**
 * 截图列表适配器
 */

public class ScreenShotAdapter extends BaseListAdapter {
    // 回调处理
    ScreenShotActionListener listener;
    // 选择位置
    int selectedPosition = -1;

    public ScreenShotAdapter(Context context, List dataList, ScreenShotActionListener listener) {
        super(context, dataList);
        this.listener = listener;
    }

    @Override
    public View createView(Context context, int position, View convertView) {
        convertView = LayoutUtils.inflate(mContext, R.layout.lion_activity_user_screen_shot_item);
        return convertView;
    }

    @Override
    public void bindView(Context context, int position, View convertView) {
        RewardBean item = (RewardBean) items.get(position);

        ImageView icon = (ImageView) convertView.findViewById(R.id.lion_activity_user_screen_shot_item_icon);
        TextView gameName = (TextView) convertView.findViewById(R.id.lion_activity_user_screen_shot_item_name);
        TextView time = (TextView) convertView.findViewById(R.id.lion_activity_user_screen_shot_item_desc);
        ImageView arrow = (ImageView) convertView.findViewById(R.id.lion_activity_user_screen_shot_item_arrow);
        TextView preview = (TextView) convertView.findViewById(R.id.lion_activity_user_screen_shot_item_see);

        gameName.setText(MediaFormatUtils.formatName(item.title));
        time.setText(MediaFormatUtils.formatTime(item.createTime));

        // The position is stored as the icon's tag and on the bean; both are overwritten on each
        // bind.
        icon.setTag(position);

        item.iconView = icon;
        item.position = position;

        View menu = convertView.findViewById(R.id.lion_activity_user_screen_shot_item_menu);
        // Only the selected row shows its menu and selected arrow; -1 selects none.
        menu.setVisibility(selectedPosition == position ? View.VISIBLE : View.GONE);
        arrow.setSelected(selectedPosition == position);

        // 加载图标
        ImageLoaderUtils.displayImage(item.imagePath, icon, ImageLoaderUtils.getDisplayOptions());

        // 设置点击事件
        convertView.findViewById(R.id.lion_activity_user_screen_shot_item_content).setOnClickListener(new ScreenShotItemClickListener(this, position));
        // Each bind installs new listeners holding this row's bean or position, so clicks act on
        // the item last bound.
        preview.setOnClickListener(new ScreenShotPreviewListener(this, item));
        menu.findViewById(R.id.lion_activity_user_screen_shot_item_del).setOnClickListener(new ScreenShotDeleteListener(this, item));
        menu.findViewById(R.id.lion_activity_user_screen_shot_item_share).setOnClickListener(new ScreenShotShareListener(this, item));
    }

    /**
     * Clears the selection and refreshes the list; returns true only when a row had been selected.
     */
    @Override
    public boolean isLoadMoreEnabled() {
        if (selectedPosition != -1) {
            selectedPosition = -1;
            notifyDataSetChanged();
            return true;
        }
        return false;
    }
}
