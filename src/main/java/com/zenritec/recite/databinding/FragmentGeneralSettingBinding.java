/*
 * Binds the fragment_general_setting layout, whose root must be a ScrollView, to fourteen final
 * view fields. inflate creates the view tree and optionally attaches it to a parent. bind then
 * looks up each child by id and passes them all to the private constructor. If a child is missing,
 * bind throws NullPointerException naming the first id it could not find, instead of returning a
 * partial binding. getRoot gives back the same ScrollView that bind received.
 */
package com.zenritec.recite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenritec.recite.R;
import com.zenritec.recite.widget.SettingTitleLayout;

public final class FragmentGeneralSettingBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final SettingTitleLayout clearCacheView;

  @NonNull
  public final LinearLayout pronunciationContainer;

  @NonNull
  public final SettingTitleLayout pronunciationSettingView;

  @NonNull
  public final SettingTitleLayout reminderTitle;

  @NonNull
  public final TextView tvLogout;

  /**
   * tvPhonetic1 to tvPhonetic4 come from ids tv_phonetic_1 to tv_phonetic_4 in the same order.
   * Because all four are TextView, the constructor cannot catch arguments passed out of order.
   */
  @NonNull
  public final TextView tvPhonetic1;

  @NonNull
  public final TextView tvPhonetic2;

  @NonNull
  public final TextView tvPhonetic3;

  @NonNull
  public final TextView tvPhonetic4;

  /**
   * tvSpeed08, tvSpeed10 and tvSpeed12 come from ids tv_speed_0_8, tv_speed_1_0 and tv_speed_1_2;
   * the field names drop the underscores.
   */
  @NonNull
  public final TextView tvSpeed08;

  @NonNull
  public final TextView tvSpeed10;

  @NonNull
  public final TextView tvSpeed12;

  @NonNull
  public final SettingTitleLayout upgradeDicView;

  @NonNull
  public final SettingTitleLayout upgradeVersionView;

  /**
   * Only bind calls this, so every argument has passed a null check; the argument order must match
   * the field order in bind's return statement.
   */
  private FragmentGeneralSettingBinding(@NonNull ScrollView rootView,
      @NonNull SettingTitleLayout clearCacheView, @NonNull LinearLayout pronunciationContainer,
      @NonNull SettingTitleLayout pronunciationSettingView,
      @NonNull SettingTitleLayout reminderTitle, @NonNull TextView tvLogout,
      @NonNull TextView tvPhonetic1, @NonNull TextView tvPhonetic2, @NonNull TextView tvPhonetic3,
      @NonNull TextView tvPhonetic4, @NonNull TextView tvSpeed08, @NonNull TextView tvSpeed10,
      @NonNull TextView tvSpeed12, @NonNull SettingTitleLayout upgradeDicView,
      @NonNull SettingTitleLayout upgradeVersionView) {
    this.rootView = rootView;
    this.clearCacheView = clearCacheView;
    this.pronunciationContainer = pronunciationContainer;
    this.pronunciationSettingView = pronunciationSettingView;
    this.reminderTitle = reminderTitle;
    this.tvLogout = tvLogout;
    this.tvPhonetic1 = tvPhonetic1;
    this.tvPhonetic2 = tvPhonetic2;
    this.tvPhonetic3 = tvPhonetic3;
    this.tvPhonetic4 = tvPhonetic4;
    this.tvSpeed08 = tvSpeed08;
    this.tvSpeed10 = tvSpeed10;
    this.tvSpeed12 = tvSpeed12;
    this.upgradeDicView = upgradeDicView;
    this.upgradeVersionView = upgradeVersionView;
  }

  /**
   * Typed as ScrollView, so callers get its scrolling methods without a cast.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGeneralSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGeneralSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent, even when not attaching, lets the root's layout attributes
    // resolve. The later addView needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_general_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGeneralSettingBinding bind(@NonNull View rootView) {
    // Each required view is looked up in order; the first missing one is reported.
    int id;
    // Any null lookup breaks out of this labeled block to the error code below. The return inside
    // is reached only when all fourteen views were found.
    missingId: {
      id = R.id.clear_cache_view;
      // findViewById casts to the declared type on assignment. A view with this id that is not a
      // SettingTitleLayout throws ClassCastException here, instead of being reported as missing.
      SettingTitleLayout clearCacheView = rootView.findViewById(id);
      if (clearCacheView == null) {
        break missingId;
      }

      id = R.id.pronunciation_container;
      LinearLayout pronunciationContainer = rootView.findViewById(id);
      if (pronunciationContainer == null) {
        break missingId;
      }

      id = R.id.pronunciation_setting_view;
      SettingTitleLayout pronunciationSettingView = rootView.findViewById(id);
      if (pronunciationSettingView == null) {
        break missingId;
      }

      id = R.id.reminder_title;
      SettingTitleLayout reminderTitle = rootView.findViewById(id);
      if (reminderTitle == null) {
        break missingId;
      }

      id = R.id.tv_logout;
      TextView tvLogout = rootView.findViewById(id);
      if (tvLogout == null) {
        break missingId;
      }

      id = R.id.tv_phonetic_1;
      TextView tvPhonetic1 = rootView.findViewById(id);
      if (tvPhonetic1 == null) {
        break missingId;
      }

      id = R.id.tv_phonetic_2;
      TextView tvPhonetic2 = rootView.findViewById(id);
      if (tvPhonetic2 == null) {
        break missingId;
      }

      id = R.id.tv_phonetic_3;
      TextView tvPhonetic3 = rootView.findViewById(id);
      if (tvPhonetic3 == null) {
        break missingId;
      }

      id = R.id.tv_phonetic_4;
      TextView tvPhonetic4 = rootView.findViewById(id);
      if (tvPhonetic4 == null) {
        break missingId;
      }

      id = R.id.tv_speed_0_8;
      TextView tvSpeed08 = rootView.findViewById(id);
      if (tvSpeed08 == null) {
        break missingId;
      }

      id = R.id.tv_speed_1_0;
      TextView tvSpeed10 = rootView.findViewById(id);
      if (tvSpeed10 == null) {
        break missingId;
      }

      id = R.id.tv_speed_1_2;
      TextView tvSpeed12 = rootView.findViewById(id);
      if (tvSpeed12 == null) {
        break missingId;
      }

      id = R.id.upgrade_dic_view;
      SettingTitleLayout upgradeDicView = rootView.findViewById(id);
      if (upgradeDicView == null) {
        break missingId;
      }

      id = R.id.upgrade_version_view;
      SettingTitleLayout upgradeVersionView = rootView.findViewById(id);
      if (upgradeVersionView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root element of the inflated layout is not a
      // ScrollView.
      return new FragmentGeneralSettingBinding((ScrollView) rootView, clearCacheView,
          pronunciationContainer, pronunciationSettingView, reminderTitle, tvLogout, tvPhonetic1,
          tvPhonetic2, tvPhonetic3, tvPhonetic4, tvSpeed08, tvSpeed10, tvSpeed12, upgradeDicView,
          upgradeVersionView);
    }
    // id still holds the failed lookup. For example, if only upgrade_version_view is missing,
    // every earlier check passes, and the message carries that id's full resource name from
    // getResourceName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
