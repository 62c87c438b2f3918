package com.garnorio.ccpay.network;

/**
 * The result of one parsed reply: first is the code (200 means success), second the payload or
 * the message.
 */
public class Pair<F, S> {

    public final F first;
    public final S second;

    public Pair(F first, S second) {
        this.first = first;
        this.second = second;
    }
}
