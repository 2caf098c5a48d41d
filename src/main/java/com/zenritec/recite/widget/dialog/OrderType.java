package com.zenritec.recite.widget.dialog;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 定义排序方式的注解
 */
@Retention(RetentionPolicy.SOURCE)
@IntDef(value = {OrderType.TYPE_DEFAULT, OrderType.TYPE_TIME_DESC, OrderType.TYPE_TIME_ASC,
        OrderType.TYPE_Z_A, OrderType.TYPE_A_Z, OrderType.TYPE_RANDOM, OrderType.TYPE_MASTER_ASC, OrderType.TYPE_MASTER_DESC,
        OrderType.TYPE_WRONG_COUNT_ASC, OrderType.TYPE_WRONG_COUNT_DESC, OrderType.TYPE_STAR_COUNT_ASC, OrderType.TYPE_STAR_COUNT_DESC,
        OrderType.TYPE_REVIEW_TIME_ASC, OrderType.TYPE_REVIEW_TIME_DESC, OrderType.TYPE_LISTEN_MASTER_ASC, OrderType.TYPE_LISTEN_MASTER_DESC,
        OrderType.TYPE_KNOW_MASTER_ASC, OrderType.TYPE_KNOW_MASTER_DESC, OrderType.TYPE_SPEECH_MASTER_ASC, OrderType.TYPE_SPEECH_MASTER_DESC,
        OrderType.TYPE_COLLECT_TIME_ASC, OrderType.TYPE_COLLECT_TIME_DESC, OrderType.TYPE_LEARN_ORDER_ASC, OrderType.TYPE_LEARN_ORDER_DESC,
        OrderType.TYPE_DEFAULT_DESC,OrderType.TYPE_MASTER_TIME_ASC,OrderType.TYPE_MASTER_TIME_DESC ,OrderType.TYPE_LETTER_ORDER

})
public @interface OrderType {


    // Values must stay unique. They are not contiguous, with 24 to 27 added after the ASC/DESC
    // pairs.
    int TYPE_DEFAULT = 0; //默认，加入时间的升序排序

    int TYPE_TIME_DESC = 1; //加入时间、降序，
    int TYPE_TIME_ASC = 2;//加入时间、升序
    // Same description as TYPE_TIME_DESC but a separate value, so code must not treat the two as
    // interchangeable.
    int TYPE_DEFAULT_DESC = 24;//加入时间、降序

    int TYPE_Z_A = 3; //拼写、降序
    int TYPE_A_Z = 4; //拼写、升序
    int TYPE_RANDOM = 5; //随机

    int TYPE_MASTER_ASC = 6; //升序
    int TYPE_MASTER_DESC = 7; //降序

    int TYPE_WRONG_COUNT_ASC = 8;//答错次数 升序
    int TYPE_WRONG_COUNT_DESC = 9;//答错次数 降序

    int TYPE_STAR_COUNT_ASC = 10;//标星， 升序
    int TYPE_STAR_COUNT_DESC = 11; //标星，降序

    int TYPE_REVIEW_TIME_ASC = 12;//复习时间， 升序
    int TYPE_REVIEW_TIME_DESC = 13; //复习时间，降序

    int TYPE_LISTEN_MASTER_ASC = 14; //听记熟练值、升序
    int TYPE_LISTEN_MASTER_DESC = 15; //听记熟练值、降序
    int TYPE_KNOW_MASTER_ASC = 16;//识记熟练值 升序
    int TYPE_KNOW_MASTER_DESC = 17;//识记熟练值 降序
    int TYPE_SPEECH_MASTER_ASC = 18; //拼写熟练值 升序
    int TYPE_SPEECH_MASTER_DESC = 19; //拼写熟练值 降序

    int TYPE_COLLECT_TIME_ASC  = 20;//收藏时间 升序
    int TYPE_COLLECT_TIME_DESC  = 21;//收藏时间 降序


    int TYPE_LEARN_ORDER_ASC  = 22; // 学习顺序， 升序
    int TYPE_LEARN_ORDER_DESC  = 23; // 学习顺序， 降序

    // Here DESC (25) is numbered below ASC (26), the reverse of the other pairs. Do not assume ASC
    // is always the lower, even number.
    int TYPE_MASTER_TIME_ASC  = 26; // 熟词时间， 升序
    int TYPE_MASTER_TIME_DESC  = 25; // 熟词时间， 降序

    int TYPE_LETTER_ORDER = 27; //字母序

}
