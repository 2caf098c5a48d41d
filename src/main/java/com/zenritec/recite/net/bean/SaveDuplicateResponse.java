/*
 * Response type that adds nothing to BasePlanVersionResponse; only the type itself differs.
 */
package com.zenritec.recite.net.bean;

public class SaveDuplicateResponse extends BasePlanVersionResponse {
}
