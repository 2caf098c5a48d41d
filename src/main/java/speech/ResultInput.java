/*
 * Plain holder for an evaluation result; all fields are public and set directly.
 */
package speech;

import java.util.ArrayList;

import phonetics.Chapter;

/**
 * 识别/评测结果：status 为 "0" 时才有评分，accuracy、fluency 为准确度和流利度，chapters 为按篇章分好的识别内容
 */
public class ResultInput {
    public String status;
    public float accuracy;
    public float fluency;
    public ArrayList<Chapter> chapters;
}
