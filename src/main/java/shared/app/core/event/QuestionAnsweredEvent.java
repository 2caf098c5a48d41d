package shared.app.core.event;

/**
 * Posted on the bus when a question page is answered right (BaseQuestionFragment.submitAnswer).
 */
public class QuestionAnsweredEvent {
}
