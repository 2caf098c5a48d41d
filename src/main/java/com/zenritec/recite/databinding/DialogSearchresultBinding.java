/*
 * Collects the eleven child views of the dialog_searchresult layout, whose root is a LinearLayout,
 * into one object with final, non-null fields. Both inflate overloads end in bind, which can also
 * be called on a view tree that is already inflated. bind looks up the ids from collect to tv_word
 * in a fixed order and throws on the first missing one, naming it. Only after all eleven are found
 * does it cast the root and call the private constructor, so callers can use every field without
 * null checks.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenritec.recite.R;
import com.zenritec.recite.widget.BoldFontTextView;
import com.zenritec.recite.widget.PhoneticView;
import com.zenritec.recite.widget.img.CollectImageView;

public final class DialogSearchresultBinding implements ViewBinding {
  /**
   * Layout root returned by getRoot; the ll_ and rl_ fields are containers inside it, not the
   * root.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CollectImageView collect;

  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout llPhonetic;

  @NonNull
  public final LinearLayout llWord;

  @NonNull
  public final RelativeLayout rlContent;

  /**
   * triangleBottom and triangleTop are plain Views, so anything beyond View methods needs a cast
   * by the caller.
   */
  @NonNull
  public final View triangleBottom;

  @NonNull
  public final View triangleTop;

  @NonNull
  public final TextView tvDetailExplain;

  @NonNull
  public final TextView tvMeaningCn;

  /**
   * Stored as a PhoneticView, so the view under tv_phonetic_en in the layout must be that class or
   * a subclass of it.
   */
  @NonNull
  public final PhoneticView tvPhoneticEn;

  @NonNull
  public final BoldFontTextView tvWord;

  /**
   * Private; bind is the only caller, and it runs only after every argument has been checked for
   * null.
   */
  private DialogSearchresultBinding(@NonNull LinearLayout rootView,
      @NonNull CollectImageView collect, @NonNull View line, @NonNull LinearLayout llPhonetic,
      @NonNull LinearLayout llWord, @NonNull RelativeLayout rlContent,
      @NonNull View triangleBottom, @NonNull View triangleTop, @NonNull TextView tvDetailExplain,
      @NonNull TextView tvMeaningCn, @NonNull PhoneticView tvPhoneticEn,
      @NonNull BoldFontTextView tvWord) {
    this.rootView = rootView;
    this.collect = collect;
    this.line = line;
    this.llPhonetic = llPhonetic;
    this.llWord = llWord;
    this.rlContent = rlContent;
    this.triangleBottom = triangleBottom;
    this.triangleTop = triangleTop;
    this.tvDetailExplain = tvDetailExplain;
    this.tvMeaningCn = tvMeaningCn;
    this.tvPhoneticEn = tvPhoneticEn;
    this.tvWord = tvWord;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout that bind was given.
    return rootView;
  }

  @NonNull
  public static DialogSearchresultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSearchresultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false so the inflater returns the inflated root rather than the parent; the manual
    // addView below handles attaching, and parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_searchresult, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSearchresultBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress so the throw can name whichever view was missing.
    int id;
    // A break from any failed lookup leaves this labeled block and falls through to the throw;
    // success returns from inside it.
    missingId: {
      id = R.id.collect;
      CollectImageView collect = ViewBindings.findChildViewById(rootView, id);
      if (collect == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.ll_phonetic;
      LinearLayout llPhonetic = ViewBindings.findChildViewById(rootView, id);
      if (llPhonetic == null) {
        break missingId;
      }

      id = R.id.ll_word;
      LinearLayout llWord = ViewBindings.findChildViewById(rootView, id);
      if (llWord == null) {
        break missingId;
      }

      id = R.id.rl_content;
      RelativeLayout rlContent = ViewBindings.findChildViewById(rootView, id);
      if (rlContent == null) {
        break missingId;
      }

      id = R.id.triangle_bottom;
      View triangleBottom = ViewBindings.findChildViewById(rootView, id);
      if (triangleBottom == null) {
        break missingId;
      }

      id = R.id.triangle_top;
      View triangleTop = ViewBindings.findChildViewById(rootView, id);
      if (triangleTop == null) {
        break missingId;
      }

      // Lookups stop at the first miss: if tv_detail_explain and tv_word are both absent, only
      // tv_detail_explain is reported.
      id = R.id.tv_detail_explain;
      TextView tvDetailExplain = ViewBindings.findChildViewById(rootView, id);
      if (tvDetailExplain == null) {
        break missingId;
      }

      id = R.id.tv_meaning_cn;
      TextView tvMeaningCn = ViewBindings.findChildViewById(rootView, id);
      if (tvMeaningCn == null) {
        break missingId;
      }

      id = R.id.tv_phonetic_en;
      PhoneticView tvPhoneticEn = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneticEn == null) {
        break missingId;
      }

      id = R.id.tv_word;
      BoldFontTextView tvWord = ViewBindings.findChildViewById(rootView, id);
      if (tvWord == null) {
        break missingId;
      }

      // The cast to LinearLayout runs after all eleven lookups; a root of another type throws
      // ClassCastException instead of the missing-view exception.
      return new DialogSearchresultBinding((LinearLayout) rootView, collect, line, llPhonetic,
          llWord, rlContent, triangleBottom, triangleTop, tvDetailExplain, tvMeaningCn,
          tvPhoneticEn, tvWord);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
