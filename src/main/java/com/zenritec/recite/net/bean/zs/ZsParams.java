/*
 * Serializable wrapper whose events list carries several ZsParam records together.
 */
package com.zenritec.recite.net.bean.zs;

import java.io.Serializable;
import java.util.List;

public class ZsParams implements Serializable {
    public List<ZsParam> events;
}
