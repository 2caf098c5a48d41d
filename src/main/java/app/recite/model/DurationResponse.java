/*
 * Response model carrying one long value in the field ms.
 */
package app.recite.model;

import app.base2.BaseModel;

public class DurationResponse extends BaseModel {
    public long ms;
}
