package com.zenritec.recite.net.helper;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 用于表示对象中的属性是条件的方法，默认 type = TYPE_EXCLUDE ,表示不解析这个字段
 */
@Target(ElementType.FIELD)
@Retention(RetentionPolicy.RUNTIME)
public @interface Exclude {

    /**
     * 自定义条件，如果用户提供的对应类型的参数 不为 {@link FieldType#TYPE_EXCLUDE} 时，才会添加到参数上。
     * 默认类型为 {@link FieldType#TYPE_EXCLUDE}
     *
     * @return 条件
     */
    @FieldType
    int includeIfNotEmpty() default FieldType.TYPE_EXCLUDE;
}
