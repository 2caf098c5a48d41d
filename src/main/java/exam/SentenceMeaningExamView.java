/*
 * Exam view for choosing a sentence's meaning. It builds on BaseOldExamView and supplies only its
 * layout resource and an RxBus subscriber. The subscriber switches the inherited option view's
 * mixed-check display on or off whenever an OnFlag event is posted.
 */
package exam;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.event.OnFlag;

import com.zenritec.recite.R;
import com.zenritec.recite.ui.learnnew.question.BaseOldExamView;
import com.torlalin.enviornment.rxbus.Subscribe;
import com.torlalin.enviornment.rxbus.ThreadMode;

public class SentenceMeaningExamView extends BaseOldExamView {
    public SentenceMeaningExamView(@NonNull Context context) {
        super(context);
    }

    public SentenceMeaningExamView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public SentenceMeaningExamView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Layout resource that the base view inflates; it must contain the view that the base class
     * binds to optionTextView.
     */
    @Override
    public int getLayoutRes() {
        return R.layout.layout_oldexam_sentence_select_meaning;
    }

    /**
     * Handled on the main thread because it changes a view; the flag's on/off value goes straight
     * to the option view.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChangeMixCheckModeEvent(OnFlag event) {
        optionTextView.setTurnOnShowMixCheckMode(event.isOn());
    }
}
