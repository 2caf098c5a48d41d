package app.review;

import android.database.Cursor;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.wordbook.SqlPlaceholders;

import java.util.ArrayList;
import java.util.List;

/**
 * Room DAO for reviewing_word. Each method asserts it is not inside a suspending transaction
 * before touching the database.
 */
public final class ReviewingWordDaoImpl implements ReviewingWordDao {
    public final RoomDatabase database;
    public final SharedSQLiteStatement updateTimeStatement;
    public final SharedSQLiteStatement sharedStatement;

    // Counts unfinished words of a book or collection that are already known, spelled or on time.
    @Override
    public int countDueByBelong(final String bookBelongId, final String collectBelongId, final long validTime) {
        // 1048576 is 1 << 20 and 4096 is 1 << 12. A non-negative learn_state passes the first test
        // only with no bit from 20 up set. The second test checks bit 12 alone.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT count(reviewing_word.word) FROM reviewing_word inner join anki_data on reviewing_word.word =anki_data.word WHERE ((belong_id =?  and  belong_type = 1) or (belong_id =?  and  belong_type = 3))  and learn_state < 1048576 and (anki_data.next_review_time_know >= ?  or learn_state & 4096 = 4096 or on_time > 0)",
                3);
        // The book id fills argument 1, paired with belong_type 1, and the collect id fills
        // argument 2, paired with belong_type 3. A null id binds NULL, and belong_id = NULL is
        // never true, so that half of the OR then matches nothing.
        if (bookBelongId == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, bookBelongId);
        }
        if (collectBelongId == null) {
            query.bindNull(2);
        } else {
            query.bindString(2, collectBelongId);
        }
        query.bindLong(3, validTime);
        database.assertNotSuspendingTransaction();
        RoomDatabase db = database;
        int defaultCount = 0;
        Cursor cursor = DBUtil.query(db, query, false, null);
        try {
            // The inner join counts a word once per matching anki_data row, so duplicates there
            // raise the total. COUNT without GROUP BY always yields one row, so the fallback 0
            // applies only to an empty cursor.
            return cursor.moveToFirst() ? cursor.getInt(0) : defaultCount;
        } finally {
            // The cursor is closed before release. After release the query returns to Room's pool
            // and must not be used again.
            cursor.close();
            query.release();
        }
    }

    @Override
    public void updateUpdateTime(final String word, final long updateTime) {
        database.assertNotSuspendingTransaction();
        // The shared statement is reused across calls, so it is released in the finally block even
        // when the update throws.
        SupportSQLiteStatement statement = updateTimeStatement.acquire();
        // Argument 1 takes the time and argument 2 the word. Swapping them binds the values to the
        // wrong placeholders.
        statement.bindLong(1, updateTime);
        if (word == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, word);
        }
        // The update commits only once setTransactionSuccessful is reached. An exception skips it
        // and ends the transaction without committing.
        database.beginTransaction();
        try {
            statement.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            updateTimeStatement.release(statement);
        }
    }

    @Override
    public void deleteActiveWordsIn(final List<String> words) {
        database.assertNotSuspendingTransaction();
        // One placeholder per word, then the closing parenthesis.
        String s = SqlPlaceholders.appendPlaceholders(words,
                StringUtil.newStringBuilder()
                .append("DELETE FROM reviewing_word WHERE learn_state < 1048576 and word IN ("), ")");
        // The statement is compiled on each call because its placeholder count follows the list
        // size.
        SupportSQLiteStatement statement = database.compileStatement(s);
        // SQLite bind indices start at 1. Words are bound in list order, so each fills the
        // placeholder appended for it. A null word binds NULL, which never makes IN true.
        int index = 1;
        for (String word : words) {
            if (word == null) {
                statement.bindNull(index);
            } else {
                statement.bindString(index, word);
            }
            index++;
        }
        database.beginTransaction();
        try {
            statement.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public List<ReviewingWord> getUnfinishedQuestions() {
        // Picks rows with question_done_state above 0 and, for non-negative learn_state, no bit
        // from 1 << 20 up set.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM reviewing_word WHERE question_done_state > 0 AND learn_state < 1048576",
                0);
        database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(database, query, false, null);
        ArrayList<ReviewingWord> list;
        try {
            // Column positions are resolved by name once, before the loop. getColumnIndexOrThrow
            // throws if SELECT * stops returning any of these columns.
            int memoryIndex = CursorUtil.getColumnIndexOrThrow(cursor, "memory");
            int onTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "on_time");
            int planIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "plan_id");
            int createTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "create_time");
            int updateTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "update_time");
            int collectTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "collect_time");
            int selectStateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "select_state");
            int belongIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "belong_id");
            int belongTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "belong_type");
            int wrongCountIndex = CursorUtil.getColumnIndexOrThrow(cursor, "wrong_count");
            int currentPeriodWrongCountIndex = CursorUtil.getColumnIndexOrThrow(cursor, "current_period_wrong_count");
            int questionDoneStateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "question_done_state");
            int learnStateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "learn_state");
            int spiralLearnStateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "spiral_learn_state");
            int spiralReviewStateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "spiral_review_state");
            int spiralDoneTimesIndex = CursorUtil.getColumnIndexOrThrow(cursor, "spiral_done_times");
            int learnLabelIndex = CursorUtil.getColumnIndexOrThrow(cursor, "learn_label");
            int reportTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "report_time");
            int priorityIndex = CursorUtil.getColumnIndexOrThrow(cursor, "priority");
            int abModelIndex = CursorUtil.getColumnIndexOrThrow(cursor, "ab_model");
            int spiralLearnMarkIndex = CursorUtil.getColumnIndexOrThrow(cursor, "spiral_learn_mark");
            int randomOrderIndex = CursorUtil.getColumnIndexOrThrow(cursor, "random_order");
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int wordIndex = CursorUtil.getColumnIndexOrThrow(cursor, "word");
            int sourceIndex = CursorUtil.getColumnIndexOrThrow(cursor, "source");
            int originIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "origin_id");
            int originTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "origin_type");
            int phoneticIndex = CursorUtil.getColumnIndexOrThrow(cursor, "phonetic");
            int resourcesIndex = CursorUtil.getColumnIndexOrThrow(cursor, "resources");
            int relationIndex = CursorUtil.getColumnIndexOrThrow(cursor, "relation");
            int deletedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "deleted");
            int meaningsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "meanings");
            int tagIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "tag_id");
            int orderIndex = CursorUtil.getColumnIndexOrThrow(cursor, "order");
            // The list is presized to the row count. An empty result gives an empty list, never
            // null.
            list = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                ReviewingWord reviewingWord = new ReviewingWord();
                Integer memory;
                // Nullable columns go through isNull so NULL stays null. Columns read straight
                // with getInt or getLong come back as 0 when NULL.
                if (cursor.isNull(memoryIndex)) {
                    memory = null;
                } else {
                    memory = cursor.getInt(memoryIndex);
                }
                reviewingWord.setMemory(memory);
                reviewingWord.setOnTime(cursor.getInt(onTimeIndex));
                reviewingWord.setPlan_id(cursor.isNull(planIdIndex) ? null : cursor.getString(planIdIndex));
                reviewingWord.setCreate_time(cursor.getLong(createTimeIndex));
                reviewingWord.setUpdate_time(cursor.getLong(updateTimeIndex));
                reviewingWord.setCollect_time(cursor.getLong(collectTimeIndex));
                reviewingWord.setSelectState(cursor.isNull(selectStateIndex) ? null
                        : Integer.valueOf(cursor.getInt(selectStateIndex)));
                reviewingWord.setBelong_id(cursor.isNull(belongIdIndex) ? null : cursor.getString(belongIdIndex));
                reviewingWord.setBelong_type(cursor.getInt(belongTypeIndex));
                reviewingWord.setWrong_count(cursor.getInt(wrongCountIndex));
                reviewingWord.setCurrent_period_wrong_count(cursor.getInt(currentPeriodWrongCountIndex));
                reviewingWord.setQuestionDoneState(cursor.getInt(questionDoneStateIndex));
                reviewingWord.setLearnState(cursor.getInt(learnStateIndex));
                reviewingWord.setSpiralLearnState(cursor.getInt(spiralLearnStateIndex));
                reviewingWord.setSpiralReviewState(cursor.getInt(spiralReviewStateIndex));
                reviewingWord.setSpiralDoneQuestionsTimes(cursor.getInt(spiralDoneTimesIndex));
                reviewingWord.setLearnLabel(cursor.getInt(learnLabelIndex));
                reviewingWord.setReport_time(cursor.getLong(reportTimeIndex));
                reviewingWord.setPriority(cursor.getInt(priorityIndex));
                Integer abilityMode;
                if (cursor.isNull(abModelIndex)) {
                    abilityMode = null;
                } else {
                    abilityMode = cursor.getInt(abModelIndex);
                }
                reviewingWord.setAbilityMode(abilityMode);
                reviewingWord.spiralLearnMark = cursor.getInt(spiralLearnMarkIndex);
                reviewingWord.randomOrder = cursor.getInt(randomOrderIndex);
                reviewingWord.setId(cursor.getInt(idIndex));
                String word;
                if (cursor.isNull(wordIndex)) {
                    word = null;
                } else {
                    word = cursor.getString(wordIndex);
                }
                reviewingWord.setWord(word);
                String source;
                if (cursor.isNull(sourceIndex)) {
                    source = null;
                } else {
                    source = cursor.getString(sourceIndex);
                }
                reviewingWord.setSource(source);
                String originId;
                if (cursor.isNull(originIdIndex)) {
                    originId = null;
                } else {
                    originId = cursor.getString(originIdIndex);
                }
                reviewingWord.setOrigin_id(originId);
                reviewingWord.setOrigin_type(cursor.getInt(originTypeIndex));
                String phonetic;
                if (cursor.isNull(phoneticIndex)) {
                    phonetic = null;
                } else {
                    phonetic = cursor.getString(phoneticIndex);
                }
                reviewingWord.setPhonetic(phonetic);
                String resources;
                if (cursor.isNull(resourcesIndex)) {
                    resources = null;
                } else {
                    resources = cursor.getString(resourcesIndex);
                }
                reviewingWord.setResources(resources);
                String relation;
                if (cursor.isNull(relationIndex)) {
                    relation = null;
                } else {
                    relation = cursor.getString(relationIndex);
                }
                reviewingWord.setRelation(relation);
                Integer deleted;
                if (cursor.isNull(deletedIndex)) {
                    deleted = null;
                } else {
                    deleted = cursor.getInt(deletedIndex);
                }
                reviewingWord.setDeleted(deleted);
                String meanings;
                if (cursor.isNull(meaningsIndex)) {
                    meanings = null;
                } else {
                    meanings = cursor.getString(meaningsIndex);
                }
                reviewingWord.setMeanings(meanings);
                reviewingWord.setTagId(cursor.getInt(tagIdIndex));
                reviewingWord.setOrder(cursor.getInt(orderIndex));
                list.add(reviewingWord);
            }
        } finally {
            cursor.close();
            query.release();
        }
        return list;
    }

    // Counts reviewing words that also appear among the extra review words.
    @Override
    public int countExtraReviewWords() {
        int defaultCount = 0;
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT COUNT(reviewing_word.word) FROM reviewing_word inner join extra_review_word on reviewing_word.word = extra_review_word.word ",
                0);
        database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(database, query, false, null);
        try {
            // A word listed twice in extra_review_word is counted twice, because the join yields
            // one row per match. No matches give 0.
            return cursor.moveToFirst() ? cursor.getInt(0) : defaultCount;
        } finally {
            cursor.close();
            query.release();
        }
    }
}
