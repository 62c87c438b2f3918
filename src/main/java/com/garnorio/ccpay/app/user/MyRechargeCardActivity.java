package com.garnorio.ccpay.app.user;

import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import com.garnorio.ccpay.app.base.BaseTitleFragmentActivity;
import com.garnorio.ccpay.bean.CardBean;
import com.garnorio.ccpay.bean.CardTypeBean;
import com.garnorio.ccpay.dialog.CardChoiceDialog;
import com.garnorio.ccpay.network.protocols.sdk.pay.CardRechargeProtocol;
import com.garnorio.ccpay.utils.ToastUtils;
import com.garnorio.pay.sdk.lion.R;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * 充值卡支付: 选卡的种类和面值, 输入卡号和密码, 提交给订单
 */
public class MyRechargeCardActivity extends BaseTitleFragmentActivity {

    /** 订单号 */
    String transactionNo;
    /** 卡的种类, 每种带面值列表 */
    final List<CardBean> cards = new ArrayList<>();
    int typeIndex = -1;
    int moneyIndex = -1;

    private TextView typeView;
    private TextView moneyView;
    private EditText numberView;
    private EditText passwordView;

    @Override
    protected int getLayoutId() {
        return R.layout.lion_activity_user_recharge_card;
    }

    /** 提交卡密的接口 */
    protected String getActionName() {
        return "v3.sdk.cardRecharge";
    }

    @Override
    protected void initViews_BaseTitleFragmentActivity() {
        typeView = (TextView) findViewById(R.id.lion_activity_game_card_type_choice);
        moneyView = (TextView) findViewById(R.id.lion_activity_game_card_money_choice);
        numberView = (EditText) findViewById(R.id.lion_activity_user_recharge_card_no);
        passwordView = (EditText) findViewById(R.id.lion_activity_user_recharge_card_pwd);
        typeView.setOnClickListener(new CardTypeClickListener(this, true));
        moneyView.setOnClickListener(new CardTypeClickListener(this, false));
        findViewById(R.id.lion_activity_game_card_commit).setOnClickListener(new CardCommitClickListener(this));
    }

    @Override
    protected void release_BaseTitleFragmentActivity() {
    }

    @Override
    protected void initData() {
        setTitle(R.string.lion_text_recharge_card);
        transactionNo = getIntent().getStringExtra("tn");
        try {
            JSONArray array = new JSONObject(getIntent().getStringExtra("card_data")).getJSONArray("cards");
            for (int i = 0; i < array.length(); i++) {
                cards.add(new CardBean(array.getJSONObject(i)));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 选择卡的种类(或所选种类的面值)
     */
    final void showChoice(boolean chooseType) {
        if (!chooseType && typeIndex < 0) {
            ToastUtils.showShortToastRes(mContext, R.string.lion_toast_user_recharge_choice_one);
            return;
        }
        CardChoiceDialog dialog = new CardChoiceDialog(mContext);
        dialog.setCardData(cards, chooseType ? -1 : typeIndex);
        dialog.setOnItemSelectedListener(new CardSelectedListener(this, dialog, chooseType));
        dialog.show();
    }

    final void onCardSelected(boolean type, int position) {
        if (type) {
            typeIndex = position;
            moneyIndex = -1;
            typeView.setText(cards.get(position).name);
            moneyView.setText("");
        } else {
            moneyIndex = position;
            moneyView.setText(((CardTypeBean) cards.get(typeIndex).cards.get(position)).name);
        }
    }

    /**
     * 提交卡密: 先选卡, 卡号和密码不能为空
     */
    final void commit() {
        String number = numberView.getText().toString().trim();
        String password = passwordView.getText().toString().trim();
        if (typeIndex < 0 || moneyIndex < 0) {
            ToastUtils.showShortToastRes(mContext, R.string.lion_toast_user_recharge_choice_one);
        } else if (TextUtils.isEmpty(number)) {
            ToastUtils.showShortToastRes(mContext, R.string.lion_toast_card_number_is_null);
        } else if (TextUtils.isEmpty(password)) {
            ToastUtils.showShortToastRes(mContext, R.string.lion_toast_card_pwd_is_null);
        } else {
            CardBean card = cards.get(typeIndex);
            String money = ((CardTypeBean) card.cards.get(moneyIndex)).name;
            new CardRechargeProtocol(mContext, transactionNo, card.code, money, number, password,
                    getActionName(), new CardRechargeCallback(this)).postRequest();
        }
    }
}
