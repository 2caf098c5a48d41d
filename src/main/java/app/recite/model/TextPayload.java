/*
 * Adds one public string field, c, to BaseModel.
 */
package app.recite.model;

import app.base2.BaseModel;

public class TextPayload extends BaseModel {

    public String c;
}
