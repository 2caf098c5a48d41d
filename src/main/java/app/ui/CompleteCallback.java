package app.ui;

/**
 * 完成回调
 */
public interface CompleteCallback {

    /**
     * 完成回调
     */
    void onComplete();
}
