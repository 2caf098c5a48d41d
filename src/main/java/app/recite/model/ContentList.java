/*
 * Response holding a list of sentence contents as WordExampleInfo items.
 */
package app.recite.model;

import app.base2.BaseModel;

import java.util.ArrayList;

/**
 * 句子激励语列表
 */
public class ContentList extends BaseModel {

    public ArrayList<WordExampleInfo> contents;
}
