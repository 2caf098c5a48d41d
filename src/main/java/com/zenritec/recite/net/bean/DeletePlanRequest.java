/*
 * Request naming a plan to delete. uid is read from the session when the object is created.
 */
package com.zenritec.recite.net.bean;

import com.zenritec.recite.utils.UserSession;


public class DeletePlanRequest extends BaseRequest {
    public String uid = UserSession.getInstance().getUid();
    public String plan_id;

    public DeletePlanRequest(String plan_id) {
        this.plan_id = plan_id;
    }
}
