/*
 * Public fields for an app version record: an id, a version string, two links and an enable flag.
 */
package app.recite.model;

import app.base2.BaseModel;

public class AppVersionInfo extends BaseModel {

    public int id;
    public String version;
    public String link1;
    public String link2;
    public int enable;

}
