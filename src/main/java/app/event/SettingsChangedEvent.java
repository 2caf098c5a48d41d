package app.event;

/**
 * Posted after the settings have been written, so open screens read them again. It carries no
 * data.
 */
public class SettingsChangedEvent {
}
