/*
 * Room migration that creates data_info, plan_version and learnt_word, and adds a version column
 * defaulting to 0 to plan_word, review_word and life_word. The first batch goes through
 * Utils.execSQL, and the rest are direct execSQL calls.
 */
package com.zenritec.recite.db.learn;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;
import com.zenritec.recite.db.base.Utils;

import org.jetbrains.annotations.NotNull;

/**
 * 新增：新增一个data_info表  新增一个learnt_word表   新增一个plan_version表 在原来的几个表中加上version字段
 */
public class WordDataBaseMigration22_23 extends Migration {

    public WordDataBaseMigration22_23(int startVersion, int endVersion) {
        super(startVersion, endVersion);
    }

    /**
     * data_info holds one integer per version kind plus lastSyncTime, keyed by id. plan_version
     * keeps one version per planId, so a second row for the same plan conflicts. Existing
     * plan_word, review_word and life_word rows start at version 0.
     */
    @Override
    public void migrate(@NotNull SupportSQLiteDatabase database) {
        //创建data_info表和定义版本健
        Utils.execSQL(database, "CREATE TABLE IF NOT EXISTS `data_info` (`id` INTEGER NOT NULL, `planVersion` INTEGER NOT NULL, `masterVersion` INTEGER NOT NULL, `reviewVersion` INTEGER NOT NULL, `ankiVersion` INTEGER NOT NULL, `todayLearnVersion` INTEGER NOT NULL, `todayReviewVersion` INTEGER NOT NULL, `lastSyncTime` INTEGER NOT NULL, PRIMARY KEY(`id`))",
            "ALTER TABLE plan_word add column version INTEGER NOT NULL DEFAULT 0",
            "ALTER TABLE review_word add column version INTEGER NOT NULL DEFAULT 0",
            "ALTER TABLE life_word add column version INTEGER NOT NULL DEFAULT 0");

        //创建plan_version表
        database.execSQL("CREATE TABLE IF NOT EXISTS `plan_version` (`planId` TEXT NOT NULL, `version` INTEGER NOT NULL, PRIMARY KEY(`planId`))");

        // learnt_word carries the same word and learning columns as the other word tables,
        // including the spiral ones, and is keyed on (word, plan_id), so one word may be stored
        // once per plan.
        database.execSQL("CREATE TABLE IF NOT EXISTS `learnt_word` (`plan_id` TEXT NOT NULL, `create_time` INTEGER NOT NULL, `update_time` INTEGER NOT NULL, `collect_time` INTEGER NOT NULL, `belong_id` TEXT NOT NULL, `belong_type` INTEGER NOT NULL, `wrong_count` INTEGER NOT NULL, `current_period_wrong_count` INTEGER NOT NULL, `question_done_state` INTEGER NOT NULL, `learn_state` INTEGER NOT NULL, `spiral_learn_state` INTEGER NOT NULL, `spiral_review_state` INTEGER NOT NULL, `spiral_done_times` INTEGER NOT NULL, `learn_label` INTEGER NOT NULL, `report_time` INTEGER NOT NULL, `priority` INTEGER NOT NULL, `ab_model` INTEGER, `spiral_learn_mark` INTEGER NOT NULL, `id` INTEGER NOT NULL, `word` TEXT NOT NULL, `source` TEXT, `origin_id` TEXT NOT NULL, `origin_type` INTEGER NOT NULL, `phonetic` TEXT, `resources` TEXT, `relation` TEXT, `deleted` INTEGER, `meanings` TEXT, `tag_id` INTEGER NOT NULL, `order` INTEGER NOT NULL, PRIMARY KEY(`word`, `plan_id`))");
    }
}
