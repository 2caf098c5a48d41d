/*
 * Shows one word as a card with three tabs: meaning, mnemonic and associated words. The tabs are
 * child fragments that a FragmentSwitcher shows in card_content, and the tab labels are restyled
 * on each switch. initData reads the word and in_learning from the arguments, registers the three
 * fragments with shared arguments, and posts renderWord. render stores the LearnCache, chooses
 * between the next button and the close button, and returns to the meaning tab. The mnemonic tab's
 * background follows that fragment's current page through the OnPageChangeListener callbacks.
 */
package com.zenritec.recite.ui.learn.detail;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;


import com.zenritec.recite.R;
import com.zenritec.recite.base.BaseFragment;
import com.zenritec.recite.base.helper.FragmentSwitcher;
import com.zenritec.recite.db.learn.word.BaseWord;
import com.zenritec.recite.db.cedict.DictionaryHelper;
import app.question.PlanWord;
import com.zenritec.recite.ui.learn.bean.LearnCache;
import com.zenritec.recite.ui.learn.wordmnemonic.MnemonicFragment;

public final class WordCardFragment extends BaseFragment implements ViewPager.OnPageChangeListener {

  public static final String TAG = "WordCardFragment";

  /**
   * These simple class names are the keys that addFragment and showFragment use.
   */
  private static final String MEANING_TAG = MeaningCardFragment.class.getSimpleName();
  private static final String MNEMONIC_TAG = MnemonicFragment.class.getSimpleName();
  private static final String ASSOCIATED_TAG = AssociatedCardFragment.class.getSimpleName();
  @BindView(R.id.img_close)
  ImageView mImgClose;
  @BindView(R.id.img_next_word)
  ImageView mImgNextWord;
  @BindView(R.id.txt_meaning_card)
  TextView  mTxtMeaningCard;

  @BindView(R.id.txt_associated_card)
  TextView mTxtAssociatedCard;

  @BindView(R.id.txt_mnemonic_card)
  TextView mTxtMnemonicCard;

  private LearnCache          learnCache;
  private MeaningCardFragment meaningFragment;
  private AssociatedCardFragment associatedFragment;
  private NextClickListener nextClickListener;
  private boolean inLearning = true;


  /**
   * The mnemonic tab cycles through these four backgrounds by page.
   */
  private final int[] bottomBackgrounds = new int[] {
      R.drawable.bg_blue_bottom,
      R.drawable.bg_green_bottom,
      R.drawable.bg_orange_bottom,
      R.drawable.bg_purple_bottom
  };

  private FragmentSwitcher pagerAdapter;


  private int getBottomBackground(int position) {
    // For example, page 5 gives 5 % 4 = 1, the green background.
    return bottomBackgrounds[position%4];
  }

  /**
   * A null word is skipped, so learnCache stays null. Otherwise the word is filled into a new
   * PlanWord and wrapped in a default LearnCache.
   */
  private void renderWord(BaseWord word) {
    if(word!=null) {
      render(LearnCache.generateDefault(DictionaryHelper.fillQuestionWord(word, new PlanWord())));
    }
  }

  public final void render(@NonNull LearnCache cache) {
    // Fails fast when cache is null instead of storing it.
    learnCache = com.facebook.common.internal.Preconditions.checkNotNull(cache, new RuntimeException("please check info nonnull before render!"));

    // Flows 1, 50, 100 and 130 show the next-word button and hide close; every other flow does the
    // opposite.
    switch (learnCache.getLearnFlow()) {
      case 1:
      case 50:
      case 100:
      case 130:
        mImgNextWord.setVisibility(View.VISIBLE);
        mImgClose.setVisibility(View.GONE);
        break;
      default:
        mImgNextWord.setVisibility(View.GONE);
        mImgClose.setVisibility(View.VISIBLE);
        break;
    }

    updateTabStyles();
  }

  /**
   * Needs pagerAdapter, so render must not run before initData. It always returns to the meaning
   * tab and rebinds it to the current cache.
   */
  private void updateTabStyles() {
    meaningFragment = (MeaningCardFragment) pagerAdapter.showFragment(MEANING_TAG);
    meaningFragment.bindLearnCache(learnCache);
    mTxtMeaningCard.setBackgroundResource(R.drawable.bg_white_bottom);
    mTxtAssociatedCard.setBackgroundResource(R.color.transparent);
    mTxtMnemonicCard.setBackgroundResource(R.color.transparent);
    mTxtMeaningCard.setTextColor(ContextCompat.getColor(getContext(),R.color.color_000000));
    mTxtMeaningCard.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
    mTxtAssociatedCard.setTextColor(ContextCompat.getColor(getContext(), R.color.color_99000000));
    mTxtAssociatedCard.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
    mTxtMnemonicCard.setTextColor(ContextCompat.getColor(getContext(),R.color.color_99000000));
    mTxtMnemonicCard.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
  }

  public void setNextClickListener(NextClickListener listener) {
    this.nextClickListener = listener;
  }

  @Override
  public int getRootViewResource() {
    return R.layout.fragment_word_card_detail;
  }

  @Override
  public void initView(Bundle savedInstanceState) {
    super.initView(savedInstanceState);
  }

  @Override
  public void initData() {
    BaseWord word = null;
    if (getArguments() != null) {
      word = (BaseWord) getArguments().getSerializable("word");
      // Defaults to true when the key is absent, and stays true when there are no arguments at
      // all.
      inLearning = getArguments().getBoolean("in_learning", true);
    }
    final BaseWord finalWord = word;
    // This one Bundle is passed to all three child fragments.
    Bundle args = new Bundle();
    args.putBoolean("in_learning", inLearning);
    pagerAdapter = new FragmentSwitcher(getContext(), getChildFragmentManager(), R.id.card_content);
    pagerAdapter.addFragment(MEANING_TAG, MeaningCardFragment.class, args);
    pagerAdapter.addFragment(MNEMONIC_TAG, MnemonicFragment.class, args);
    pagerAdapter.addFragment(ASSOCIATED_TAG, AssociatedCardFragment.class, args);

    // Posting defers rendering until after the current message, once the root view is attached and
    // the child views can be shown.
    rootView.post(() -> renderWord(finalWord));
  }


  public LearnCache getLearnCache() {
    return learnCache;
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
  }

  /**
   * Only the meaning and associated children, the ones kept in fields, are told about the change;
   * the mnemonic fragment is not.
   */
  @Override
  public void onHiddenChanged(boolean hidden) {
    super.onHiddenChanged(hidden);
    if (meaningFragment != null) {
      meaningFragment.onHiddenChanged(hidden);
    }
    if (associatedFragment!=null){
      associatedFragment.onHiddenChanged(hidden);
    }
  }

  @OnClick({
      R.id.txt_meaning_card, R.id.txt_mnemonic_card,R.id.txt_associated_card, R.id.img_close, R.id.img_next_word
  })
  final void onViewClick(@NonNull View view) {
    // The clicked view is disabled while the switch runs and enabled again at the end; an
    // exception in between leaves it disabled.
    view.setEnabled(false);
    switch (view.getId()) {
      case R.id.txt_meaning_card:
        // Same styling as updateTabStyles, but the cache is not bound again.
        meaningFragment = (MeaningCardFragment) pagerAdapter.showFragment(MEANING_TAG);
        mTxtMeaningCard.setBackgroundResource(R.drawable.bg_white_bottom);
        mTxtAssociatedCard.setBackgroundResource(R.color.transparent);
        mTxtMnemonicCard.setBackgroundResource(R.color.transparent);
        mTxtMeaningCard.setTextColor(ContextCompat.getColor(getContext(),R.color.color_000000));
        mTxtMeaningCard.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        mTxtAssociatedCard.setTextColor(ContextCompat.getColor(getContext(), R.color.color_99000000));
        mTxtAssociatedCard.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        mTxtMnemonicCard.setTextColor(ContextCompat.getColor(getContext(),R.color.color_99000000));
        mTxtMnemonicCard.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        break;
      case R.id.txt_associated_card:
        associatedFragment = (AssociatedCardFragment) pagerAdapter.showFragment(ASSOCIATED_TAG);
        // The associated fragment receives the current cache each time it is shown; before render
        // runs, that cache is null.
        associatedFragment.showLearnWord(learnCache);
        mTxtAssociatedCard.setBackgroundResource(R.drawable.bg_yellow_bottom);
        mTxtMeaningCard.setBackgroundResource(R.color.transparent);
        mTxtMnemonicCard.setBackgroundResource(R.color.transparent);
        mTxtAssociatedCard.setTextColor(ContextCompat.getColor(getContext(),R.color.color_000000));
        mTxtAssociatedCard.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        mTxtMeaningCard.setTextColor(ContextCompat.getColor(getContext(), R.color.color_99000000));
        mTxtMeaningCard.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        mTxtMnemonicCard.setTextColor(ContextCompat.getColor(getContext(),R.color.color_99000000));
        mTxtMnemonicCard.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        break;
      case R.id.txt_mnemonic_card:
        final MnemonicFragment mnemonicFragment = (MnemonicFragment) pagerAdapter.showFragment(MNEMONIC_TAG);
        // Skipped until learnCache is set; when set, its learn word is required.
        if (learnCache != null) {
          mnemonicFragment.setWord(
                  learnCache.getLearnWord().getWord(),
                  learnCache.getLearnWord().getOrigin_id(),
                  learnCache.getLearnWord().getOrigin_type()
                  );
        }
        // Lets this fragment receive the page changes that drive the tab background.
        mnemonicFragment.addPageChangeListener(this);
        mTxtMnemonicCard.setBackgroundResource(getBottomBackground(mnemonicFragment.getCurrentPage()));
        mTxtMeaningCard.setBackgroundResource(R.color.transparent);
        mTxtAssociatedCard.setBackgroundResource(R.color.transparent);
        // White text stands on the page's colored background; the other tabs use the dark text on
        // a transparent background.
        mTxtMnemonicCard.setTextColor(ContextCompat.getColor(getContext(),R.color.color_ffffff));
        mTxtMnemonicCard.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        mTxtAssociatedCard.setTextColor(ContextCompat.getColor(getContext(), R.color.color_99000000));
        mTxtAssociatedCard.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        mTxtMeaningCard.setTextColor(ContextCompat.getColor(getContext(),R.color.color_99000000));
        mTxtMeaningCard.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        break;
      case R.id.img_close:
        if (getActivity() != null) {
          // Close hands off to the activity's back handling, which can run its own exit animation.
          getActivity().onBackPressed();
        }
        break;
      case R.id.img_next_word:
        // The tap is ignored when no listener has been set.
        if (nextClickListener != null) {
          nextClickListener.onNextClick();
        }
        break;
    }
    view.setEnabled(true);
  }

  @Override
  public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

  }

  @Override
  public void onPageSelected(int position) {
    // Keeps the mnemonic tab's color matched to the page as the user swipes.
    mTxtMnemonicCard.setBackgroundResource(getBottomBackground(position));
  }

  @Override
  public void onPageScrollStateChanged(int state) {

  }

  @Override
  public void onPause() {
    super.onPause();
  }

  @Override
  public void onResume() {
    super.onResume();
  }

  /**
   * Set by the host through setNextClickListener and called when the next-word button is tapped.
   */
  public interface NextClickListener {
    void onNextClick();
  }
}
