package com.zenritec.recite.net.bean;

/**
 * A request whose payload is set with setJsonReq (plan list, word logs); build() gives the parameters.
 */
public class PlanDetailRequest extends BaseRequest {
}
