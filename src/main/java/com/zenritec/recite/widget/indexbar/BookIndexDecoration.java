package com.zenritec.recite.widget.indexbar;

import android.content.Context;

import java.util.List;

import app.wordbook.WordBookOverview;
import callback.ValueCallback2;

/**
 * Section titles for a list of word books, grouped by each book's first menu (the labels of the
 * book menu), drawn as CollectIndexDecoration draws them. The title of the group at the top is
 * pinned and handed to the callback each time it is drawn.
 */
public class BookIndexDecoration extends CollectIndexDecoration {

    public BookIndexDecoration(Context context, List<WordBookOverview> datas, ValueCallback2<String> topTitleCallback) {
        super(context, datas, topTitleCallback);
    }

    public BookIndexDecoration setBackgroundColor(int colorTitleBg) {
        setTitleBgColor(colorTitleBg);
        return this;
    }

    public BookIndexDecoration setTextColor(int colorTitleFont) {
        setTitleFontColor(colorTitleFont);
        return this;
    }

    @Override
    public String getTitle(int position) {
        return ((WordBookOverview) datas.get(position)).getMenu1();
    }
}
