/*
 * Room queries over resource_word. Several queries are fixed to learn_flow 32768 and split rows at
 * learn_state 32768, treating rows below it as unfinished and rows at or above it as finished.
 * resetLearnState sets every state in that flow to 0, so all of its rows count as unfinished
 * again. The other queries take the flow as a parameter or cover the whole table.
 */
package app.db.word;

import androidx.room.Dao;
import androidx.room.Query;

import io.reactivex.Single;

import app.base.BaseDao;

import java.util.List;

@Dao
public interface ResourceWordDao extends BaseDao<ResourceWord> {

    /**
     * 获取最不熟悉的词 学习流用32768 按熟悉度排序
     *
     * @param limit 单词数量
     * @return
     */
    @Query("select * from resource_word where learn_flow = 32768 and learn_state < 32768 order by d_know asc limit :limit")
    List<ResourceWord> getLeastKnownWords(int limit);

    /**
     * Newest update_time comes first. getLatestFinishedWord returns the first row of this same
     * ordering.
     */
    @Query("SELECT * FROM resource_word where learn_flow = 32768 and learn_state >= 32768 order by update_time desc")
    List<ResourceWord> getFinishedWords();

    @Query("update resource_word set learn_state = 0 where learn_flow = 32768")
    void resetLearnState();

    /**
     * Null when no row in the flow has reached the finished state.
     */
    @Query("select * from resource_word where learn_flow = 32768 and learn_state >= 32768 order by update_time desc limit 1")
    ResourceWord getLatestFinishedWord();

    /**
     * 获取某个学习流的所有单词
     *
     * @return
     */
    @Query("SELECT * FROM resource_word where learn_flow = :learnFlow")
    List<ResourceWord> getWordsByLearnFlow(int learnFlow);

    @Query("SELECT count(*) FROM resource_word where learn_flow = :learnFlow")
    int countByLearnFlow(int learnFlow);

    @Query("delete from resource_word where learn_flow = :learnFlow")
    void deleteByLearnFlow(int learnFlow);

    /**
     * Deletes by the id column regardless of learn flow.
     */
    @Query("delete from resource_word where id = :id")
    void deleteById(int id);

    @Query("SELECT count(*) FROM resource_word where learn_flow = 32768 and learn_state >= 32768")
    int countFinished();

    @Query("DELETE FROM resource_word")
    void clear();


    @Query("SELECT * FROM resource_word")
    List<ResourceWord> getAllWords();

    /**
     * Single emits the whole table once per subscription and does not follow later changes.
     */
    @Query(("SELECT * FROM resource_word"))
    Single<List<ResourceWord>> observeAllWords();
}
