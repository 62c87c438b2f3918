/*
 * String helpers for capitalizing, mapping the text null to empty, joining a list and cutting long
 * text with an ellipsis.
 */
package com.garnorio.ccpay.utils;

import android.text.TextUtils;

import java.util.List;

public class StringUtils {

    public static String capitalize(String str){
        if(str == null || str.length() == 0)
            return "";

        char charAt = str.charAt(0);
        // A string that already starts with an uppercase letter is returned as is; otherwise abc
        // becomes Abc.
        if(Character.isUpperCase(charAt))
            return str;

        return Character.toUpperCase(charAt)+str.substring(1);
    }

    public static String nullToEmpty(String str){
        // Only the four-letter text null is mapped to empty; every other string is returned
        // unchanged.
        if(str.equals("null")){
            return "";
        }
        return str;
    }

    /**
     * 列表拼接为字符串，类似python的join
     *
     * @param iterator   列表内容
     * @param symbol     连接符号
     * @param omitIfNull 列表为null时返回空串(true)还是null(false)
     */
    public static String join(List iterator, char symbol, boolean omitIfNull) {
        if (iterator == null && omitIfNull) {
            return "";
        } else if (iterator == null && !omitIfNull) {
            return null;
        }

        StringBuilder strBuilder = new StringBuilder();
        // The symbol goes between items only, so a, b, c with ',' gives a,b,c and an empty list
        // gives an empty string; each item must be a String.
        for (int i = 0; i < iterator.size(); i++) {
            strBuilder.append((String) iterator.get(i));
            if (i < (iterator.size() - 1)) {
                strBuilder.append(symbol);
            }
        }
        return strBuilder.toString();
    }

    // 截取指定长度字符串，超出的...掉
    public static String ellipsize(String str, int length) {
        // The cut keeps length characters and appends three dots, so abcdef with length 3 becomes
        // abc..., six characters long.
        if (!TextUtils.isEmpty(str) && str.length() > length)
            return str.substring(0, length) + "...";
        else
            return str;
    }
}
