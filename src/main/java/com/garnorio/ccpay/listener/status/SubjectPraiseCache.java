package com.garnorio.ccpay.listener.status;

/**
 * Tells listeners that a subject was praised (status = subject id, show = it was already praised).
 */
public class SubjectPraiseCache extends StatusNotifier {

    private static final SubjectPraiseCache instance = new SubjectPraiseCache();

    public static SubjectPraiseCache getInstance() {
        return instance;
    }

    public void notifyPraised(String subjectId, boolean alreadyPraised) {
        dispatchStatus(subjectId, alreadyPraised);
    }
}
