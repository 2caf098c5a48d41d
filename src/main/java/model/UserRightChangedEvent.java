package model;

/**
 * Posted when the user's rights (membership, purchased content) changed, so screens that lock or
 * unlock content refresh.
 */
public class UserRightChangedEvent {
}
