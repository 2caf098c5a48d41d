/*
 * Gives typed access to the seventeen named children of the simple_m_card_tab layout, whose root
 * is a SimpleCardTabView. Callers either inflate the layout, which runs bind on the new root, or
 * call bind on a tree they already hold. bind resolves each child in a fixed order and either
 * returns a complete binding or throws, so no field of a returned binding is null. The binding
 * holds only references and keeps no other state.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenritec.recite.R;
import com.zenritec.recite.ui.learnnew.simplemcard.SimpleAppBarLayout;
import com.zenritec.recite.ui.learnnew.simplemcard.SimpleCardTabView;
import com.zenritec.recite.ui.learnnew.widget.SoundView;
import com.google.android.material.tabs.TabLayout;
import androidx.viewpager2.widget.ViewPager2;

public final class SimpleMCardTabBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, typed as SimpleCardTabView so callers reach the
   * custom root without casting.
   */
  @NonNull
  private final SimpleCardTabView rootView;

  @NonNull
  public final FrameLayout backGroundContainer;

  @NonNull
  public final ConstraintLayout clSentenceContainer;

  @NonNull
  public final ImageView fastBg;

  @NonNull
  public final FrameLayout flMoreCont;

  /**
   * imgTts is declared as SoundView, not ImageView, so any code that uses it must go through the
   * SoundView type.
   */
  @NonNull
  public final SoundView imgTts;

  @NonNull
  public final View sceneBackGround;

  @NonNull
  public final TabLayout tabLayout;

  /**
   * Nothing in this class connects tabLayout to tabPager; the binding only stores both references.
   */
  @NonNull
  public final ViewPager2 tabPager;

  @NonNull
  public final LinearLayoutCompat toolbarContentContainer;

  @NonNull
  public final TextView tvCnExample;

  @NonNull
  public final TextView tvEnExample;

  @NonNull
  public final TextView tvMoreSentence;

  @NonNull
  public final TextView tvRedressPronounce;

  @NonNull
  public final TextView tvSearch;

  @NonNull
  public final SimpleAppBarLayout vAppBarLayout;

  @NonNull
  public final View vPlaceHolder;

  @NonNull
  public final View viewDividerOnline;

  /**
   * Private, so instances come only from bind, which passes a view for every parameter after
   * checking that each was found.
   */
  private SimpleMCardTabBinding(@NonNull SimpleCardTabView rootView,
      @NonNull FrameLayout backGroundContainer,
      @NonNull ConstraintLayout clSentenceContainer, @NonNull ImageView fastBg,
      @NonNull FrameLayout flMoreCont, @NonNull SoundView imgTts, @NonNull View sceneBackGround,
      @NonNull TabLayout tabLayout, @NonNull ViewPager2 tabPager,
      @NonNull LinearLayoutCompat toolbarContentContainer, @NonNull TextView tvCnExample,
      @NonNull TextView tvEnExample, @NonNull TextView tvMoreSentence,
      @NonNull TextView tvRedressPronounce, @NonNull TextView tvSearch,
      @NonNull SimpleAppBarLayout vAppBarLayout, @NonNull View vPlaceHolder,
      @NonNull View viewDividerOnline) {
    this.rootView = rootView;
    this.backGroundContainer = backGroundContainer;
    this.clSentenceContainer = clSentenceContainer;
    this.fastBg = fastBg;
    this.flMoreCont = flMoreCont;
    this.imgTts = imgTts;
    this.sceneBackGround = sceneBackGround;
    this.tabLayout = tabLayout;
    this.tabPager = tabPager;
    this.toolbarContentContainer = toolbarContentContainer;
    this.tvCnExample = tvCnExample;
    this.tvEnExample = tvEnExample;
    this.tvMoreSentence = tvMoreSentence;
    this.tvRedressPronounce = tvRedressPronounce;
    this.tvSearch = tvSearch;
    this.vAppBarLayout = vAppBarLayout;
    this.vPlaceHolder = vPlaceHolder;
    this.viewDividerOnline = viewDividerOnline;
  }

  @Override
  @NonNull
  public SimpleCardTabView getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater creates no layout parameters for the root, so whoever adds the
   * view later must supply them.
   */
  @NonNull
  public static SimpleMCardTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SimpleMCardTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the root's layout attributes be resolved for
    // that parent type. Attaching is then done by addView, which requires a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.simple_m_card_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the view is already added, so a missing child throws while the root is still
    // attached to parent.
    return bind(root);
  }

  @NonNull
  public static SimpleMCardTabBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labelled block acts as a single failure exit. For example, if tab_pager is absent, the
    // lookups from back_ground_container through tab_layout succeed. id then holds R.id.tab_pager
    // at the break, and the exception names that resource. Adding a child means adding an id
    // assignment, a lookup and a null check inside this block, plus a field and a constructor
    // parameter.
    missingId: {
      id = R.id.back_ground_container;
      FrameLayout backGroundContainer = ViewBindings.findChildViewById(rootView, id);
      if (backGroundContainer == null) {
        break missingId;
      }

      id = R.id.cl_sentence_container;
      ConstraintLayout clSentenceContainer = ViewBindings.findChildViewById(rootView, id);
      if (clSentenceContainer == null) {
        break missingId;
      }

      id = R.id.fast_bg;
      ImageView fastBg = ViewBindings.findChildViewById(rootView, id);
      if (fastBg == null) {
        break missingId;
      }

      id = R.id.fl_more_cont;
      FrameLayout flMoreCont = ViewBindings.findChildViewById(rootView, id);
      if (flMoreCont == null) {
        break missingId;
      }

      id = R.id.img_tts;
      SoundView imgTts = ViewBindings.findChildViewById(rootView, id);
      if (imgTts == null) {
        break missingId;
      }

      id = R.id.scene_back_ground;
      View sceneBackGround = ViewBindings.findChildViewById(rootView, id);
      if (sceneBackGround == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tab_pager;
      ViewPager2 tabPager = ViewBindings.findChildViewById(rootView, id);
      if (tabPager == null) {
        break missingId;
      }

      id = R.id.toolbar_content_container;
      LinearLayoutCompat toolbarContentContainer = ViewBindings.findChildViewById(rootView, id);
      if (toolbarContentContainer == null) {
        break missingId;
      }

      id = R.id.tv_cn_example;
      TextView tvCnExample = ViewBindings.findChildViewById(rootView, id);
      if (tvCnExample == null) {
        break missingId;
      }

      id = R.id.tv_en_example;
      TextView tvEnExample = ViewBindings.findChildViewById(rootView, id);
      if (tvEnExample == null) {
        break missingId;
      }

      id = R.id.tv_more_sentence;
      TextView tvMoreSentence = ViewBindings.findChildViewById(rootView, id);
      if (tvMoreSentence == null) {
        break missingId;
      }

      id = R.id.tv_redress_pronounce;
      TextView tvRedressPronounce = ViewBindings.findChildViewById(rootView, id);
      if (tvRedressPronounce == null) {
        break missingId;
      }

      id = R.id.tv_search;
      TextView tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      id = R.id.v_app_bar_layout;
      SimpleAppBarLayout vAppBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (vAppBarLayout == null) {
        break missingId;
      }

      id = R.id.v_place_holder;
      View vPlaceHolder = ViewBindings.findChildViewById(rootView, id);
      if (vPlaceHolder == null) {
        break missingId;
      }

      id = R.id.view_divider_online;
      View viewDividerOnline = ViewBindings.findChildViewById(rootView, id);
      if (viewDividerOnline == null) {
        break missingId;
      }

      // The root is cast only here, after all lookups, so a root that is not a SimpleCardTabView
      // raises ClassCastException only once every child was found.
      return new SimpleMCardTabBinding((SimpleCardTabView) rootView, backGroundContainer,
          clSentenceContainer, fastBg, flMoreCont, imgTts, sceneBackGround, tabLayout, tabPager,
          toolbarContentContainer, tvCnExample, tvEnExample, tvMoreSentence, tvRedressPronounce,
          tvSearch, vAppBarLayout, vPlaceHolder, viewDividerOnline);
    }
    // getResourceName turns the numeric ID into its package:type/entry name so the message
    // identifies the missing view. The failure surfaces as a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
