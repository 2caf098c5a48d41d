/*
 * Static helpers over the patch dictionary: Room queries through dao() for insert, delete and
 * lookup, and getAllPatchWord, which reads a patch database file at a given path through the
 * shared dbUtil instead of Room. searchWord builds on searchWords, which queries words in batches
 * from Utils.getBatch.
 */
package com.zenritec.recite.db.cedict;

import android.database.Cursor;

import androidx.annotation.Nullable;

import com.zenritec.recite.LearnApp;
import com.zenritec.recite.db.base.DbUtil;
import com.zenritec.recite.db.base.UpdateDicUtil;
import com.zenritec.recite.db.base.Utils;

import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;

/**
 * CEDICT 补丁数据库查询情况
 */
public class PatchWordDaoProxy {

    /**
     * Shared by every call; getAllPatchWord sets its path before each query, so the path held here
     * is that of the last file read.
     */
    public static DbUtil dbUtil = new DbUtil(); // 查询工具类

    public static PatchWordDao dao() {
        return AbstractPatchWordDataBase.getInstance(LearnApp.getInstance()).patchWordDao();
    }

    public static void deleteAll() {
        dao().deleteAll();
    }

    public static List<PatchWord> fuzzySearch(String key) {
        return dao().fuzzySearch(key);
    }

    /**
     * 读取补丁库中的全部单词，无数据或出错时返回 null
     */
    @Nullable
    public static List<PatchWord> getAllPatchWord(String path) {
        dbUtil.setPatchPath(path);
        // Each row is handed with a new PatchWord to UpdateDicUtil.fillFieldList, then added to a
        // list presized to the row count.
        return dbUtil.queryData("select * from dictionary_patch", new Function<Cursor, List<PatchWord>>() {
            @Override
            public List<PatchWord> apply(Cursor cursor) throws Exception {
                List<PatchWord> list = null;
                if (null != cursor) {
                    try {
                        list = new ArrayList<>(cursor.getCount());
                        if (cursor.getCount() > 0 && cursor.moveToFirst()) {
                            do {
                                PatchWord patchWord = new PatchWord();
                                UpdateDicUtil.fillFieldList(patchWord, patchWord.getClass(), cursor);
                                list.add(patchWord);
                            } while (cursor.moveToNext());
                        } else {
                            list = null;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        list = null;
                    } finally {
                        // Closed here whether reading succeeded or threw, so no open cursor is
                        // left behind by this callback.
                        if (!cursor.isClosed()) {
                            cursor.close();
                        }
                    }

                }

                return list;
            }
        });
    }

    public static void insertAll(List<PatchWord> wordList) {
        dao().insertAll(wordList);
    }

    /**
     * 查找单词
     */
    public static PatchWord searchWord(String word) {
        List<PatchWord> wordList = searchWords(Arrays.asList(word));
        // Unlike DictionaryDaoProxy.searchWord, a miss returns null, so callers must check for it.
        if (wordList == null || wordList.isEmpty()) {
            return null;
        }
        // Several rows may come back, so they are ordered with sortWordByDistance against the
        // query word and the closest is taken.
        DictionaryHelper.sortWordByDistance(wordList, word);
        return wordList.get(0);
    }

    /**
     * 搜索一组单词
     */
    public static List<PatchWord> searchWords(List<String> wordList) {
        // Always a mutable list, empty when nothing matches; a batch that throws is logged and
        // skipped, so results can be partial.
        List<PatchWord> resultList = new LinkedList<>();
        List<List<String>> batches = Utils.getBatch(wordList);
        for (List<String> batchWordList : batches) {
            try {
                List<PatchWord> dictionaries = dao().search(batchWordList);
                if (dictionaries == null || dictionaries.isEmpty()) {
                    continue;
                }
                resultList.addAll(dictionaries);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return resultList;
    }
}
