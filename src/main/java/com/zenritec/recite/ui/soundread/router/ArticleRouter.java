package com.zenritec.recite.ui.soundread.router;

import android.content.Context;

/**
 * Opens an article of a reading list: main id, the subject it was listed under, and the list it
 * came from (source 1 essay list, 2 hot list, 4 read history, 5 other).
 */
public interface ArticleRouter {
    void openArticle(Context context, String mainId, String subjectId, int source);
}
