/*
 * Fetches one page of order records filtered by order type and time type, parsing each array
 * element into a ChangeLogBean. The caller supplies the action name, so this parser serves any
 * endpoint whose reply has this shape under that name. Success returns code 200 with the list, and
 * failure returns -1 with msg.
 */
package com.garnorio.ccpay.network.protocols.sdk.pay;

import android.content.Context;

import com.garnorio.ccpay.bean.ChangeLogBean;
import com.garnorio.ccpay.network.BaseRequest;
import com.garnorio.ccpay.network.Pair;
import com.garnorio.ccpay.network.RequestListener;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

import org.json.JSONArray;
import org.json.JSONObject;

/** 
 * 获取订单列表
 */
public class OrderListProtocol extends BaseRequest {

	private String orderType;
	private String timeType;
	private int page;
	private int pageSize;
	
	/**
	 * The mActionName parameter shadows the inherited field, which is why the assignment below
	 * uses this.mActionName. Without the this. prefix, the parameter would be assigned to itself
	 * and the field would stay unset.
	 */
	public OrderListProtocol(Context context, String mActionName, String orderType,
			String timeType,int page,int pageSize,RequestListener listener) {
		super(context,listener);
		this.page = page;
		this.pageSize = pageSize;
		this.mActionName = mActionName;
		this.orderType = orderType;
		this.timeType = timeType;
	}

	@Override
	public Object parseResult(JSONObject response) {
		try {
			JSONObject returnData = response.getJSONObject(mActionName);
			boolean isSuccess = returnData.getBoolean("isSuccess");
			if (isSuccess) {
				List<ChangeLogBean> orderLogList = new ArrayList<ChangeLogBean>();
				// A non-array results value gives an empty list. For example, results null with
				// isSuccess true returns Pair(200, []).
				if(returnData.get("results") instanceof JSONArray){
					JSONArray results = returnData.getJSONArray("results");
					for (int i = 0; i < results.length(); i++) {
						JSONObject json = results.getJSONObject(i);
						ChangeLogBean logBean = new ChangeLogBean(json);
						orderLogList.add(logBean);
					}
				}
				return new Pair(200, orderLogList);
			} else {
				String info = returnData.getString("msg");
				return new Pair(-1, info);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return ERROR;
	}

	@Override
	public void setupKeyValues(TreeMap header) {
		// page and pageSize are put as Integer values, while orderType and timeType go in as
		// Strings.
		header.put("page", page);
		header.put("page_size", pageSize);
		header.put("order_type", orderType);
		header.put("time_type", timeType);
	}

}
