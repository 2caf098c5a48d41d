/*
 * Integer codes for the page or question type a flow started from, checked by lint through
 * @IntDef.
 */
package app.learn.model;

import androidx.annotation.IntDef;

/**
 * Lists every constant below except LISTEN_PAGE and PERSON_CENTER, so only the listed values pass
 * lint where the annotation is applied. The codes run from 1 to 20 with no repeats; EVALUATE is 13
 * and VIDEO_RIGHT_RECOMMEND is 12, declared in that order.
 */
@IntDef({
        PageSource.WORD_PAGE, PageSource.DIC_PAGE, PageSource.TEST_PAGE,
        PageSource.REVIEW_PAGE, PageSource.EVALUATE, PageSource.RANDOM_KNOW, PageSource.RANDOM_LISTEN,
        PageSource.RANDOM_SPEAK, PageSource.RANDOM_WRITE, PageSource.RANDOM_ALL, PageSource.VIDEO_RIGHT_RECOMMEND,
        PageSource.FEEDBACKCONTENT_SOURCE_GYMCNEN, PageSource.FEEDBACKCONTENT_SOURCE_GYMENCN, PageSource.FEEDBACKCONTENT_SOURCE_GYMENMEANEN, PageSource.FEEDBACKCONTENT_SOURCE_GYMSPELL, PageSource.FEEDBACKCONTENT_SOURCE_GYMLISTEN, PageSource.FEEDBACKCONTENT_SOURCE_GYMSPEAK, PageSource.FEEDBACKCONTENT_SOURCE_GYM_OLD_EXAM
})
public @interface PageSource {
    int WORD_PAGE = 1;
    int DIC_PAGE = 2;
    int TEST_PAGE = 3;
    int REVIEW_PAGE = 4;
    int LISTEN_PAGE = 5;
    int PERSON_CENTER = 6;
    int RANDOM_KNOW = 7;
    int RANDOM_LISTEN = 8;
    int RANDOM_SPEAK = 9;
    int RANDOM_WRITE = 10;
    int RANDOM_ALL = 11;
    int EVALUATE = 13;
    int VIDEO_RIGHT_RECOMMEND = 12;

    int FEEDBACKCONTENT_SOURCE_GYMCNEN = 14;//题型为汉译英
    int FEEDBACKCONTENT_SOURCE_GYMENCN = 15;//题型为英译汉
    int FEEDBACKCONTENT_SOURCE_GYMENMEANEN = 16;//题型为英译英
    int FEEDBACKCONTENT_SOURCE_GYMSPELL = 17;//题型为拼写
    int FEEDBACKCONTENT_SOURCE_GYMLISTEN = 18;//题型为听力测试
    int FEEDBACKCONTENT_SOURCE_GYMSPEAK = 19;//题型为口语测试
    int FEEDBACKCONTENT_SOURCE_GYM_OLD_EXAM = 20;//题型为英听写
}
