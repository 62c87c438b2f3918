package com.garnorio.ccpay.bean.response;

import java.util.ArrayList;
import java.util.List;

/**twin lists*/
public class ListHolder {
    /**primary list*/
    public List primary = new ArrayList<>();
    /**secondary list*/
    public List secondary = new ArrayList<>();
}
