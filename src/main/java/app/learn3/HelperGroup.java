/*
 * Model that carries a list of cached file records on top of BaseModel; the list is kept exactly
 * as passed, without copying.
 */
package app.learn3;

import app.base2.BaseModel;
import app.db.cache.FileInfo;

import java.util.List;

public class HelperGroup extends BaseModel {
    private List<FileInfo> helperInfoList;

    public List<FileInfo> getHelperInfoList() {
        return helperInfoList;
    }

    public void setHelperInfoList(List<FileInfo> helperInfoList) {
        this.helperInfoList = helperInfoList;
    }
}
