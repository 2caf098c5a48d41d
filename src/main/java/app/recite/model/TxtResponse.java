/*
 * Response model carrying a single text field named txt.
 */
package app.recite.model;

import app.base2.BaseModel;

public class TxtResponse extends BaseModel {
    public String txt;
}
