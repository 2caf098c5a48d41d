package events;

/**
 * Posted after the question types of the learn flow were changed in the settings.
 */
public class QuestionTypeChangeEvent {
}
