package com.velnovel.ltandroid.utils;

/**
 * 字符串长度检查
 */
public class StringCheckUtil {

    /**
     * 计算字数：一个汉字（或其他非 ASCII 字符）算 1，两个英文字母、数字或符号算 1，不足 1 的向上取整。
     * "问答" gives 2, "abc" gives 2, "问a" gives 2.
     */
    public static long calculateLength(String text) {
        double length = 0;
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            length += c < 128 ? 0.5 : 1;
        }
        return (long) Math.ceil(length);
    }
}
