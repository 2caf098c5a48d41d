package app.widget;

/**
 * What the learn screens ask of a question view: show / hide it around an answer and drive its
 * playback. Views that have nothing to do for a step keep the empty default.
 */
public interface QuestionControl {

    // 显示题目, callback 在显示动画结束后执行
    void onShow(Runnable callback);

    // 隐藏题目
    void onHide();

    // 布局完成
    default void onLayoutReady() {
    }

    // 选中选项
    default void onOptionSelected(int selectPosition) {
    }

    // 题目释放
    default void onQuestionRelease() {
    }

    // 题目重置
    default void onQuestionReset() {
    }

    // 暂停题目
    default void pauseQuestion() {
    }

    // 答题结束
    default void onAnswered() {
    }

    // 准备下一题
    default void onPrepareNext() {
    }

    // 重播题目
    default void onReplay() {
    }

    // 暂停播放
    default void pausePlay() {
    }

    // 是否已作答
    default boolean hasAnswered() {
        return false;
    }

    // 是否在切换动画中
    default boolean isTransitioning() {
        return false;
    }
}
