/*
 * Response model carrying a single trace id string.
 */
package app.recite.model;

import app.base2.BaseModel;

public class TraceIdResponse extends BaseModel {
    public String traceId;
}
