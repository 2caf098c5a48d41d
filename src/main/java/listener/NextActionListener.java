package listener;

/**
 * Host of a question page that moves on when the page asks for the next question.
 */
public interface NextActionListener {

    void onNext();
}
