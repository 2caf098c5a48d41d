/*
 * Shows whether a word is collected as one of two drawables and keeps that image in sync. setWord
 * disables the view, cancels any pending lookup and starts a network query for the word. The query
 * result reaches applyCollectResult, which re-enables the view and shows collected when the
 * returned list of ids is non-empty. While the view is attached, it also listens on RxBus for
 * WordCollectEvent and updates for the matching word. The constructor reads CollectViewModel from
 * the hosting activity.
 */
package com.zenritec.recite.widget.img;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Pair;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProviders;

import app.event.WordCollectEvent;

import com.zenritec.recite.R;
import com.zenritec.recite.ui.learnnew.viewmodel.CollectViewModel;
import com.zenritec.recite.utils.UserSession;
import com.torlalin.enviornment.rxbus.Subscribe;
import com.torlalin.enviornment.rxbus.ThreadMode;
import com.torlalin.enviornment.utils.CollectionUtils;
import com.torlalin.enviornment.utils.GsonUtils;

import app.api.ApiHolder;

import app.recite.model.WordListResponse;

import io.reactivex.disposables.Disposable;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.torlalin.enviornment.rxbus.RxBus;

import com.zenritec.recite.base.rx.RxSchedulers;

public class CollectImageView extends AppCompatImageView {


    public CollectViewModel viewModel;
    public int unCollectedResId = R.drawable.word_store_detail_uncollected;
    public int collectedResId = R.drawable.word_store_detail_collected;
    public boolean collected; //标记收藏状态
    /**
     * Holds the list ids from the last accepted lookup. An empty or null list means uncollected.
     */
    public List<String> collectedWordListIds;
    public String currentWord;
    public Disposable searchDisposable;

    public CollectImageView(Context context) {
        this(context, null);
    }

    public CollectImageView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CollectImageView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The context is cast to FragmentActivity, so the view must be created with one; any other
        // context throws ClassCastException.
        viewModel = ViewModelProviders.of((FragmentActivity) getContext()).get(CollectViewModel.class);
    }

    /**
     * 设置单词要查询的单词
     *
     * @param word 单词
     */
    public void setWord(String word) {
        setEnabled(false);
        currentWord = word;
        // Disposing the previous lookup keeps an earlier word's request from finishing after the
        // new one has started.
        if (searchDisposable != null && !searchDisposable.isDisposed()) {
            searchDisposable.dispose();
        }
        searchDisposable = requestCollectState(word);
    }

    public void setCollectResIds(int unCollectedResId, int collectedResId) {
        this.unCollectedResId = unCollectedResId;
        this.collectedResId = collectedResId;
    }

    /**
     * 显示未收藏的状态
     */
    public void showUncollected() {
        collected = false;
        setImageResource(unCollectedResId);
    }

    /**
     * 显示收藏的状态
     */
    public void showCollected() {
        collected = true;
        setImageResource(collectedResId);
    }

    /**
     * 更改显示
     */
    public void applyCollectResult(Pair<String, List<String>> result) {
        setEnabled(true);
        // The view is re-enabled before this check, so a stale or null result still unlocks it.
        // Only a result whose word equals currentWord changes the image.
        if (result == null || !TextUtils.equals(result.first, currentWord)) {
            return;
        }
        collectedWordListIds = result.second;
        if (CollectionUtils.isEmpty(result.second)) {

            collected = false;
        } else {

            collected = true;
        }
        setImageResource(CollectionUtils.isEmpty(result.second) ? unCollectedResId : collectedResId);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The isRegistered guard keeps repeated attaches from registering this view twice.
        if (!RxBus.getDefault().isRegistered(this)) {
            RxBus.getDefault().register(this);
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        RxBus.getDefault().unregister(this);
        // A lookup still running at detach is cancelled, so its callback does not update a
        // detached view.
        if (searchDisposable != null && !searchDisposable.isDisposed()) {
            searchDisposable.dispose();
        }
    }

    public void setCollectState(boolean isCollected) {
        if (isCollected) {
            showCollected();
        } else {
            showUncollected();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateCollectImgState(WordCollectEvent event) {
        // Events for other words are ignored. For the matching word, the image follows the event's
        // collected flag without a network lookup.
        if (!TextUtils.equals(event.word, currentWord)) {
            return;
        }
        if (event.collected) {
            showCollected();
        } else {
            showUncollected();
            collected = false;
        }
    }

    /**
     * 设置收藏图片的资源id，并显示未收藏
     *
     * @param unCollectedResId 未收藏资源id
     * @param collectedResId   收藏的资源id
     */
    public void setResIdsAndShowUncollected(int unCollectedResId, int collectedResId) {
        this.unCollectedResId = unCollectedResId;
        this.collectedResId = collectedResId;
        showUncollected();
    }

    /**
     * 设置收藏图片的资源id 并且更新显示
     *
     * @param unCollectedResId 未收藏资源id
     * @param collectedResId   收藏的资源id
     */
    public void setResIdsAndUpdateImage(int unCollectedResId, int collectedResId) {
        this.unCollectedResId = unCollectedResId;
        this.collectedResId = collectedResId;
        if (collected) {
            showCollected();
        } else {
            showUncollected();
        }
    }
    public boolean getCollectedState(){
        return collected;
    }

    public Disposable requestCollectState(String word) {
        // The request carries a single "req" entry, holding the uid and the word as a JSON string
        // from GsonUtils.toJsonSafe.
        Map<String, String> param = new HashMap<>();
        param.put("uid", UserSession.getInstance().getUuid());
        param.put("word", word);
        Map<String, Object> request = new HashMap<>();
        request.put("req", GsonUtils.toJsonSafe(param));
        return ApiHolder.getCollectApi().searchWordCollected(request).compose(RxSchedulers.ioToMain()).subscribe(
                wordCollectedResponseNetResponseBean -> {
                    // Every failure path (a null response, a non-OK status, null data or an error)
                    // reports an empty list, so the icon falls back to uncollected.
                    if (wordCollectedResponseNetResponseBean != null && wordCollectedResponseNetResponseBean.isStatusOK()) {
                        WordListResponse wordCollectedResponse = wordCollectedResponseNetResponseBean.getData();
                        if (wordCollectedResponse != null) {
                            List<String> listIds = wordCollectedResponse.word_list_ids;
                            applyCollectResult(new Pair<>(word, listIds));
                        } else {
                            applyCollectResult(new Pair<>(word, Collections.emptyList()));
                        }
                    } else {
                        applyCollectResult(new Pair<>(word, Collections.emptyList()));
                    }
                }, throwable -> {
                    applyCollectResult(new Pair<>(word, Collections.emptyList()));
                });
    }
}
