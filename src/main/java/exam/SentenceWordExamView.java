/*
 * Exam view for choosing the word that fits a sentence. It extends BaseOldExamView and differs
 * from the meaning variant only in its layout resource. An RxBus OnFlag subscriber passes the flag
 * state to the inherited option view's mixed-check display.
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

public class SentenceWordExamView extends BaseOldExamView {
    public SentenceWordExamView(@NonNull Context context) {
        super(context);
    }

    public SentenceWordExamView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public SentenceWordExamView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    /**
     * Inflated by the base class; it needs the view that the base binds to optionTextView, or the
     * event handler below has nothing to update.
     */
    @Override
    public int getLayoutRes() {
        return R.layout.layout_oldexam_sentence_select_word;
    }

    /**
     * Runs on the main thread, since it changes view state; each OnFlag event overwrites the
     * previous setting.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChangeMixCheckModeEvent(OnFlag event) {
        optionTextView.setTurnOnShowMixCheckMode(event.isOn());
    }
}
