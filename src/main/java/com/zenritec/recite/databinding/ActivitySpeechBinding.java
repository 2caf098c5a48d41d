/*
 * Wraps the view tree of the activity_speech layout, whose root must be an InterceptFrameLayout,
 * and exposes its views as non-null final fields for a speech screen to drive. inflate builds the
 * tree and passes the root to bind; bind can also be called directly on a tree inflated elsewhere.
 * bind looks up every view by id in a fixed order and stops at the first miss, throwing
 * NullPointerException with that id's resource name. Only when all lookups succeed does it call
 * the private constructor. interceptLayout is not looked up: it is the root object itself, so it
 * and getRoot always return the same view.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.zenritec.recite.R;
import com.zenritec.recite.widget.InterceptFrameLayout;
import com.zenritec.recite.widget.RoundProgressBar;
import com.zenritec.recite.widget.StatusLayout;
import com.zenritec.recite.widget.SupportLottieAnimationView;
import com.zenritec.recite.widget.viewpager.FixedViewPager;

public final class ActivitySpeechBinding implements ViewBinding {
  /**
   * Private and typed as InterceptFrameLayout through the cast in bind; callers reach it only
   * through getRoot.
   */
  @NonNull
  private final InterceptFrameLayout rootView;

  /**
   * Found by R.id.begin_speech_container. Like every public field here, it is final and set once
   * in the constructor, so it refers to the same view for the binding's whole life.
   */
  @NonNull
  public final ConstraintLayout beginSpeechContainer;

  @NonNull
  public final ConstraintLayout clCrown;

  @NonNull
  public final TextView contentEmpty;

  @NonNull
  public final ConstraintLayout crownContainer;

  @NonNull
  public final ConstraintLayout difficultyContainer;

  @NonNull
  public final ImageView iconAutoOrManual;

  /**
   * Typed AppCompatTextView, so bind casts the view with id icon_next_question to that class.
   */
  @NonNull
  public final AppCompatTextView iconNextQuestion;

  @NonNull
  public final ImageView iconPause;

  @NonNull
  public final ImageView iconSpeechMoreSetting;

  @NonNull
  public final ImageView iconSpeed;

  @NonNull
  public final ImageView iconStopRecord;

  /**
   * Not looked up by id: bind assigns the root view itself, so this is the same object that
   * getRoot returns.
   */
  @NonNull
  public final InterceptFrameLayout interceptLayout;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgBeginSpeech;

  @NonNull
  public final ImageView imgCrown;

  @NonNull
  public final ImageView imgGuide;

  @NonNull
  public final ImageView imgSentenceTip;

  @NonNull
  public final ImageView imgSpeechMine;

  @NonNull
  public final ImageView imgSpeechRestart;

  @NonNull
  public final ImageView imgSpeechStandard;

  @NonNull
  public final ImageView imgTimes;

  @NonNull
  public final SimpleDraweeView leftImg;

  /**
   * Declared as SupportLottieAnimationView, while the separate lottie field is a plain
   * LottieAnimationView; each local in bind is cast to its own declared type.
   */
  @NonNull
  public final SupportLottieAnimationView loadSpeech;

  @NonNull
  public final ConstraintLayout loadSpeechContainer;

  @NonNull
  public final LottieAnimationView lottie;

  @NonNull
  public final RelativeLayout mineContainer;

  @NonNull
  public final ConstraintLayout pageContent;

  @NonNull
  public final RelativeLayout restartContainer;

  @NonNull
  public final ConstraintLayout restartSpeechContainer;

  @NonNull
  public final SimpleDraweeView rightImg;

  @NonNull
  public final RoundProgressBar roundProgressBar;

  @NonNull
  public final ConstraintLayout speechControllerContainer;

  @NonNull
  public final RelativeLayout standardContainer;

  @NonNull
  public final StatusLayout statusLayout;

  @NonNull
  public final ConstraintLayout stopSpeechContainer;

  @NonNull
  public final ConstraintLayout titleBar;

  @NonNull
  public final TextView tvBeginSpeech;

  @NonNull
  public final TextView tvCrownNum;

  @NonNull
  public final TextView tvDifficulty;

  @NonNull
  public final TextView tvLoadSpeech;

  @NonNull
  public final TextView tvStopSpeech;

  @NonNull
  public final TextView tvTitle;

  /**
   * Bound from R.id.viewpager, the one lookup whose id does not follow the field name's underscore
   * form.
   */
  @NonNull
  public final FixedViewPager viewPager;

  @NonNull
  public final ConstraintLayout vgContent;

  /**
   * Private: only bind calls it, and only with non-null views, which is what keeps the NonNull
   * annotations on the fields true. The argument order must match the parameter list exactly,
   * since many neighbouring parameters share a type (ImageView, ConstraintLayout, TextView), so a
   * swap would still compile while binding the wrong view.
   */
  private ActivitySpeechBinding(@NonNull InterceptFrameLayout rootView,
      @NonNull ConstraintLayout beginSpeechContainer, @NonNull ConstraintLayout clCrown,
      @NonNull TextView contentEmpty, @NonNull ConstraintLayout crownContainer,
      @NonNull ConstraintLayout difficultyContainer, @NonNull ImageView iconAutoOrManual,
      @NonNull AppCompatTextView iconNextQuestion, @NonNull ImageView iconPause,
      @NonNull ImageView iconSpeechMoreSetting, @NonNull ImageView iconSpeed,
      @NonNull ImageView iconStopRecord, @NonNull InterceptFrameLayout interceptLayout,
      @NonNull ImageView imgBack, @NonNull ImageView imgBeginSpeech, @NonNull ImageView imgCrown,
      @NonNull ImageView imgGuide, @NonNull ImageView imgSentenceTip,
      @NonNull ImageView imgSpeechMine, @NonNull ImageView imgSpeechRestart,
      @NonNull ImageView imgSpeechStandard, @NonNull ImageView imgTimes,
      @NonNull SimpleDraweeView leftImg, @NonNull SupportLottieAnimationView loadSpeech,
      @NonNull ConstraintLayout loadSpeechContainer, @NonNull LottieAnimationView lottie,
      @NonNull RelativeLayout mineContainer, @NonNull ConstraintLayout pageContent,
      @NonNull RelativeLayout restartContainer,
      @NonNull ConstraintLayout restartSpeechContainer, @NonNull SimpleDraweeView rightImg,
      @NonNull RoundProgressBar roundProgressBar,
      @NonNull ConstraintLayout speechControllerContainer,
      @NonNull RelativeLayout standardContainer, @NonNull StatusLayout statusLayout,
      @NonNull ConstraintLayout stopSpeechContainer, @NonNull ConstraintLayout titleBar,
      @NonNull TextView tvBeginSpeech, @NonNull TextView tvCrownNum, @NonNull TextView tvDifficulty,
      @NonNull TextView tvLoadSpeech, @NonNull TextView tvStopSpeech, @NonNull TextView tvTitle,
      @NonNull FixedViewPager viewPager, @NonNull ConstraintLayout vgContent) {
    // Plain field assignments; the constructor performs no lookups or checks of its own.
    this.rootView = rootView;
    this.beginSpeechContainer = beginSpeechContainer;
    this.clCrown = clCrown;
    this.contentEmpty = contentEmpty;
    this.crownContainer = crownContainer;
    this.difficultyContainer = difficultyContainer;
    this.iconAutoOrManual = iconAutoOrManual;
    this.iconNextQuestion = iconNextQuestion;
    this.iconPause = iconPause;
    this.iconSpeechMoreSetting = iconSpeechMoreSetting;
    this.iconSpeed = iconSpeed;
    this.iconStopRecord = iconStopRecord;
    this.interceptLayout = interceptLayout;
    this.imgBack = imgBack;
    this.imgBeginSpeech = imgBeginSpeech;
    this.imgCrown = imgCrown;
    this.imgGuide = imgGuide;
    this.imgSentenceTip = imgSentenceTip;
    this.imgSpeechMine = imgSpeechMine;
    this.imgSpeechRestart = imgSpeechRestart;
    this.imgSpeechStandard = imgSpeechStandard;
    this.imgTimes = imgTimes;
    this.leftImg = leftImg;
    this.loadSpeech = loadSpeech;
    this.loadSpeechContainer = loadSpeechContainer;
    this.lottie = lottie;
    this.mineContainer = mineContainer;
    this.pageContent = pageContent;
    this.restartContainer = restartContainer;
    this.restartSpeechContainer = restartSpeechContainer;
    this.rightImg = rightImg;
    this.roundProgressBar = roundProgressBar;
    this.speechControllerContainer = speechControllerContainer;
    this.standardContainer = standardContainer;
    this.statusLayout = statusLayout;
    this.stopSpeechContainer = stopSpeechContainer;
    this.titleBar = titleBar;
    this.tvBeginSpeech = tvBeginSpeech;
    this.tvCrownNum = tvCrownNum;
    this.tvDifficulty = tvDifficulty;
    this.tvLoadSpeech = tvLoadSpeech;
    this.tvStopSpeech = tvStopSpeech;
    this.tvTitle = tvTitle;
    this.viewPager = viewPager;
    this.vgContent = vgContent;
  }

  /**
   * Overrides ViewBinding's getRoot with the narrower InterceptFrameLayout return type, so callers
   * get the root's own methods without a cast.
   */
  @Override
  @NonNull
  public InterceptFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySpeechBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySpeechBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates activity_speech. The parent is passed with attach false so the inflater can derive
    // layout params from it without adding the view, and the manual addView below keeps bind
    // receiving the inflated root rather than the parent. Because the tree contains Fresco
    // SimpleDraweeView fields, Fresco must be initialized before this runs.
    View root = inflater.inflate(R.layout.activity_speech, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Can be used on any view tree built from this layout. rootView must be the layout root, not a
   * descendant, because it is cast to InterceptFrameLayout and every lookup searches only rootView
   * and its children.
   */
  @NonNull
  public static ActivitySpeechBinding bind(@NonNull View rootView) {
    // Views are looked up in turn; the first missing one is reported by its resource name.
    int id;
    // A failed lookup breaks out of this labeled block with id still holding the id that failed;
    // the code after the block runs only on that path.
    missingId: {
      id = R.id.begin_speech_container;
      // findViewById returns a generic type that is cast to the local's declared class. A view
      // that carries this id but has another class therefore raises ClassCastException, not the
      // missing-view message.
      ConstraintLayout beginSpeechContainer = rootView.findViewById(id);
      if (beginSpeechContainer == null) {
        break missingId;
      }

      id = R.id.cl_crown;
      ConstraintLayout clCrown = rootView.findViewById(id);
      if (clCrown == null) {
        break missingId;
      }

      id = R.id.content_empty;
      TextView contentEmpty = rootView.findViewById(id);
      if (contentEmpty == null) {
        break missingId;
      }

      id = R.id.crown_container;
      ConstraintLayout crownContainer = rootView.findViewById(id);
      if (crownContainer == null) {
        break missingId;
      }

      id = R.id.difficulty_container;
      ConstraintLayout difficultyContainer = rootView.findViewById(id);
      if (difficultyContainer == null) {
        break missingId;
      }

      id = R.id.icon_auto_or_manual;
      ImageView iconAutoOrManual = rootView.findViewById(id);
      if (iconAutoOrManual == null) {
        break missingId;
      }

      id = R.id.icon_next_question;
      // The cast here is to AppCompatTextView, so a plain TextView with this id fails with
      // ClassCastException.
      AppCompatTextView iconNextQuestion = rootView.findViewById(id);
      if (iconNextQuestion == null) {
        break missingId;
      }

      id = R.id.icon_pause;
      ImageView iconPause = rootView.findViewById(id);
      if (iconPause == null) {
        break missingId;
      }

      id = R.id.icon_speech_more_setting;
      ImageView iconSpeechMoreSetting = rootView.findViewById(id);
      if (iconSpeechMoreSetting == null) {
        break missingId;
      }

      id = R.id.icon_speed;
      ImageView iconSpeed = rootView.findViewById(id);
      if (iconSpeed == null) {
        break missingId;
      }

      id = R.id.icon_stop_record;
      ImageView iconStopRecord = rootView.findViewById(id);
      if (iconStopRecord == null) {
        break missingId;
      }

      id = R.id.img_back;
      ImageView imgBack = rootView.findViewById(id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.img_begin_speech;
      ImageView imgBeginSpeech = rootView.findViewById(id);
      if (imgBeginSpeech == null) {
        break missingId;
      }

      id = R.id.img_crown;
      ImageView imgCrown = rootView.findViewById(id);
      if (imgCrown == null) {
        break missingId;
      }

      id = R.id.img_guide;
      ImageView imgGuide = rootView.findViewById(id);
      if (imgGuide == null) {
        break missingId;
      }

      id = R.id.img_sentence_tip;
      ImageView imgSentenceTip = rootView.findViewById(id);
      if (imgSentenceTip == null) {
        break missingId;
      }

      id = R.id.img_speech_mine;
      ImageView imgSpeechMine = rootView.findViewById(id);
      if (imgSpeechMine == null) {
        break missingId;
      }

      id = R.id.img_speech_restart;
      ImageView imgSpeechRestart = rootView.findViewById(id);
      if (imgSpeechRestart == null) {
        break missingId;
      }

      id = R.id.img_speech_standard;
      ImageView imgSpeechStandard = rootView.findViewById(id);
      if (imgSpeechStandard == null) {
        break missingId;
      }

      id = R.id.img_times;
      ImageView imgTimes = rootView.findViewById(id);
      if (imgTimes == null) {
        break missingId;
      }

      id = R.id.left_img;
      // leftImg and rightImg are Fresco SimpleDraweeView instances; finding them needs no Fresco
      // call, only that inflation succeeded.
      SimpleDraweeView leftImg = rootView.findViewById(id);
      if (leftImg == null) {
        break missingId;
      }

      id = R.id.load_speech;
      SupportLottieAnimationView loadSpeech = rootView.findViewById(id);
      if (loadSpeech == null) {
        break missingId;
      }

      id = R.id.load_speech_container;
      ConstraintLayout loadSpeechContainer = rootView.findViewById(id);
      if (loadSpeechContainer == null) {
        break missingId;
      }

      id = R.id.lottie;
      LottieAnimationView lottie = rootView.findViewById(id);
      if (lottie == null) {
        break missingId;
      }

      id = R.id.mine_container;
      RelativeLayout mineContainer = rootView.findViewById(id);
      if (mineContainer == null) {
        break missingId;
      }

      id = R.id.page_content;
      ConstraintLayout pageContent = rootView.findViewById(id);
      if (pageContent == null) {
        break missingId;
      }

      id = R.id.restart_container;
      RelativeLayout restartContainer = rootView.findViewById(id);
      if (restartContainer == null) {
        break missingId;
      }

      id = R.id.restart_speech_container;
      ConstraintLayout restartSpeechContainer = rootView.findViewById(id);
      if (restartSpeechContainer == null) {
        break missingId;
      }

      id = R.id.right_img;
      SimpleDraweeView rightImg = rootView.findViewById(id);
      if (rightImg == null) {
        break missingId;
      }

      id = R.id.round_progress_bar;
      RoundProgressBar roundProgressBar = rootView.findViewById(id);
      if (roundProgressBar == null) {
        break missingId;
      }

      id = R.id.speech_controller_container;
      ConstraintLayout speechControllerContainer = rootView.findViewById(id);
      if (speechControllerContainer == null) {
        break missingId;
      }

      id = R.id.standard_container;
      RelativeLayout standardContainer = rootView.findViewById(id);
      if (standardContainer == null) {
        break missingId;
      }

      id = R.id.status_layout;
      // StatusLayout is looked up like any other descendant; being found here only means the id is
      // present, not that it holds any particular state.
      StatusLayout statusLayout = rootView.findViewById(id);
      if (statusLayout == null) {
        break missingId;
      }

      id = R.id.stop_speech_container;
      ConstraintLayout stopSpeechContainer = rootView.findViewById(id);
      if (stopSpeechContainer == null) {
        break missingId;
      }

      id = R.id.title_bar;
      ConstraintLayout titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_begin_speech;
      TextView tvBeginSpeech = rootView.findViewById(id);
      if (tvBeginSpeech == null) {
        break missingId;
      }

      id = R.id.tv_crown_num;
      TextView tvCrownNum = rootView.findViewById(id);
      if (tvCrownNum == null) {
        break missingId;
      }

      id = R.id.tv_difficulty;
      TextView tvDifficulty = rootView.findViewById(id);
      if (tvDifficulty == null) {
        break missingId;
      }

      id = R.id.tv_load_speech;
      TextView tvLoadSpeech = rootView.findViewById(id);
      if (tvLoadSpeech == null) {
        break missingId;
      }

      id = R.id.tv_stop_speech;
      TextView tvStopSpeech = rootView.findViewById(id);
      if (tvStopSpeech == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // vg_content is checked before the root is cast and before viewpager, so in a tree missing
      // both, the error names vg_content.
      id = R.id.vg_content;
      ConstraintLayout vgContent = rootView.findViewById(id);
      if (vgContent == null) {
        break missingId;
      }

      // The root needs no lookup and cannot be missing. If the root is not an
      // InterceptFrameLayout, this cast throws ClassCastException before viewpager is checked, so
      // that error takes precedence over a missing viewpager.
      InterceptFrameLayout interceptLayout = (InterceptFrameLayout) rootView;

      // Last lookup. If it fails, id holds R.id.viewpager and the thrown message names viewpager.
      id = R.id.viewpager;
      FixedViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // rootView is cast again for the first argument, so the private rootView field and the
      // public interceptLayout field receive the same object.
      return new ActivitySpeechBinding((InterceptFrameLayout) rootView, beginSpeechContainer,
          clCrown, contentEmpty, crownContainer, difficultyContainer, iconAutoOrManual,
          iconNextQuestion, iconPause, iconSpeechMoreSetting, iconSpeed, iconStopRecord,
          interceptLayout, imgBack, imgBeginSpeech, imgCrown, imgGuide, imgSentenceTip,
          imgSpeechMine, imgSpeechRestart, imgSpeechStandard, imgTimes, leftImg, loadSpeech,
          loadSpeechContainer, lottie, mineContainer, pageContent, restartContainer,
          restartSpeechContainer, rightImg, roundProgressBar, speechControllerContainer,
          standardContainer, statusLayout, stopSpeechContainer, titleBar, tvBeginSpeech, tvCrownNum,
          tvDifficulty, tvLoadSpeech, tvStopSpeech, tvTitle, viewPager, vgContent);
    }
    // Reached only after a break, with id set to the lookup that failed. getResourceName gives the
    // full name in package:type/entry form, for example ending in id/tv_title when the title
    // lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is the failure type for any missing view, so callers catching a failed
    // bind must expect it rather than a resource exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
