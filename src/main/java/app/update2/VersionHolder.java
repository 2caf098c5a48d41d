/*
 * Wraps the decoded VersionInfo; getVersion yields -1 when mData is null.
 */
package app.update2;

import java.io.Serializable;

/**
 * 升级信息接收
 *
 */
public class VersionHolder implements Serializable {

    public VersionInfo mData;

    public int getVersion() {
        return mData != null ? mData.versionCode : -1;
    }
}
