/*
 * Response wrapper whose public list carries WordMeaning entries.
 */
package app.learn.model;

import app.base2.BaseModel;

import java.util.ArrayList;

public class WordListResponse extends BaseModel {
    public ArrayList<WordMeaning> word_list;
}
