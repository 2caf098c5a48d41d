package event;

/**
 * Posted when the learn page opens the settings.
 */
public class LearnToSettingEvent {
}
