/*
 * Static facade over the word-book overview DAO, obtaining the database through
 * AbstractWordBookDataBase.getInstance on each call. Most methods pass their arguments straight to
 * one DAO call by id, name or menu1/menu2 fields. The exceptions are id lookups split into
 * DatabaseUtils.partitionBy800 groups, and the replace-all update, which runs the read, the units
 * carry-over, the delete and the insert in one transaction. The Rx-returning methods run their
 * query when subscribed.
 */
package app.wordbook;

import android.text.TextUtils;

import com.zenritec.recite.LearnApp;
import com.zenritec.recite.db.cedict.AbstractWordBookDataBase;

import io.reactivex.Observable;
import io.reactivex.Single;

import app.base.DatabaseUtils;

import java.util.LinkedList;
import java.util.List;

/**
 * 词书数据的访问封装DAO
 */
public class WordBookRepository2 {


    /**
     * 根据符合条件的词本
     */
    public static List<WordBookOverview> queryWordBooks(String wordbookName, int from) {
        // A from value of 9 restricts the name search to the DAO's searchVisibleByName query; any
        // other value uses searchByName.
        if (from == 9) {
            return AbstractWordBookDataBase.getInstance(LearnApp.getContext()).getOverviewDao().searchVisibleByName(wordbookName);
        } else {
            return AbstractWordBookDataBase.getInstance(LearnApp.getContext()).getOverviewDao().searchByName(wordbookName);
        }
    }

    /**
     * 获取已保存的词书
     */
    public static List<WordBookOverview> getWordBooksByIds(List<String> collection) {
        List<List<String>> wordBookIds = DatabaseUtils.partitionBy800(collection);
        List<WordBookOverview> wordBookOverviews = new LinkedList<>();
        for (List<String> ids : wordBookIds) {
            // Each group's exception is swallowed, so ids in a failing group are missing from the
            // result while the other groups still contribute.
            try {
                List<WordBookOverview> overviews =
                        AbstractWordBookDataBase.getInstance(LearnApp.getContext())
                                .getOverviewDao().findByIds(ids);
                if (overviews != null && !overviews.isEmpty()) {
                    wordBookOverviews.addAll(overviews);
                }
            } catch (Exception e) {
                //ignore
            }
        }
        return wordBookOverviews;
    }


    /**
     * Uses the DAO's selectVisibleByMenu1AndMenu2, unlike getWordBooksByMenuAndLevel, which calls
     * selectActiveByMenu1AndMenu2 with the same two arguments.
     */
    public static List<WordBookOverview> getWordBooksByMenu(String menu1, String menu2) {
        return AbstractWordBookDataBase.getInstance(LearnApp.getContext()).getOverviewDao().selectVisibleByMenu1AndMenu2(menu1, menu2);
    }


    public static void saveWordBooks(List<WordBookOverview> homeWordBooks) {
        AbstractWordBookDataBase.getInstance(LearnApp.getContext()).getOverviewDao().insertAll(homeWordBooks);
    }

    public static void updateWordBooks(List<WordBookOverview> newWordBooks) {
        // Reading the old rows, deleting them and inserting the new list inside one transaction
        // means an exception rolls the table back to the old books instead of leaving it empty.
        AbstractWordBookDataBase.getInstance(LearnApp.getContext()).runInTransaction(() -> {
            List<WordBookOverview> wordBooks = getAllWordBooks();
            for (WordBookOverview word : wordBooks) {
                // Only old books with non-empty units pass them on: old book A with units "1,2"
                // copies that value onto every new item whose id equals A's, while new books with
                // no old match keep their own units.
                if (!TextUtils.isEmpty(word.getUnits())) {
                    for (WordBookOverview newBook : newWordBooks) {
                        if (newBook.getId().equals(word.getId())) {
                            newBook.setUnits(word.getUnits());
                        }
                    }
                }
            }
            // Clearing has to follow the carry-over loop, because getAllWordBooks would return
            // nothing once the table is emptied.
            clearWordBooks();
            saveWordBooks(newWordBooks);
        });
    }

    public static List<String> getWordBookIds() {
        return AbstractWordBookDataBase.getInstance(LearnApp.getContext()).getOverviewDao().selectAllIds();
    }

    /**
     * The same as updateWordBooks: the units carry-over, delete and insert in one transaction.
     */
    public static void syncWordBooks(List<WordBookOverview> homeWordBooks) {
        updateWordBooks(homeWordBooks);
    }

    /**
     * Same query as getWordBookById.
     */
    public static WordBookOverview findWordBook(String bookId) {
        return AbstractWordBookDataBase.getInstance(LearnApp.getContext()).getOverviewDao().selectById(bookId);
    }


    public static void clearWordBooks() {
        AbstractWordBookDataBase.getInstance(LearnApp.getContext()).getOverviewDao().deleteAll();
    }

    public static List<WordBookOverview> getAllWordBooks() {
        return AbstractWordBookDataBase.getInstance(LearnApp.getContext()).getOverviewDao().getAll();
    }


    public static List<WordBookOverview> getWordBooksByCategory(String categoryId) {
        return AbstractWordBookDataBase.getInstance(LearnApp.getContext()).getOverviewDao().selectActiveByMenu1(categoryId);
    }

    public static List<WordBookOverview> getWordBooksByGroup(String groupName) {
        return AbstractWordBookDataBase.getInstance(LearnApp.getContext()).getOverviewDao().selectActiveByMenu2(groupName);
    }

    public static List<WordBookOverview> getDefaultWordBooks() {
        return AbstractWordBookDataBase.getInstance(LearnApp.getContext()).getOverviewDao().selectActiveOrdered();
    }


    /**
     * Room's Single reads the table once per subscription.
     */
    public static Single<List<WordBookOverview>> observeWordBooks() {
        return AbstractWordBookDataBase.getInstance(LearnApp.getContext()).getOverviewDao().observeAll();
    }

    public static WordBookOverview getWordBookById(String bookId) {
        return AbstractWordBookDataBase.getInstance(LearnApp.getContext()).getOverviewDao().selectById(bookId);
    }

    /**
     * 根据id异步查询词书
     */
    public static Observable<WordBookOverview> observeWordBookById(String bookId) {
        // fromCallable defers the query until subscription; RxJava 2 does not accept a null
        // result, so an unknown id reaches the subscriber as an error.
        return Observable.fromCallable(() ->
                AbstractWordBookDataBase.getInstance(LearnApp.getContext()).getOverviewDao().selectById(bookId));
    }


    public static List<WordBookOverview> getWordBooksByIdList(List<String> wordBookIds) {
        return AbstractWordBookDataBase.getInstance(LearnApp.getContext()).getOverviewDao().selectVisibleByIds(wordBookIds);
    }


    public static List<WordBookOverview> getWordBooksByMenuAndLevel(String menuName, String menuLevel) {
        return AbstractWordBookDataBase.getInstance(LearnApp.getContext()).getOverviewDao().selectActiveByMenu1AndMenu2(menuName, menuLevel);
    }

    /**
     * Both level helpers pass a fixed menu2 label and type 2 to the DAO; they differ only in the
     * label.
     */
    public static List<WordBookOverview> getLevel4WordBooks() {
        return AbstractWordBookDataBase.getInstance(LearnApp.getContext()).getOverviewDao().selectByMenu2AndType("四级", 2);
    }

    public static List<WordBookOverview> getLevel6WordBooks() {
        return AbstractWordBookDataBase.getInstance(LearnApp.getContext()).getOverviewDao().selectByMenu2AndType("六级", 2);
    }

    /**
     * Counts through countByMenu1, whereas countWordBookGroup below uses countActiveByMenu1 with
     * the same menu name.
     */
    public static int countWordBooksInMenu(String menuName) {
        return AbstractWordBookDataBase.getInstance(LearnApp.getContext()).getOverviewDao().countByMenu1(menuName);
    }

    public static int countWordBookGroup(String menuName) {
        return AbstractWordBookDataBase.getInstance(LearnApp.getContext()).getOverviewDao().countActiveByMenu1(menuName);
    }


    public static int getWordBookCount(String bookId) {
        return AbstractWordBookDataBase.getInstance(LearnApp.getContext()).getOverviewDao().selectShowDefaultSort(bookId);
    }

    public static String getWordBookName(String bookId) {
        return AbstractWordBookDataBase.getInstance(LearnApp.getContext()).getOverviewDao().selectMenu1ById(bookId);
    }

    public static int getMenuCount(String menu1) {
        return AbstractWordBookDataBase.getInstance(LearnApp.getContext()).getOverviewDao().selectMenu1IdByMenu1(menu1);
    }


    public static List<Integer> getWordBookTypes() {
        return AbstractWordBookDataBase.getInstance(LearnApp.getContext()).getOverviewDao().selectMenu1Ids();

    }


    public static List<String> getWordBookIdsByMenu(String menuName) {
        return AbstractWordBookDataBase.getInstance(LearnApp.getContext()).getOverviewDao().selectFreeMenu2ByMenu1(menuName);
    }

    public static List<String> getWordBookNamesByMenu(String menuName) {
        return AbstractWordBookDataBase.getInstance(LearnApp.getContext()).getOverviewDao().selectMenu2ByMenu1(menuName);
    }


    public static List<String> getAllWordBookNames() {
        return AbstractWordBookDataBase.getInstance(LearnApp.getContext()).getOverviewDao().selectMenu1Distinct();
    }

    public static List<String> getWordBookTags() {
        return AbstractWordBookDataBase.getInstance(LearnApp.getContext()).getOverviewDao().selectMenu2Distinct();
    }

}
