/*
 * Holds one lazily created, shared cached thread pool for permission bridge requests; execute
 * wraps each BridgeRequest in a RequestExecutor and hands it to the pool.
 */
package permission;

import com.yanzhenjie.permission.bridge.BridgeRequest;
import com.yanzhenjie.permission.bridge.RequestExecutor;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * 使用缓存线程池
 */
public class PermissionExecutor {

    public static PermissionExecutor instance;

    public final Executor executor = Executors.newCachedThreadPool();

    public static PermissionExecutor getInstance() {
        // The outer check skips the lock once the instance exists, and the inner one stops two
        // threads from both creating it.
        if (instance == null) {
            synchronized (PermissionExecutor.class) {
                if (instance == null) {
                    instance = new PermissionExecutor();
                }
            }
        }
        return instance;
    }

    // 执行一个任务，使用线程池技术
    public void execute(BridgeRequest request) {
        executor.execute(new RequestExecutor(request));
    }
}
