package com.zenritec.recite.ui.video.learn.widget;

/**
 * Speaks the word of the page the view is on. WordCardAdapter3 posts it, so it runs after the bind
 * has positioned the list.
 */
public class WordReadRunnable implements Runnable {

    private final WordLearnView view;

    public WordReadRunnable(WordLearnView view) {
        this.view = view;
    }

    @Override
    public void run() {
        WordLearnView.speakWordAt(view, view.selectedPage);
    }
}
