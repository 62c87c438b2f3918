/*
 * Keeps at most one pending dialog per priority and shows a new one only when no queued entry has
 * a higher priority. When an entry is removed, whichever remaining entry has the highest priority
 * is shown. Most operations first check the SDK login state; when logged out, they empty the queue
 * and return instead. currentDialog remembers the dialog last shown through showDialog, so a
 * repeated request for that same visible dialog is not shown again; dismissDialog forgets it.
 */
package com.garnorio.ccpay.utils.dialogqueue;

import android.util.SparseArray;

import com.garnorio.ccpay.dialog.BaseDialog;
import com.garnorio.ccpay.dialog.CommonDialog;
import com.garnorio.ccpay.sdk.SDK;

public class DialogQueue {

    /**
     * Volatile, so the double-checked locking in getInstance never hands another thread a partly
     * built queue.
     */
    private static volatile DialogQueue instance;

    /**
     * Keyed by priority, so a second entry with the same priority replaces the first. SparseArray
     * keeps its keys in ascending order, so the last index holds the highest priority.
     */
    private final SparseArray entries = new SparseArray();
    /**
     * Set by showCurrent and cleared by dismissDialog or clear; shouldShow compares against it.
     */
    private BaseDialog currentDialog;

    public static DialogQueue getInstance() {
        if (instance == null) {
            synchronized (DialogQueue.class) {
                if (instance == null) {
                    instance = new DialogQueue();
                }
            }
        }
        return instance;
    }

    /**
     * Forgets every entry and the current dialog without dismissing anything already on screen.
     */
    public void clear() {
        if (entries != null && entries.size() > 0) {
            entries.clear();
        }
        currentDialog = null;
    }


    /**
     * The game-time prompts (priority 40) that are CommonDialogs get their certification button
     * hidden; other entries are left unchanged.
     */
    public void refreshDialogs() {
        if(!SDK.getInstance().isLogin()) {
            clear();
            return;
        }
        for (int i = 0; i < entries.size(); i++) {
            QueuedDialog entry = (QueuedDialog) entries.valueAt(i);
            if (entry.priority == 40) {
                if (entry.dialog instanceof CommonDialog) {
                    ((CommonDialog) entry.dialog).setHideSure(true);
                }
            }
        }
    }

    public void showDialog(QueuedDialog entry) {
        if(!SDK.getInstance().isLogin()) {
            clear();
            return;
        }
        // put replaces any entry stored at this priority, so the older dialog leaves the queue
        // even if it is still visible.
        entries.put(entry.priority, entry);
        // Example: with entries at 40 and 50, a new 40 is queued but not shown because 50 is
        // higher. A new 50 is shown unless it is the very dialog already showing.
        if (shouldShow(entry)) {
            showCurrent(entry.dialog);
        }
    }

    public void removeByPriority(int priority) {
        removeAndMaybeShow(priority, true);
    }

    public void removeAndMaybeShow(int priority, boolean show) {
        if(!SDK.getInstance().isLogin()) {
            clear();
            return;
        }
        // Removing a priority that is not stored changes nothing.
        entries.remove(priority);
        if (show) {
            // Shows the highest remaining entry, which need not be the one that was waiting;
            // currentDialog is not updated by this path.
            showTop();
        }
    }

    public QueuedDialog peekTop() {
        if(!SDK.getInstance().isLogin()) {
            clear();
            return null;
        }
        QueuedDialog entry = null;
        if (entries.size() > 0) {
            try {
                // valueAt follows ascending key order, so this picks the highest priority.
                entry = (QueuedDialog) entries.valueAt(entries.size() - 1);
            } catch (Exception e) {
                entry = (QueuedDialog) entries.valueAt(0);
            }
        }
        return entry;
    }

    public void showTop() {
        if(!SDK.getInstance().isLogin()) {
            clear();
            return;
        }
        QueuedDialog entry = peekTop();
        if (entry != null) {
            if (entry.dialog != null) {
                // The isShowing check keeps a visible dialog from being shown a second time.
                if (!entry.dialog.isShowing()) {
                    entry.dialog.show();
                }
            }
        }
    }

    public boolean shouldShow(QueuedDialog entry) {
        if(!SDK.getInstance().isLogin()) {
            clear();
            return false;
        }
        if (entry == null) {
            return false;
        }
        int priority = entry.priority;
        // Only the same dialog object, while visible, is refused here; any other dialog goes on to
        // the priority check.
        if (currentDialog != null && currentDialog.isShowing()) {
            if (currentDialog == entry.dialog) {
                return false;
            }
        }

        // 是否有优先级较高的
        for (int i = 0; i < entries.size(); i++) {
            QueuedDialog qr = (QueuedDialog)entries.valueAt(i);
            // The entry itself is already in the array, but an equal priority does not block it;
            // only a strictly higher one does.
            if (qr.priority > priority) {
                return false;
            }
        }

        return true;

    }

    // show dismiss
    public void showCurrent(BaseDialog dialog) {
        // Recorded before showing so that later shouldShow calls can spot a repeat.
        currentDialog = dialog;
        dialog.show();
    }

    public void dismissDialog(BaseDialog dialog) {
        if (dialog != null) {
            dialog.dismiss();
        }
        // currentDialog is cleared only when it is the dismissed dialog. The queue entry is not
        // removed here.
        if (currentDialog != null) {
            if (currentDialog == dialog) {
                currentDialog = null;
            }
        }
    }

}
