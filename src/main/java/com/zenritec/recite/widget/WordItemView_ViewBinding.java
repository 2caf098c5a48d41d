/*
 * Wires a WordItemView to the children of a root view. Each required child is looked up by id,
 * cast to its field's declared type and stored on the target. Seven of those children also get a
 * click listener that forwards to the target's onViewClicked. The binding keeps its own references
 * to those seven clickable views so that unbind can detach their listeners later. Construction
 * runs on the UI thread before the target uses any bound field. unbind may run only once; a second
 * call throws because target is already null.
 */
package com.zenritec.recite.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenritec.recite.R;
import com.zenritec.recite.widget.swipemenu.SwipeMenuLayout;

public class WordItemView_ViewBinding implements Unbinder {
    public WordItemView target;
    /**
     * Clickable children are kept here only so unbind can remove their listeners. The target's own
     * fields are cleared separately.
     */
    public View wordView;
    public View wordCoverView;
    public View translationView;
    public View translationCoverView;
    public View soundView;
    public View masterContainerView;
    public View statusInfoView;

    @UiThread
    public WordItemView_ViewBinding(WordItemView wordItemView) {
        // Uses the item view itself as the search root, so every id must be found inside the
        // view's own hierarchy.
        this(wordItemView, wordItemView);
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        WordItemView wordItemView = this.target;
        // A null target means unbind already ran. Throwing here turns a double unbind into an
        // immediate, explicit error instead of a null dereference further down.
        if (wordItemView == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Target is cleared before anything else, so the guard above trips on any later call; the
        // local variable still gives access to the fields being reset.
        this.target = null;
        wordItemView.mTvWord = null;
        wordItemView.mWordCover = null;
        wordItemView.mTvTranslation = null;
        wordItemView.mTranslationCover = null;
        wordItemView.mIvSound = null;
        wordItemView.mIv1 = null;
        wordItemView.mIv2 = null;
        wordItemView.mIvWordCheck = null;
        wordItemView.mLayoutMenu = null;
        wordItemView.mLlMenu = null;
        wordItemView.imgMasterComplete = null;
        wordItemView.rlStatusInfo = null;
        wordItemView.ivMemoryStatus = null;
        wordItemView.tvStatus = null;
        wordItemView.rlMasterContainer = null;
        wordItemView.llStatusInfo = null;
        wordItemView.tvStatusInfo = null;
        wordItemView.tvOperation = null;
        // Each listener captures the item view and would keep forwarding clicks to it after
        // unbinding. So each listener is detached before its view reference is dropped.
        this.wordView.setOnClickListener(null);
        this.wordView = null;
        this.wordCoverView.setOnClickListener(null);
        this.wordCoverView = null;
        this.translationView.setOnClickListener(null);
        this.translationView = null;
        this.translationCoverView.setOnClickListener(null);
        this.translationCoverView = null;
        this.soundView.setOnClickListener(null);
        this.soundView = null;
        this.masterContainerView.setOnClickListener(null);
        this.masterContainerView = null;
        this.statusInfoView.setOnClickListener(null);
        this.statusInfoView = null;
    }

    @UiThread
    public WordItemView_ViewBinding(final WordItemView wordItemView, View view) {
        this.target = wordItemView;
        // findRequiredView throws if the id is absent under the root, and the description string
        // only names the field and method in that error. castView then checks the type, so a
        // layout whose tv_word is not a TextView fails here, at bind time.
        View tvWord = Utils.findRequiredView(view, R.id.tv_word, "field 'mTvWord' and method 'onViewClicked'");
        wordItemView.mTvWord = Utils.castView(tvWord, R.id.tv_word, "field 'mTvWord'", TextView.class);
        this.wordView = tvWord;
        // DebouncingOnClickListener drops clicks on any debounced view until the main thread has
        // run the re-enable it posts after a click. Rapid double taps therefore reach
        // onViewClicked once.
        tvWord.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                wordItemView.onViewClicked(v);
            }
        });
        View wordCover = Utils.findRequiredView(view, R.id.word_cover, "field 'mWordCover' and method 'onViewClicked'");
        // The word cover is stored as a plain View, so no cast is needed and only the lookup can
        // fail.
        wordItemView.mWordCover = wordCover;
        this.wordCoverView = wordCover;
        wordCover.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                wordItemView.onViewClicked(v);
            }
        });
        View tvTranslation = Utils.findRequiredView(view, R.id.tv_translation, "field 'mTvTranslation' and method 'onViewClicked'");
        wordItemView.mTvTranslation = Utils.castView(tvTranslation, R.id.tv_translation, "field 'mTvTranslation'", TextView.class);
        this.translationView = tvTranslation;
        tvTranslation.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                wordItemView.onViewClicked(v);
            }
        });
        View translationCover = Utils.findRequiredView(view, R.id.translation_cover, "field 'mTranslationCover' and method 'onViewClicked'");
        wordItemView.mTranslationCover = translationCover;
        this.translationCoverView = translationCover;
        translationCover.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                wordItemView.onViewClicked(v);
            }
        });
        View ivSound = Utils.findRequiredView(view, R.id.iv_sound, "field 'mIvSound' and method 'onViewClicked'");
        wordItemView.mIvSound = Utils.castView(ivSound, R.id.iv_sound, "field 'mIvSound'", ImageView.class);
        this.soundView = ivSound;
        ivSound.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                wordItemView.onViewClicked(v);
            }
        });
        // These children are bound for the target's own use only and get no listener, so unbind
        // just nulls them.
        wordItemView.mIv1 = Utils.findRequiredViewAsType(view, R.id.iv_1, "field 'mIv1'", ImageView.class);
        wordItemView.mIv2 = Utils.findRequiredViewAsType(view, R.id.iv_2, "field 'mIv2'", ImageView.class);
        wordItemView.mIvWordCheck = Utils.findRequiredViewAsType(view, R.id.iv_word_check, "field 'mIvWordCheck'", ImageView.class);
        wordItemView.mLayoutMenu = Utils.findRequiredViewAsType(view, R.id.layout_menu, "field 'mLayoutMenu'", SwipeMenuLayout.class);
        wordItemView.mLlMenu = Utils.findRequiredViewAsType(view, R.id.ll_menu, "field 'mLlMenu'", LinearLayout.class);
        wordItemView.imgMasterComplete = Utils.findRequiredViewAsType(view, R.id.img_master_complete, "field 'imgMasterComplete'", ImageView.class);
        wordItemView.rlStatusInfo = Utils.findRequiredViewAsType(view, R.id.rl_status_info, "field 'rlStatusInfo'", LinearLayout.class);
        wordItemView.ivMemoryStatus = Utils.findRequiredViewAsType(view, R.id.iv_memory_status, "field 'ivMemoryStatus'", ImageView.class);
        wordItemView.tvStatus = Utils.findRequiredViewAsType(view, R.id.tv_status, "field 'tvStatus'", TextView.class);
        // All seven clickable children call the same onViewClicked, which can tell them apart only
        // by the View it receives.
        View masterContainer = Utils.findRequiredView(view, R.id.rl_master_container, "field 'rlMasterContainer' and method 'onViewClicked'");
        wordItemView.rlMasterContainer = Utils.castView(masterContainer, R.id.rl_master_container, "field 'rlMasterContainer'", RelativeLayout.class);
        this.masterContainerView = masterContainer;
        masterContainer.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                wordItemView.onViewClicked(v);
            }
        });
        View statusInfo = Utils.findRequiredView(view, R.id.ll_status_info, "field 'llStatusInfo' and method 'onViewClicked'");
        wordItemView.llStatusInfo = Utils.castView(statusInfo, R.id.ll_status_info, "field 'llStatusInfo'", LinearLayout.class);
        this.statusInfoView = statusInfo;
        statusInfo.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                wordItemView.onViewClicked(v);
            }
        });
        wordItemView.tvStatusInfo = Utils.findRequiredViewAsType(view, R.id.tv_status_info, "field 'tvStatusInfo'", TextView.class);
        wordItemView.tvOperation = Utils.findRequiredViewAsType(view, R.id.tv_operation, "field 'tvOperation'", TextView.class);
    }
}
