/*
 * Process-wide singleton shared by the brush-word screens. It holds two in-memory BrushPlanDetail
 * lists, the current StudySession, a display mode that the list adapter reads, and a short-lived
 * cache of the speed-brush API response. The Book plan info is not kept in memory: it is stored as
 * JSON in ReciteSettings. Each update method loads it, changes one field and saves it back. Those
 * methods throw IllegalStateException when no plan info is stored or it cannot be parsed, so a
 * plan must be saved with savePlanInfo first.
 */
package com.zenritec.recite.ui.brushword;

import android.text.TextUtils;

import app.api.ApiHolder;
import app.book.Book;
import app.base2.ApiResponse;
import app.recite.model.SyncBrushResponseList;
import app.recite.timesync.TimeSync;
import app.brush.plan.BrushPlanDetail;
import app.brush.plan.StudySession;

import com.zenritec.recite.utils.ReciteSettings;
import com.torlalin.enviornment.utils.GsonUtils;

import java.util.ArrayList;
import java.util.List;

import com.zenritec.recite.base.rx.RxSchedulers;

public class BrushWordManager {


    /**
     * Holder idiom: INSTANCE is created when this nested class is first initialized, which the JVM
     * does once under its class-initialization lock.
     */
    public static class BrushWordManagerHolder {
        public static final BrushWordManager INSTANCE = new BrushWordManager();

        public static BrushWordManager getInstance() {
            return INSTANCE;
        }
    }

    public static BrushWordManager getInstance() {
        return BrushWordManagerHolder.getInstance();
    }

    public List<BrushPlanDetail> learnWords = new ArrayList<>();

    public List<BrushPlanDetail> brushWords = new ArrayList<>();

    public StudySession currentBook;

    /**
     * Last response from getSpeedBrushList2, kept even when its status is not OK;
     * speedBrushListTime is the TimeSync time at which it was fetched.
     */
    public ApiResponse<SyncBrushResponseList> speedBrushList = null;

    public long speedBrushListTime = 0;

    /**
     * 显示的模式
     */
    public int displayMode = 1;

    /**
     * 清洗待学单词
     */
    public void clearBrushWords() {
        brushWords.clear();
    }

    /**
     * 清洗已学单词
     */
    public void clearLearnWords() {
        learnWords.clear();
    }

    public Book loadPlanInfo() {
        String bookStr = ReciteSettings.getInstance().getCurrentBrushWordPlanInfo();
        // Returns null both when nothing is stored and when parsing throws; the exception is only
        // printed, so callers cannot tell the two cases apart.
        if(TextUtils.isEmpty(bookStr)){
            return null;
        }else{
            Book book = null;
            try {
                book = GsonUtils.fromJson(bookStr, Book.class);
            } catch (Exception e){
                e.printStackTrace();
            }

            return book;
        }
    }

    // 一秒内复用上次成功的结果
    public synchronized ApiResponse<SyncBrushResponseList> getSpeedBrushList2(){
        // A cache hit needs a non-null, status-OK response fetched no more than 1000 TimeSync
        // units ago; e.g. fetched at 5000, a call at 5800 reuses it and one at 6001 refetches.
        // Otherwise blockingFirst holds the calling thread until the first emission, and if it
        // throws, the old cache and time stay as they were. synchronized keeps concurrent callers
        // from fetching twice.
        if(speedBrushList!=null
                && speedBrushList.isStatusOK()
                && (TimeSync.currentTime() - speedBrushListTime)<=1000){

        }else{
            speedBrushList = ApiHolder.getDataSyncApi().getSpeedBrushList().compose(RxSchedulers.ioToMain()).blockingFirst();
            speedBrushListTime = TimeSync.currentTime();
        }
        return  speedBrushList;
    }

    public void updateTotalLearnTime(int totalLearnTime){
        Book book = loadPlanInfo();
        if(book == null){
            throw new IllegalStateException("brush word plan info null");
        }
        book.setTotalLearnTime(totalLearnTime);
        savePlanInfo(book);
    }

    public void savePlanInfo(Book book){
        String planInfoStr = GsonUtils.toJsonSafe(book);
        ReciteSettings.getInstance().setCurrentBrushWordPlanInfo(planInfoStr);
    }

    public List<BrushPlanDetail>  getBrushWords(){
        return brushWords;
    }

    public List<BrushPlanDetail>  getLearnWords(){
        return  learnWords;
    }

    /**
     * Copies into the existing list instead of replacing it, so references already returned by
     * getBrushWords see the new contents.
     */
    public void setBrushWords(List<BrushPlanDetail>  learnWords){
        brushWords.clear();
        brushWords.addAll(learnWords);
    }

    public void setLearnWords(List<BrushPlanDetail>  learnWords){
        this.learnWords.clear();
        this.learnWords.addAll(learnWords);
    }

    public void markFinished() {
        Book book = loadPlanInfo();
        if( book == null){
            throw new IllegalStateException("brush word plan info null");
        }
        book.setFinished(true);
        savePlanInfo(book);
    }

    public void markUnfinished() {
        Book book = loadPlanInfo();
        if( book == null){
            throw new IllegalStateException("brush word plan info null");
        }
        book.setFinished(false);
        savePlanInfo(book);
    }

    public void updateCollectBookId(String collectBookId) {
        Book book = loadPlanInfo();
        if( book == null){
            throw new IllegalStateException("brush word plan info null");
        }
        book.setCollectBookId(collectBookId);
        savePlanInfo(book);
    }
}
