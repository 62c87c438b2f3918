package com.garnorio.ccpay.listener2;

/**
 * 这里为什么会有这个空的监听接口
 * 根据概念，没有监听回调方法的监听接口，就是个Marker，标注这个类是个监听器
 */
public interface MarkerListener {
}
