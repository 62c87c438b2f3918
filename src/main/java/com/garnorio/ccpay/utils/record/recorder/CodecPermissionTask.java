package com.garnorio.ccpay.utils.record.recorder;

import android.content.Intent;
import android.os.Build;

import com.garnorio.ccpay.app.RequestSRCPerActivity;

class CodecPermissionTask implements Runnable {
    final CodecThreadTask owner;

    CodecPermissionTask(CodecThreadTask codecThreadTask) {
        owner = codecThreadTask;
    }

    @Override
    public void run() {
        // Must precede the activity start so the result finds a pending request.
        RecordLock.lock();
        RecordLock.setPermissionCallback(new CodecPermissionCallback(this));
        owner.owner.Log("startActivity RequestSCR");
        Intent requester = new Intent(owner.owner.mContext, RequestSRCPerActivity.class);
        // From API 30 the request activity also opens as a new document.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            requester.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                    | Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
        }else {
            requester.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        owner.owner.mContext.startActivity(requester);
    }
}
