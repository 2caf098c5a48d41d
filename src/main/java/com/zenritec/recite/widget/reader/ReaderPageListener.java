package com.zenritec.recite.widget.reader;

import android.view.View;

/**
 * Taps on a reader page: a tap beside the words, and a word selected (with the page's text).
 */
public interface ReaderPageListener {

    void onClick(View view);

    void onWordSelected(View view, WordInfo info, String text);
}
