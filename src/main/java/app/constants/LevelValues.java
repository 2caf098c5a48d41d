package app.constants;

/**
 * 时光学习
 * 级别的VALUE
 */

public @interface LevelValues {
    //未分级
    int VALUE_ZERO = 0;

    int VALUE_TEN = 10;
}
