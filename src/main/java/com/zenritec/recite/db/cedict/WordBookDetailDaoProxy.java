/*
 * Static helpers over the word book detail DAO. Reads of one book's words go through
 * getAllByWordId, which stamps each returned word with the book id and origin type 1 via fillData.
 * getAllWordAsync wraps that same read in an RxJava Single that runs on subscription. Lookups
 * across books split the input with Utils.getBatch and merge what each batch returns.
 */
package com.zenritec.recite.db.cedict;

import com.zenritec.recite.LearnApp;
import com.zenritec.recite.db.base.Utils;
import com.zenritec.recite.db.learn.word.Word;

import io.reactivex.Single;

import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.Callable;

public class WordBookDetailDaoProxy {

    public static WordBookDetailDao dao() {
        return AbstractWordBookDataBase.getInstance(LearnApp.instance).wordDao();
    }

    public static void insertAll(List<WordBookDetail> wordBookDetailList) {
        AbstractWordBookDataBase.getInstance(LearnApp.instance).wordDao().insertAll(wordBookDetailList);
    }

    public static void deleteAll(String bookId) {
        AbstractWordBookDataBase.getInstance(LearnApp.instance).wordDao().deleteByBookId(bookId);
    }

    /**
     * The parameter is a book id: it filters on book_id and is then written into each word's
     * origin_id.
     */
    public static List<WordBookDetail> getAllByWordId(String word_id) {
        List<WordBookDetail> list = AbstractWordBookDataBase.getInstance(LearnApp.instance).wordDao().selectAllByWordId(word_id);
        fillData(word_id, list);

        return list;
    }

    public static void fillData(String bookId, List<WordBookDetail> wordBooks) {
        // A null or empty list returns at once; otherwise the list's own items are changed in
        // place, and nothing new is built.
        if (wordBooks == null || wordBooks.size() <= 0) {
            return;
        }
        for (int i = 0, size = wordBooks.size(); i < size; i++) {
            Word word = wordBooks.get(i);
            word.setOrigin_id(bookId);
            // 1 is the same type value that WordBook.convert2DetailBean sets on a book's bean.
            word.setOrigin_type(1);
        }
    }

    public static Single<List<WordBookDetail>> getAllWordAsync(String wordBookID) {
        // fromCallable runs the query only when the Single is subscribed, on the subscriber's
        // scheduler, and any exception becomes an error signal.
        return Single.fromCallable(new Callable<List<WordBookDetail>>() {
            @Override
            public List<WordBookDetail> call() throws Exception {
                List<WordBookDetail> allWord = getAllByWordId(wordBookID);
                return allWord;
            }
        });
    }

    public static List<WordBookDetail> search(List<String> word) {
        // Each batch is queried on its own, and a batch that throws is dropped without a log, so
        // missing words raise no error. These results are not passed through fillData.
        List<List<String>> batches = Utils.getBatch(word);
        List<WordBookDetail> words = new LinkedList<>();
        for (List<String> batch : batches) {
            try {
                List<WordBookDetail> queryWords = dao().selectByWord(batch);
                if (queryWords != null && !queryWords.isEmpty()) {
                    words.addAll(queryWords);
                }
            } catch (Exception e) {
            }
        }
        return words;
    }

    /**
     * Delegates straight to search, so it matches words in every book and takes no book id.
     */
    public static List<WordBookDetail> selectWordsBy(List<String> word) {
        return search(word);
    }

    // 在指定单词书中查找某个单词
    public static Single<WordBookDetail> searhBookWord(String bookId, String searchKey) {
        return dao().searchWordBy(bookId, searchKey);
    }
}
