package app.event;

import com.zenritec.recite.db.learn.word.BaseWord;

/**
 * Posted when a word is marked as mastered (or the mark is taken back) while it is on screen.
 */
public class MasterStateEvent {

    public BaseWord baseWord;
    public boolean mastered;

    public MasterStateEvent(BaseWord baseWord, boolean mastered) {
        this.baseWord = baseWord;
        this.mastered = mastered;
    }
}
