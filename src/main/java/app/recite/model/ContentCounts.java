/*
 * Response model carrying four integer counts: remarks, dubbings, examples, inspirations.
 */
package app.recite.model;

import app.base2.BaseModel;

public class ContentCounts extends BaseModel {
    public int remarks;
    public int dubbings;
    public int examples;
    public int inspirations;
}
