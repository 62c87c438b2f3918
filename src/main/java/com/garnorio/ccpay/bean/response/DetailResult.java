/*
 * Response holder pairing a raw list of entries with a single SubjectBean detail.
 */
package com.garnorio.ccpay.bean.response;

import com.garnorio.ccpay.bean.SubjectBean;

import java.util.ArrayList;
import java.util.List;

/**列表 + header*/
public class DetailResult{
    /**列表数据*/
    public List entries = new ArrayList<>();
    public SubjectBean detail;
}
