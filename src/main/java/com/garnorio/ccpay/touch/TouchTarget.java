/*
 * Empty marker interface; TouchHandler implements it and can hold another target.
 */
package com.garnorio.ccpay.touch;

public interface TouchTarget {
}
