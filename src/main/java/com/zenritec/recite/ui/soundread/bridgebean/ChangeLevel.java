package com.zenritec.recite.ui.soundread.bridgebean;

import java.io.Serializable;

//调整难易度
public class ChangeLevel implements Serializable {
    //难易度等级
    public int params;
}
