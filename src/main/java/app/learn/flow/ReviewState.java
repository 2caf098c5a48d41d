/*
 * Keeps one process-wide snapshot of review results: the words to review plus counts, rate,
 * durations and a book name, exposed as public fields and accessors. Setting the review words
 * starts a background lookup of each word's book or collection name. A main-thread callback then
 * reduces those names to a single bookName or a blank. setCreditCount timestamps each change so
 * isCreditValid can tell whether the count was set during the current business day. Only instance
 * creation is guarded; the fields themselves are not synchronized.
 */
package app.learn.flow;

import com.zenritec.recite.utils.TimeUtils;
import com.torlalin.enviornment.utils.CollectionUtils;

import io.reactivex.Observable;

import app.wordbook.WordBookRepository2;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;

import app.review.ResultWord;

import io.reactivex.functions.Consumer;

import com.zenritec.recite.base.rx.RxSchedulers;

import app.collect.CollectManager;

public class ReviewState {
     public static volatile ReviewState instance=null;
     /**
      * Double-checked locking: the volatile field lets the unlocked first check see a fully built
      * instance. The second check inside the lock stops two threads that both saw null from each
      * creating one.
      */
     public static ReviewState getInstance(){
          if(instance==null){
              synchronized (ReviewState.class){
                  if(instance==null){
                      instance=new ReviewState();
                  }
              }
          }
          return instance;
     }

     public List<ResultWord>reviewWords=new ArrayList<>();
     /**
      * Returns at most the first 10 words. For a longer list this is a subList view backed by
      * reviewWords, so changes to either show in the other; shorter lists are returned as the
      * field itself.
      */
     public List<ResultWord>getReviewWords(){


          if(!CollectionUtils.isEmpty(reviewWords)){
               if(reviewWords.size()>10){
                    return reviewWords.subList(0,10);
               }
          }
          return reviewWords;
     }
     /**
      * The list is stored by reference and the name lookup starts right away.
      */
     public void setReviewWords(List<ResultWord>reviewWords1){
          reviewWords=reviewWords1;
          loadWordListNames();
     }
     public final void loadWordListNames() {
          // The callable reads the reviewWords field on the IO thread when it runs, so a later
          // setReviewWords can change what is iterated. Words of belong type 1 use the word book's
          // name, others the collection's list name. If a lookup returns null, the dereference
          // throws, the error reaches the empty consumer, and bookName keeps its old value.
          Observable.fromCallable(new Callable<Set<String>>() {
                    @Override
                    public Set<String> call() throws Exception {
                         Set<String> names = new HashSet<>();
                         for (ResultWord word : reviewWords) {
                              String belongId = word.getBelong_id();
                              boolean isWordBook = word.getBelong_type() == 1;
                              if (isWordBook) {
                                   names.add(WordBookRepository2.getWordBookById(belongId).getBookName());
                              } else {
                                   names.add(CollectManager.findByBookId(belongId).word_list_name);
                              }
                         }
                         return names;
                    }
               }).compose(RxSchedulers.ioToMain())
               .subscribe(new Consumer<Set<String>>() {
                    @Override
                    public void accept(Set<String> result) throws Exception {
                         // several different books leave the name blank
                         if (result.size() > 1) {
                              bookName = "";
                         } else {
                              // With exactly one distinct name, for example three words all from
                              // the same book, bookName becomes that name; an empty set, from an
                              // empty word list, leaves bookName unchanged. The HashSet dedupes by
                              // name, so two books sharing a name count as one.
                              for (String name : result) {
                                   bookName = name;
                              }
                         }
                    }
               }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                    }
               });
     }
     public int totalCount;
     public float rate;
     public long titleLearnDuration;
     public int jingawCount;
     public int todayLearnCount;
     public int creditCount;
     public int totalSize=0;
     public String bookName="";
     public String holdDay;

     /**
      * Written together with creditCount so isCreditValid can compare it with the current time; it
      * stays 0 until setCreditCount is first called.
      */
     public long creditTime;

     public void setCreditCount(int creditCount) {
          this.creditCount = creditCount;
          creditTime= TimeUtils.getNowMillis();
     }

     public String getBookName() {
          return bookName;
     }

     public String getHoldDay() {
          return holdDay;
     }

     public int getJingawCount() {
          return jingawCount;
     }

     public float getRate() {
          return rate;
     }

     public long getTitleLearnDuration() {
          return titleLearnDuration;
     }

     public int getTodayLearnCount() {
          return todayLearnCount;
     }

     public int getTotalSize() {
          return totalSize;
     }

     public int getTotalCount() {
          return totalCount;
     }

     public int getCreditCount() {
          return creditCount;
     }

     /**
      * True only when the last setCreditCount happened on the same business day as now, as
      * TimeUtils judges it.
      */
     public boolean isCreditValid() {
          boolean isSame = TimeUtils.isSameBusinessDay(creditTime, TimeUtils.getNowMillis());
          return isSame;
     }

     public void setBookName(String bookName) {
          this.bookName = bookName;
     }

     public void setHoldDay(String holdDay) {
          this.holdDay = holdDay;
     }

     public void setJingawCount(int jingawCount) {
          this.jingawCount = jingawCount;
     }

     public void setRate(float rate) {
          this.rate = rate;
     }

     public void setTitleLearnDuration(long titleLearnDuration) {
          this.titleLearnDuration = titleLearnDuration;
     }

     public void setTodayLearnCount(int todayLearnCount) {
          this.todayLearnCount = todayLearnCount;
     }

     public void setTotalCount(int totalCount) {
          this.totalCount = totalCount;
     }

     public void setTotalSize(int totalSize) {
          this.totalSize = totalSize;
     }
}
