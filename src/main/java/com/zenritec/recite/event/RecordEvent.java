/*
 * Serializable recording result; only score is set at construction, leaving audioPath null and
 * recordState zero.
 */
package com.zenritec.recite.event;

import java.io.Serializable;

/**
 * 跟读录音结果
 */
public class RecordEvent implements Serializable {
    //录音文件地址
    public String audioPath;
    //录音返回状态
    public int recordState;
    //跟读评测分数，默认-1
    public int score;

    public RecordEvent(){
        score = -1;
    }
}
