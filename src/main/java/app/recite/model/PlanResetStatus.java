/*
 * Public fields for a plan reset: a code, process text, a status and the plan id.
 */
package app.recite.model;

import java.io.Serializable;

public class PlanResetStatus implements Serializable {

    public int code;
    public String process;
    public int status;
    public long planId;
}
