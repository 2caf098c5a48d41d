package listener;

/**
 * The learn screen moves on to the next word.
 */
public interface LearnNextListener {

    void onLearnNext();
}
