/*
 * Decides whether a word book's data must be refreshed. It compares the version the book reports
 * against the version last stored in the book_version table. It also saves or removes those stored
 * versions through the version DAO of the shared database instance.
 */
package app.wordbook;

import com.zenritec.recite.LearnApp;
import com.zenritec.recite.db.cedict.AbstractWordBookDataBase;

import java.util.List;

public class BookVersionChecker {
    /**
     * 是否需要数据更新
     */
    public static boolean needsUpdate(WordBookOverview bean) {
        // If the reported version is null or not a plain integer string, parseInt throws and the
        // method reports that an update is needed.
        String versionNum = bean.getVersion();
        int version;
        try {
            version = Integer.parseInt(versionNum);
        } catch (Exception e) {
            return true;
        }
        BookVersion bookVersion;
        try {
            bookVersion = AbstractWordBookDataBase.getInstance(LearnApp.getContext()).getVersionDao().findById(bean.id);
        } catch (Exception e) {
            e.printStackTrace();
            return true;
        }
        if (bookVersion == null) {
            return true;
        } else {
            // Only a strictly larger reported version triggers an update; a reported 3 against a
            // stored 3 returns false.
            return version > bookVersion.version;
        }
    }


    public static void deleteVersion(String id) {
        AbstractWordBookDataBase.getInstance(LearnApp.getContext()).getVersionDao().deleteById(id);
    }

    public static boolean saveVersion(BookVersion bean) {
        long id = AbstractWordBookDataBase.getInstance(LearnApp.getContext()).getVersionDao().insert(bean);
        // Room returns the inserted row id, so a negative id is reported as failure.
        return id >= 0;
    }

    public static void saveVersions(List<BookVersion> beans) {
        AbstractWordBookDataBase.getInstance(LearnApp.getContext()).getVersionDao().insertAll(beans);
    }

}
