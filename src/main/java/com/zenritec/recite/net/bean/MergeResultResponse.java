/*
 * Declares no members of its own, so all of its fields come from BasePlanVersionResponse.
 */
package com.zenritec.recite.net.bean;

public class MergeResultResponse extends BasePlanVersionResponse {

}
