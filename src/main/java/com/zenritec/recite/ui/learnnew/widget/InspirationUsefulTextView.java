/*
 * Shows a thumbs-up count for an Inspiration and lets the user toggle their own thumb on it. A
 * toggle updates the model and the display at once, then sends the change to the server. A success
 * response overwrites both with the server's values. A failed request restores the values captured
 * before the toggle. The inherited useful flag and the count text are kept in step through
 * applyStateStyleSide and showThumbCount on every path.
 */
package com.zenritec.recite.ui.learnnew.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import app.analytics.TrackingHelper;
import app.api.ApiHolder;
import app.recite.model.Inspiration;
import app.recite.model.WordLikeBean;
import app.base2.ApiResponse;

import com.zenritec.recite.base.BaseFragment;
import com.zenritec.recite.ui.learnnew.BaseLearnActivity;
import com.zenritec.recite.utils.ToastHelper;
import com.zenritec.recite.utils.UserSession;
import com.torlalin.enviornment.utils.NetworkUtils2;

import io.reactivex.disposables.Disposable;
import app.lifecycle.AutoDisposeUtils;
import com.zenritec.recite.base.rx.RxSchedulers;

import java.util.HashMap;

public class InspirationUsefulTextView extends BaseUsefulTextView {

    /**
     * The request in flight for the latest toggle; a new toggle disposes the old one, so only the
     * newest request's callbacks run.
     */
    public Disposable thumbRequest;

    public Inspiration inspiration;

    /**
     * Read once when the view is built, so a later change of session user is not seen by this
     * instance.
     */
    public String uid = UserSession.getInstance().getUuid();

    public InspirationUsefulTextView(@NonNull Context context) {
        super(context);
    }

    public InspirationUsefulTextView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public InspirationUsefulTextView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Without a network connection it only shows a retry toast and changes nothing. Only upped
     * values 0 and 1 change local state. The inspiration passed in is mutated directly, not the
     * bound field.
     */
    public void toggleThumb(Inspiration inspiration, BaseFragment fragment) {
        if (!NetworkUtils2.isConnected()) {
            ToastHelper.showNetworkErrorRetry();
            return;
        }
        WordLikeBean wordLikeBean = new WordLikeBean();
        wordLikeBean.setId(inspiration.getId());
        wordLikeBean.setUid(uid);
        wordLikeBean.setWord(inspiration.getWord());
        // Captured before any change so the error callback can roll back exactly to them.
        final int previousUpped = inspiration.getUpped();
        final int previousThumbUp = inspiration.getThumbUp();
        // Example: upped 0 and thumbUp 12 become 1 and 13, the text shows "13" and the request
        // carries +1. The tracking event fires only when thumbing up.
        if (inspiration.getUpped() == 0) {
            HashMap<String, Object> paramMap = new HashMap<>();
            paramMap.put("mnemonicType", "note");
            TrackingHelper.uploadEventWithParams("photo_stamp_click", paramMap);
            inspiration.setUpped(inspiration.getUpped() + 1);
            inspiration.setThumbUp(inspiration.getThumbUp() + 1);
            applyStateStyleSide(inspiration.getUpped(), useful, true);
            showThumbCount(inspiration.getThumbUp());
            wordLikeBean.setThumbsUp(1);
        } else if (inspiration.getUpped() == 1) {
            inspiration.setUpped(inspiration.getUpped() - 1);
            inspiration.setThumbUp(inspiration.getThumbUp() - 1);
            applyStateStyleSide(inspiration.getUpped(), useful, true);
            showThumbCount(inspiration.getThumbUp());
            wordLikeBean.setThumbsUp(-1);
        }
        // A disposed earlier request runs neither its success nor its rollback, so its optimistic
        // change stays in place. The snapshot above already includes it.
        if (thumbRequest != null && !thumbRequest.isDisposed()) {
            thumbRequest.dispose();
        }

        // Runs on an io thread and delivers on the main thread. bindLifecycle ties the
        // subscription to the fragment's lifecycle.
        thumbRequest = ApiHolder.getReciteApi().thumbInspiration(wordLikeBean.getReqMap())
                .compose(RxSchedulers.ioToMain())
                .as(AutoDisposeUtils.bindLifecycle(fragment))
                .subscribe((man) -> handleThumbResponse(inspiration, man), (e) -> {
                    // Puts back both model fields and the displayed state and count.
                    inspiration.setUpped(previousUpped);
                    inspiration.setThumbUp(previousThumbUp);
                    applyStateStyleSide(previousUpped, useful, true);
                    showThumbCount(previousThumbUp);
                    handleThumbError(e);
                });
    }

    /**
     * A code of 0 means success, and the server's upped and thumbUp replace the local values. Any
     * other code only toasts the message and leaves the optimistic values showing. The tip dialog
     * needs the view's context to be a FragmentActivity, or the cast throws.
     */
    private void handleThumbResponse(Inspiration inspiration, ApiResponse<Inspiration> response) throws Exception {
        if (response.getCode() == 0) {
            Inspiration responseInspiration = response.getData();
            if (responseInspiration != null) {
                if (responseInspiration.getUpped() == 1) {
                    BaseLearnActivity.showUsefulAssistTipDialog(((FragmentActivity) getContext()).getSupportFragmentManager());
                }
                applyStateStyleSide(responseInspiration.getUpped(), useful, true);
                showThumbCount(responseInspiration.getThumbUp());
                inspiration.setUpped(responseInspiration.getUpped());
                inspiration.setThumbUp(responseInspiration.getThumbUp());
            }
        } else {
            ToastHelper.showSafely(response.getMsg());
        }
    }

    private void handleThumbError(Throwable error) throws Exception {
        ToastHelper.showNetworkErrorRetryFor(getContext());
    }

    /**
     * Stores the flag and model, pins the text to the top and renders the current thumb state and
     * count.
     */
    public void bindInspiration(Inspiration inspiration, boolean useful) {
        this.useful = useful;
        this.inspiration = inspiration;
        this.setGravity(Gravity.TOP);
        applyStateStyleSide(inspiration.getUpped(), useful, true);
        showThumbCount(inspiration.getThumbUp());
    }

    /**
     * The count is shown as plain digits, so 13 appears as "13".
     */
    public final void showThumbCount(int thumbCount) {
        setText(String.valueOf(thumbCount));
    }
}
