package com.zenritec.recite.net.helper;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Source retention only. The constants are inlined, and the annotation only checks int arguments
 * at compile time.
 */
@Retention(RetentionPolicy.SOURCE)
public @interface FieldType {
    // 不解析这个字段
    int TYPE_EXCLUDE = 0;
    // 用户提供的参数变量不为 null 时才解析
    int TYPE_NOT_NULL = 1;
    // 用户提供的参数变量既不为 null 也不为 empty 字符串才解析这个字段
    int TYPE_NOT_EMPTY = 2;
}
