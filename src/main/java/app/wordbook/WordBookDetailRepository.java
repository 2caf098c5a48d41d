/*
 * Static entry points over the word-book detail DAO, each obtaining the database through
 * AbstractWordBookDataBase.getInstance on every call. Lookups by many words split the list with
 * DatabaseUtils.partitionBy800, run one query per group and concatenate the results. Rows read for
 * a whole book are stamped with that book id, origin type 1 and a caller-supplied tag before they
 * are returned.
 */
package app.wordbook;

import com.zenritec.recite.LearnApp;
import com.zenritec.recite.db.cedict.AbstractWordBookDataBase;
import com.torlalin.enviornment.utils.CollectionUtils;

import app.base.DatabaseUtils;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * 数据中心，外部能访问到的仓储
 */
public class WordBookDetailRepository {


    /**
     * 获取某个单词本中的数据
     */
    public static List<WordBookDetail> getWordBookDetails(String bookId, int tagId) {
        List<WordBookDetail> wordBooks = AbstractWordBookDataBase.getInstance(LearnApp.getContext()).getDetailDao().getByBookId(bookId);
        applyBookOrigin(bookId, wordBooks, tagId);

        return wordBooks;
    }

    public static void applyBookOrigin(String bookId, List<WordBookDetail> wordBooks, int tagId) {
        // Null or empty lists are left alone; otherwise every element is changed in place, so the
        // caller's own list carries the origin fields afterwards.
        if (wordBooks != null && wordBooks.size() > 0) {
            int itemCount = wordBooks.size();
            for (int i = 0; i < itemCount; i++) {
                WordBookDetail wordBookDetail = wordBooks.get(i);
                wordBookDetail.setOrigin_id(bookId);
                wordBookDetail.setOrigin_type(1);
                wordBookDetail.setTagId(tagId);
            }
        }
    }

    public static List<WordBookDetail> findWordDetails(List<String> combinedWords) {
        return queryWordDetailsByWords(combinedWords);
    }


    public static List<WordBookDetail> queryWordDetailsByWords(List<String> wordList) {
        List<List<String>> keys = DatabaseUtils.partitionBy800(wordList);
        List<WordBookDetail> userBooks = new LinkedList<>();
        for (List<String> wordGroup : keys) {
            // A failure in one group is swallowed, so that group contributes no rows while the
            // other groups still return theirs.
            try {
                List<WordBookDetail> entries = getDetailDao().getByWords(wordGroup);
                if (entries != null && !entries.isEmpty()) {
                    userBooks.addAll(entries);
                }
            } catch (Exception e) {
                //ignore
            }
        }
        return userBooks;
    }

    /**
     * 在特定单词本中查询出某几个单词数据
     */
    public static List<WordBookDetail> getWordDetailsByBookAndWords(String bookID, List<String> newWords) {
        List<List<String>> originalKeys = DatabaseUtils.partitionBy800(newWords);
        List<WordBookDetail> userWords = new ArrayList<>();
        for (List<String> keys : originalKeys) {
            // The DAO query ends in LIMIT 1, so each group yields at most one row: three words in
            // a single group give back at most one detail.
            List<WordBookDetail> results = getDetailDao().getFirstByBookIdAndWords(bookID, keys);
            if (!CollectionUtils.isEmpty(results)) {
                userWords.addAll(results);
            }
        }
        return userWords;
    }

    /**
     * 获取某个词本详情中的某个单词数据
     */
    public static Single<WordBookDetail> observeWordDetail(String bookID, String wordText) {
        // Room runs the query when the Single is subscribed, and its Single fails with an error
        // instead of emitting null when no row matches.
        return getDetailDao().getByBookIdAndWord(bookID, wordText);
    }

    public static WordBookDetailDao getDetailDao() {
        return AbstractWordBookDataBase.getInstance(LearnApp.getContext()).getDetailDao();
    }


    public static void deleteWordBookDetails(String bookId) {
        AbstractWordBookDataBase.getInstance(LearnApp.getContext()).getDetailDao().deleteByBookId(bookId);

    }

    public static void insertWordBookDetails(List<WordBookDetail> words) {
        AbstractWordBookDataBase.getInstance(LearnApp.getContext()).getDetailDao().insertAll(words);
    }
}
