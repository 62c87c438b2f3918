/*
 * Batch task that, once its files upload, posts a new subject to a section with the uploaded ids
 * as its media list.
 */
package com.garnorio.ccpay.network.media;

import com.garnorio.ccpay.sdk.SDK;
import com.garnorio.ccpay.utils.StringUtils;

import java.util.List;

public class PostSubjectTask extends BatchUploadTask {

    private String subjectContent;
    private String sectionId;
    private String subjectTitle;

    public PostSubjectTask(String sectionId, String title, String content, List files, BatchUploadCallback callback) {
        super(files, callback);
        this.sectionId = sectionId;
        this.subjectTitle = title;
        this.subjectContent = content;
    }

    @Override
    public void submit() {
        List ids = this.collectResults();
        // Ids in the original file order, joined with commas for subject_media_list.
        String mediaList = StringUtils.join(ids, ',', true);
        new PostCommonSubjectRequest(SDK.getInstance().getApplication(), sectionId, subjectTitle, subjectContent, mediaList, new PostSubjectTaskCallback(this)).postRequest();
    }

}
