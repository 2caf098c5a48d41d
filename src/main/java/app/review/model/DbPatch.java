/*
 * Describes a database patch by database version, patch version, MD5 code and download URL.
 */
package app.review.model;

import java.io.Serializable;

public class DbPatch implements Serializable {
    public int dbVersion;
    public int patchVersion;
    public String md5Code;
    public String patchUrl;
}
