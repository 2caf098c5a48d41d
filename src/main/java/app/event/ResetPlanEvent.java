package app.event;

/**
 * Progress of a plan reset, as SyncLoadingActivity shows it: the server's message while the reset
 * runs, or a failure.
 */
public class ResetPlanEvent {

    public boolean failure;

    public String message;

    public boolean isFailure() {
        return failure;
    }
}
