package app.recite.model;

import app.base2.BaseModel;

/**
 * The answer to consuming a share code: the url the code stands for.
 */
public class FileUtils extends BaseModel {
    private String url;

    public String getUrl() {
        return url;
    }
}
