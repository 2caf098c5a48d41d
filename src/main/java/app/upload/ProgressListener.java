package app.upload;

import io.reactivex.functions.Consumer;

/**
 * Describe:进度监听
 *
 */
public abstract class ProgressListener<T> implements Consumer<T> {
    /**
     * 更新进度
     *
     * @param bytesRead     已读
     * @param contentLength 总长度
     */
    public void updateProgress(long bytesRead, long contentLength) {
        //原始转百分比
        onPercent((int) (100 * bytesRead / contentLength));
    }
    /**
     * 更新的百分比
     *
     * @param percent 更新的百分比
     */
    public abstract void onPercent(int percent);
}
