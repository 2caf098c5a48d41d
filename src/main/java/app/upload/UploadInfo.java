/*
 * Plain holder for one upload: a file, a name and a url, each with a getter and a setter. All
 * three start as null.
 */
package app.upload;

import java.io.File;

public class UploadInfo {
    /**
     * 信息属性
     */
    public File file;
    public String name;
    public String url;

    public UploadInfo() {
    }

    public File getFile() {
        return file;
    }

    public String getUrl() {
        return url;
    }

    public String getName() {
        return name;
    }

    public void setFile(File file) {
        this.file = file;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setName(String name) {
        this.name = name;
    }
}
