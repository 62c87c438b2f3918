/*
 * Batch task that, after its files upload, posts a comment on a subject with the uploaded ids
 * attached.
 */
package com.garnorio.ccpay.network.media;

import com.garnorio.ccpay.sdk.SDK;
import com.garnorio.ccpay.utils.StringUtils;

import java.util.List;

public class PostCommentTask extends BatchUploadTask {

    private String commentContent;
    private String subjectId;

    public PostCommentTask(String subjectId, String content, List files, BatchUploadCallback callback) {
        super(files, callback);
        this.subjectId = subjectId;
        this.commentContent = content;
    }

    @Override
    public void submit() {
        List ids = this.collectResults();
        // Joins the ids, in original file order, with commas for the comment_media_list field.
        String mediaList = StringUtils.join(ids, ',', true);
        new PostSubjectCommentRequest(SDK.getInstance().getApplication(), subjectId, commentContent, mediaList, new PostCommentTaskCallback(this)).postRequest();
    }

}
