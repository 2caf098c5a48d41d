/*
 * Response model that adds no fields to BaseModel.
 */
package app.recite.model;

import app.base2.BaseModel;

public class EmptyResponse extends BaseModel {
    // void type
}
