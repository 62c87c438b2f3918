package com.garnorio.ccpay.adapter;

import android.widget.TextView;

/**
 * Caches the type text view of a card row.
 */
class GameCardTypeViewHolder {
    TextView typeView;
    final GameCardTypeListAdapter owner;

    GameCardTypeViewHolder(GameCardTypeListAdapter cardListAdapter) {
        owner = cardListAdapter;
    }
}
