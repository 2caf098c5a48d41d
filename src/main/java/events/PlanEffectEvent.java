package events;

/**
 * Posted when a plan change took effect; status is the server's effect status bits.
 */
public class PlanEffectEvent {

    public final int status;

    public PlanEffectEvent(int status) {
        this.status = status;
    }

    public int getStatus() {
        return status;
    }
}
