/*
 * Shows a list dialog for picking a game card. With a selected index of -1 it lists the entries of
 * the list given to setCardData through a type adapter; otherwise it lists the cards inside the
 * CardBean at that index. setCardData and setTitle must be called before initViews runs, because
 * initViews reads both. A row tap goes through CardChoiceItemClickListener, which passes only the
 * row position to the registered CardChoiceListener. dismiss releases the listener, the adapters
 * and the title.
 */
package com.garnorio.ccpay.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.garnorio.ccpay.adapter.GameCardListAdapter;
import com.garnorio.ccpay.adapter.GameCardTypeListAdapter;
import com.garnorio.ccpay.bean.CardBean;
import com.garnorio.pay.sdk.lion.R;

import java.util.List;

/**
 * 选择游戏卡的对话框
 *
 */
public class CardChoiceDialog extends BaseDialog {

    /**
     * Raw list whose elements are cast to CardBean when a specific index is chosen.
     */
    private List cardList;
    private ListView listView;
    /**
     * Package-private so that CardChoiceItemClickListener can read it at tap time. It is null
     * after dismiss.
     */
    CardChoiceListener listener;

    /**
     * -1 selects the top-level list. Any other value must be a valid index into cardList, or get
     * throws.
     */
    private int selectedIndex;
    private GameCardListAdapter cardAdapter;
    private String title;
    private GameCardTypeListAdapter cardListAdapter;

    public CardChoiceDialog(Context context) {
        super(context);
    }

    public void setOnItemSelectedListener(CardChoiceListener listener) {
        this.listener = listener;
    }

    public void setCardData(List cards, int selectedIndex) {
        this.cardList = cards;
        this.selectedIndex = selectedIndex;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.lion_dlg_game_card_choice;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    protected void initViews(View rootView) {
        TextView titleView = (TextView) rootView.findViewById(R.id.lion_dlg_title);
        // A null or empty title leaves the layout's own title text in place.
        if (!TextUtils.isEmpty(title)) {
            titleView.setText(title);
        }
        listView = (ListView) rootView.findViewById(R.id.lion_dlg_game_card_choice_list);
        if (selectedIndex == -1) {
            cardListAdapter = new GameCardTypeListAdapter(mContext, cardList);
            listView.setAdapter(cardListAdapter);
        } else {
            // For example, selectedIndex 2 shows the cards of the third CardBean. The cast fails
            // if that element is not a CardBean.
            CardBean cardBean = (CardBean) cardList.get(selectedIndex);
            cardAdapter = new GameCardListAdapter(mContext, cardBean.cards);
            listView.setAdapter(cardAdapter);
        }
        listView.setOnItemClickListener(new CardChoiceItemClickListener(this));
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Cleared after super.dismiss, so a late row tap finds no listener and reports nothing.
        listener = null;
        if (listView != null) {
            listView.setAdapter(null);
            listView.setOnItemClickListener(null);
            listView = null;
        }
        cardAdapter = null;
        cardListAdapter = null;
        title = null;
    }

}
