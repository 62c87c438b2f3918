/*
 * Lists saved videos from RewardBean items, showing the title, time and a thumbnail read from the
 * app cache directory. When the cached file is missing, a download is started through the given
 * VideoDownloader. selectedPosition is shared with LocalVideoItemClickListener and picks the
 * single row whose menu and raised arrow are shown. Clicks on the post button, icon and menu go to
 * reward listeners bound to the row's bean.
 */
package com.garnorio.ccpay.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.garnorio.ccpay.app.VideoDownloader;
import com.garnorio.ccpay.bean.RewardBean;
import com.garnorio.pay.sdk.lion.R;
import com.garnorio.ccpay.utils.ImageLoaderUtils;
import com.garnorio.ccpay.utils.LayoutUtils;
import com.garnorio.ccpay.utils.MediaFormatUtils;

import java.io.File;
import java.util.List;

/**
 * 视频列表适配器
 */

public class LocalVideoAdapter extends BaseListAdapter {
	// 下载器
	private VideoDownloader downloader;
	// 回调处理
	RewardActionListener listener;
	// 选择位置
	int selectedPosition = -1;

	public LocalVideoAdapter(Context context, List dataList, RewardActionListener listener, VideoDownloader downloader) {
		super(context, dataList);
		this.listener = listener;
		this.downloader = downloader;
	}

	@Override
	public View createView(Context context, int position, View convertView) {
		convertView = LayoutUtils.inflate(mContext, R.layout.lion_activity_user_local_video_item);
		return convertView;
	}

	@Override
	public void bindView(Context context, int position, View convertView) {
		RewardBean item = (RewardBean) items.get(position);

		ImageView icon = (ImageView) convertView.findViewById(R.id.lion_activity_user_local_video_item_icon);
		TextView gameName = (TextView) convertView.findViewById(R.id.lion_activity_user_local_video_item_name);
		TextView time = (TextView) convertView.findViewById(R.id.lion_activity_user_local_video_item_desc);
		ImageView arrow = (ImageView) convertView.findViewById(R.id.lion_activity_user_local_video_item_arrow);
		TextView post = (TextView) convertView.findViewById(R.id.lion_activity_user_local_video_item_post);

		gameName.setText(MediaFormatUtils.formatName(item.title));
		time.setText(MediaFormatUtils.formatTime(item.createTime));

		icon.setTag(position);

		// The bean is handed its current icon view and position; both are overwritten on each
		// bind.
		item.iconView = icon;
		item.position = position;

		// The path is imagePath resolved under the app cache directory; for example, "a/b.jpg"
		// becomes <cache>/a/b.jpg.
		File videoFile = new File(mContext.getCacheDir(), item.imagePath);

		// A download starts only when the file is absent and the inherited loading flag is false;
		// the thumbnail is requested either way.
		if (!videoFile.exists() && !loading) {
			// 如果没有文件提交下载
			downloader.download(item);
		}
		// 加载图标
		ImageLoaderUtils.displayImage(Uri.decode(Uri.fromFile(videoFile).toString()), icon, ImageLoaderUtils.getDisplayOptions());

		View menu = convertView.findViewById(R.id.lion_activity_user_local_video_item_menu);
		// Only the row equal to selectedPosition shows its menu; -1 means no row is selected.
		menu.setVisibility(selectedPosition == position ? View.VISIBLE : View.GONE);
		arrow.setSelected(selectedPosition == position);

		// 设置点击事件
		convertView.findViewById(R.id.lion_activity_user_local_video_item_content).setOnClickListener(new LocalVideoItemClickListener(this, position));
		post.setOnClickListener(new RewardInfoClickListener(this, item));
		icon.setOnClickListener(new RewardGetClickListener(this, item));
		menu.setOnClickListener(new RewardUseClickListener(this, item));
	}

	/**
	 * Clears any selection and refreshes the list. Returns true when a selection was cleared and
	 * false when nothing was selected.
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
