/*
 * Response model whose only field nests the cumulative study counters in a serializable inner
 * class.
 */
package app.recite.model;

import app.base2.BaseModel;

import java.io.Serializable;

public class StudyProgressResponse extends BaseModel {
    public static class StudyCumulative implements Serializable {
        public int daysCnt;// 累计坚持天数
        public int learntWordCnt;// 累计学习词汇数
        public int reviewCnt;// 累计复习词汇数
    }

    public StudyCumulative studyCumulative;
}
