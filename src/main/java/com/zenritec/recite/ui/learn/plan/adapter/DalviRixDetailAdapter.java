/*
 * Binds each word of a list into a DalviRixItem row, passing the page status, clickability, cover
 * listener and optional page origin on every bind. Status -1 is the normal mode, where tapping a
 * row or its detail view opens word learning; any other status turns those taps into selection
 * toggles that are reported back to the host activity. The sound button plays the word through the
 * shared focus TTS player. A single, lazily created listener uses mPrePosition to mark which row
 * is reading, clear that mark again and log a finished play. Click handling exists only after
 * setChildClick has been called, and each tap is ignored unless the host is
 * DalviRixBookDetailActivity and the data is non-empty.
 */
package com.zenritec.recite.ui.learn.plan.adapter;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zenritec.recite.LearnApp;
import com.zenritec.recite.R;
import com.zenritec.recite.base.common.ActivityModel;
import com.zenritec.recite.db.learn.plan.Plan;
import com.zenritec.recite.db.learn.word.Word;
import com.zenritec.recite.db.cedict.DictionaryHelper;
import com.zenritec.recite.net.bean.zs.ZsLogPageEnum;
import com.zenritec.recite.net.bean.zs.ZsLogsActionEnum;
import app.analytics.TrackingHelper;
import com.zenritec.recite.ui.learn.bean.BookDetailBean;
import com.zenritec.recite.ui.learn.plan.words.DalviRixBookDetailActivity;
import com.zenritec.recite.ui.learn.wordlibrary.viewmodel.LifeWordLibViewModel;
import com.zenritec.recite.ui.listen.player.TTSAudioPlayer;
import com.zenritec.recite.ui.listen.player.TTSPlayerListener;
import com.zenritec.recite.utils.ViewUtils;
import com.zenritec.recite.utils.ToastHelper;
import com.zenritec.recite.utils.WordUtils;
import com.zenritec.recite.utils.wordlearn.WordLearnLogBuilder;
import com.zenritec.recite.widget.DalviRixItem;
import com.pwrd.baseadapter.BGARecyclerViewAdapter;
import com.pwrd.baseadapter.OnItemChildClickListener;
import com.pwrd.baseadapter.OnRVItemClickListener;
import com.pwrd.baseadapter.BGAViewHolderHelper;
import com.torlalin.enviornment.utils.CollectionUtils;
import com.tencent.bugly.crashreport.CrashReport;

import java.util.List;

/**
 * 词汇详情界面的单词列表
 */
public class DalviRixDetailAdapter<W extends Word> extends BGARecyclerViewAdapter<W> {

    private ItemListener itemListener;
    /**
     * Read for tagId while binding, and for type, id and collect type on taps, so it must be
     * non-null before rows bind or are tapped.
     */
    private BookDetailBean detailBean;
    //是否可以点击
    private boolean clickable = true;
    /**
     * Handed to every row on bind; null is passed through as it is.
     */
    private DalviRixItem.CoverListener coverListener;
    //页面状态，-1 为普通状态，其他为选择状态
    private int mPageStatus = -1;
    private TTSPlayerListener mTtsListener;
    /**
     * Index of the row whose audio was last requested, or -1 before any request; callbacks read it
     * later and bound-check it, because the list may have changed size since.
     */
    private int mPrePosition = -1;
    /**
     * Null means rows are bound without a page origin being set.
     */
    private Integer pageFrom;
    private int belongType;
    /**
     * Used only to pick which horn-click event is tracked; when null, the list-type checks decide.
     */
    private Plan plan;

    /**
     * 构造函数
     */
    public DalviRixDetailAdapter(RecyclerView recyclerView, BookDetailBean detailBean) {
        // The item layout must contain R.id.word_view as a DalviRixItem, which fillData relies
        // on.
        super(recyclerView, R.layout.item_word_store_item);
        this.detailBean = detailBean;
    }


    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, W mModel) {
        DalviRixItem cl = helper.getView(R.id.word_view);
        // Status, listener and clickability are set on every bind because recycled item views keep
        // whatever the previous row set.
        cl.setPageStatus(mPageStatus);
        cl.setCoverListener(coverListener);
        if (pageFrom != null) {
            cl.setPageFrom(pageFrom);
        }
        cl.setWordClickable(clickable);
        // The row receives the question-word form of the model, its position and the bean's tagId.
        cl.bind(DictionaryHelper.toQuestionWord(mModel), position, detailBean.tagId);
    }

    /**
     * 刷新数据
     *
     * @param position 刷新的位置
     */
    private void notifyData(int position) {
        // Redraws the row only when it lies in the visible range; rows off screen are rebound when
        // scrolled into view. Any failure, such as a layout manager that is not a
        // LinearLayoutManager, is reported to the crash service instead of crashing.
        try {
            LinearLayoutManager layoutManager = (LinearLayoutManager) mRecyclerView.getLayoutManager();
            // With nothing laid out, both finders return RecyclerView.NO_POSITION (-1), so no real
            // position passes the range check.
            int last = layoutManager.findLastVisibleItemPosition();
            if (position >= layoutManager.findFirstVisibleItemPosition() && position <= last) {
                notifyItemChanged(position);
            }
        } catch (Exception e) {
            CrashReport.postCatchedException(new Throwable("DalviRixDetailAdapter" + e.getMessage()));
        }
    }

    public void setCoverListener(DalviRixItem.CoverListener listener) {
        this.coverListener = listener;
    }

    /**
     * 设置页面状态
     *
     * @param pageStatus
     */
    public void setPageStatus(int pageStatus) {
        // Only stored; rows pick it up on their next bind, and this setter sends no notification
        // itself.
        this.mPageStatus = pageStatus;
    }

    /**
     * 设置是否可以点击
     *
     * @param clickable
     */
    public void setWordClickable(boolean clickable) {
        // Like the page status, this is applied to rows only as they are rebound.
        this.clickable = clickable;
    }


    /**
     * Removes the entry from the backing list, then rebinds the rows after it so the positions
     * they were bound with match again. For example, with 5 items, removing index 1 leaves 4 and
     * refreshes 3 rows from index 1; removing index 4 leaves a position equal to the new size, so
     * no range refresh is sent.
     */
    public void removeItem2(int position){
        // An empty list returns without touching the adapter.
        if(CollectionUtils.isEmpty(getData())){
            return;
        }
        getData().remove(position);
        notifyItemRemoved(position);
        int itemCount = getData().size() - position;
        if(position!=getData().size()){
            notifyItemRangeChanged(position, itemCount);
        }
    }

    public interface ItemListener {

        void onWordsChanged(List<Word> words);
    }

    public void setItemListener(ItemListener listener) {
        itemListener = listener;
    }

    @Override
    protected void setItemChildListener(BGAViewHolderHelper helper, int viewType) {
        // Registers the four child views whose taps reach the OnItemChildClickListener installed
        // in setChildClick.
        helper.setItemChildClickListener(R.id.iv_word_check);
        helper.setItemChildClickListener(R.id.ll_menu);
        helper.setItemChildClickListener(R.id.iv_sound);
        helper.setItemChildClickListener(R.id.tv_to_detail);
    }

    /**
     * 设置子view和item的点击事件
     */
    public void setChildClick() {
        //播放声音
        //跳转到单词学习界面
        //进行选择
        setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(ViewGroup parent, View ChildView, int position) {
                Activity activity = ViewUtils.getAppCompatActivity(mContext);
                // Later casts to DalviRixBookDetailActivity depend on this check. Taps on an
                // empty list are ignored.
                if (!(activity instanceof DalviRixBookDetailActivity) || CollectionUtils.isEmpty(getData())) {
                    return;
                }
                switch (ChildView.getId()) {
                    case R.id.iv_sound://声音
                        // Clears the reading flag of the previously played row, if that index
                        // still exists, before the new row is tracked.
                        if (mPrePosition >= 0 && mPrePosition < getData().size()) {
                            getData().get(mPrePosition).setReading(false);
                        }
                        // The shared TTS listener reads this field when its callbacks fire, so
                        // they apply to the most recently tapped row.
                        mPrePosition = position;
                        Word word = getData().get(position);
                        // Stops whatever the shared player is doing before the new request is
                        // made.
                        TTSAudioPlayer.getFocusPlayer().stop();
                        // Created once per adapter and reused; onError and onStop detach it
                        // unconditionally, while onComplete detaches it only after its guards
                        // pass.
                        if (mTtsListener == null) {
                            mTtsListener = new TTSPlayerListener() {
                                @Override
                                public void onComplete() {
                                    if (mPrePosition < 0 || mPrePosition >= getData().size()) {
                                        return;
                                    }
                                    // When the activity is not resumed, the callback returns
                                    // before clearing the flag, logging the play or detaching the
                                    // listener.
                                    if (((DalviRixBookDetailActivity) activity).getLifecycle().getCurrentState() != Lifecycle.State.RESUMED) {
                                        return;
                                    }
                                    getData().get(mPrePosition).setReading(false);
                                    notifyData(mPrePosition);
                                    WordLearnLogBuilder logBuilder = WordLearnLogBuilder.create().setAction(ZsLogsActionEnum.ACTION_HORN_LIST_PAGE).build();
                                    // Logs a completed listen of this word with the list-page horn
                                    // action.
                                    LifeWordLibViewModel.uploadWordRecord(getData().get(mPrePosition).getWord(), logBuilder);
                                    TTSAudioPlayer.getFocusPlayer().removeListener(mTtsListener);
                                }

                                @Override
                                public void onError(int errorCode, Bundle extraMsg) {
                                    // Clears the reading flag of the tracked row and redraws the
                                    // list.
                                    setSoundState(false);
                                    TTSAudioPlayer.getFocusPlayer().removeListener(mTtsListener);
                                    // Only a no-network error shows a toast; other error codes end
                                    // silently.
                                    if (errorCode == TTSAudioPlayer.ERROR_NO_NETWORK) {
                                        ToastHelper.showSafely(LearnApp.getInstance().getString(R.string.audio_no_net));
                                    }
                                }

                                @Override
                                public void onStart() {
                                    // Marks the tracked row as reading so its item can show the
                                    // playing state.
                                    setSoundState(true);
                                }


                                @Override
                                public void onStop() {
                                    setSoundState(false);
                                    TTSAudioPlayer.getFocusPlayer().removeListener(mTtsListener);
                                }


                            };
                        }
                        // Attached before playUrl so that the start callback reaches this adapter.
                        TTSAudioPlayer.getFocusPlayer().addListener(mTtsListener);
                        // Tracking event: type 1 is the word-book click; otherwise an in-progress
                        // plan, then a system list, then a self-made list decide the event name.
                        if (detailBean.type == 1) {
                            TrackingHelper.trackEvent("word_book_detail_horn_click");
                        } else {
                            if (plan != null && plan.isDoing()) {
                                TrackingHelper.trackEvent("list_detail_study_list_horn_click");
                            } else if (BookDetailBean.isSystemList(detailBean.getCollectType())) {
                                TrackingHelper.trackEvent("list_detail_system_list_horn_click");
                            } else {
                                TrackingHelper.trackEvent("list_detail_self_list_horn_click");
                            }
                        }
                        // Requests the word's audio URL, built by WordUtils from its question-word
                        // form.
                        TTSAudioPlayer.getFocusPlayer().playUrl(WordUtils.getWordAudioUrl(DictionaryHelper.toQuestionWord(word), 0), true);
                        break;
                    case R.id.iv_word_check://选择
                        // Flips the row's selection and hands the whole list to the activity to
                        // recompute the selection state.
                        getData().get(position).setSelected(!getData().get(position).isSelected());
                        notifyData(position);
                        ((DalviRixBookDetailActivity) activity).updateSelectionState(getData());
                        break;
                    case R.id.tv_to_detail:
                        // Normal mode opens word learning only for bean types 1 and 3, passing
                        // that type along with the word and bean id; other types open nothing but
                        // still track the table click.
                        if (mPageStatus == -1) {
                            String mWord = getData().get(position).getWord();
                            if (detailBean.type == 1) {
                                ActivityModel.openWordLearningWithOriginId(mContext, mWord, detailBean.id, 1, ZsLogPageEnum.PAGE_BOOK_DETAIL.code);
                            } else if (detailBean.type == 3) {
                                TrackingHelper.trackEvent("notebook_Details_click", "position", "word");
                                ActivityModel.openWordLearningWithOriginId(mContext, mWord, detailBean.id, 3, ZsLogPageEnum.PAGE_BOOK_DETAIL.code);
                            }
                            TrackingHelper.trackEvent("word_book_detail_table_click");
                        } else {
                            // In selection mode, the detail link acts like the check box.
                            getData().get(position).setSelected(!getData().get(position).isSelected());
                            notifyData(position);
                            ((DalviRixBookDetailActivity) activity).updateSelectionState(getData());
                        }
                        break;
                }
            }
        });
        //跳转单词学习页
        setOnRVItemClickListener(new OnRVItemClickListener() {
            @Override
            public void onRVItemClick(ViewGroup parent, View itemView, int position) {
                // A whole-row tap mirrors the detail link: same guard, and the same choice between
                // opening and toggling by page status.
                AppCompatActivity activity = ViewUtils.getAppCompatActivity(mContext);
                if (!(activity instanceof DalviRixBookDetailActivity) || CollectionUtils.isEmpty(getData())) {
                    return;
                }
                if (mPageStatus == -1) {
                    String mWord = getData().get(position).getWord();
                    if (detailBean.type == 1) {
                        ActivityModel.openWordLearningWithOriginId(mContext, mWord, detailBean.id, 1, ZsLogPageEnum.PAGE_BOOK_DETAIL.code);
                    } else if (detailBean.type == 3) {
                        TrackingHelper.trackEvent("notebook_Details_click", "position", "word");
                        ActivityModel.openWordLearningWithOriginId(mContext, mWord, detailBean.id, 3, ZsLogPageEnum.PAGE_BOOK_DETAIL.code);
                    }
                    TrackingHelper.trackEvent("word_book_detail_table_click");
                } else {
                    getData().get(position).setSelected(!getData().get(position).isSelected());
                    notifyData(position);
                    ((DalviRixBookDetailActivity) activity).updateSelectionState(getData());
                }
            }
        });
    }

    public void onSelectListener() {

    }


    public void setPageFrom(Integer pageFrom) {
        this.pageFrom = pageFrom;
    }

    /**
     * Unlike notifyData, this redraws every row; an empty list or an out-of-range tracked index
     * changes nothing.
     */
    private void setSoundState(boolean isReading) {
        if (CollectionUtils.isEmpty(getData())) {
            return;
        }
        if (mPrePosition >= 0 && mPrePosition < getData().size()) {
            getData().get(mPrePosition).setReading(isReading);
            this.notifyDataSetChanged();
        }
    }

    public void setBelongType(int type) {
        this.belongType = type;
    }

    public void setPlan(Plan plan) {
        this.plan = plan;
    }
}
