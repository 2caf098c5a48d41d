/*
 * Resolves TaskInfo for a task id, returning the in-memory map entry when one exists under the
 * id's decimal string and otherwise building a new TaskInfo from DfgaPreferences. isValidTask then
 * checks that both tid and aid are positive before a task is used.
 */
package com.wellevia.dfga.sdk.app.manager;

import android.content.Context;

import com.wellevia.dfga.sdk.app.bean.TaskInfo;
import com.wellevia.dfga.sdk.app.utils.Logger2;

import java.util.HashMap;

public class TaskInfoManager {
    private TaskInfoManager() {
        taskInfoCache = new HashMap<>();
    }

    public static class TaskInfoManagerHolder {
        private static final TaskInfoManager instance = new TaskInfoManager();

        public static TaskInfoManager getInstance() {
            return TaskInfoManagerHolder.instance;
        }
    }

    public static TaskInfoManager getInstance() {
        return TaskInfoManagerHolder.getInstance();
    }

    private HashMap<String, TaskInfo> taskInfoCache;

    public synchronized TaskInfo getTaskInfo(Context context, int taskId) {
        TaskInfo taskInfo;
        String s;
        // Keys are String.valueOf(taskId), so task 12 is looked up as "12".
        if (taskInfoCache.containsKey(String.valueOf(taskId))) {
            taskInfo = taskInfoCache.get(String.valueOf(taskId));
            s = "get TaskInfo from memory taskInfo:" + taskInfo;
        } else {
            taskInfo = DfgaPreferences.getTaskInfo(context, taskId);
            s = "get TaskInfo from disk taskInfo:" + taskInfo;
        }
        Logger2.debug(s);
        return taskInfo;
    }

    /**
     * DfgaPreferences returns 0 for unset ids, so a task that was never initialised fails here.
     * When Logger2.isDebug() is true, a failed id check throws IllegalStateException instead of
     * returning false.
     */
    public boolean isValidTask(TaskInfo taskInfo) {
        if (null == taskInfo) {
            return false;
        }
        if (taskInfo.getTid() <= 0) {
            Logger2.error("taskInfo: tid = " + taskInfo.getTid());
            if (Logger2.isDebug()) {
                throw new IllegalStateException("please call init app info first. tid = " + taskInfo.getTid());
            }
            return false;
        }
        if (taskInfo.getAid() <= 0) {
            Logger2.error("taskInfo: aid = " + taskInfo.getAid());
            if (Logger2.isDebug()) {
                throw new IllegalStateException("please call initAppInfo first. aid:"
                        + taskInfo.getAid());
            }
            return false;
        }
        return true;
    }

}
