package com.garnorio.ccsdk;

import java.io.Serializable;

/**
 * 游戏下的支付订单
 */
public class SdkOrderInfo implements Serializable {

    private static final long serialVersionUID = 1L;

    /** 游戏订单号 */
    public String orderId;
    /** 商品名 */
    public String goodsName;
    /** 金额（元） */
    public String money;
}
