/*
 * A source-only meta-annotation for annotation types that lists the float constants a value may
 * take, with switches for bitwise use and enforcement.
 */
package com.zenritec.recite.ui.listen.bean;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.ANNOTATION_TYPE)
@Retention(RetentionPolicy.SOURCE)
public @interface FloatDef {
    /** 设置允许那些常量 */
    float[] value() default {};
    /** 是否允许flag操作 按位操作 */
    boolean flag() default false;
    /** 是否开启限制 */
    boolean open() default false;
}
