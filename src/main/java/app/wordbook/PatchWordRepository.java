/*
 * Reads patch words from the database cached for a path. Each helper gets the DAO through
 * openPatchDb and runs one query: list all rows, count them, or return one page chosen by limit
 * and offset.
 */
package app.wordbook;

import com.zenritec.recite.db.cedict.AbstractPatchWordUpdateDataBase;
import com.zenritec.recite.db.cedict.PatchWord;

import java.util.List;

public class PatchWordRepository {

    public static PatchDao openPatchDb(String path) {
        AbstractPatchWordUpdateDataBase patchDatabase = AbstractPatchWordUpdateDataBase.getCachedDatabase(path);
        return patchDatabase.getPatchWordDao();
    }

    public static List<PatchWord> listPatchWords(String path) {
        return openPatchDb(path).getAll();
    }

    public static long countPatchWords(String path) {
        return openPatchDb(path).count();
    }

    public static List<PatchWord> listPatchWordsPaged(String path, int limit, int offset) {
        return openPatchDb(path).listPaged(limit, offset);
    }
}
