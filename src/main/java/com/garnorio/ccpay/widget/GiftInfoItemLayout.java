/*
 * List row for one gift pack. After inflation it finds its child views and applies the icon
 * visibility and left padding. setEntityGiftBean fills in the name, icon and summary, plus the
 * status-specific lower-left code text or remaining-percentage bar. It also passes the bean to the
 * embedded GiftOperationBtn, with this row as the BeanListener. When the button reports back
 * through onBean, the row copies the code and status and renders again. A tap opens the gift
 * detail screen, unless setGameDetail has put in a different listener.
 */
package com.garnorio.ccpay.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.garnorio.ccpay.bean.GiftBagBean;
import com.garnorio.ccpay.listener.BeanListener;
import com.garnorio.ccpay.utils.DateUtils;
import com.garnorio.ccpay.utils.DisplayUtils;
import com.garnorio.ccpay.utils.ImageLoaderUtils;
import com.garnorio.ccpay.utils.IntentUtils;
import com.garnorio.ccpay.view.RatioColorFilterImageView;
import com.garnorio.pay.sdk.lion.R;

public class GiftInfoItemLayout extends LinearLayout implements OnClickListener, BeanListener {

	private TextView nameText;
	private TextView codeText;
	private TextView numberText;
	private TextView contentText;
	private RatioColorFilterImageView giftIcon;
	private ProgressBar progressBar;
	private GiftOperationBtn operationBtn;

	private LinearLayout takeLayout;
	
	private ViewGroup contentLayout;
	/** 
	 * 代表集体那个礼包的信息
	 */
	private GiftBagBean giftBean;
	/**
	 * 代表是否从游戏详情过来的
	 */
	private boolean isGameDetail;
	
	/**
	 * initViews reads this flag, so calling setIsGiftIconShown before inflation still takes
	 * effect.
	 */
	private boolean giftIconShown = false;
	
	public GiftInfoItemLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	/**
	 * Works before or after inflation: the null checks skip the views until initViews applies the
	 * stored flag.
	 */
	public void setIsGiftIconShown(boolean isShown){
		giftIconShown = isShown;
		if(giftIcon != null){
			giftIcon.setVisibility(isShown?View.VISIBLE:View.GONE);
		}
		if(contentLayout != null){
			// 获取右、上、下的内边距
			int paddingRight = contentLayout.getPaddingRight();
			int paddingTop = contentLayout.getPaddingTop();
			int paddingBottom = contentLayout.getPaddingBottom();
			// Left padding is 0 without the icon and 10 dp with it; the top, right and bottom
			// paddings are kept.
			if(!giftIconShown){
				contentLayout.setPadding(0, paddingTop, paddingRight, paddingBottom);
			}else{
				contentLayout.setPadding(DisplayUtils.dip2px(getContext() , 10), paddingTop, paddingRight, paddingBottom);
			}
		}
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		
		initViews();
	}
	
	private void initViews(){
		nameText = (TextView) findViewById(R.id.lion_layout_gift_name);
		codeText = (TextView) findViewById(R.id.lion_layout_gift_code);
		numberText = (TextView) findViewById(R.id.lion_layout_gift_number);
		contentText = (TextView) findViewById(R.id.lion_layout_gift_content);
		
		giftIcon = (RatioColorFilterImageView) findViewById(R.id.lion_layout_gift_icon);
		
		progressBar = (ProgressBar) findViewById(R.id.lion_layout_gift_number_bar);
		
		operationBtn = (GiftOperationBtn) findViewById(R.id.lion_layout_gift_operation);
		
		takeLayout = (LinearLayout) findViewById(R.id.layout_get_gift);
		
		contentLayout = (ViewGroup) findViewById(R.id.lion_layout_gift_item_content);
		
		// By default the row handles its own taps; setGameDetail later replaces this listener.
		setOnClickListener(this);
		
		// 1:1显示图片
		giftIcon.setRatio(1f , 1f);
		// Applies the same visibility and padding rule as setIsGiftIconShown, for a flag that was
		// set before inflation.
		if(giftIconShown){
			giftIcon.setVisibility(VISIBLE);
		}else{
			giftIcon.setVisibility(GONE);
		}
		
		// 获取右、上、下的内边距
		int paddingRight = contentLayout.getPaddingRight();
		int paddingTop = contentLayout.getPaddingTop();
		int paddingBottom = contentLayout.getPaddingBottom();
		if(!giftIconShown){
			contentLayout.setPadding(0, paddingTop, paddingRight, paddingBottom);
		}else{
			contentLayout.setPadding(DisplayUtils.dip2px(getContext() , 10), paddingTop, paddingRight, paddingBottom);
		}
	}
	
	public void setEntityGiftBean(GiftBagBean giftBean){
		// A null bean is ignored, and the row keeps showing its previous data.
		if(giftBean != null){
			
			this.giftBean = giftBean;
			
			nameText.setText(giftBean.name);
			// 礼包图标
			if (giftBean.useDefaultIcon) {
				// 默认图标
				giftIcon.setImageResource(R.drawable.lion_icon_gift_default);
			} else {
				// 网络图标
				ImageLoaderUtils.displayImage(giftBean.iconUrl, giftIcon,
						ImageLoaderUtils.getIconOptions());
			}
			
			// Passing this row as the listener means a finished action comes back through onBean.
			operationBtn.setEntityGiftBean(giftBean, this);
			
			contentText.setText(giftBean.summary);
			
			// The take bar and code text are reset first because onBean renders the same row again
			// after its status has changed.
			takeLayout.setVisibility(View.GONE);
			// In game-detail mode the summary stays hidden, as setGameDetail left it.
			if(!isGameDetail){
				contentText.setVisibility(View.VISIBLE);
			}
			codeText.setVisibility(View.VISIBLE);
			// 显示对应的左下角信息
			if(giftBean.status.equals("booking") || giftBean.status.equals("booked")){
				codeText.setText(String.format(getResources().getString(R.string.lion_text_gift_use_time), DateUtils.formatUseTime(giftBean.openTime)));
			}else if(giftBean.status.equals("take")){
				codeText.setVisibility(View.GONE);
				takeLayout.setVisibility(View.VISIBLE);
				// Example: remainCount 30 of totalCount 120 gives 0.25 * 100 = 25, which is shown
				// as 25% and fed to the bar. The int cast truncates, so 1 of 3 gives 33.
				int currentNumber = (int)(((double)giftBean.remainCount / (double)giftBean.totalCount) * 100D);
				progressBar.setProgress(currentNumber);
				numberText.setText(getResources().getString(R.string.lion_text_gift_surplus) + currentNumber + "%");
			}else if(giftBean.status.equals("taked") || giftBean.status.equals("isamoy")){
				codeText.setText(String.format(getResources().getString(R.string.lion_text_gift_code), giftBean.code));
			}else if (giftBean.status.equals("amoy")) {
				// A non-empty code is shown as the code; otherwise the text shows amoyNumber.
				if (giftBean.code != null && !giftBean.code.equals("")) {
					codeText.setText(String.format(getResources().getString(R.string.lion_text_gift_code), giftBean.code));
				} else {
					codeText.setText(String.format(getResources().getString(R.string.lion_text_gift_is_for_code_number), String.valueOf(giftBean.amoyNumber)));
				}
			}
		}
	}
	
	/**
	 * Needs inflation first, because it reaches contentText and the margin view directly. It also
	 * replaces the row's own tap handler.
	 */
	public void setGameDetail(){
		isGameDetail = true;
		findViewById(R.id.lion_layout_gift_margin_2).setVisibility(View.VISIBLE);
		contentText.setVisibility(View.GONE);
		setOnClickListener(new GiftDetailClickListener(this));
	}

	@Override
	public void onClick(View v) {
		// Requires a bound bean; giftBean stays null until setEntityGiftBean receives a non-null
		// one.
		IntentUtils.openGiftDetail(getContext(), giftBean.giftId);
	}

	@Override
	public void onBean(GiftBagBean giftBag) {
		// When called by the embedded button, giftBag is this same bean object, which has already
		// been updated. So the copies leave it unchanged, and the re-render is what refreshes the
		// row.
		giftBean.code = giftBag.code;
		giftBean.status = giftBag.status;
		setEntityGiftBean(giftBean);
	}
}
