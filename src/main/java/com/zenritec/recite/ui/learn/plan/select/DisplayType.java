/*
 * Integer constants from 0 to 11 naming the display types of a resource selection screen. Several
 * of them are marked deprecated. Because retention is SOURCE, the annotation does not appear in
 * class files. The constants are compile-time ints, copied into the code that uses them.
 */
package com.zenritec.recite.ui.learn.plan.select;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface DisplayType {
    //学习资源
    int TYPE_RESOURCE = 0;
    //加入总-计划
    @Deprecated
    int TYPE_SELECT_ADD = 1;
    //删除总-计划
    @Deprecated
    int TYPE_SELECT_DELETE = 2;
    //拷贝数据-计划
    @Deprecated
    int TYPE_COPY = 3;


    //创建数据
    @Deprecated
    int TYPE_SELECT_CREATE = 4;

    //听写发音
    @Deprecated
    int TYPE_SELECT_LISTEN = 5;

    //导入
    @Deprecated
    int TYPE_SELECT_DUPLICATE = 6;

    //添加
    @Deprecated
    int TYPE_ADD = 7;

    //导入到选择的精通词中
    int TYPE_SELECT_ADD_MASTER = 8;

    //新手引导场景
    int TYPE_NEW_COMER = 9;

    // 刷词
    int TYPE_BRUSH_WORD = 10;

    // 健身房
    int TYPE_GYM = 11;
}
