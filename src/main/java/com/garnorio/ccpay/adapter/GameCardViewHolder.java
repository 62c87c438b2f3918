package com.garnorio.ccpay.adapter;

import android.widget.TextView;

/**
 * Caches the type text view of a card row.
 */
class GameCardViewHolder {
    TextView typeView;
    final GameCardListAdapter owner;

    GameCardViewHolder(GameCardListAdapter cardlistadapter) {
        owner = cardlistadapter;
    }
}
