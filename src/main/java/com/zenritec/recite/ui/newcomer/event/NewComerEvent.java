/*
 * Bundles state as one Serializable object: an Identity, the finish, back and madePlan flags (all
 * false by default), a page number and a WordBook.
 */
package com.zenritec.recite.ui.newcomer.event;

import com.zenritec.recite.db.cedict.WordBook;
import com.zenritec.recite.ui.newcomer.entity.Identity;

import java.io.Serializable;

public class NewComerEvent implements Serializable {
    public Identity identity;
    public boolean finish = false;
    public boolean back = false;
    public boolean madePlan = false;//是否有计划
    public int page;
    public WordBook wordBook;
}
