package com.zenritec.recite.bookdetail

import app.question.PlanWord
import question.Word
import app.review.LifeWord

/**
 * 单词书详情页面的数据
 */
class BookDetailState {

    /**
     * 新词
     */
    var newWords: MutableList<Word> = ArrayList<Word>() // 新词

    /**
     * 复习词
     */
    var reviewWords: MutableList<Word> = ArrayList<Word>() // 复习词

    /**
     * 已学词
     */
    var learnedWords: MutableList<PlanWord> = ArrayList<PlanWord>()   // 已学词


    /**
     * 错词本 所有错词
     */
    var wrongWords: MutableList<Word> = ArrayList<Word>() // 错词本 所有错词

    /**
    * 单词列表页的卡片数据
    */
    var wordGroups: MutableList<LifeWord> = ArrayList()
}
