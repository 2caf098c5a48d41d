/*
 * Wires QuestionTypeSettingDialog to its layout. The constructor looks up all seven switches by id
 * and stores them in the dialog's fields, then attaches debouncing click listeners to two more
 * views. Both listeners forward to onViewClick, which tells them apart by id. unbind undoes this
 * once, nulling the fields and removing the listeners; a second call throws.
 */
package com.zenritec.recite.widget.dialog;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.zenritec.recite.widget.ShSwitchView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public final class QuestionTypeSettingDialog_ViewBinding implements Unbinder {
  public QuestionTypeSettingDialog target;

  public View firstClickView;

  public View secondClickView;

  @UiThread
  public QuestionTypeSettingDialog_ViewBinding(final QuestionTypeSettingDialog target, View scource) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not a ShSwitchView, so a layout that
    // drops or retypes a switch fails here, at bind time.
    target.switchEnIntoCn = Utils.findRequiredViewAsType(scource, 2131298035, "field 'switchEnIntoCn'", ShSwitchView.class);
    target.switchCnIntoEn = Utils.findRequiredViewAsType(scource, 2131298033, "field 'switchCnIntoEn'", ShSwitchView.class);
    target.switchPictureChooseWord = Utils.findRequiredViewAsType(scource, 2131298040, "field 'switchPictureChooseWord'", ShSwitchView.class);
    target.switchWordChoosePictures = Utils.findRequiredViewAsType(scource, 2131298046, "field 'switchWordChoosePictures'", ShSwitchView.class);
    target.switchListenChooseWord = Utils.findRequiredViewAsType(scource, 2131298036, "field 'switchListenChooseWord'", ShSwitchView.class);
    target.switchMeaningChooseWord = Utils.findRequiredViewAsType(scource, 2131298037, "field 'switchMeaningChooseWord'", ShSwitchView.class);
    target.switchMeaningSpeakWord = Utils.findRequiredViewAsType(scource, 2131298038, "field 'switchMeaningSpeakWord'", ShSwitchView.class);
    firstClickView = Utils.findRequiredView(scource, 2131298379, "method 'onViewClick'");
    firstClickView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    secondClickView = Utils.findRequiredView(scource, 2131298489, "method 'onViewClick'");
    secondClickView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // target is copied to a local before the field is cleared, so the dialog's fields can still be
    // nulled through it.
    QuestionTypeSettingDialog target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.switchEnIntoCn = null;
    target.switchCnIntoEn = null;
    target.switchPictureChooseWord = null;
    target.switchWordChoosePictures = null;
    target.switchListenChooseWord = null;
    target.switchMeaningChooseWord = null;
    target.switchMeaningSpeakWord = null;

    // Removing the listeners drops the anonymous classes that hold the dialog, so these views no
    // longer keep it reachable.
    firstClickView.setOnClickListener(null);
    firstClickView = null;
    secondClickView.setOnClickListener(null);
    secondClickView = null;
  }
}
