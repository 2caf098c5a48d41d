/*
 * A model that carries one integer count on top of the shared base model.
 */
package app.home.feed;

import app.base2.BaseModel;

public class CountedItem extends BaseModel {

    public int count;
}
