package com.garnorio.ccpay.utils;

/**
 * The SDK's server addresses. The hosts are placeholders; HttpRequestManager's origin setting
 * points API calls and uploads elsewhere.
 */
public class UrlConfig {

    /** Action "a.b.c" is posted to API_URL + "a/b/c". */
    public static final String API_URL = "https://api.example/api/";

    public static final String serviceTermsUrl = "https://h5.example/agreement/service.html";
    public static final String SERVICE_TERMS_URL = serviceTermsUrl;
    public static final String privacyUrl = "https://h5.example/agreement/privacy.html";

    /** Filled with (int appId, String subsidiaryId). */
    public static final String meVoucherUrl = "https://h5.example/voucher/mine?app_id=%d&subsidiary_id=%s";
    /** Filled with (int appId, String subsidiaryId). */
    public static final String receiveVoucherUrl = "https://h5.example/voucher/receive?app_id=%d&subsidiary_id=%s";
}
