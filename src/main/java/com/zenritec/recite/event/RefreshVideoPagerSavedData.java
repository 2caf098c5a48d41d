/*
 * Serializable event carrying a list of sections and an int position, both unset until the sender
 * fills them.
 */
package com.zenritec.recite.event;

import com.zenritec.recite.widget.basequickadapter.entity.BaseCustomSection;

import java.io.Serializable;
import java.util.ArrayList;

public class RefreshVideoPagerSavedData implements Serializable {

    public ArrayList<BaseCustomSection> data;
    public int position;


}
