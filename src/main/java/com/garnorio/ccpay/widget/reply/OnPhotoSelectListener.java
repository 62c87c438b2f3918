package com.garnorio.ccpay.widget.reply;

import java.util.List;

/**
 * 提供已选图片路径，发送回复时上传
 */
public interface OnPhotoSelectListener {
    List<String> getPhotoPaths();
}
