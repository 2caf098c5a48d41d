/*
 * Serializable response whose field named event holds AnkiData entries, not ZsEvent.
 */
package com.zenritec.recite.net.bean.zs;

import com.zenritec.recite.db.learn.AnkiData;

import java.io.Serializable;
import java.util.ArrayList;

public class GetZsWordListResponse implements Serializable {

    public ArrayList<AnkiData> event;

}
