package com.garnorio.ccpay.bean;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

/**
 * 把 json 数组中的对象逐个解析为 bean，缺少数组时为空列表，非对象的项跳过
 */
final class BeanListParser {

    private BeanListParser() {
    }

    static <T> List<T> parse(JSONArray array, Function<JSONObject, T> creator) {
        List<T> list = new ArrayList<>();
        if (array != null) {
            for (int i = 0; i < array.length(); i++) {
                JSONObject item = array.optJSONObject(i);
                if (item != null) {
                    list.add(creator.apply(item));
                }
            }
        }
        return list;
    }
}
