/*
 * Text view that shows a right-or-wrong answer state by swapping its background drawable and text
 * colour. Every constructor ends in init, which sets the default resource ids.
 */
package com.zenritec.recite.ui.learn.detail.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.zenritec.recite.R;

public class QuestionStateTextView extends AppCompatTextView {

  /**
   * These four fields hold resource ids, not resolved colours. They are resolved on each
   * showResult call, so changing a field before that call changes what is drawn.
   */
  public int rightBackground;
  public int wrongBackground;
  public int wrongTextColor;
  public int rightTextColor;

  public QuestionStateTextView(Context context) {
    this(context, null);
  }

  public QuestionStateTextView(Context context, @Nullable AttributeSet attrs) {
    this(context, attrs, -1);
  }

  public QuestionStateTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    init(context);
  }

  public final void init(Context context) {
    rightBackground = R.drawable.bg_question_state_right;
    wrongBackground = R.drawable.bg_question_state_wrong;
    wrongTextColor = R.color.colo_ED9F9C;
    rightTextColor = R.color.colo_65C9AD;
  }

  /**
   * Picks the right or the wrong background and colour pair. Both branches set the same
   * buttonText.
   */
  public void showResult(boolean isRight, String buttonText) {
    if (isRight) {
      setBackgroundResource(rightBackground);
      setTextColor(getResources().getColor(rightTextColor));
      setText(buttonText);
    } else {
      setBackgroundResource(wrongBackground);
      setTextColor(getResources().getColor(wrongTextColor));
      setText(buttonText);
    }
  }
}
