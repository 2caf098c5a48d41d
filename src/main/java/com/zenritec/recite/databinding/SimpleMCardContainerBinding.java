/*
 * Binds R.layout.simple_m_card_container, whose root is a SimpleCardView. bind checks five ids
 * under the root in a fixed order, wraps the tab, meaning and word sections in their own bindings,
 * and casts the root itself for the two root references. The inflate overloads create the root and
 * either leave it detached or add it to the given parent before binding. The first absent id stops
 * binding with a NullPointerException naming it.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenritec.recite.R;
import com.zenritec.recite.ui.learnnew.question.widget.NormalQuestionProgressView;
import com.zenritec.recite.ui.learnnew.question.widget.SpiralLearnQuestionProgressView;
import com.zenritec.recite.ui.learnnew.simplemcard.SimpleCardView;

public final class SimpleMCardContainerBinding implements ViewBinding {
  /**
   * The same object as simpleCardRoot; both are rootView cast to SimpleCardView.
   */
  @NonNull
  private final SimpleCardView rootView;

  @NonNull
  public final SimpleMCardTabBinding cardTabView;

  @NonNull
  public final SimpleMCardMeaningBinding meaningView;

  @NonNull
  public final NormalQuestionProgressView normalQuestionProgress;

  @NonNull
  public final LinearLayout questionProgressView;

  /**
   * Taken from rootView directly rather than by id lookup, since findChildViewById only searches
   * below the root; it is the same instance getRoot returns.
   */
  @NonNull
  public final SimpleCardView simpleCardRoot;

  @NonNull
  public final SimpleMCardWordViewBinding simpleWordView;

  @NonNull
  public final SpiralLearnQuestionProgressView spiralQuestionProgress;

  private SimpleMCardContainerBinding(@NonNull SimpleCardView rootView,
      @NonNull SimpleMCardTabBinding cardTabView, @NonNull SimpleMCardMeaningBinding meaningView,
      @NonNull NormalQuestionProgressView normalQuestionProgress,
      @NonNull LinearLayout questionProgressView, @NonNull SimpleCardView simpleCardRoot,
      @NonNull SimpleMCardWordViewBinding simpleWordView,
      @NonNull SpiralLearnQuestionProgressView spiralQuestionProgress) {
    this.rootView = rootView;
    this.cardTabView = cardTabView;
    this.meaningView = meaningView;
    this.normalQuestionProgress = normalQuestionProgress;
    this.questionProgressView = questionProgressView;
    this.simpleCardRoot = simpleCardRoot;
    this.simpleWordView = simpleWordView;
    this.spiralQuestionProgress = spiralQuestionProgress;
  }

  @Override
  @NonNull
  public SimpleCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static SimpleMCardContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SimpleMCardContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated with parent only for layout params; when attachToParent is true,
    // addView attaches it, which needs a non-null parent.
    View root = inflater.inflate(R.layout.simple_m_card_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SimpleMCardContainerBinding bind(@NonNull View rootView) {
    // Tracks the lookup in progress so the error path below can name it.
    int id;
    missingId: {
      id = R.id.card_tab_view;
      View cardTabView = ViewBindings.findChildViewById(rootView, id);
      if (cardTabView == null) {
        break missingId;
      }
      // SimpleMCardTabBinding.bind checks the ids inside the tab section and may throw before
      // meaning_view is checked.
      SimpleMCardTabBinding binding_cardTabView = SimpleMCardTabBinding.bind(cardTabView);

      id = R.id.meaning_view;
      View meaningView = ViewBindings.findChildViewById(rootView, id);
      if (meaningView == null) {
        break missingId;
      }
      SimpleMCardMeaningBinding binding_meaningView = SimpleMCardMeaningBinding.bind(meaningView);

      id = R.id.normal_question_progress;
      NormalQuestionProgressView normalQuestionProgress = ViewBindings.findChildViewById(rootView, id);
      if (normalQuestionProgress == null) {
        break missingId;
      }

      id = R.id.question_progress_view;
      LinearLayout questionProgressView = ViewBindings.findChildViewById(rootView, id);
      if (questionProgressView == null) {
        break missingId;
      }

      // If the root is not a SimpleCardView, this cast throws ClassCastException instead of the
      // NullPointerException below.
      SimpleCardView simpleCardRoot = (SimpleCardView) rootView;

      id = R.id.simple_word_view;
      View simpleWordView = ViewBindings.findChildViewById(rootView, id);
      if (simpleWordView == null) {
        break missingId;
      }
      SimpleMCardWordViewBinding binding_simpleWordView = SimpleMCardWordViewBinding.bind(simpleWordView);

      id = R.id.spiral_question_progress;
      SpiralLearnQuestionProgressView spiralQuestionProgress = ViewBindings.findChildViewById(rootView, id);
      if (spiralQuestionProgress == null) {
        break missingId;
      }

      return new SimpleMCardContainerBinding((SimpleCardView) rootView, binding_cardTabView,
          binding_meaningView, normalQuestionProgress, questionProgressView, simpleCardRoot,
          binding_simpleWordView, spiralQuestionProgress);
    }
    // On a break, id is the first id not found; if card_tab_view and meaning_view exist but
    // normal_question_progress does not, the message ends with the resource name of
    // normal_question_progress.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
