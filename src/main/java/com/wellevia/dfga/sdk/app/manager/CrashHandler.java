/*
 * Replaces the process-wide default uncaught exception handler; on a crash it uploads crash
 * details as an event, then passes the exception on. The private constructor runs once, through
 * the holder class on the first getInstance call. It remembers the previous default handler before
 * replacing it. On a crash, reportCrash builds a map of crash time and stack trace, plus memory,
 * thread, CPU ABI and file-descriptor figures for OutOfMemoryError. uploadCrash sends it only if
 * setContext was called earlier. The exception then goes to the previous handler, the system
 * handler, or the process is ended.
 */
package com.wellevia.dfga.sdk.app.manager;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;
import android.os.Process;

import com.wellevia.dfga.sdk.app.event.EventManager;
import com.wellevia.dfga.sdk.app.utils.DeviceUtils2;
import com.wellevia.dfga.sdk.app.utils.Logger2;
import com.wellevia.dfga.sdk.app.utils.PackageUtils;
import com.torlalin.enviornment.utils.StringUtils;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public final class CrashHandler implements Thread.UncaughtExceptionHandler {

    /**
     * Previous default handler, used only if its own uncaughtException is not already on the
     * current stack.
     */
    private Thread.UncaughtExceptionHandler lastHandler;
    /**
     * Set only when the previous handler is the platform's RuntimeInit$UncaughtHandler, so then it
     * is the same object as lastHandler.
     */
    private Thread.UncaughtExceptionHandler systemHandler;
    private Context context;

    /**
     * captureDefaultHandler must run before setDefaultUncaughtExceptionHandler, or it would read
     * this instance back as the previous handler.
     */
    private CrashHandler() {
        captureDefaultHandler();
        Thread.setDefaultUncaughtExceptionHandler(this);
    }

    public static CrashHandler getInstance() {
        return CrashHandlerHolder.getInstance();
    }

    /**
     * 未捕获异常处理函数
     *
     * @param t 线程
     * @param e 异常信息
     */
    @Override
    public void uncaughtException(Thread t, Throwable e) {

        // Any Exception thrown while reporting is caught so the crash is still handed on; an Error
        // thrown here is not caught, though the finally block still runs.
        try {
            reportCrash(e);
        } catch (Exception exception) {
            exception.printStackTrace();
        } finally {
            // Order: previous handler if it is not already running on this stack, else the system
            // handler, else kill the process and exit with status 1.
            if (lastHandler != null && isSafeToDelegate(lastHandler)) {
                // 延迟调用上一个handle的时候一定要判断handle不为空且没有引用当前CrashHandle,否则会死循环
                Logger2.info("last handle start!" + lastHandler);
                lastHandler.uncaughtException(t, e);
                Logger2.info("last handle start!" + lastHandler);
            } else {
                if (systemHandler != null) {
                    Logger2.info("system handle start!" + systemHandler);
                    systemHandler.uncaughtException(t, e);//交给系统退出
                    Logger2.info("system handle start!" + systemHandler);
                } else {
                    // 退出应用
                    Process.killProcess(Process.myPid());
                    System.exit(1);
                }
            }
        }

    }

    /**
     * 上传异常数据
     *
     * @param stackTrace 异常信息
     * @param params     其他信息
     */
    private void uploadCrash(String stackTrace, Map<String, String> params) {
        if (null == context) {
            Logger2.error("upload crash event fail ,context is null");

            return;
        }

        int taskId = DfgaPreferences.getTaskId(context);
        EventManager.getInstance().trackEvent(context, taskId, "2004", stackTrace, params);
    }

    public static class CrashHandlerHolder {
        private static final CrashHandler INSTANCE = new CrashHandler();

        public static CrashHandler getInstance() {
            return INSTANCE;
        }
    }

    /**
     * 收集信息
     *
     * @param throwable 异常
     */
    private void reportCrash(Throwable throwable) {
        Map<String, String> map = new HashMap<>();
        String time = DeviceUtils2.getCurrentTime();
        map.put("crashTime", time);
        String stackTrace = StringUtils.getStackTraceString(throwable);
        Logger2.error(stackTrace);
        map.put("stackTrace", stackTrace);
        if (throwable instanceof OutOfMemoryError) {
            Set<Thread> allThreads = PackageUtils.getAllThreads();
            if (allThreads != null) {
                map.put("threadSize", String.valueOf(allThreads.size()));
                map.put("allThreads", allThreads.toString());
            }
            String mSupported_ABIS_ALL;
            String mSupported_ABIS_32;
            String mSupported_ABIS_64;
            mSupported_ABIS_ALL = Arrays.asList(Build.SUPPORTED_ABIS).toString();
            mSupported_ABIS_32 = Arrays.asList(Build.SUPPORTED_32_BIT_ABIS).toString();
            mSupported_ABIS_64 = Arrays.asList(Build.SUPPORTED_64_BIT_ABIS).toString();
            map.put("cpu_all", mSupported_ABIS_ALL);
            map.put("cpu_32", mSupported_ABIS_32);
            map.put("cpu_64", mSupported_ABIS_64);
            ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            ActivityManager.MemoryInfo outInfo = new ActivityManager.MemoryInfo();
            activityManager.getMemoryInfo(outInfo);

            // Byte counts are divided by 1024 and tagged kB, so a totalMem of 4,294,967,296 bytes
            // becomes "4194304kB"; memory classes are already in megabytes and just get an M
            // suffix.
            map.put("sysTotalMem", outInfo.totalMem / 1024L + "kB");
            map.put("sysAvailMem", outInfo.availMem / 1024L + "kB");
            map.put("sysThreshold", outInfo.threshold / 1024L + "kB");
            map.put("sysLowMemory", String.valueOf(outInfo.lowMemory));
            map.put("maxMemoryClass", activityManager.getMemoryClass() + "M");
            map.put("maxLargeMemoryClass", activityManager.getLargeMemoryClass() + "M");

            map.put("javaMaxMem", Runtime.getRuntime().maxMemory() / 1024L + "kB");
            map.put("javaFreeMem", Runtime.getRuntime().freeMemory() / 1024L + "kB");
            map.put("javaTotalMem", Runtime.getRuntime().totalMemory() / 1024L + "kB");
            map.put("VmSize", PackageUtils.getVmSize());
            map.put("Threads", PackageUtils.getThreads());
            map.put("maxThreads", PackageUtils.getMaxThreads());
            map.put("fdLimit", PackageUtils.getFdLimit());
            map.put("currentFdNum", PackageUtils.getCurrentFdNum());
        }

        // The first argument to uploadCrash is throwable.toString(), i.e. exception class and
        // message, while the full trace travels in the map under stackTrace.
        String exeType = throwable != null ? throwable.toString() : stackTrace;

        uploadCrash(exeType, map);
    }

    /**
     * Refuses delegation if any frame on this thread's stack belongs to the handler's class and is
     * in uncaughtException. Example: a handler A forwards a crash to this one and is also
     * lastHandler. A's frame is then on the stack, so forwarding back to A would recurse, and this
     * returns false. Matching is by class name, so any instance of that class counts.
     */
    private boolean isSafeToDelegate(Thread.UncaughtExceptionHandler handler) {
        String handlerName = handler.getClass().getName();
        StackTraceElement[] traceElements = Thread.currentThread().getStackTrace();
        for (StackTraceElement stackTraceElement : traceElements) {
            String name = stackTraceElement.getClassName();
            String methodName = stackTraceElement.getMethodName();
            if (handlerName.equals(name) && "uncaughtException".equals(methodName)) {
                // 不能再次调用本类，会死循环的
                return false;
            }
        }
        return true;
    }

    private void captureDefaultHandler() {
        Thread.UncaughtExceptionHandler lastHandler = Thread.getDefaultUncaughtExceptionHandler();
        if (lastHandler != null) {
            // If the previous default handler is of this same class, nothing is recorded; both
            // handler fields stay null and a crash ends in killProcess.
            if (getClass().getName().equals(lastHandler.getClass().getName())) {
                //处理错误，因为可能会还是自己，如果设置自己会死循环
                return;
            }
            if ("com.android.internal.os.RuntimeInit$UncaughtHandler".equals(lastHandler.getClass().getName())) {
                systemHandler = lastHandler;
            }
            this.lastHandler = lastHandler;
        }
    }

    /**
     * Must be called before a crash for the upload to happen; uploadCrash logs an error and
     * returns when the context is null.
     */
    public void setContext(Context context) {
        this.context = context;
    }

}
