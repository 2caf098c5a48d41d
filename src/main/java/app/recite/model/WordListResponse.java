/*
 * Response model carrying a list of word list ids as strings.
 */
package app.recite.model;

import app.base2.BaseModel;

import java.util.List;

public class WordListResponse extends BaseModel {
    public List<String> word_list_ids;
}
