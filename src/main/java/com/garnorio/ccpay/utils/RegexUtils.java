/*
 * Small regular-expression checks on strings.
 */
package com.garnorio.ccpay.utils;

import java.util.regex.Pattern;

public class RegexUtils {
    private static boolean matchesRegex(String str, String str2) {
        // Null or blank input is rejected before compiling, and matches requires the whole string
        // to fit the pattern.
        return (str2 == null || str2.trim().equals("")) ? false : Pattern.compile(str).matcher(str2).matches();
    }

    public static boolean isMobileNumber(String str) {
        // Accepts exactly eleven digits starting with 1; a leading plus sign or any space makes it
        // false.
        return matchesRegex("^(1)\\d{10}$", str);
    }

    public static boolean containsDigit(String s){
        return Pattern.compile("[0-9]").matcher(s).find();
    }
}
