/*
 * Holds the photos attached to a reply and redraws a row of at most three thumbnails, plus an add
 * tile and an "(n/3)" counter, whenever the list changes. New photos arrive from ProductManager
 * through onProductsLoaded; initData registers for these and releaseViews unregisters.
 * PhotoRemoveListener removes a photo when its thumbnail is tapped, and PhotoAddListener calls
 * openPicker from the add tile. These listeners and ReplyFragment share the photos list directly
 * or through getPhotos.
 */
package com.garnorio.ccpay.reply;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.garnorio.ccpay.bean.PhotoBean;
import com.garnorio.ccpay.fragment.base.HandlerFragment;
import com.garnorio.ccpay.listener2.ProductListener;
import com.garnorio.ccpay.listener2.ProductManager;
import com.garnorio.ccpay.utils.ImageLoaderUtils;
import com.garnorio.ccpay.utils.LayoutUtils;
import com.garnorio.ccpay.utils.navigation.CommunityNavigator;
import com.garnorio.pay.sdk.lion.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class PhotoFragment extends HandlerFragment implements ProductListener {
    private ViewGroup photoContainer;
    private TextView photoCountView;

    /**
     * Package-private for the click listeners; null before initData and after releaseViews.
     */
    List<PhotoBean> photos;

    @Override
    protected int getLayoutId() {
        return R.layout.lion_fragment_reply_photo;
    }

    @Override
    protected void initViews(View rootView) {
        photoContainer = (ViewGroup) rootView.findViewById(R.id.lion_fragment_reply_photo_content);
        photoCountView = (TextView) rootView.findViewById(R.id.lion_fragment_reply_photo_num);
    }

    @Override
    protected void initData() {
        super.initData();

        // The list is created before registering, because onProductsLoaded appends to it.
        photos = new ArrayList<>();
        ProductManager.getInstance().addListener(this);
        refreshPhotos();
    }

    @Override
    public void onProductsLoaded(PhotoBean... photos) {
        // No cap is applied here, so more than three can be stored, though only the first three
        // are drawn.
        this.photos.addAll(Arrays.asList(photos));
        refreshPhotos();
    }

    final void refreshPhotos() {
        photoContainer.removeAllViews();
        int count = photos.size();
        // Display is capped at three: with 5 photos the row shows 3 thumbnails, no add tile, and
        // "(3/3)".
        if (count > 3) {
            count = 3;
        }
        for (int i = 0; i < count; i++) {
            addPhotoItem(photos.get(i));
        }

        // The add tile appears only while there is room: with 2 photos the row shows 2 thumbnails,
        // then the tile, and "(2/3)".
        if (count < 3) {
            addAddButton();
        }

        photoCountView.setText(String.format("(%s/3)", count));
    }

    public boolean isEmpty() {
        return photos.isEmpty();
    }

    private void addPhotoItem(PhotoBean bean) {
        ViewGroup itemView = (ViewGroup) LayoutUtils.inflate(mContext, R.layout.lion_fragment_reply_photo_item);
        ImageView iconView = (ImageView) itemView.findViewById(R.id.lion_fragment_reply_photo_item_icon);
        ImageLoaderUtils.displayImage(bean.uri, iconView, ImageLoaderUtils.getDisplayOptions());
        itemView.setOnClickListener(new PhotoRemoveListener(this, bean));
        photoContainer.addView(itemView);
    }

    private void addAddButton() {
        ViewGroup itemView = (ViewGroup) LayoutUtils.inflate(mContext, R.layout.lion_fragment_reply_photo_item_add);
        itemView.setOnClickListener(new PhotoAddListener(this));
        photoContainer.addView(itemView);
    }

    public void openPicker() {
        CommunityNavigator.startChoicePhoto(mContext, photos.size());
    }

    public List<PhotoBean> getPhotos() {
        return photos;
    }

    public void clear() {
        if (null != photos) {
            photos.clear();
        }
        // Redraws even when the list was already empty, so the row returns to the add tile and
        // "(0/3)".
        refreshPhotos();
    }

    @Override
    protected void releaseViews() {
        // Unregisters first, so no onProductsLoaded call arrives after photos is set to null.
        ProductManager.getInstance().removeListener(this);

        if (photoContainer != null) {
            photoContainer.removeAllViews();
            photoContainer = null;
        }

        photoCountView = null;

        if (photos != null) {
            photos.clear();
            photos = null;
        }
    }
}
