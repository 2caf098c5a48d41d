/*
 * Request for the plan list. The constructor sets the JSON body to a GetPlanReq with a null plan
 * id, so no single plan is named.
 */
package com.zenritec.recite.net.bean;

import java.io.Serializable;

public class PlanListRequest extends BaseRequest{


    public PlanListRequest() {
        super();
        setJsonReq(new GetPlanReq(null));
    }


    public static class GetPlanReq implements Serializable {
        public String plan_id;

        public GetPlanReq(String planId){
            this.plan_id = planId;
        }
    }
}
