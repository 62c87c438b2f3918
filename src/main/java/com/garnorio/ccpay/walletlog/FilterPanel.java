/*
 * Hosts two radio groups, one for a log type with three options and one for a time range with
 * four, and keeps the choice as two indexes. loadData checks the buttons matching the stored
 * indexes. onCheckedChanged writes an index back whenever a button is checked, and the getters
 * expose both. The setters let a caller restore a previous choice before the views load. A tap on
 * the root asks the listener to collapse the panel, and releaseViews detaches each listener it
 * set.
 */
package com.garnorio.ccpay.walletlog;

import android.content.Context;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.garnorio.ccpay.fragment.base.HandlerFragment;
import com.garnorio.pay.sdk.lion.R;

/**
 * 筛选面板
 */
public class FilterPanel extends HandlerFragment implements RadioGroup.OnCheckedChangeListener {
    private RadioGroup logTypeGroup;
    private RadioGroup timeGroup;
    private View rootView;
    FilterListener listener;
    /**
     * Index i of each array is the button whose id onCheckedChanged maps to index i, so typeIndex
     * must stay in 0 to 2 and timeIndex in 0 to 3.
     */
    private RadioButton[] typeButtons = new RadioButton[3];
    private RadioButton[] timeButtons = new RadioButton[4];
    private int typeIndex = 0;
    private int timeIndex = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.lion_activity_wallet_change_log_type;
    }

    @Override
    protected void initViews(View root) {
        logTypeGroup = (RadioGroup) root.findViewById(R.id.lion_activity_choice_type_log);
        timeGroup = (RadioGroup) root.findViewById(R.id.lion_activity_choice_type_time);
        logTypeGroup.setOnCheckedChangeListener(this);
        timeGroup.setOnCheckedChangeListener(this);
        typeButtons[0] = (RadioButton) root.findViewById(R.id.lion_activity_type_all);
        typeButtons[1] = (RadioButton) root.findViewById(R.id.lion_activity_type_recharge_log);
        typeButtons[2] = (RadioButton) root.findViewById(R.id.lion_activity_type_expense_log);
        timeButtons[0] = (RadioButton) root.findViewById(R.id.lion_activity_last_day);
        timeButtons[1] = (RadioButton) root.findViewById(R.id.lion_activity_last_week);
        timeButtons[2] = (RadioButton) root.findViewById(R.id.lion_activity_last_month);
        timeButtons[3] = (RadioButton) root.findViewById(R.id.lion_activity_last_three_month);
        rootView = root;
        // The root tap handler reads the listener field at tap time, so a listener set later, or
        // cleared in releaseViews, is honored.
        rootView.setOnClickListener(new FilterClickListener(this));
    }

    @Override
    protected void loadData(Context context) {
        // Checking the buttons fires onCheckedChanged, which stores the same indexes again; an
        // index outside the array bounds throws here.
        typeButtons[typeIndex].setChecked(true);
        timeButtons[timeIndex].setChecked(true);
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // One handler serves both groups by matching the checked id; an id not listed, such as the
        // value a group reports when cleared, leaves both indexes unchanged.
        if (checkedId == R.id.lion_activity_type_all) {
            typeIndex = 0;
        } else if (checkedId == R.id.lion_activity_type_recharge_log) {
            typeIndex = 1;
        } else if (checkedId == R.id.lion_activity_type_expense_log) {
            typeIndex = 2;
        } else if (checkedId == R.id.lion_activity_last_day) {
            timeIndex = 0;
        } else if (checkedId == R.id.lion_activity_last_week) {
            timeIndex = 1;
        } else if (checkedId == R.id.lion_activity_last_month) {
            timeIndex = 2;
        } else if (checkedId == R.id.lion_activity_last_three_month) {
            timeIndex = 3;
        }
    }

    /**
     * Not range checked; the value is later used as an array index in loadData.
     */
    public void setTypeIndex(int index) {
        typeIndex = index;
    }

    public void setTimeIndex(int index) {
        timeIndex = index;
    }

    public int getTypeIndex() {
        return typeIndex;
    }

    public int getTimeIndex() {
        return timeIndex;
    }

    public void setListener(FilterListener listener) {
        this.listener = listener;
    }

    @Override
    protected void releaseViews() {
        // Each group loses its listener before its reference is dropped, so no check-change
        // callback reaches this fragment after release.
        if (logTypeGroup != null) {
            logTypeGroup.setOnCheckedChangeListener(null);
            logTypeGroup = null;
        }
        if (timeGroup != null) {
            timeGroup.setOnCheckedChangeListener(null);
            timeGroup = null;
        }
        if (rootView != null) {
            rootView.setOnClickListener(null);
            rootView = null;
        }
        // Cleared so a late root tap in FilterClickListener finds no listener and does nothing.
        listener = null;
    }
}
