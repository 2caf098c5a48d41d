/*
 * Response that wraps one PlanResetStatus under the resetProcess field.
 */
package app.recite.model;

import app.base2.BaseModel;

public class ResetProcessResponse extends BaseModel {

    public PlanResetStatus resetProcess;
}
