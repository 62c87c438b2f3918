/*
 * Tab item that inflates its own title-and-underline layout in the constructor and passes its
 * selected state to both children. setText stores the title and shows it at once if the title view
 * exists.
 */
package com.garnorio.ccpay.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garnorio.pay.sdk.lion.R;
import com.garnorio.ccpay.utils.LayoutUtils;

public class LionTabBottomLineItem extends RelativeLayout {

    private String title;
    private TextView titleText;
    private TextView lineView;

    public LionTabBottomLineItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        View view = LayoutUtils.inflate(context, R.layout.lion_layout_tab_bottom_line_item);
        this.addView(view);
        initViews(view);
    }

    //初始化组件
    private void initViews(View v) {
        titleText = (TextView) v.findViewById(R.id.lion_layout_tab_item_text);
        lineView = (TextView) v.findViewById(R.id.lion_layout_tab_item_line);

        if(!TextUtils.isEmpty(title)){
            titleText.setText(title);
        }
    }

    @Override
    public void setSelected(boolean selected) {
        if(titleText != null){
            titleText.setSelected(selected);
        }
        if(lineView != null){
            lineView.setSelected(selected);
        }
    }

    /**
     * Before inflation the title is only stored.
     */
    public void setText(String title){
        this.title = title;
        if(titleText != null){
            titleText.setText(title);
        }
    }
}
