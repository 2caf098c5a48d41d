/*
 * Opens the word book update database at a path and reads its raw entries. It also converts those
 * entries into WordBookDetail items stamped with the book they came from.
 */
package app.wordbook;

import com.zenritec.recite.db.cedict.AbstractWordBookUpdateDataBase;

import java.util.ArrayList;
import java.util.List;

public class WordBookRepository {

    public static List<WordBookDetail> toWordBookItems(String bookId,
                                                       List<WordBookDetail2> details) {
        // A null input gives an empty list and null entries are skipped, so the result is never
        // null but can be shorter than details. Each item gets bookId both as its bookId and as
        // its origin id, with origin type 1.
        ArrayList<WordBookDetail> list = new ArrayList<>();
        if (details == null) {
            return list;
        }
        for (WordBookDetail2 detail : details) {
            if (detail == null) {
                continue;
            }
            WordBookDetail item = new WordBookDetail(detail);
            item.bookId = bookId;
            item.setOrigin_id(bookId);
            item.setOrigin_type(1);
            list.add(item);
        }
        return list;
    }

    public static WordBookDetailDao2 openWordBookDb(String path) {
        AbstractWordBookUpdateDataBase updateDatabase = AbstractWordBookUpdateDataBase.getInstance(path);
        return updateDatabase.getUpdateDao();
    }

    public static List<WordBookDetail2> listWordBookEntries(String path) {
        return openWordBookDb(path).getAll();
    }
}
