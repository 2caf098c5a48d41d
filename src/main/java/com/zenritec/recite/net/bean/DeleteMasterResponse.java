/*
 * Response that adds a word list's type, name, description, create time, book id and cover to the
 * plan version list.
 */
package com.zenritec.recite.net.bean;

public class DeleteMasterResponse extends BasePlanVersionResponse {
        public int word_list_type;
        public String word_list_name;
        public String description;
        public String create_time;
        public String word_list_book_id;
        public String word_list_cover;
}
