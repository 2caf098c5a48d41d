/*
 * Fetches the given URL as a string task, with no callback and no parameters.
 */
package com.zenritec.library.accountsdk.task.operation;

import com.zenritec.library.accountsdk.net.StringHttpTask;

/**
 * 下载某一张图片
 */
public class RecommandPicTask extends StringHttpTask {

    public RecommandPicTask(String url) {
        super(url, null);
    }

}
