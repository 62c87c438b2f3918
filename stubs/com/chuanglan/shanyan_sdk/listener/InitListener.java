// Stand-in for the carrier one-key login SDK's listener of the same name (com.chuanglan.shanyan_sdk).
package com.chuanglan.shanyan_sdk.listener;

public interface InitListener {
    void getInitStatus(int code, String result);
}
