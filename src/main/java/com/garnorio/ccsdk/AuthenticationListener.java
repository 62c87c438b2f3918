package com.garnorio.ccsdk;

/**
 * 实名认证监听
 */
public interface AuthenticationListener {
}
