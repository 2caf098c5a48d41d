/*
 * Room migration that runs three Utils.execSQL batches and three direct calls. It adds two
 * completion flags to day_status, drops and recreates gym_source_word with a wider primary key,
 * creates gym_practice_resource, and then adds spiral_learn_mark to ten word tables. The drop must
 * come before the ALTER on gym_source_word, because that ALTER targets the recreated table.
 */
package com.zenritec.recite.db.learn;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;
import com.zenritec.recite.db.base.Utils;

import org.jetbrains.annotations.NotNull;

/**
 * 新增/修改 表
 */
public class WordDataBaseMigration20_21 extends Migration {


    public WordDataBaseMigration20_21(int startVersion, int endVersion) {
        super(startVersion, endVersion);
    }

    @Override
    public void migrate(@NonNull @NotNull SupportSQLiteDatabase database) {
        // Dropping gym_source_word discards all of its rows. The new definition declares the
        // spiral columns that earlier migrations added with ALTER, and keys rows on (word,
        // learnFlow, belong_type, resource_id), so one word may now appear once per flow, belong
        // type and resource. No NOT NULL column in the new table has a default, so inserts must
        // supply every such value.
        Utils.execSQL(
            database,
            "ALTER TABLE  day_status ADD COLUMN learn_collect_complete Integer NOT NULL DEFAULT 0",
            "ALTER TABLE  day_status ADD COLUMN learn_book_complete Integer NOT NULL DEFAULT 0",
            /* 重建 gym_source_word 表 */
            "DROP TABLE IF EXISTS `gym_source_word`",
            "CREATE TABLE IF NOT EXISTS `gym_source_word` (`id` INTEGER NOT NULL, `word` TEXT NOT NULL, `source` TEXT, `origin_id` TEXT NOT NULL, `origin_type` INTEGER NOT NULL, `resources` TEXT, `relation` TEXT, `deleted` INTEGER, `meanings` TEXT, `plan_id` TEXT NOT NULL, `create_time` INTEGER NOT NULL, `update_time` INTEGER NOT NULL, `collect_time` INTEGER NOT NULL, `belong_id` TEXT NOT NULL, `belong_type` INTEGER NOT NULL, `wrong_count` INTEGER NOT NULL, `current_period_wrong_count` INTEGER NOT NULL, `question_done_state` INTEGER NOT NULL, `gym_ex_type` INTEGER NOT NULL, `gym_expect` INTEGER NOT NULL, `resource_id` TEXT NOT NULL, `learnFlow` INTEGER NOT NULL, `practiceOrder` INTEGER NOT NULL, `learn_state` INTEGER NOT NULL, `spiral_learn_state` INTEGER NOT NULL, `spiral_review_state` INTEGER NOT NULL, `spiral_done_times` INTEGER NOT NULL, `learn_label` INTEGER NOT NULL, `report_time` INTEGER NOT NULL, `priority` INTEGER NOT NULL, `ab_model` INTEGER, `phonetic` TEXT, `tag_id` INTEGER NOT NULL, `order` INTEGER NOT NULL, PRIMARY KEY(`word`, `learnFlow`, `belong_type`, `resource_id`))"
        );

        // gym_practice_resource is keyed on (resourceId, belongType, learnFlow), the same three
        // values that, together with word, key the rebuilt gym_source_word. The spiral_learn_mark
        // columns added after it default to 0, so existing rows start at 0.
        Utils.execSQL(
            database,
            "CREATE TABLE IF NOT EXISTS `gym_practice_resource` (`create_time` INTEGER NOT NULL, `belongType` INTEGER NOT NULL, `resourceId` TEXT NOT NULL, `learnFlow` INTEGER NOT NULL, `reviewingType` INTEGER NOT NULL, `recordType` INTEGER NOT NULL, `rygType` INTEGER NOT NULL, `familiarType` INTEGER NOT NULL, `timeScope` INTEGER NOT NULL, `wrongCountScope` INTEGER NOT NULL, `prepareType` INTEGER NOT NULL, `recommendation` TEXT, `isCurrent` INTEGER NOT NULL, `order` INTEGER NOT NULL, `wordCount` INTEGER NOT NULL, `sourceWordCount` INTEGER NOT NULL, `name` TEXT, `desc` TEXT, `charged` INTEGER NOT NULL, `coverUrl` TEXT, `tagId` INTEGER NOT NULL, `listenIndex` INTEGER NOT NULL, `currentSpeakWord` TEXT, `currentSpeakType` INTEGER NOT NULL, PRIMARY KEY(`resourceId`, `belongType`, `learnFlow`))",
            // 学习态复习态增加字段记录是否为“螺旋学习”添加的字段mark
            "ALTER TABLE learning_word ADD COLUMN spiral_learn_mark Integer NOT NULL DEFAULT 0",
            "ALTER TABLE plan_word ADD COLUMN spiral_learn_mark Integer NOT NULL DEFAULT 0",
            "ALTER TABLE result_word ADD COLUMN spiral_learn_mark Integer NOT NULL DEFAULT 0"
        );

        Utils.execSQL(
            database,
            "ALTER TABLE reviewed_word ADD COLUMN spiral_learn_mark Integer NOT NULL DEFAULT 0",
            "ALTER TABLE review_word ADD COLUMN spiral_learn_mark Integer NOT NULL DEFAULT 0",
            "ALTER TABLE record_word ADD COLUMN spiral_learn_mark Integer NOT NULL DEFAULT 0",
            "ALTER TABLE resource_word ADD COLUMN spiral_learn_mark Integer NOT NULL DEFAULT 0"
        );
        // gym_source_word was recreated above without spiral_learn_mark, so this ALTER adds it to
        // the new table; had it run before the recreate, the column would have been lost with the
        // drop.
        database.execSQL("ALTER TABLE gym_source_word ADD COLUMN spiral_learn_mark Integer NOT NULL DEFAULT 0");

        database.execSQL("ALTER TABLE collect_detail ADD COLUMN spiral_learn_mark Integer NOT NULL DEFAULT 0");
        database.execSQL("ALTER TABLE reviewing_word ADD COLUMN spiral_learn_mark Integer NOT NULL DEFAULT 0");
    }
}
