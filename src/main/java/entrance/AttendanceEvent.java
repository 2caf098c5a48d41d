package entrance;

/**
 * Posted from the home function list the first time the sign-in entrance tip is shown.
 */
public class AttendanceEvent {
}
