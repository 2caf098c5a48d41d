/*
 * Reads the current Configuration from the resources of EnvironmentManager's shared context, so
 * callers need no Context of their own.
 */
package com.zenritec.recite.course.extensions;

import android.content.res.Configuration;

import app.config.env.EnvironmentManager;

/**
 * 对Configuration的扩展
 */
public final class ConfigurationKt {

    /**
     * 获取当前的配置信息
     */
    public static Configuration getConfiguration2() {
        return EnvironmentManager.getInstance().getContext().getResources().getConfiguration();
    }

}
