/*
 * Public mutable holder for a seek bar's progress, indicator text and min/max flags. Its toString
 * lists the text and both flags but leaves out progress.
 */
package rangeseekbar;

import text.TextBuilder2;

/**
 * desc：将seekbar数据对外暴露的封装类
 */
public class SeekBarState {
    public float progress;          // 进度
    public String indicatorText;    // 调节器上显示的文本
    public boolean isMin;           // 是否展示最小值
    public boolean isMax;           // 是否展示最大值

    @Override
    public String toString() {
        return TextBuilder2.newBuilder("indicatorText: ").append(indicatorText).append(" ,isMin: ").append(isMin).append(" ,isMax: ").append(isMax).toString();
    }
}
