package app.constants;

/**
 * 时光学习
 * 状态值SVALUE
 */

public @interface StateValues {
    //每日任务未完成 -- 未学习
    int STATE_FIRST = 1;

    int STATE_SECOND = 2;
}
