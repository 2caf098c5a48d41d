/*
 * Pairs two public booleans, isBookPlan and isCollectPlan, both given to the constructor; nothing
 * stops both being true.
 */
package app.event;

public class PlanFlags {

    public boolean isBookPlan;
    public boolean isCollectPlan;

    public PlanFlags(boolean isBookPlan, boolean isCollectPlan) {
        this.isBookPlan = isBookPlan;
        this.isCollectPlan = isCollectPlan;
    }
}
