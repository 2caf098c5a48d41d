/*
 * Static shortcuts that get the Dao objects from the app's AbstractWordDatabase on each call and
 * forward to them. A few helpers change the rows before saving them. loadWordPage reads the next
 * unbrushed page and also reports whether that page is the last. markDone and touchUpdateTime set
 * fields on the given objects, then write them all back with one update call.
 */
package app.brush.plan;

import android.util.Pair;

import com.zenritec.recite.LearnApp;
import com.zenritec.recite.db.learn.AbstractWordDatabase;
import com.zenritec.recite.utils.TimeUtils;
import com.torlalin.enviornment.utils.CollectionUtils;

import java.util.List;

public class BrushPlanUtils {

    public static int getRowId(String word) {
        return getDao().getRowId(word);
    }

    /**
     * 保存学习信息
     *
     * @param statResultParam 学习结果封装
     */
    public static long saveStat(BrushSingleStat statResultParam) {
        return getStatDao().insertStat(statResultParam);
    }


    public static BrushSingleStatDao getStatDao() {
        return AbstractWordDatabase.getInstance(LearnApp.getInstance()).brushSingleStatDao();
    }


    public static BrushPlanDetailDao getDao() {
        return AbstractWordDatabase.getInstance(LearnApp.getInstance()).brushPlanDetailDao();
    }


    /**
     * 清除统计数据
     */
    public static void clearAll() {
        getStatDao().clear();
    }

    /**
     * 获取表单词数量
     */
    public static int getCount() {
        return getDao().count();
    }

    /**
     * 获取指定状态的单词数量
     */
    public static int countByStatus(int status) {
        return getDao().countByStatus(status);
    }

    /**
     * 获取剩余的单词数量
     */
    public static int countLeft(int start) {
        // Total rows minus the start offset, for example 120 rows with start 100 gives 20; the
        // result is negative if start exceeds the count.
        return getCount() - start;
    }

    /**
     * 分页查询
     */
    public static List<BrushPlanDetail> getWordPage(int start, int limit) {
        return getDao().getPage(start, limit);
    }

    public static void markBrushedUpTo(int rowId) {
        getDao().markBrushedUpTo(rowId);
    }

    public static void resetBrushed(){
        getDao().resetBrushed();
    }

    /**
     * 删除所有的表单词
     */
    public static void deleteAllDetails() {
        getDao().deleteAll();
    }

    /**
     * 没有未刷的单词时返回 true
     */
    public static boolean isAllDone() {
        // Loads every unbrushed row only to test for emptiness; countUndone() == 0 answers the
        // same question with a count.
        return CollectionUtils.isEmpty(getDao().getAllUnbrushed());
    }

    public static int countUndone() {
        return getDao().countUnbrushed();
    }

    public static List<Long> insertDetails(List<BrushPlanDetail> wordList) {
        return getDao().insertDetails(wordList);
    }

    public static boolean existsWord(String currentWord) {
        return getDao().getByWord(currentWord) != null;
    }

    public static BrushSingleStat getStatBySource(String sourceId, int type) {
        return getStatDao().getStat(sourceId, type);
    }

    public static int countBrushed() {
        return getDao().countBrushed();
    }

    public static void touchUpdateTime(List<BrushPlanDetail> wordList) {
        long now = TimeUtils.getNowMillis();
        // A null or empty list is skipped entirely, and no update is issued for it.
        if (!CollectionUtils.isEmpty(wordList)) {
            for (int i = 0; i < wordList.size(); i++) {
                wordList.get(i).updateTime = now;
            }
            getDao().updateDetails(wordList);
        }
    }


    public static void markDone(List<BrushPlanDetail> currentPageList) {
        // Sets the flag on the caller's own objects, so the passed list reflects the change.
        // Unlike touchUpdateTime there is no empty check.
        for (BrushPlanDetail brushPlanDetail : currentPageList) {
            brushPlanDetail.brushDone = 1;
        }
        getDao().updateDetails(currentPageList);
    }

    public static Pair<List<BrushPlanDetail>, Boolean> loadWordPage(int size) {
        List<BrushPlanDetail> core = getDao().getUnbrushed(size);
        // Queries size+1 rows a second time only to learn whether more rows exist. The Boolean is
        // true when this page is the last: with size 20, 15 rows left gives true, 20 left gives
        // true, and 21 left gives false.
        return new Pair<>(core, getDao().getUnbrushed(size+1).size() < (size+1));
    }

}
