package app.review;

import android.database.Cursor;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * This is a Room DAO over learning_word that maps each row field by field into LearningWord. Every
 * method except observeWordsToLearn queries synchronously on the calling thread.
 */
public final class LearningWordDaoImpl implements WordDao {
    public final RoomDatabase wordDatabase;

    @Override
    public Single<List<LearningWord>> observeWordsToLearn(final String planId, final int currentStage, final int maxLimit) {
        String planCondition = "learning_word.plan_id = ?";
        
        // Highest learn_state comes first, then higher plan status. Rows equal on both come back
        // in no fixed order, so LIMIT may cut among them arbitrarily.
        String orderByClause = "learning_word.learn_state DESC, `plan`.status DESC";
        
        // The join drops words whose plan_id has no matching plan row. Only learning_word columns
        // are selected, so the lookups below cannot resolve to plan's own plan_id.
        String sql = "SELECT  learning_word.* FROM learning_word, `plan` WHERE learning_word.plan_id == `plan`.plan_id AND  learning_word.learn_label = ?" +
                " AND " + planCondition +
                " AND learning_word.learn_state<16384 ORDER BY " + orderByClause + " LIMIT ? ";

        // The count given to acquire must equal the number of "?" in sql, here 3.
        final RoomSQLiteQuery roomQuery = RoomSQLiteQuery.acquire(sql, 3);

                // Binding order follows the placeholder order in the built SQL. Index 1 is
                // learn_label, 2 is the plan_id from planCondition and 3 is the LIMIT. Reordering
                // the condition strings without moving these binds mixes up the arguments.
                roomQuery.bindLong(1, currentStage);
                // A null planId binds NULL, and plan_id = NULL is never true in SQL, so the result
                // is then always empty.
                if (planId == null) roomQuery.bindNull(2);
                else roomQuery.bindString(2, planId);
                // SQLite treats a negative LIMIT as no limit and LIMIT 0 as no rows.
                roomQuery.bindLong(3, maxLimit);
        return RxRoom.createSingle(new Callable<List<LearningWord>>() {
            @Override
            public List<LearningWord> call() throws Exception {
                Cursor dbCursor = DBUtil.query(wordDatabase, roomQuery, false, null);
                try {
                    // Indices are resolved by name once per run, before the loop. A renamed or
                    // dropped learning_word column throws here rather than filling the wrong
                    // field.
                    int planIdIdx = CursorUtil.getColumnIndexOrThrow(dbCursor, "plan_id");
                    int createTimeIdx = CursorUtil.getColumnIndexOrThrow(dbCursor, "create_time");
                    int updateTimeIdx = CursorUtil.getColumnIndexOrThrow(dbCursor, "update_time");
                    int collectTimeIdx = CursorUtil.getColumnIndexOrThrow(dbCursor, "collect_time");
                    int belongIdIdx = CursorUtil.getColumnIndexOrThrow(dbCursor, "belong_id");
                    int belongTypeIdx = CursorUtil.getColumnIndexOrThrow(dbCursor, "belong_type");
                    int wrongCountIdx = CursorUtil.getColumnIndexOrThrow(dbCursor, "wrong_count");
                    int periodWrongCountIdx = CursorUtil.getColumnIndexOrThrow(dbCursor, "current_period_wrong_count");
                    int questionDoneStateIdx = CursorUtil.getColumnIndexOrThrow(dbCursor, "question_done_state");
                    int learnStateIdx = CursorUtil.getColumnIndexOrThrow(dbCursor, "learn_state");
                    int spiralLearnStateIdx = CursorUtil.getColumnIndexOrThrow(dbCursor, "spiral_learn_state");
                    int spiralReviewStateIdx = CursorUtil.getColumnIndexOrThrow(dbCursor, "spiral_review_state");
                    int spiralDoneTimesIdx = CursorUtil.getColumnIndexOrThrow(dbCursor, "spiral_done_times");
                    int learnLabelIdx = CursorUtil.getColumnIndexOrThrow(dbCursor, "learn_label");
                    int reportTimeIdx = CursorUtil.getColumnIndexOrThrow(dbCursor, "report_time");
                    int priorityIdx = CursorUtil.getColumnIndexOrThrow(dbCursor, "priority");
                    int abilityModeIdx = CursorUtil.getColumnIndexOrThrow(dbCursor, "ab_model");
                    int spiralLearnMarkIdx = CursorUtil.getColumnIndexOrThrow(dbCursor, "spiral_learn_mark");
                    int randomOrderIdx = CursorUtil.getColumnIndexOrThrow(dbCursor, "random_order");
                    int wordIdIdx = CursorUtil.getColumnIndexOrThrow(dbCursor, "id");
                    int wordTextIdx = CursorUtil.getColumnIndexOrThrow(dbCursor, "word");
                    int sourceIdx = CursorUtil.getColumnIndexOrThrow(dbCursor, "source");
                    int originIdIdx = CursorUtil.getColumnIndexOrThrow(dbCursor, "origin_id");
                    int originTypeIdx = CursorUtil.getColumnIndexOrThrow(dbCursor, "origin_type");
                    int phoneticIdx = CursorUtil.getColumnIndexOrThrow(dbCursor, "phonetic");
                    int resourcesIdx = CursorUtil.getColumnIndexOrThrow(dbCursor, "resources");
                    int relationIdx = CursorUtil.getColumnIndexOrThrow(dbCursor, "relation");
                    int deletedIdx = CursorUtil.getColumnIndexOrThrow(dbCursor, "deleted");
                    int meaningsIdx = CursorUtil.getColumnIndexOrThrow(dbCursor, "meanings");
                    int tagIdIdx = CursorUtil.getColumnIndexOrThrow(dbCursor, "tag_id");
                    int orderIdx = CursorUtil.getColumnIndexOrThrow(dbCursor, "order");
                    // The list is sized to the row count so it does not grow while filling. An
                    // empty result gives an empty list, never null.
                    List<LearningWord> result = new ArrayList<>(dbCursor.getCount());
                    while (dbCursor.moveToNext()) {
                        LearningWord item = new LearningWord();
                        item.setPlan_id(dbCursor.isNull(planIdIdx) ? null : dbCursor.getString(planIdIdx));
                        // Columns read without an isNull check turn a stored NULL into 0. Only the
                        // String fields, ab_model and deleted keep null.
                        item.setCreate_time(dbCursor.getLong(createTimeIdx));
                        item.setUpdate_time(dbCursor.getLong(updateTimeIdx));
                        item.setCollect_time(dbCursor.getLong(collectTimeIdx));
                        item.setBelong_id(dbCursor.isNull(belongIdIdx) ? null : dbCursor.getString(belongIdIdx));
                        item.setBelong_type(dbCursor.getInt(belongTypeIdx));
                        item.setWrong_count(dbCursor.getInt(wrongCountIdx));
                        item.setCurrent_period_wrong_count(dbCursor.getInt(periodWrongCountIdx));
                        item.setQuestionDoneState(dbCursor.getInt(questionDoneStateIdx));
                        item.setLearnState(dbCursor.getInt(learnStateIdx));
                        item.setSpiralLearnState(dbCursor.getInt(spiralLearnStateIdx));
                        item.setSpiralReviewState(dbCursor.getInt(spiralReviewStateIdx));
                        item.setSpiralDoneQuestionsTimes(dbCursor.getInt(spiralDoneTimesIdx));
                        item.setLearnLabel(dbCursor.getInt(learnLabelIdx));
                        item.setReport_time(dbCursor.getLong(reportTimeIdx));
                        item.setPriority(dbCursor.getInt(priorityIdx));
                        item.setAbilityMode(dbCursor.isNull(abilityModeIdx) ? null : dbCursor.getInt(abilityModeIdx));
                        item.spiralLearnMark = dbCursor.getInt(spiralLearnMarkIdx);
                        item.randomOrder = dbCursor.getInt(randomOrderIdx);
                        item.setId(dbCursor.getInt(wordIdIdx));
                        item.setWord(dbCursor.isNull(wordTextIdx) ? null : dbCursor.getString(wordTextIdx));
                        item.setSource(dbCursor.isNull(sourceIdx) ? null : dbCursor.getString(sourceIdx));
                        item.setOrigin_id(dbCursor.isNull(originIdIdx) ? null : dbCursor.getString(originIdIdx));
                        item.setOrigin_type(dbCursor.getInt(originTypeIdx));
                        item.setPhonetic(dbCursor.isNull(phoneticIdx) ? null : dbCursor.getString(phoneticIdx));
                        item.setResources(dbCursor.isNull(resourcesIdx) ? null : dbCursor.getString(resourcesIdx));
                        item.setRelation(dbCursor.isNull(relationIdx) ? null : dbCursor.getString(relationIdx));
                        item.setDeleted(dbCursor.isNull(deletedIdx) ? null : dbCursor.getInt(deletedIdx));
                        item.setMeanings(dbCursor.isNull(meaningsIdx) ? null : dbCursor.getString(meaningsIdx));
                        item.setTagId(dbCursor.getInt(tagIdIdx));
                        item.setOrder(dbCursor.getInt(orderIdx));
                        result.add(item);
                    }
                    return result;
                } finally {
                    // The cursor is closed in finally so an exception while mapping does not leak
                    // it.
                    dbCursor.close();
                }
            }

            // The Single may run call() once per subscription. So the pooled query stays bound and
            // goes back to the pool only when this callable is collected. Releasing it inside
            // call() would break later subscriptions.
            @Override
            public void finalize() {
                roomQuery.release();
            }
        });
    }

    @Override
    public void deleteFinishedWords(final String planId, final int currentLabel, final List<String> completedWords) {
                        // This throws when called from within a suspending transaction. The method
                        // blocks the calling thread until the delete finishes.
                        wordDatabase.assertNotSuspendingTransaction();
                        
                        StringBuilder sqlBuilder = StringUtil.newStringBuilder();
                        sqlBuilder.append("Delete  FROM learning_word where plan_id =");
                        sqlBuilder.append("?");
                        sqlBuilder.append(" and learn_label=");
                        sqlBuilder.append("?");
                        sqlBuilder.append(" and word in(");
                        // There are 2 placeholders plus one per word. With an empty list SQLite
                        // accepts "in()" and nothing is deleted. A list longer than SQLite's
                        // host-parameter limit fails when compiled.
                        final int argCount = completedWords.size();
                        StringUtil.appendPlaceholders(sqlBuilder, argCount);
                        sqlBuilder.append(")");
                        String deleteSql = sqlBuilder.toString();
                SupportSQLiteStatement sqlStmt = wordDatabase.compileStatement(deleteSql);
                
                        // Index 1 is plan_id, 2 is learn_label and the words start at 3, matching
                        // the order of "?" in deleteSql.
                        int bindIdx = 1;
                        if (planId == null) sqlStmt.bindNull(bindIdx);
                else sqlStmt.bindString(bindIdx, planId);
                bindIdx ++;
                        sqlStmt.bindLong(bindIdx, currentLabel);
                        bindIdx++;
                        for (String word : completedWords) {
                    // A null entry binds NULL, which no IN comparison matches, so it deletes
                    // nothing.
                    if (word == null) sqlStmt.bindNull(bindIdx);
                else sqlStmt.bindString(bindIdx, word);
                bindIdx ++;
                }

                // The statement is compiled outside the transaction but run inside it.
                // endTransaction rolls the delete back unless setTransactionSuccessful was
                // reached.
                wordDatabase.beginTransaction();
                try {
                        sqlStmt.executeUpdateDelete();
                        wordDatabase.setTransactionSuccessful();
                } finally {
                    wordDatabase.endTransaction();
                }
            }

    @Override
    public List<String> findPlanIds() {
        // DISTINCT collapses repeats, and all rows with NULL plan_id yield a single null entry.
        String sql = "SELECT DISTINCT plan_id from learning_word";
        final RoomSQLiteQuery roomQuery = RoomSQLiteQuery.acquire(sql, 0);
                                        wordDatabase.assertNotSuspendingTransaction();
        Cursor dbCursor = DBUtil.query(wordDatabase, roomQuery, false, null);
        try {
                        List<String> result = new ArrayList<>(dbCursor.getCount());
            while (dbCursor.moveToNext()) {
                                    String item = dbCursor.isNull(0) ? null : dbCursor.getString(0);
                result.add(item);
            }
            return result;
        } finally {
            dbCursor.close();
            // The query goes back to the pool after the cursor closes, and roomQuery must not be
            // used afterwards.
            roomQuery.release();
        }
    }

    @Override
        public List<LearningWord> findUnfinishedWords(final java.util.List<String> wordList, final int labelType) {
        StringBuilder querySql = StringUtil.newStringBuilder();

        // Words are matched by label only, across every plan, so the same word stored under two
        // plans yields two rows.
        querySql.append("SELECT * FROM learning_word where learn_label=");
        querySql.append("?");
        // The bound here is 65536, not the 16384 used by findUnlearnedWords and
        // observeWordsToLearn. A row with learn_state 20000 is returned here but excluded there.
        querySql.append("  and learn_state < 65536 and word in(");
        final int argCount = wordList.size();
        StringUtil.appendPlaceholders(querySql, argCount);
        querySql.append(")");
        final String sqlStatement = querySql.toString();
        // There is one argument for the label plus one per word, so three words give 4. An empty
        // list leaves "in()", which matches nothing and returns an empty list.
        final RoomSQLiteQuery roomQuery = RoomSQLiteQuery.acquire(sqlStatement, 1 + argCount);
                int argIdx = 1;
                roomQuery.bindLong(argIdx, labelType);
                // Words bind from index 2 because index 1 holds learn_label.
                argIdx = 2;
                // Duplicate words in the list still return each matching row once.
                for (String word : wordList) {
                    if (word == null) roomQuery.bindNull(argIdx);
                else roomQuery.bindString(argIdx, word);
                argIdx ++;
            }
                        wordDatabase.assertNotSuspendingTransaction();
        Cursor dbCursor = DBUtil.query(wordDatabase, roomQuery, false, null);
        try {
            int planIdIdx = CursorUtil.getColumnIndexOrThrow(dbCursor, "plan_id");
            int createTimeIdx = CursorUtil.getColumnIndexOrThrow(dbCursor, "create_time");
            int updateTimeIdx = CursorUtil.getColumnIndexOrThrow(dbCursor, "update_time");
            int collectTimeIdx = CursorUtil.getColumnIndexOrThrow(dbCursor, "collect_time");
            int belongIdIdx = CursorUtil.getColumnIndexOrThrow(dbCursor, "belong_id");
            int belongTypeIdx = CursorUtil.getColumnIndexOrThrow(dbCursor, "belong_type");
            int wrongCountIdx = CursorUtil.getColumnIndexOrThrow(dbCursor, "wrong_count");
            int periodWrongCountIdx = CursorUtil.getColumnIndexOrThrow(dbCursor, "current_period_wrong_count");
            int questionDoneStateIdx = CursorUtil.getColumnIndexOrThrow(dbCursor, "question_done_state");
            int learnStateIdx = CursorUtil.getColumnIndexOrThrow(dbCursor, "learn_state");
            int spiralLearnStateIdx = CursorUtil.getColumnIndexOrThrow(dbCursor, "spiral_learn_state");
            int spiralReviewStateIdx = CursorUtil.getColumnIndexOrThrow(dbCursor, "spiral_review_state");
            int spiralDoneTimesIdx = CursorUtil.getColumnIndexOrThrow(dbCursor, "spiral_done_times");
            int learnLabelIdx = CursorUtil.getColumnIndexOrThrow(dbCursor, "learn_label");
            int reportTimeIdx = CursorUtil.getColumnIndexOrThrow(dbCursor, "report_time");
            int priorityIdx = CursorUtil.getColumnIndexOrThrow(dbCursor, "priority");
            int abilityModeIdx = CursorUtil.getColumnIndexOrThrow(dbCursor, "ab_model");
            int spiralLearnMarkIdx = CursorUtil.getColumnIndexOrThrow(dbCursor, "spiral_learn_mark");
            int randomOrderIdx = CursorUtil.getColumnIndexOrThrow(dbCursor, "random_order");
            int wordIdIdx = CursorUtil.getColumnIndexOrThrow(dbCursor, "id");
            int wordTextIdx = CursorUtil.getColumnIndexOrThrow(dbCursor, "word");
            int sourceIdx = CursorUtil.getColumnIndexOrThrow(dbCursor, "source");
            int originIdIdx = CursorUtil.getColumnIndexOrThrow(dbCursor, "origin_id");
            int originTypeIdx = CursorUtil.getColumnIndexOrThrow(dbCursor, "origin_type");
            int phoneticIdx = CursorUtil.getColumnIndexOrThrow(dbCursor, "phonetic");
            int resourcesIdx = CursorUtil.getColumnIndexOrThrow(dbCursor, "resources");
            int relationIdx = CursorUtil.getColumnIndexOrThrow(dbCursor, "relation");
            int deletedIdx = CursorUtil.getColumnIndexOrThrow(dbCursor, "deleted");
            int meaningsIdx = CursorUtil.getColumnIndexOrThrow(dbCursor, "meanings");
            int tagIdIdx = CursorUtil.getColumnIndexOrThrow(dbCursor, "tag_id");
            int orderIdx = CursorUtil.getColumnIndexOrThrow(dbCursor, "order");
            List<LearningWord> result = new ArrayList<>(dbCursor.getCount());
            while (dbCursor.moveToNext()) {
                LearningWord item = new LearningWord();
                item.setPlan_id(dbCursor.isNull(planIdIdx) ? null : dbCursor.getString(planIdIdx));
                item.setCreate_time(dbCursor.getLong(createTimeIdx));
                item.setUpdate_time(dbCursor.getLong(updateTimeIdx));
                item.setCollect_time(dbCursor.getLong(collectTimeIdx));
                item.setBelong_id(dbCursor.isNull(belongIdIdx) ? null : dbCursor.getString(belongIdIdx));
                item.setBelong_type(dbCursor.getInt(belongTypeIdx));
                item.setWrong_count(dbCursor.getInt(wrongCountIdx));
                item.setCurrent_period_wrong_count(dbCursor.getInt(periodWrongCountIdx));
                item.setQuestionDoneState(dbCursor.getInt(questionDoneStateIdx));
                item.setLearnState(dbCursor.getInt(learnStateIdx));
                item.setSpiralLearnState(dbCursor.getInt(spiralLearnStateIdx));
                item.setSpiralReviewState(dbCursor.getInt(spiralReviewStateIdx));
                item.setSpiralDoneQuestionsTimes(dbCursor.getInt(spiralDoneTimesIdx));
                item.setLearnLabel(dbCursor.getInt(learnLabelIdx));
                item.setReport_time(dbCursor.getLong(reportTimeIdx));
                item.setPriority(dbCursor.getInt(priorityIdx));
                item.setAbilityMode(dbCursor.isNull(abilityModeIdx) ? null : dbCursor.getInt(abilityModeIdx));
                item.spiralLearnMark = dbCursor.getInt(spiralLearnMarkIdx);
                item.randomOrder = dbCursor.getInt(randomOrderIdx);
                item.setId(dbCursor.getInt(wordIdIdx));
                item.setWord(dbCursor.isNull(wordTextIdx) ? null : dbCursor.getString(wordTextIdx));
                item.setSource(dbCursor.isNull(sourceIdx) ? null : dbCursor.getString(sourceIdx));
                item.setOrigin_id(dbCursor.isNull(originIdIdx) ? null : dbCursor.getString(originIdIdx));
                item.setOrigin_type(dbCursor.getInt(originTypeIdx));
                item.setPhonetic(dbCursor.isNull(phoneticIdx) ? null : dbCursor.getString(phoneticIdx));
                item.setResources(dbCursor.isNull(resourcesIdx) ? null : dbCursor.getString(resourcesIdx));
                item.setRelation(dbCursor.isNull(relationIdx) ? null : dbCursor.getString(relationIdx));
                item.setDeleted(dbCursor.isNull(deletedIdx) ? null : dbCursor.getInt(deletedIdx));
                item.setMeanings(dbCursor.isNull(meaningsIdx) ? null : dbCursor.getString(meaningsIdx));
                item.setTagId(dbCursor.getInt(tagIdIdx));
                item.setOrder(dbCursor.getInt(orderIdx));
                result.add(item);
            }
            return result;
        } finally {
            dbCursor.close();
            roomQuery.release();
        }
    }

    @Override
    public List<String> findUnlearnedWords(final String planId, final int targetLabel) {
        final String sqlStatement = "SELECT word FROM learning_word where plan_id =? and learn_label=? and learn_state < 16384";
        final RoomSQLiteQuery roomQuery = RoomSQLiteQuery.acquire(sqlStatement, 2);
                int argIdx = 1;
                // A null planId binds NULL, which plan_id = ? never matches, so the list is empty.
                // A row with a NULL word still adds a null element.
                if (planId == null) roomQuery.bindNull(argIdx);
                else roomQuery.bindString(argIdx, planId);
                argIdx = 2;
                roomQuery.bindLong(argIdx, targetLabel);
                                        wordDatabase.assertNotSuspendingTransaction();
        Cursor dbCursor = DBUtil.query(wordDatabase, roomQuery, false, null);
        try {
                        List<String> result = new ArrayList<>(dbCursor.getCount());
            while (dbCursor.moveToNext()) {
                                    String item = dbCursor.isNull(0) ? null : dbCursor.getString(0);
                result.add(item);
            }
            return result;
        } finally {
            dbCursor.close();
            roomQuery.release();
        }
    }
}
