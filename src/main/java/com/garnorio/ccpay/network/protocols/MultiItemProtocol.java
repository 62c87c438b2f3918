/*
 * Runs a batch task over the given data and, once submit is called, joins every collected result
 * into one comma-separated string. It then sends that string in a single ApplyDeleteProtocol
 * request, together with the app, game, server and role identifiers kept from construction. The
 * reply goes to a ValueCallback2 built on this task.
 */
package com.garnorio.ccpay.network.protocols;

import android.content.Context;

import com.garnorio.ccpay.network.media.BatchUploadCallback;
import com.garnorio.ccpay.network.media.BatchUploadTask;
import com.garnorio.ccpay.utils.StringUtils;

import java.util.List;

public class MultiItemProtocol extends BatchUploadTask {

    private Context mContext;
    private String appId;
    private String appKey;
    private String gameId;
    private String serverId;
    private String roleId;

    /**
     * data and the callback go to BatchUploadTask. The identifiers are only stored for the
     * follow-up request in submit.
     */
    public MultiItemProtocol(Context context, List data, String appId, String appKey, String gameId, String serverId, String roleId, BatchUploadCallback batchUploadCallback) {
        super(data, batchUploadCallback);
        mContext = context;
        this.appId = appId;
        this.appKey = appKey;
        this.gameId = gameId;
        this.serverId = serverId;
        this.roleId = roleId;
    }

    @Override
    public void submit() {
        // All of the batch's results go into one string, so one request covers every item rather
        // than one request per item.
        String itemIds = StringUtils.join(collectResults(), ',', true);
        new ApplyDeleteProtocol(mContext, appId, appKey, gameId, serverId, roleId, itemIds, new ValueCallback2(this)).postRequest();
    }
}
