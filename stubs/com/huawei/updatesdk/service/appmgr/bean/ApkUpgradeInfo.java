// Stand-in for Huawei HMS game/app services (jos, updatesdk; not served by the registry): only what this app calls.
package com.huawei.updatesdk.service.appmgr.bean;

import java.io.Serializable;

/** Information on an available update (never produced here). */
public class ApkUpgradeInfo implements Serializable {
}
