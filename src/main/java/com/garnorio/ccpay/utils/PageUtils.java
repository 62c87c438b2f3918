package com.garnorio.ccpay.utils;

import java.util.List;

/**
 * 分页
 */
public class PageUtils {

    /**
     * 下一页页码（从 1 开始），由已加载条数和每页条数得出
     */
    public static int nextPage(List list, int pageSize) {
        int count = list == null ? 0 : list.size();
        return count / pageSize + 1;
    }
}
