/*
 * Text watcher that shows its target view while the watched text is non-empty and hides it when
 * the text is empty. bindVisibilityWatcher uses it to tie a clear button to its field.
 */
package com.garnorio.ccpay.utils;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

final class VisibilityTextWatcher implements TextWatcher {

    final View targetView;

    VisibilityTextWatcher(View view) {
        targetView = view;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Visibility changes only when the text is edited, so the target keeps its initial
        // visibility until the first change. INVISIBLE keeps the target's layout space.
        if (TextUtils.isEmpty(s)) {
            targetView.setVisibility(View.INVISIBLE);
        } else {
            targetView.setVisibility(View.VISIBLE);
        }
    }
}
