package com.zenritec.recite.db.cedict;

import com.zenritec.recite.LearnApp;

import java.util.List;

/**
 * @Desc：单词书版本代理
 */
public class WordBookVersionDaoProxy {

    /**
     * Forces an update (returns true) whenever versions can't be compared: a null or non-numeric
     * version string, a failed lookup or no stored row. Otherwise it updates only if the book's
     * version is strictly newer, e.g. 5 against stored 4.
     */
    public static boolean checkShouldUpdate(WordBook wordBook) {
        String version = wordBook.getVersion();
        int nVersion = 0;
        try {
            nVersion = Integer.parseInt(version);
        } catch (Exception e) {
            return true;
        }
        WordBookVersion wordBookVersion = null;
        try {
            wordBookVersion = AbstractWordBookDataBase.getInstance(LearnApp.instance).wordBookVersionDao().getVersionInfoById(wordBook.id);
        } catch (Exception e) {
            e.printStackTrace();
            return true;
        }
        if (wordBookVersion == null) {
            return true;
        }
        return nVersion > wordBookVersion.version;
    }

    public static void delete(String bookId) {
        AbstractWordBookDataBase.getInstance(LearnApp.instance).wordBookVersionDao().deleteById(bookId);
    }

    /**
     * Any row id of zero or more counts as success; only a negative result reports failure.
     */
    public static boolean insert(WordBookVersion version) {
        long result = AbstractWordBookDataBase.getInstance(LearnApp.instance).wordBookVersionDao().insert(version);
        return result >= 0;
    }

    public static void insertAll(List<WordBookVersion> list) {
        AbstractWordBookDataBase.getInstance(LearnApp.instance).wordBookVersionDao().insertAll(list);
    }
}
