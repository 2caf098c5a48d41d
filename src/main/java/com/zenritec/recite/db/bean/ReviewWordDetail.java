package com.zenritec.recite.db.bean;

import com.zenritec.recite.db.learn.ReviewingWord;

/**
 * review_word 与 anki_data 组合查询返回的对象
 */
public class ReviewWordDetail extends BaseWordWithAnki {

    /**
     * 转成 {@link ReviewingWord}，带上 anki 数据
     */
    public static ReviewingWord convert2ReviewingWord(ReviewWordDetail detail) {
        ReviewingWord reviewingWord = new ReviewingWord(detail);
        reviewingWord.setAnkiData(convertAnki(detail));
        return reviewingWord;
    }
}
