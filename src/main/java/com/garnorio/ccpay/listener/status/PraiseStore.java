package com.garnorio.ccpay.listener.status;

import android.content.Context;

/**
 * Remembers, per user, which subjects and comments were praised on this device (preferences file
 * "PraiseStore").
 */
public class PraiseStore {

    private static final String PREFS = "PraiseStore";

    public static void markSubjectPraised(Context context, String subjectId, String userId) {
        mark(context, "subject_" + userId + "_" + subjectId);
    }

    public static void markCommentPraised(Context context, String commentId, String userId) {
        mark(context, "comment_" + userId + "_" + commentId);
    }

    private static void mark(Context context, String key) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putBoolean(key, true).apply();
    }
}
