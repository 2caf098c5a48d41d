/*
 * Keeps a process-wide singleton of today's learning stats, created with double-checked locking on
 * a volatile field. setTodayLearnCount stamps the current time. isSameDayAsLastLearn compares that
 * stamp with now through TimeUtils.isSameBusinessDay, so callers can tell whether the stored count
 * belongs to the current business day. The other fields are plain values with accessors.
 */
package app.learn.flow;

import com.zenritec.recite.utils.TimeUtils;

public class ReviewStatsState {
     public static volatile ReviewStatsState instance=null;
     public static ReviewStatsState getInstance(){
          if(instance==null){
              synchronized (ReviewStatsState.class){
                  if(instance==null){
                      instance=new ReviewStatsState();
                  }
              }
          }
          return instance;
     }

     public int todayLearnCount;
     public int todayLearnScore;
     public int creditCount;
     public int totalSize=0;
     public String holdDay;
     public long titleLearnDuration;
     /**
      * Written only by setTodayLearnCount; the score, credit and other setters leave it alone, so
      * updating them does not refresh the day check.
      */
     public long todayLearnTime;

     public void setTodayLearnCount(int todayLearnCount) {
          this.todayLearnCount = todayLearnCount;
          this.todayLearnTime= TimeUtils.getNowMillis();
     }


     public String getHoldDay() {
          return holdDay;
     }

     public long getTitleLearnDuration() {
          return titleLearnDuration;
     }

     public int getTodayLearnCount() {
          return todayLearnCount;
     }

     public int getTodayLearnScore() {
          return todayLearnScore;
     }

     public int getTotalSize() {
          return totalSize;
     }

     public int getCreditCount() {
          return creditCount;
     }

     /**
      * 判断当前时间与上一次更新时间是否相同
      */
     public boolean isSameDayAsLastLearn() {
          // With no earlier setTodayLearnCount call, the stamp compared here is still 0.
          boolean isSame = TimeUtils.isSameBusinessDay(todayLearnTime, TimeUtils.getNowMillis());
          return isSame;
     }

     public void setHoldDay(String holdDay) {
          this.holdDay = holdDay;
     }


     public void setTitleLearnDuration(long titleLearnDuration) {
          this.titleLearnDuration = titleLearnDuration;
     }



     public void setTodayLearnScore(int todayLearnScore) {
          this.todayLearnScore = todayLearnScore;
     }




     public void setTotalSize(int totalSize) {
          this.totalSize = totalSize;
     }

     public void setCreditCount(int creditCount) {
          this.creditCount = creditCount;
     }
}
