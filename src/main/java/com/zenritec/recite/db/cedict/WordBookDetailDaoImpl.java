/*
 * Adapts one DAO interface onto another: each method forwards to the wrapped
 * app.wordbook.WordBookDetailDao and converts the rows it returns. Reads pass through toDetails,
 * which turns each stored row into a WordBookDetail with DictionaryHelper.fillWord and then copies
 * the book id. insertAll goes the other way with fillQuestionWord.
 */
package com.zenritec.recite.db.cedict;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;

/**
 * WordBookDetailDao (this layer's WordBookDetail, a db.learn.word.Word) on the word_book_detail
 * table through the live app.wordbook.WordBookDetailDao: the same queries, rows converted both
 * ways. Rows written here get unit 0, the live entity's default.
 */
public final class WordBookDetailDaoImpl implements WordBookDetailDao {
    /**
     * The only state in this class; every method delegates to it, so blocking and threading follow
     * the wrapped DAO.
     */
    private final app.wordbook.WordBookDetailDao dao;

    public WordBookDetailDaoImpl(app.wordbook.WordBookDetailDao dao) {
        this.dao = dao;
    }

    @Override
    public List<WordBookDetail> selectByWord(List<String> words) {
        return toDetails(dao.getByWords(words));
    }

    @Override
    public List<WordBookDetail> selectWordsBy(String bookID, List<String> words) {
        return toDetails(dao.getByBookIdAndWords(bookID, words));
    }

    @Override
    public int count() {
        return dao.count();
    }

    @Override
    public int countByID(String bookID) {
        return dao.countByBookId(bookID);
    }

    @Override
    public List<WordBookDetail> patchSearch(String bookId, int limitFrom, int limit) {
        return toDetails(dao.getByBookIdInRange(bookId, limitFrom, limit));
    }

    @Override
    public List<Long> insertAll(List<WordBookDetail> dictionary) {
        List<app.wordbook.WordBookDetail> rows = new ArrayList<>(dictionary.size());
        for (WordBookDetail detail : dictionary) {
            // fillQuestionWord copies the word fields into a fresh row; bookId is set separately
            // afterwards, just as toDetail does on reads.
            app.wordbook.WordBookDetail row = DictionaryHelper.fillQuestionWord(detail, new app.wordbook.WordBookDetail());
            row.bookId = detail.bookId;
            rows.add(row);
        }
        return dao.insertAll(rows);
    }

    @Override
    public void deleteByBookId(String bookId) {
        dao.deleteByBookId(bookId);
    }

    @Override
    public Single<WordBookDetail> searchWordBy(String bookId, String wordString) {
        // The conversion runs inside the Single when the row is emitted, not when this method is
        // called.
        return dao.getByBookIdAndWord(bookId, wordString).map(WordBookDetailDaoImpl::toDetail);
    }

    @Override
    public List<WordBookDetail> selectAllByWordId(String bookId) {
        return toDetails(dao.getByBookId(bookId));
    }

    static WordBookDetail toDetail(app.wordbook.WordBookDetail row) {
        WordBookDetail detail = DictionaryHelper.fillWord(row, new WordBookDetail());
        detail.bookId = row.bookId;
        return detail;
    }

    static List<WordBookDetail> toDetails(List<app.wordbook.WordBookDetail> rows) {
        List<WordBookDetail> details = new ArrayList<>();
        // A null row list becomes an empty list, so callers always get a list back.
        if (rows != null) {
            for (app.wordbook.WordBookDetail row : rows) {
                details.add(toDetail(row));
            }
        }
        return details;
    }
}
