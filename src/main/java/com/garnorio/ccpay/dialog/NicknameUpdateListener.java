/*
 * Receives a nickname that passed the checks in NicknameSureListener.
 */
package com.garnorio.ccpay.dialog;

/**
 * 昵称修改回调
 */
public interface NicknameUpdateListener {
    void onNicknameUpdate(String nickname);
}
