/*
 * Study totals read from three serialized keys: words learned, today's completed quote puzzles and
 * cumulative study time.
 */
package app.learn.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class StudyStatistics implements Serializable {

   @SerializedName("learnt_word_cnt")
   public int learnWordCount;// 累计学习单词数
   /**
    * Bound to famous_fragment_cnt, so the Java name differs from the key; the field can be renamed
    * safely, but changing the annotation breaks the mapping.
    */
   @SerializedName("famous_fragment_cnt")
   public int todayJigsawCount;// 当日完成的名言拼图个数
   @SerializedName("cumulative_duration")
   public int cumulativeDuration;// 累计学习时长

   public int getCumulativeDuration() {
      return cumulativeDuration;
   }

   public int getLearnWordCount() {
      return learnWordCount;
   }

   public int getTodayJigsawCount() {
      return todayJigsawCount;
   }

   public void setCumulativeDuration(int cumulativeDuration) {
      this.cumulativeDuration = cumulativeDuration;
   }

   public void setLearnWordCount(int learnWordCount) {
      this.learnWordCount = learnWordCount;
   }

   public void setTodayJigsawCount(int todayJigsawCount) {
      this.todayJigsawCount = todayJigsawCount;
   }
}
