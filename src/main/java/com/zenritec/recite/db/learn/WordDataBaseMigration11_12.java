/*
 * Upgrades the word tables to the version 12 layout. plan gains tag_id with a default of 4.
 * life_word, plan_word, review_word, learning_word, result_word, resource_word and reviewed_word
 * are each rebuilt in four steps: create a *_ten table, copy the old columns, drop the old table,
 * and rename. Copied rows get id 0, tag_id 4 and current_period_wrong_count 0, and columns the
 * copy does not name, such as source, resources and meanings, stay NULL. collect_detail is
 * recreated empty and collect_detail_version is cleared.
 */
package com.zenritec.recite.db.learn;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import org.jetbrains.annotations.NotNull;

/**
 * 升级12版本
 */
public class WordDataBaseMigration11_12 extends Migration {
    /**
     * SQLite runs the upgrade inside one transaction, so if any statement fails, such as an insert
     * that hits a key conflict, every change in this method is rolled back.
     */
    @Override
    public void migrate(@NonNull @NotNull SupportSQLiteDatabase database) {

        // 增加tag_id
        database.execSQL("ALTER TABLE `plan` ADD COLUMN tag_id Integer NOT NULL DEFAULT 4");
        // life_word
        database.execSQL("CREATE TABLE IF NOT EXISTS `life_word_ten` (`id` INTEGER NOT NULL, `word` TEXT NOT NULL, `source` TEXT, `origin_id` TEXT NOT NULL, `origin_type` INTEGER NOT NULL, `phonetic` TEXT, " +
                " `resources` TEXT, `relation` TEXT, `deleted` INTEGER, `meanings` TEXT, `create_time` INTEGER NOT NULL, `update_time` INTEGER NOT NULL, " +
                "`known` INTEGER NOT NULL, `listen` INTEGER NOT NULL, `speak` INTEGER NOT NULL, PRIMARY KEY(`word`))");
        // 从老表数据copy
        database.execSQL("INSERT INTO life_word_ten (id, word,origin_id,origin_type,create_time,update_time,known,listen,speak) SELECT 0, word,origin_id,origin_type,create_time,update_time,known,listen,speak FROM `life_word`");
        // The old table is dropped only after its rows are copied into life_word_ten. If the old
        // table held two rows with the same word, the insert breaks the new word-only primary key,
        // which aborts the migration.
        database.execSQL("DROP TABLE life_word");
        // Renaming gives the rebuilt table the name the entity maps to. Room then checks the table
        // against the LifeWord entity, so the column names, types and nullability above must match
        // it exactly.
        database.execSQL("ALTER TABLE life_word_ten RENAME TO life_word");


        // plan_word
        database.execSQL("CREATE TABLE IF NOT EXISTS `plan_word_ten` (`id` INTEGER NOT NULL, `word` TEXT NOT NULL, `source` TEXT, `origin_id` TEXT NOT NULL, `origin_type` INTEGER NOT NULL, " +
                "`resources` TEXT, `relation` TEXT, `deleted` INTEGER, `meanings` TEXT, `plan_id` TEXT NOT NULL, `create_time` INTEGER NOT NULL, `update_time` INTEGER NOT NULL, `collect_time` INTEGER NOT NULL, `belong_id` TEXT NOT NULL, " +
                "`belong_type` INTEGER NOT NULL, `wrong_count` INTEGER NOT NULL, `current_period_wrong_count` INTEGER NOT NULL, `learn_state` INTEGER NOT NULL, `learn_label` INTEGER NOT NULL, `report_time` INTEGER NOT NULL, " +
                "`priority` INTEGER NOT NULL, `ab_model` INTEGER, `phonetic` TEXT, `tag_id` INTEGER NOT NULL, `order` INTEGER NOT NULL, PRIMARY KEY(`plan_id`, `word`))");
        // 从老表数据copy
        database.execSQL("INSERT INTO plan_word_ten (current_period_wrong_count,id,tag_id, word,origin_id,origin_type,plan_id,belong_id,belong_type,wrong_count,learn_state,learn_label,priority,create_time,update_time,report_time,collect_time,ab_model,`order` ) " +
                "SELECT 0,0,4, word,origin_id,origin_type,plan_id,belong_id,belong_type,wrong_count,learn_state,learn_label,priority,create_time,update_time,report_time,collect_time,ab_model,`order` FROM `plan_word`");
        // plan_word is keyed by (plan_id, word), so the same word may appear once per plan. Copied
        // rows take tag_id 4, the same default given to plan.tag_id.
        database.execSQL("DROP TABLE plan_word");
        // The rename runs last so that plan_word never exists twice under the same name during the
        // rebuild.
        database.execSQL("ALTER TABLE plan_word_ten RENAME TO plan_word");


        // review_word
        database.execSQL("CREATE TABLE IF NOT EXISTS `review_word_ten` (`id` INTEGER NOT NULL, `word` TEXT NOT NULL, `source` TEXT, `origin_id` TEXT NOT NULL, `origin_type` INTEGER NOT NULL, " +
                "`resources` TEXT, `relation` TEXT, `deleted` INTEGER, `meanings` TEXT, `plan_id` TEXT NOT NULL, `create_time` INTEGER NOT NULL, `update_time` INTEGER NOT NULL, `collect_time` INTEGER NOT NULL, `belong_id` TEXT NOT NULL, " +
                "`belong_type` INTEGER NOT NULL, `wrong_count` INTEGER NOT NULL, `current_period_wrong_count` INTEGER NOT NULL, `learn_state` INTEGER NOT NULL, `learn_label` INTEGER NOT NULL, `report_time` INTEGER NOT NULL, " +
                "`priority` INTEGER NOT NULL, `ab_model` INTEGER, `phonetic` TEXT, `tag_id` INTEGER NOT NULL, `order` INTEGER NOT NULL, PRIMARY KEY(`word`))");
        // 从老表数据copy
        database.execSQL("INSERT INTO review_word_ten (current_period_wrong_count,id, tag_id,word,origin_id,origin_type,plan_id,belong_id,belong_type,wrong_count,learn_state,learn_label,priority,create_time,update_time,report_time,collect_time,ab_model,`order` ) " +
                "SELECT 0,0,4,word,origin_id,origin_type,plan_id,belong_id,belong_type,wrong_count,learn_state,learn_label,priority,create_time,update_time,report_time,collect_time,ab_model,`order` FROM `review_word`");
        // Unlike plan_word, review_word is keyed by word alone. If old rows held the same word
        // under different plan_id values, the copy would conflict.
        database.execSQL("DROP TABLE review_word");
        database.execSQL("ALTER TABLE review_word_ten RENAME TO review_word");

        // learning_word
        database.execSQL("CREATE TABLE IF NOT EXISTS `learning_word_ten` (`id` INTEGER NOT NULL, `word` TEXT NOT NULL, `source` TEXT, `origin_id` TEXT NOT NULL, `origin_type` INTEGER NOT NULL, " +
                "`resources` TEXT, `relation` TEXT, `deleted` INTEGER, `meanings` TEXT, `plan_id` TEXT NOT NULL, `create_time` INTEGER NOT NULL, `update_time` INTEGER NOT NULL, `collect_time` INTEGER NOT NULL, `belong_id` TEXT NOT NULL, " +
                "`belong_type` INTEGER NOT NULL, `wrong_count` INTEGER NOT NULL, `current_period_wrong_count` INTEGER NOT NULL, `learn_state` INTEGER NOT NULL, `learn_label` INTEGER NOT NULL, `report_time` INTEGER NOT NULL, " +
                "`priority` INTEGER NOT NULL, `ab_model` INTEGER, `phonetic` TEXT, `tag_id` INTEGER NOT NULL, `order` INTEGER NOT NULL, PRIMARY KEY(`word`, `plan_id`))");
        // 从老表数据copy
        database.execSQL("INSERT INTO learning_word_ten (current_period_wrong_count,id, tag_id,word,origin_id,origin_type,plan_id,belong_id,belong_type,wrong_count,learn_state,learn_label,priority,create_time,update_time,report_time,collect_time,ab_model,`order` ) " +
                "SELECT 0,0,4, word,origin_id,origin_type,plan_id,belong_id,belong_type,wrong_count,learn_state,learn_label,priority,create_time,update_time,report_time,collect_time,ab_model,`order` FROM `learning_word`");
        // learning_word is keyed by (word, plan_id), and the copy names the same columns as
        // plan_word.
        database.execSQL("DROP TABLE learning_word");
        database.execSQL("ALTER TABLE learning_word_ten RENAME TO learning_word");

        // result word
        database.execSQL("CREATE TABLE IF NOT EXISTS `result_word_ten` (`id` INTEGER NOT NULL, `word` TEXT NOT NULL, `source` TEXT, `origin_id` TEXT NOT NULL, `origin_type` INTEGER NOT NULL, " +
                "`resources` TEXT, `relation` TEXT, `deleted` INTEGER, `meanings` TEXT, `plan_id` TEXT NOT NULL, `create_time` INTEGER NOT NULL, `update_time` INTEGER NOT NULL, `collect_time` INTEGER NOT NULL, " +
                "`belong_id` TEXT NOT NULL, `belong_type` INTEGER NOT NULL, `wrong_count` INTEGER NOT NULL, `current_period_wrong_count` INTEGER NOT NULL, `learn_flow` INTEGER NOT NULL, `first_wrong` INTEGER NOT NULL, " +
                "`question_count` INTEGER NOT NULL, `learn_state` INTEGER NOT NULL, `learn_label` INTEGER NOT NULL, `report_time` INTEGER NOT NULL, `priority` INTEGER NOT NULL, `ab_model` INTEGER, `phonetic` TEXT, `tag_id` INTEGER NOT NULL, `order` INTEGER NOT NULL, PRIMARY KEY(`word`, `plan_id`))");
        // 从老表数据copy
        database.execSQL("INSERT INTO result_word_ten (current_period_wrong_count,id,tag_id, word,origin_id,origin_type,plan_id,belong_id,belong_type,wrong_count,learn_state,learn_label,priority,create_time,update_time,report_time,collect_time,ab_model,`order`,learn_flow,first_wrong,question_count ) " +
                "SELECT 0,0,4, word,origin_id,origin_type,plan_id,belong_id,belong_type,wrong_count,learn_state,learn_label,priority,create_time,update_time,report_time,collect_time,ab_model,`order`,learn_flow,first_wrong,question_count FROM `result_word`");

        // result_word also carries over learn_flow, first_wrong and question_count, which the
        // other copies do not have.
        database.execSQL("DROP TABLE result_word");
        // After this rename, result_word has the new layout with tag_id and order filled for every
        // row.
        database.execSQL("ALTER TABLE result_word_ten RENAME TO result_word");

        // collect_detail
        database.execSQL("DROP TABLE collect_detail");
        // The drop comes first and no rows are copied, so collect_detail starts empty. Its key is
        // (word, word_list_book_id), and it has no tag_id or order column, unlike the rebuilt
        // tables. The collect_detail_version rows are then deleted as well.
        database.execSQL("CREATE TABLE IF NOT EXISTS `collect_detail` (`id` INTEGER NOT NULL, `word` TEXT NOT NULL, `source` TEXT, `origin_id` TEXT NOT NULL, `origin_type` INTEGER NOT NULL," +
                " `resources` TEXT, `relation` TEXT, `deleted` INTEGER, `meanings` TEXT, `plan_id` TEXT NOT NULL, `create_time` INTEGER NOT NULL, `update_time` INTEGER NOT NULL, `collect_time` INTEGER NOT NULL, " +
                "`belong_id` TEXT NOT NULL, `belong_type` INTEGER NOT NULL, `wrong_count` INTEGER NOT NULL, `current_period_wrong_count` INTEGER NOT NULL, " +
                "`words_id` TEXT, `word_list_book_id` TEXT NOT NULL, `version` INTEGER NOT NULL, `learn_state` INTEGER NOT NULL, `learn_label` INTEGER NOT NULL, " +
                "`report_time` INTEGER NOT NULL, `priority` INTEGER NOT NULL, `ab_model` INTEGER, `phonetic` TEXT" +
                ", PRIMARY KEY(`word`, `word_list_book_id`))");

        //删除所有的collect_detail_version
        database.execSQL("DELETE FROM collect_detail_version");

        // resource_word
        database.execSQL("CREATE TABLE IF NOT EXISTS `resource_word_ten` (`id` INTEGER NOT NULL, `word` TEXT NOT NULL, `source` TEXT, `origin_id` TEXT NOT NULL, `origin_type` INTEGER NOT NULL, `resources` TEXT, `relation` TEXT, `deleted` INTEGER, `meanings` TEXT, `plan_id` TEXT NOT NULL, `create_time` INTEGER NOT NULL, `update_time` INTEGER NOT NULL, `collect_time` INTEGER NOT NULL," +
                " `belong_id` TEXT NOT NULL, `belong_type` INTEGER NOT NULL, `wrong_count` INTEGER NOT NULL, `current_period_wrong_count` INTEGER NOT NULL, `learn_flow` INTEGER NOT NULL, `d_know` REAL NOT NULL, `learn_state` INTEGER NOT NULL, `learn_label` INTEGER NOT NULL, `report_time` INTEGER NOT NULL, " +
                "`priority` INTEGER NOT NULL, `ab_model` INTEGER, `phonetic` TEXT, `tag_id` INTEGER NOT NULL, `order` INTEGER NOT NULL, PRIMARY KEY(`word`, `learn_flow`))");

        // 从老表数据copy
        database.execSQL("INSERT INTO resource_word_ten (current_period_wrong_count,id,tag_id, word,origin_id,origin_type,plan_id,belong_id,belong_type,wrong_count,learn_state,learn_label,priority,create_time,update_time,report_time,collect_time,ab_model,`order`,d_know,learn_flow ) " +
                "SELECT 0,0,4, word,origin_id,origin_type,plan_id,belong_id,belong_type,wrong_count,learn_state,learn_label,priority,create_time,update_time,report_time,collect_time,ab_model,`order`,d_know,learn_flow FROM `resource_word`");

        // resource_word is keyed by (word, learn_flow), so one word can hold a row for each
        // learn_flow. The copy keeps d_know and learn_flow from the old rows.
        database.execSQL("DROP TABLE resource_word");
        database.execSQL("ALTER TABLE resource_word_ten RENAME TO resource_word");


        // reviewed_word
        database.execSQL("CREATE TABLE IF NOT EXISTS `reviewed_word_ten` (`id` INTEGER NOT NULL, `word` TEXT NOT NULL, `source` TEXT, `origin_id` TEXT NOT NULL, `origin_type` INTEGER NOT NULL, " +
                "`resources` TEXT, `relation` TEXT, `deleted` INTEGER, `meanings` TEXT, `plan_id` TEXT NOT NULL, `create_time` INTEGER NOT NULL, `update_time` INTEGER NOT NULL, `collect_time` INTEGER NOT NULL, " +
                "`belong_id` TEXT NOT NULL, `belong_type` INTEGER NOT NULL, `wrong_count` INTEGER NOT NULL, `current_period_wrong_count` INTEGER NOT NULL, `learn_state` INTEGER NOT NULL, `learn_label` INTEGER NOT NULL, " +
                "`report_time` INTEGER NOT NULL, `priority` INTEGER NOT NULL, `ab_model` INTEGER, `phonetic` TEXT, `tag_id` INTEGER NOT NULL, `order` INTEGER NOT NULL, PRIMARY KEY(`word`))");
        // 从老表数据copy
        database.execSQL("INSERT INTO reviewed_word_ten (current_period_wrong_count,id,tag_id, word,origin_id,origin_type,plan_id,belong_id,belong_type,wrong_count,learn_state,learn_label,priority,create_time,update_time,report_time,collect_time,ab_model,`order` ) " +
                "SELECT 0,0,4, word,origin_id,origin_type,plan_id,belong_id,belong_type,wrong_count,learn_state,learn_label,priority,create_time,update_time,report_time,collect_time,ab_model,`order` FROM `reviewed_word`");

        database.execSQL("DROP TABLE reviewed_word");
        // This is the final rebuild; reviewed_word is keyed by word alone, as review_word is.
        database.execSQL("ALTER TABLE reviewed_word_ten RENAME TO reviewed_word");
    }

    /**
     * AbstractWordDatabase passes 11 and 12.
     */
    public WordDataBaseMigration11_12(int startVersion, int endVersion) {
        super(startVersion, endVersion);
    }
}
