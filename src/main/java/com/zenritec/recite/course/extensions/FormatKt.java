/*
 * Formats modleString with the first size entries of content and checks that the result is
 * non-null, passing tips to the Kotlin null-check as the expression text.
 */
package com.zenritec.recite.course.extensions;

import kotlin.jvm.internal.Intrinsics;

import java.util.Arrays;

/**
 * 字符串格式化方法
 */
public final class FormatKt {

    /**
     * 格式化字符串并检查结果非空
     */
    public static String formatAndLog(Object[] content, int size, String modleString, String tips) {
        // Arrays.copyOf keeps the first size arguments and pads with nulls when size exceeds
        // content.length.
        String result = String.format(modleString, Arrays.copyOf(content, size));
        Intrinsics.checkNotNullExpressionValue(result, tips);
        return result;
    }
}
