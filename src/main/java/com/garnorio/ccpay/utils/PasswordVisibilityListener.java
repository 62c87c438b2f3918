/*
 * Click handler for a show/hide toggle on a password field; the toggle's selected state records
 * whether the password is currently shown.
 */
package com.garnorio.ccpay.utils;

import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;

final class PasswordVisibilityListener implements View.OnClickListener {

    final EditText editText;

    PasswordVisibilityListener(EditText text) {
        editText = text;
    }

    @Override
    public void onClick(View view) {
        // The selection is saved before the transformation changes and restored afterwards, so the
        // cursor stays where the user left it.
        int selectStart = editText.getSelectionStart();
        int selectEnd = editText.getSelectionEnd();

        // Selected means the password is shown, so this click masks it again; an unselected toggle
        // reveals the plain text.
        if (view.isSelected()) {
            editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
        } else {
            editText.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        }

        view.setSelected(!view.isSelected());
        editText.setSelection(selectStart, selectEnd);
    }
}
