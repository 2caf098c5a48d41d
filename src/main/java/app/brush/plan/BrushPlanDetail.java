/*
 * Room row for one word in a brush plan, stored in brush_word_plan_detail and keyed by word plus
 * source_id, so a word can appear once per source. It extends Word and drops that class's source,
 * deleted and version columns. The two factories copy a word's shared fields from a collect entry
 * or a word-book entry. brushDone and status are changed later through BrushPlanDetailDao and
 * BrushPlanUtils.
 */
package app.brush.plan;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.Index;

import app.collect.CollectDetail;
import question.Word;
import app.wordbook.WordBookDetail;

@Entity(primaryKeys = {"word", "source_id"},
        tableName = "brush_word_plan_detail",
        indices = {@Index(value = {"source_id"})},
        ignoredColumns = {"source", "deleted", "version"})
public class BrushPlanDetail extends Word {

    /**
     * 单词本ID
     */
    @NonNull
    @ColumnInfo(name = "source_id")
    public String sourceId = "";

    // Set to 3 by fromCollectBean and to 1 by fromWordBookDetail.
    @NonNull
    @ColumnInfo(name = "type")
    public int type;

    // Neither factory sets this, so rows they build carry 0 unless a caller fills it in.
    @ColumnInfo(name = "create_time")
    public long createTime;

    // Written by BrushPlanUtils.touchUpdateTime with TimeUtils.getNowMillis().
    @ColumnInfo(name = "update_time")
    public long updateTime;

    // Changed for every row of a word through updateStatusByWord and tallied by countByStatus.
    @NonNull
    @ColumnInfo(name = "status")
    public int status;

    // 0 marks a row that the Dao's unbrushed queries select; markDone and markBrushedUpTo set it
    // to 1, and resetBrushed sets every row back to 0.
    @ColumnInfo(name = "brush_done")
    public int brushDone;


    // @Ignore keeps these flags out of the table, and transient also excludes them from Java
    // serialization, so they exist only in memory.
    @Ignore
    public transient boolean needAnimate;

    @Ignore
    public transient boolean endLearning;


    // sourceId comes from word_list_book_id and forms the primary key together with the word.
    // createTime, updateTime, status and brushDone are not copied and keep their defaults.
    public static BrushPlanDetail fromCollectBean(CollectDetail collectDetailBean) {
        BrushPlanDetail brushWordDetail = new BrushPlanDetail();
        brushWordDetail.origin_id = collectDetailBean.getOrigin_id();
        brushWordDetail.origin_type = collectDetailBean.getOrigin_type();
        brushWordDetail.sourceId = collectDetailBean.word_list_book_id;
        brushWordDetail.type = 3;
        brushWordDetail.setTagId(collectDetailBean.getTagId());
        brushWordDetail.word = collectDetailBean.getWord();
        brushWordDetail.id = collectDetailBean.getId();
        brushWordDetail.resources = collectDetailBean.getResources();
        brushWordDetail.relation = collectDetailBean.getRelation();
        brushWordDetail.meanings = collectDetailBean.getMeanings();
        brushWordDetail.setPhonetic(collectDetailBean.getPhonetic());
        brushWordDetail.setOrder(collectDetailBean.getOrder());
        return brushWordDetail;
    }

    public static BrushPlanDetail fromWordBookDetail(WordBookDetail wordBookDetail) {
        BrushPlanDetail brushWordDetail = new BrushPlanDetail();
        brushWordDetail.origin_id = wordBookDetail.getOrigin_id();
        brushWordDetail.origin_type = wordBookDetail.getOrigin_type();
        brushWordDetail.sourceId = wordBookDetail.bookId;
        brushWordDetail.type = 1;
        brushWordDetail.setTagId(wordBookDetail.getTagId());
        brushWordDetail.word = wordBookDetail.getWord();
        brushWordDetail.id = wordBookDetail.getId();
        brushWordDetail.resources = wordBookDetail.getResources();
        brushWordDetail.relation = wordBookDetail.getRelation();
        brushWordDetail.meanings = wordBookDetail.getMeanings();
        brushWordDetail.setPhonetic(wordBookDetail.getPhonetic());
        brushWordDetail.setOrder(wordBookDetail.getOrder());
        return brushWordDetail;
    }

    public int getStatus() {
        return status;
    }

    public boolean getEndLearning() {
        return endLearning;
    }

    public boolean getNeedAnimate() {
        return needAnimate;
    }

    public void setEndLearning(boolean endLearning) {
        this.endLearning = endLearning;
    }

    public void setNeedAnimate(boolean needAnimate) {
        this.needAnimate = needAnimate;
    }


    public void setStatus(int status) {
        this.status = status;
    }
}
