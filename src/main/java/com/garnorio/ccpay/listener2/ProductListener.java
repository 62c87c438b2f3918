/*
 * Callback that receives the loaded products as a PhotoBean varargs array.
 */
package com.garnorio.ccpay.listener2;

import com.garnorio.ccpay.bean.PhotoBean;

public interface ProductListener {
    void onProductsLoaded(PhotoBean... productBeans);
}
