/*
 * Serializable response whose event list holds ZsEvent entries and stays null until set.
 */
package com.zenritec.recite.net.bean.zs;

import java.io.Serializable;
import java.util.ArrayList;

public class GetZsEventListResponse implements Serializable {

    public ArrayList<ZsEvent> event;

}
