/*
 * Response holder pairing a raw list of items with a single CommentBean header.
 */
package com.garnorio.ccpay.bean.response;

import com.garnorio.ccpay.bean.CommentBean;

import java.util.ArrayList;
import java.util.List;

/**列表 + header*/
public class PageResult{
    /**列表数据*/
    public List items = new ArrayList<>();
    public CommentBean header;
}
