/*
 * Turns a URL query such as a=1&b=x=y&c into the JSON string {"a":"1","b":"x=y"}: pairs split on
 * &, the first = separates key from value, later = signs are rejoined into the value, and parts
 * without a value are skipped. A repeated key keeps its last value, and nothing is URL-decoded.
 */
package com.zenritec.recite.utils;

import org.json.JSONException;
import org.json.JSONObject;

public class QueryToJsonUtils {
    /**
     * 将URL地址中的参数转为JSON格式
     * @param query URL地址中的参数部分
     * @return JSON格式
     */
    public static String toJson(String query) {
        String[] params = query.split("&"); //取得参数部分
        JSONObject json = new JSONObject();
        // 解析单个的参数
        for (int i = 0; i < params.length; i++) {
            String[] str = params[i].split("=");

            if (str.length < 2) {
                continue;
            }
            String key = str[0];
            // 拼接得到key对应的值
            String value = str[1];
            for (int j = 2; j < str.length; j++){
                value = value + "=" + str[j];
            }
            try {
                json.put(key, value);
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }
        return json.toString();
    }
}
