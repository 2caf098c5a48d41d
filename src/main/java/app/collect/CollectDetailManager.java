/*
 * Static helpers over CollectDetailDao, taking the DAO from the app's word database on every call.
 */
package app.collect;

import com.zenritec.recite.LearnApp;
import com.zenritec.recite.cache.PlanWordHelper;
import com.zenritec.recite.db.learn.AbstractWordDatabase;

import app.question.PlanWord;

import com.torlalin.enviornment.utils.CollectionUtils;

import io.reactivex.Observable;
import io.reactivex.Single;

import io.reactivex.annotations.Nullable;

import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public class CollectDetailManager {

    /**
     * Returns null when the database cannot be opened. The other helpers here call through it
     * without a check, so they need the database to be available.
     */
    @Nullable
    public static CollectDetailDao getDao() {
        AbstractWordDatabase db = AbstractWordDatabase.getInstance(LearnApp.getContext());
        return db != null ? db.collectDetailDao() : null;
    }

    public static void clearAll() {
        getDao().clear();
    }
    /**
     * A null list does nothing. Otherwise each PlanWord is copied into a detail row whose book id
     * is source, and the rows are handed to updateDetails.
     */
    public static void saveWords(String source, List<PlanWord> planWords) {
        if (planWords != null) {
            List<CollectDetail> details = new ArrayList<>();
            for (PlanWord planWord : planWords) {
                CollectDetail detail = new CollectDetail(planWord);
                detail.word_list_book_id = source;
                details.add(detail);
            }
            updateDetails(details);
        }
    }

    /**
     * 过滤数据库中的收藏详情后重新写入
     */
    public static Observable<Boolean> syncAllDetailsAsync() {
        // Once subscribed, this runs on the IO scheduler: it loads every detail row, passes them
        // through PlanWordHelper.filterValidWords, writes the returned list back with insertAll
        // and emits true.
        return Observable.fromCallable(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                List<CollectDetail> detailsFromDb = getDao().findAll();
                List<CollectDetail> collectDetails = PlanWordHelper.filterValidWords(detailsFromDb);
                getDao().insertAll(collectDetails);
                return true;
            }
        }).subscribeOn(Schedulers.io());
    }

    public static List<CollectDetail> findByBookId(String book) {
        // Any failure, including a null DAO, gives null instead of an exception.
        try {
            return getDao().findByBookId(book);
        } catch (Exception e) {
            return null;
        }
    }


    public static int countByType(int type) {
        return getDao().countByType(type);
    }

    public static int countByBookId(String id) {
        return getDao().countByBookId(id);
    }
    public static long insertDetail(CollectDetail detail) {
        CollectDetailDao dao = getDao();
        return dao.insert(detail);
    }

    public static void insertDetails(List<CollectDetail> details) {
        CollectDetailDao dao = getDao();
        dao.insertAll(details);
    }

    public static int deleteDetail(CollectDetail detail) {
        return getDao().delete(detail);
    }

    public static int updateDetails(List<CollectDetail> details) {
        return getDao().deleteAll(details);
    }


    public static int deleteByBookId(String book) {
        return getDao().deleteByBookId(book);
    }

    public static int deleteByBookIdAndWords(String book, List<String> words) {
        return getDao().deleteByBookIdAndWords(book, words);
    }

    public static Single<List<CollectDetail>> observeAll() {
        return getDao().observeAll();
    }

    /**
     * True when at least one row has exactly this word in this book.
     */
    public static boolean isWordCollected(String word, String book) {
        return !(CollectionUtils.isEmpty(getDao().findByWordAndBookId(word,book)));
    }

    /**
     * Same check, ignoring ASCII letter case in both word and book id.
     */
    public static boolean isWordCollectedNoCase(String word, String book) {
        return !(CollectionUtils.isEmpty(getDao().findByWordAndBookIdNoCase(word,book)));
    }
}
