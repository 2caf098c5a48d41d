/*
 * A word-list book entry extending WordListPlanSetBase with public snake_case fields and no
 * behaviour of its own.
 */
package app.recite.model;

/**
 * 单词书列表
 */
public class WordListBook extends WordListPlanSetBase {
    public String description;
    public String word_list_name;
    public String create_time;
    public String word_list_cover;
    // 单词书id
    public String word_list_book_id;
    public int word_list_type;
}
