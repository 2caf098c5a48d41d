package app.constants;

/**
 * 时光学习
 * 类型值
 */

public @interface TypeValues {
    /**
     * 已掌握词个数
     */
    int TYPE_FIRST = 1;

    /**
     * 总学习词数
     */
    int TYPE_SECOND = 2;

    /**
     * 忘记的
     */
    int TYPE_THIRD = 3;

    /**
     * 模糊
     */
    int TYPE_FOURTH = 4;
}
