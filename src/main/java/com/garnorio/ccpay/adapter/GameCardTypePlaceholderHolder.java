package com.garnorio.ccpay.adapter;

/**
 * Empty class with no members.
 */
class GameCardTypePlaceholderHolder {
    GameCardTypePlaceholderHolder() {
    }
}
