/*
 * Floating row of buttons over a word's meaning cards: meaning, associated card, mnemonic and word
 * list. The constructor resolves theme-specific Lottie paths and icons, inflates the layout and
 * binds the views. It then starts a Fresco animation on the mnemonic icon, which
 * MnemonicAnimPlayOnceListener later replaces with a static image. Clicks arrive in onViewClicked,
 * which moves the selection through setCurrentItem (Lottie playback and icons). It then drives the
 * MeaningCardPresenter held in listener: scrolling its list, opening the mnemonic sheet, or
 * opening the dictionary word list from cache or the network.
 */
package com.zenritec.recite.widget.dialog.floatdialog;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import app.api.ApiHolder;
import app.lifecycle.AutoDisposeUtils;
import app.analytics.TrackingHelper;
import app.main.core.ui.video.learn.viewmodel.DictionaryLoadingAction;
import app.main.core.ui.video.learn.widget.MeaningCardPresenter;
import app.main.core.widget.dialog.floatview.LottieEndListener;
import app.main.core.widget.dialog.floatview.LottieUpdateListener;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.common.util.UriUtil;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.zenritec.recite.R;
import com.zenritec.recite.base.BaseActivity;
import com.zenritec.recite.db.learn.word.BaseWord;
import com.zenritec.recite.db.learn.word.Word;
import com.zenritec.recite.net.bean.WallWordSimpleInfo;
import com.zenritec.recite.ui.learn.detail.DictionaryWordListActivity;
import com.zenritec.recite.ui.learn.detail.widget.AssociatedCardView;
import com.zenritec.recite.ui.video.learn.MnemonicBottomSheetDialogFragment;
import com.zenritec.recite.ui.video.learn.viewmodel.WordCardViewModel;
import com.zenritec.recite.ui.video.learn.viewmodel.WordCardViewModel$5;
import com.zenritec.recite.ui.video.learn.widget.MeaningCardContainerView;
import com.zenritec.recite.utils.WordUtils;
import com.zenritec.recite.widget.MyLottieAnimationView;
import com.zenritec.recite.widget.RedPointView;
import com.zenritec.recite.base.rx.RxSchedulers;
import com.uber.autodispose.ObservableSubscribeProxy;

import java.util.HashMap;
import java.util.List;

public class FloatView extends LinearLayout {

    @BindView(R.id.iv_meaning)
    public ImageView mIvMeaning;
    @BindView(R.id.iv_mnemonic)
    public SimpleDraweeView mIvMnemonic;
    @BindView(R.id.iv_mnemonic_static)
    public ImageView mIvMnemonicStatic;
    @BindView(R.id.iv_associate)
    public ImageView mIvAssociate;
    @BindView(R.id.lottie_temp)
    public MyLottieAnimationView mLottie;
    @BindView(R.id.red_point_view)
    public RedPointView mRedPointView;
    @BindView(R.id.iv_word_list)
    public ImageView mIvWordList;
    /**
     * 0 means the meaning card and 1 the associated card. Starts at 0 and changes only through
     * setCurrentItem.
     */
    public int currentItem;
    public OnItemClickListener listener;
    /**
     * Reset to false by the constructor and by playLottie before an animation is loaded.
     */
    public boolean lottieRunning = false;


    /**
     * Written by MnemonicAnimPlayOnceListener once Fresco delivers the animated image. It is used
     * there as the postDelayed delay and stays 0 until then.
     */
    public int animDuration = 0;
    public FloatView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs, 0);
        // Field initializers run before this body despite appearing below it, so the three
        // theme-dependent fields already hold their defaults here. If a lookup throws, the
        // remaining assignments are skipped and those fields keep their defaults.
        try {
            Resources.Theme theme = getContext().getTheme();
            TypedValue value1 = new TypedValue();
            theme.resolveAttribute(R.attr.float_up_lottie, value1, true);
            upLottiePath = getResources().getString(value1.resourceId);
            TypedValue value2 = new TypedValue();
            theme.resolveAttribute(R.attr.float_down_lottie, value2, true);
            downLottiePath = getResources().getString(value2.resourceId);
            TypedValue value3 = new TypedValue();
            theme.resolveAttribute(R.attr.mnemonic_drawable, value3, true);
            mnemonicImageRes = value3.resourceId;
        } catch (Exception e) {
        }
        // Views must be inflated and bound before mLottie, the icons and mIvMnemonic are used
        // below.
        LayoutInflater.from(getContext()).inflate(R.layout.layout_float_view, this);
        ButterKnife.bind(this, this);
        String upLottiePath = this.upLottiePath;
        lottieRunning = false;
        mLottie.setRepeatMode(ValueAnimator.RESTART);
        // Loads the up animation without playing it, matching the initial currentItem of 0 and the
        // meaning-selected icons that updateIcons sets next.
        mLottie.setProgress(1.0f);
        mLottie.setAnimation(upLottiePath);
        updateIcons();

        mRedPointView.setShowCount(-1);
        mLottie.addAnimatorUpdateListener(new LottieUpdateListener(this));
        mLottie.addAnimatorListener(new LottieEndListener(this));

        // The animated mnemonic icon is loaded through Fresco. MnemonicAnimPlayOnceListener plays it once, then
        // swaps in the static icon.
        AbstractDraweeController controller = Fresco.newDraweeControllerBuilder().setUri(UriUtil.getUriForResourceId(mnemonicImageRes))
                .setControllerListener(new MnemonicAnimPlayOnceListener(this)).build();
        mIvMnemonic.setController(controller);
    }

    public String upLottiePath = "lottie/floatwindow/float_up.json";
    public String downLottiePath = "lottie/floatwindow/float_down.json";

    public int mnemonicImageRes = R.drawable.anim_float_mnemonic;

    /**
     * Loads the given asset path and plays it from progress 0.
     */
    public final void playLottie(String path) {
        lottieRunning = false;
        mLottie.setRepeatMode(ValueAnimator.RESTART);
        mLottie.setProgress(0);
        mLottie.setAnimation(path);
        mLottie.playAnimation();
    }

    @OnClick({R.id.iv_meaning, R.id.iv_mnemonic_static, R.id.iv_associate, R.id.iv_word_list})
    public void onViewClicked(View view) {
        // Index codes are 0 meaning, 1 associated card, 2 mnemonic and 3 word list. An unknown id
        // leaves -1, and the listener is then not used.
        int index = -1;
        switch (view.getId()) {
            case R.id.iv_meaning:
                setCurrentItem(0);
                index = 0;
                break;
            case R.id.iv_associate:
                setCurrentItem(1);
                TrackingHelper.trackEvent("study_reference_click");
                index = 1;
                break;
            case R.id.iv_mnemonic_static:
                // The mnemonic and word-list buttons leave currentItem unchanged. A mnemonic tap
                // also hides the red point.
                mRedPointView.setVisibility(INVISIBLE);
                TrackingHelper.trackEvent("study_potion_click");
                index = 2;
                break;
            case R.id.iv_word_list:
                index =3;
                break;
            default:
        }
        if (listener!=null&&index>=0) {
            // the item click listener is always a MeaningCardPresenter
            MeaningCardPresenter presenter = (MeaningCardPresenter) listener;
            if (index == 0) {
                // Jumps back to the top and resets the container's recorded scroll offset to
                // match.
                presenter.containerView.mRecycler.scrollToPosition(0);
                presenter.containerView.scrollOffset = 0;
            } else if (index == 1) {
                // findViewByPosition returns null when item 0 is not laid out, in which case the
                // tap only changes the selection.
                View firstItem = presenter.containerView.layoutManager.findViewByPosition(0);
                if (firstItem != null) {
                    RelativeLayout associatedCard = (AssociatedCardView) firstItem.findViewById(R.id.associated_card_view);
                    if (associatedCard != null) {
                        int top = associatedCard.getTop();
                        // A negative offset pulls item 0 up by the card's top, so the card starts
                        // at the top of the list. For example, top = 480 px scrolls with offset
                        // -480 and records scrollOffset 480.
                        presenter.containerView.layoutManager.scrollToPositionWithOffset(0, -top);
                        presenter.containerView.mTitle.setVisibility(View.VISIBLE);
                        presenter.containerView.scrollOffset = top;
                    }
                }
            } else if (index == 2) {
                String picUrl = WordUtils.getMnemonicPicUrl(presenter.containerView.wordCard.getLearnWord());
                BaseWord learnWord = presenter.containerView.wordCard.getLearnWord();
                boolean autoOpenInspiration = presenter.containerView.autoOpenInspiration;
                Fragment fragment = new MnemonicBottomSheetDialogFragment();
                Bundle bundle = new Bundle();
                bundle.putSerializable("baseWord", learnWord);
                bundle.putInt("type", 2);
                bundle.putString("picUrl", picUrl);
                bundle.putBoolean("shouldTurn", true);
                bundle.putString("pageFrom", "learn");
                bundle.putBoolean("autoOpenInspiration", autoOpenInspiration);
                // The sheet is added with commitAllowingStateLoss, so the commit does not throw if
                // the activity has already saved its state.
                fragment.setArguments(bundle);
                ((BaseActivity) presenter.containerView.getContext()).getSupportFragmentManager().beginTransaction()
                        .add(fragment, "mnemonicDetail").commitAllowingStateLoss();
                // autoOpenInspiration is handed to the sheet and then cleared, so only the first
                // mnemonic open after it is set carries true.
                presenter.containerView.autoOpenInspiration = false;
            } else if (index == 3) {
                MeaningCardContainerView containerView = presenter.containerView;
                WordCardViewModel viewModel = containerView.viewModel;
                BaseActivity activity = (BaseActivity) containerView.getContext();
                Word learnWord = presenter.containerView.wordCard.getLearnWord();
                TrackingHelper.trackEvent("study_dictionary_window_show");
                // The view model caches dictionary lists per word. A non-empty cached list opens
                // the list screen at once without a request.
                List<WallWordSimpleInfo> list = viewModel.dictionaryWordCache.get(learnWord.getWord());
                if (list != null && !list.isEmpty()) {
                    DictionaryWordListActivity.start(activity, learnWord.getWord(), list);
                } else {
                    // nothing cached for this word yet, load it from the server
                    String word = learnWord.getWord();
                    // The request sends the word with type 0. The subscription is bound to the
                    // activity's lifecycle, and WordCardViewModel$5 handles the result with the
                    // view model, activity and word.
                    HashMap map = new HashMap();
                    map.put("word", word);
                    map.put("type", 0);
                    ((ObservableSubscribeProxy) ApiHolder.getReciteApi().getDictionaryWordList(map).compose(RxSchedulers.ioToMain())
                            .doOnSubscribe(new DictionaryLoadingAction(activity)).as(AutoDisposeUtils.bindLifecycle(activity)))
                            .subscribe(new WordCardViewModel$5(viewModel, activity, word));
                }
            }
        }
    }



    /**
     * Static entry point to updateIcons for code outside this view.
     */
    public static void refreshIcons(FloatView floatView) {
        floatView.updateIcons();
    }

    /**
     * currentItem 0 selects the meaning icon and deselects the associated one; any other value
     * does the reverse. Theme attributes replace the drawable defaults, and a lookup that throws
     * keeps whatever was assigned before it.
     */
    public final void updateIcons() {
        int meaningIconRes;
        int associateIconRes;

        if (currentItem == 0) {
            meaningIconRes = R.drawable.meaning_selected;
            associateIconRes = R.drawable.associated_unselected;
            try {
                Resources.Theme theme = getContext().getTheme();
                TypedValue value1 = new TypedValue();
                theme.resolveAttribute(R.attr.float_meaning_selected, value1, true);
                meaningIconRes = value1.resourceId;
                TypedValue value2 = new TypedValue();
                theme.resolveAttribute(R.attr.float_associated_unselected, value2, true);
                associateIconRes = value2.resourceId;
            } catch (Exception e) {
            }
        } else {
            meaningIconRes = R.drawable.meaning_unselected;
            associateIconRes = R.drawable.associated_selected;
            try {
                Resources.Theme theme = getContext().getTheme();
                TypedValue value1 = new TypedValue();
                theme.resolveAttribute(R.attr.float_meaning_unselected, value1, true);
                meaningIconRes = value1.resourceId;
                TypedValue value2 = new TypedValue();
                theme.resolveAttribute(R.attr.float_associated_selected, value2, true);
                associateIconRes = value2.resourceId;
            } catch (Exception e) {
            }
        }
        mIvMeaning.setImageResource(meaningIconRes);
        mIvAssociate.setImageResource(associateIconRes);
    }


    public void setCurrentItem(int currentItem) {
        // Choosing the current item again does nothing, so a repeated tap on the same button never
        // replays the animation.
        if (currentItem != this.currentItem) {
            // A running animation is stopped first so the new one does not overlap it.
            if (mLottie.isAnimating()) {
                mLottie.pauseAnimation();
                mLottie.cancelAnimation();
                mLottie.clearAnimation();
            }
            // Item 0 only plays the up animation here and leaves the icons as they are. Item 1
            // plays the down animation and switches the icons at once. Any other value is stored
            // without animation.
            if (currentItem == 0) {
                playLottie(upLottiePath);
            } else if (currentItem ==1) {
                playLottie(downLottiePath);
                int meaningIconRes = R.drawable.meaning_unselected;
                int associateIconRes = R.drawable.associated_selected;
                try {
                    Resources.Theme theme = getContext().getTheme();
                    TypedValue value1 = new TypedValue();
                    theme.resolveAttribute(R.attr.float_meaning_unselected, value1, true);
                    meaningIconRes = value1.resourceId;
                    TypedValue value2 = new TypedValue();
                    theme.resolveAttribute(R.attr.float_associated_selected, value2, true);
                    associateIconRes = value2.resourceId;
                } catch (Exception e) {
                }
                mIvMeaning.setImageResource(meaningIconRes);
                mIvAssociate.setImageResource(associateIconRes);
            }
            // Stored only after the branches above have compared against the old value.
            this.currentItem = currentItem;
        }
    }
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Declares no methods. onViewClicked casts whatever is set here to MeaningCardPresenter, so
     * any other implementation throws ClassCastException on the first handled click.
     */
    public interface OnItemClickListener{

    }
}
