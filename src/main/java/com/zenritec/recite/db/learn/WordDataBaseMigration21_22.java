/*
 * Room migration that adds on_time to reviewing_word and creates extra_review_word and
 * word_options. It also calls SettingsResetter.resetUserState, then deletes some reviewing_word
 * rows and clears bit 4096 of learn_state in those that remain.
 */
package com.zenritec.recite.db.learn;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.zenritec.recite.utils.TimeUtils;

import org.jetbrains.annotations.NotNull;

import app.helper.SettingsResetter;

/**
 * 新增：reviewing_word onTime字段\extra_review_word表\清除学习状态的逻辑、word_options表
 */
public class WordDataBaseMigration21_22 extends Migration {


    @Override
    public void migrate(@NonNull @NotNull SupportSQLiteDatabase database) {
        database.execSQL("ALTER TABLE reviewing_word ADD COLUMN on_time Integer NOT NULL DEFAULT 0");//复习态复习定时
        database.execSQL("CREATE TABLE IF NOT EXISTS `extra_review_word` (`word` TEXT NOT NULL, PRIMARY KEY(`word`))");

        // The cutoff is the business-day end for the current time, taken once and concatenated
        // into the DELETE. A row is deleted when its anki_data next_review_time_know is later than
        // the cutoff and its learn_state is below 1048576. The UPDATE then ANDs learn_state with
        // -4097, whose only zero bit is 4096, so 4100 becomes 4 and 5 stays 5.
        long todayStart = TimeUtils.getBusinessDayEnd(TimeUtils.getNowMillis());//在升级时，把今天之后的都清掉
        SettingsResetter.resetUserState();

        // 删除下次复习时间在今天之后、且学习状态低于 1048576 的复习态单词
        database.execSQL("DELETE from reviewing_word where word in (select reviewing_word.word from reviewing_word, anki_data on reviewing_word.word=anki_data.word where anki_data.next_review_time_know > " + todayStart +
                " and reviewing_word.learn_state < 1048576)");
        // 清除学习状态中的 4096 位
        database.execSQL("UPDATE reviewing_word SET learn_state = (learn_state &-4097)");

        /* 创建词义选项表 */
        database.execSQL("CREATE TABLE IF NOT EXISTS `word_options` (`wordNeedOptions` TEXT NOT NULL, `options` TEXT,  PRIMARY KEY(`wordNeedOptions`))");

    }

    public WordDataBaseMigration21_22(int startVersion, int endVersion) {
        super(startVersion, endVersion);
    }
}
