/*
 * Base for the word-library list screens. It holds the views bound through ButterKnife, sorts a
 * word list in place by a numeric order type, and counts selected words to drive the bottom
 * operate bar. Pronunciation goes through the shared TTS focus player using one lazily created
 * WordPlayListener. That listener posts reading-state changes through mHandler to the
 * onReadingStateChanged hook and uploads an action record when playback completes. Subclasses must
 * assign suspensionDecoration before calling sortWords, because initView only creates the layout
 * manager and divider; onDestroy detaches the listener from the player.
 */
package com.zenritec.recite.ui.learn.wordlibrary;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.zenritec.recite.LearnApp;
import com.zenritec.recite.R;
import com.zenritec.recite.base.BaseFragment;
import com.zenritec.recite.ui.listen.player.TTSAudioPlayer;
import com.zenritec.recite.utils.SortComparators;
import com.zenritec.recite.utils.ToastHelper;
import com.zenritec.recite.utils.WordUtils;
import com.zenritec.recite.utils.ResourceUtils;
import com.zenritec.recite.widget.DividerDecoration;
import com.zenritec.recite.widget.EmptyLayout;
import com.zenritec.recite.widget.WordOperateLayout;
import com.zenritec.recite.widget.WordToolsLayout;
import com.zenritec.recite.widget.dialog.TopOrderLayout;
import com.zenritec.recite.widget.dialog.popup.CommonPopupWindow;
import com.zenritec.recite.widget.indexbar.IndexBarView;
import com.zenritec.recite.widget.indexbar.SuspensionDecoration;
import com.torlalin.enviornment.utils.ScreenUtils2;

import app.recite.event.ActionType;
import app.review2.ActionRecord;
import app.welnorex.WelnoRexUploader;
import question.Word;
import app.player3.PlaybackCallback;
import menu.MenuItem;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * 单词库列表页的基类
 */
public abstract class AbstractWordLibraryFragment extends BaseFragment {

    @BindView(R.id.word_tools_layout)
    public WordToolsLayout mWordToolsLayout;

    @BindView(R.id.index_bar)
    public IndexBarView mIndexBar;

    @BindView(R.id.recycler)
    public RecyclerView mRecycler;
    @BindView(R.id.rl_container)
    public RelativeLayout mRlContainer;

    @BindView(R.id.rl_operate)
    public WordOperateLayout mRlOperate;

    @BindView(R.id.empty)
    public EmptyLayout mEmptyLayout;

    /**
     * Order type subclasses start with; 4 maps to ADD_TIME_ASC in sortWords and keeps the index
     * bar visible in applyOrderType.
     */
    public int defaultOrderType = 4;
    public LinearLayoutManager layoutManager;
    public SuspensionDecoration suspensionDecoration;
    public RecyclerView.ItemDecoration itemDecoration;


    /**
     * -1 keeps the operate bar hidden; setPageStatus shows it for any other value.
     */
    public int pageStatus = -1;

    /**
     * Counts selected words to set the operate bar's tip, select-all state and enabled state. For
     * example, 2 selected of 5 shows 2, clears select-all and enables the widgets, while 5 of 5
     * also sets select-all. An empty list gives a count of 0, so the widgets are disabled.
     */
    public void updateSelectionState(List<? extends Word> mData) {
        int selectedCount = 0;
        for (int i = 0, n = mData.size(); i < n; i++) {
            Word word = mData.get(i);
            if (word.isSelected()) {
                selectedCount++;
            }
        }
        mRlOperate.setTipText(selectedCount);

        // selectedCount > 0 stops an empty list from counting as all selected, since 0 == size
        // would otherwise match.
        if ((mRlOperate.isSelected() && selectedCount == 0) ||
                (selectedCount > 0 && selectedCount == mData.size())) {
            mRlOperate.setSelectAllStatus(true);
        } else {
            mRlOperate.setSelectAllStatus(false);
        }

        if (selectedCount == 0) {
            mRlOperate.setWidgetEnabled(false);
        } else {
            mRlOperate.setWidgetEnabled(true);
        }
    }


    /**
     * Plays the word's audio on the shared focus player. The listener is created and registered
     * only once and then reused. Its word is replaced before each play, so onComplete uploads the
     * word that just finished. An extra action record is uploaded at once only when both word and
     * actionType are non-null.
     */
    public void playWordAudio(Word word, ActionType actionType) {
        if (ttsListener == null) {
            ttsListener = new WordPlayListener();
            TTSAudioPlayer.getFocusPlayer().addListener(ttsListener);
        }
        ((WordPlayListener) ttsListener).word = word;
        TTSAudioPlayer.getFocusPlayer().playUrl(WordUtils.getWordAudioUrl(word, 0), true);
        if (word != null && actionType != null) {
            ActionRecord.Builder builder = new ActionRecord.Builder();
            builder.actionType = actionType;
            ActionRecord record = new ActionRecord(builder);
            WelnoRexUploader.syncWord(word.getWord(), record);
        }
    }

    public void setPageStatus(int pageStatus) {
        this.pageStatus = pageStatus;
        if (pageStatus == -1) {
            mRlOperate.setVisibility(View.GONE);
        } else {
            mRlOperate.setVisibility(View.VISIBLE);
            mRlOperate.setSelectAllStatus(false);
        }
    }

    /**
     * Single player listener shared by playWordAudio and onDestroy. It is null until the first
     * play and again after destroy, so a later play registers a fresh one.
     */
    public PlaybackCallback ttsListener;

    /**
     * Builds the order menu entries for the given scene and current type and shows them in a new
     * popup anchored to view, with the dismiss listener attached before showing.
     */
    public void showOrderPopup(View view, String showScene, Integer orderType, TopOrderLayout.OrderListener listener, PopupWindow.OnDismissListener onDismissListener) {
        List<MenuItem> data = TopOrderLayout.createOrderViews(showScene, orderType, listener);
        CommonPopupWindow popupWindow = new CommonPopupWindow();
        popupWindow.dismissListener = onDismissListener;
        popupWindow.showMenuOfType(view, data, false, 1);
    }


    /**
     * Sorts originWords in place with the comparator matched to orderType; 4 and 27 share
     * ADD_TIME_ASC. Unlisted types such as 5 leave the list order unchanged, yet the suspension
     * decoration still receives the new type. suspensionDecoration must already be set, because it
     * is used before any null check.
     */
    public void sortWords(List<? extends Word> originWords, int orderType) {
        Comparator comparator = null;
        suspensionDecoration.setOrderType(orderType);
        switch (orderType) {
            case 4:
            case 27:
                comparator = SortComparators.ADD_TIME_ASC;
                break;
            case 3:
                comparator = SortComparators.ADD_TIME_DESC;
                break;
            case 2:
                comparator = SortComparators.LETTER_ASC;
                break;
            case 1:
                comparator = SortComparators.LETTER_DESC;
                break;
            case 6:
                comparator = SortComparators.AFFIRMLIST_TIME_DESC;
                break;
            case 7:
                comparator = SortComparators.AFFIRMLIST_TIME_ASC;
                break;
            case 8:
                comparator = SortComparators.WRONG_TIME_DESC;
                break;
            case 9:
                comparator = SortComparators.WRONG_TIME_ASC;
                break;
            case 12:
                comparator = SortComparators.ADDED_TIME_DESC;
                break;
            case 13:
                comparator = SortComparators.ADDED_TIME_ASC;
                break;
            case 16:
                comparator = SortComparators.WRONG_ADDED_TIME_DESC;
                break;
            case 17:
                comparator = SortComparators.WRONG_ADDED_TIME_ASC;
                break;
            case 14:
                comparator = SortComparators.RIGHT_ADDED_TIME_DESC;
                break;
            case 15:
                comparator = SortComparators.RIGHT_ADDED_TIME_ASC;
                break;
            case 18:
                comparator = SortComparators.ADDED_TIME_CONTINUOUS;
                break;
            case 19:
                comparator = SortComparators.ADDED_TIME_CONTINUOUS_ASC;
                break;
            default:
                break;
        }
        // A null list is skipped only here, after the decoration has already been updated.
        if (comparator != null && originWords != null) {
            Collections.sort(originWords, comparator);
        }
    }

    /**
     * The index bar shows only for types 4, 3 and 27. INVISIBLE rather than GONE keeps its space
     * in the layout.
     */
    public void applyOrderType(WordToolsLayout wordToolsLayout, int orderType) {
        wordToolsLayout.setOrderType(orderType);
        if (orderType == 4 || orderType == 3 || orderType == 27) {
            mIndexBar.setVisibility(View.VISIBLE);
        } else {
            mIndexBar.setVisibility(View.INVISIBLE);
        }
    }


    /**
     * Only creates the vertical layout manager and a divider decoration from the divider color and
     * two 15dp values; nothing here attaches them to mRecycler.
     */
    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        layoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
        itemDecoration = new DividerDecoration(
                ResourceUtils.getColor(R.color.color_divider),
                1,
                ScreenUtils2.dp2px(15.0F),
                ScreenUtils2.dp2px(15.0F)
        );
    }

    /**
     * Detaches the listener from the shared focus player before destruction, so later playback
     * events no longer reach this fragment.
     */
    @Override
    public void onDestroy() {
        TTSAudioPlayer.getFocusPlayer().removeListener(ttsListener);
        ttsListener = null;
        super.onDestroy();
    }


    /**
     * Shows the empty layout with its text only for a size of 0; any other size hides it.
     */
    public void updateEmptyState(int dataSize) {
        if (dataSize == 0) {
            mEmptyLayout.setEmptyText("暂无单词");
            mEmptyLayout.show();
        } else {
            mEmptyLayout.hide();
        }
    }

    /**
     * Relays focus-player events to the fragment. Start, error, stop and complete each post a
     * reading state, while prepare, pause and buffering do nothing.
     */
    public class WordPlayListener implements PlaybackCallback {
        /**
         * Word of the current playback, set by playWordAudio and cleared in onComplete.
         */
        public Word word;

        @Override
        public void onStart() {
            changeReadingState(AbstractWordLibraryFragment.this, true);
        }

        @Override
        public void onPrepared() {

        }

        @Override
        public void onError(int i, Bundle bundle) {
            changeReadingState(AbstractWordLibraryFragment.this, false);

            // Only the no-network error shows a toast; other codes just end the reading state.
            if (i == TTSAudioPlayer.ERROR_NO_NETWORK) {
                ToastHelper.showSafely(LearnApp.getInstance().getString(R.string.audio_no_net));
            }
        }

        /**
         * Uploads a horn action for the finished word, then clears it. A later completion without
         * a new playWordAudio call therefore sends nothing.
         */
        @Override
        public void onComplete() {
            changeReadingState(AbstractWordLibraryFragment.this, false);
            if (word != null) {
                ActionRecord.Builder builder = new ActionRecord.Builder();
                builder.actionType = ActionType.ACTION_HORN_LIST_PAGE;
                ActionRecord record = new ActionRecord(builder);
                WelnoRexUploader.syncWord(word.getWord(), record);
            }
            word = null;
        }

        @Override
        public void onPause() {

        }

        @Override
        public void onStop() {
            changeReadingState(AbstractWordLibraryFragment.this, false);
        }

        @Override
        public void onBufferingUpdate(MediaPlayer mediaPlayer, int percent) {

        }
    }

    private void notifyReadingChanged(boolean reading) {
        onReadingStateChanged(reading);
    }

    /**
     * Hook that returns false here; nothing in this class reads it.
     */
    public boolean isReadingEnabled() {
        return false;
    }

    /**
     *
     * @param b true为播放中，false为播放停止
     */
    public void onReadingStateChanged(boolean b) {

    }

    public int pendingPage;

    /**
     * Static entry used by the listener; it delegates to postReadingState on the given fragment.
     */
    public static void changeReadingState(AbstractWordLibraryFragment fragment, boolean reading) {
        fragment.postReadingState(reading);
    }

    /**
     * Queues the change on mHandler instead of calling the hook inline from the player callback,
     * so onReadingStateChanged runs later on that handler's thread. It is final, so subclasses
     * cannot override this queuing.
     */
    public final void postReadingState(boolean reading) {
        mHandler.post(() -> {
            notifyReadingChanged(reading);
        });
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }
}
