/*
 * Response body that adds the list of comment items to the shared BaseModel fields.
 */
package app.model2;

import java.util.List;

import app.base2.BaseModel;

public class ExampleListResponse extends BaseModel {

  public List<CommentItem> example_list;
}
