package app.status;

/**
 * 状态切换监听：从 lastState 切换到 currentState 时回调
 */
public interface StatusListener {
    void onStatusChanged(int lastState, int currentState);
}
