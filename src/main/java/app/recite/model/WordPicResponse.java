/*
 * Holds two picture records, the user's and the word's; UserWordPic has the same fields as
 * WordPicInfo plus uid, all public and without getters.
 */
package app.recite.model;

import app.base2.BaseModel;

/**
 * 单词配图
 */
public class WordPicResponse extends BaseModel {
    public UserWordPic user;
    public WordPicInfo pic;

    public static class UserWordPic{
        public String uid;
        public String picId;
        public String word;
        public int up;
        public int down;
        public int id;
    }

    public static class WordPicInfo{
        public String picId;
        public String word;
        public int up;
        public int down;
        public int id;
    }
}
