package app.word.model

/**
 * Values 1 to 10 plus 200 give the matching STEP_TYPE_ constant, e.g. 3 → 203; 11 has none.
 */
object ExerciseTypes {
    const val TYPE_WORD_SPARRING = 1 //听音选词
    const val TYPE_SENTENCE_SPARRING = 2 //听音选句
    const val TYPE_VOICE_SELECT_INTERPRETATION = 3 //听音选释义
    const val TYPE_ENGLISH_SELECT_INTERPRETATION = 4 //听英选中
    const val TYPE_PHRASE_PRACTICE = 5 //短语操练
    const val TYPE_SENTENCE_PRACTICE = 6 //句子操练
    const val TYPE_CHINESE_SELECT_WORD = 7 //中选英
    const val TYPE_COMBINATION_PINYIN = 8 //组合拼音
    const val TYPE_SPELLED_ALL_DICTATION = 9 //注音全文默写
    const val TYPE_TRUE_QUESTION_DRILL = 10 //观音判真题
    const val TYPE_ARTICLE_READING = 11 //文章朗读
}
