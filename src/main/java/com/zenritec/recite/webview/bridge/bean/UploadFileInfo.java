package com.zenritec.recite.webview.bridge.bean;

import java.io.Serializable;

/**
 * Page request to upload a recorded file.
 */
public class UploadFileInfo implements Serializable {

    public String filePath;

    public String getFilePath() {
        return filePath;
    }
}
