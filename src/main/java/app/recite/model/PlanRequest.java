/*
 * Request with a plan id and the session's uid, read when the object is created; the no-argument
 * parent constructor leaves cmd and the session envelope fields unset.
 */
package app.recite.model;

import com.zenritec.recite.utils.UserSession;

public class PlanRequest extends BaseRequest2 {
    public PlanRequest(String planId) {
        this.plan_id = planId;
    }

    public String uid = UserSession.getInstance().getUuid();
    public String plan_id;
}
