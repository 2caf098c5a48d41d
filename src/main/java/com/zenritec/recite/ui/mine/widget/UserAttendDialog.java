/*
 * Shows a daily check-in dialog that reports the current time to the backend when its attend
 * button is pressed, then closes itself once the call finishes. A show event is logged when the
 * view is created. A tap that passes the throttle in onViewClick calls submitAttend and uploads a
 * click event. submitAttend sends the request on an IO thread and handles the reply on the main
 * thread. The outcome goes to an optional UserAttendResultListener, set through setListener2,
 * which gets onSuccess or onError before the dialog dismisses.
 */
package com.zenritec.recite.ui.mine.widget;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.OnClick;

import com.google.gson.JsonObject;
import com.zenritec.recite.R;
import com.zenritec.recite.ui.learn.evaluate.EventLogger;
import com.zenritec.recite.utils.TimeUtils;
import com.zenritec.recite.utils.ToastHelper;
import com.zenritec.recite.widget.dialog.common.BaseDialog;

import app.api.ApiHolder;
import app.base2.ApiResponse;
import app.base2.BaseModel;
import app.analytics.TrackingHelper;
import app.storage.DisposingObserver;

import app.lifecycle.AutoDisposeUtils;
import com.zenritec.recite.base.rx.RxSchedulers;

import java.util.HashMap;
import throttle.ClickThrottle;

public class UserAttendDialog extends BaseDialog {
    /**
     * Optional listener; when it is null, results are shown only as toasts.
     */
    public UserAttendResultListener listener;

    /**
     * Callback for the outcome of one attendance report. It runs on the main thread because the
     * response is observed through ioToMain.
     */
    public interface UserAttendResultListener {
        void onError();

        void onSuccess();
    }

    public static UserAttendDialog newInstance() {
        return new UserAttendDialog();
    }

    @Override
    public int getContentViewResourceId() {
        return R.layout.dialog_user_attend;
    }

    @Override
    public void initView() {
        super.initView();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle bundle) {
        super.onViewCreated(view, bundle);
        // Logged once per view creation, before any tap.
        EventLogger.trackWithParam("page", "clock", "calendar_window_show");
    }

    @OnClick({R.id.btn_attend})
    public void onViewClick(View view) {
        // Taps inside the throttle window are ignored, so neither the request nor the click event
        // is sent twice.
        if (ClickThrottle.isWithinInterval()) {
            return;
        }
        if (view.getId() == R.id.btn_attend) {
            // The click event is uploaded straight after the request starts, whether or not the
            // request later succeeds.
            submitAttend();
            HashMap<String, Object> hashMap = new HashMap<>();
            hashMap.put("position", "clock");
            TrackingHelper.uploadEventWithParams("calendar_window_click", hashMap);
        }
    }

    public final void submitAttend() {
        HashMap<String, Object> hashMap = new HashMap<>();
        JsonObject jsonObject = new JsonObject();
        // The report carries only the client's current time in milliseconds, wrapped as a JSON
        // string under the "req" key.
        jsonObject.addProperty("report_timestamp", Long.valueOf(TimeUtils.getNowMillis()));
        hashMap.put("req", jsonObject.toString());
        // AutoDispose ties the subscription to this dialog's lifecycle, so a reply that arrives
        // after the dialog is destroyed is dropped rather than delivered.
        ApiHolder.getReciteApi().reportDailyAttendance(hashMap).compose(RxSchedulers.ioToMain()).as(AutoDisposeUtils.bindLifecycle(this)).subscribe(new DisposingObserver<ApiResponse<BaseModel>>() {
            @Override
            public void onNext(@io.reactivex.annotations.NonNull ApiResponse<BaseModel> apiResponse) {
                // A null response takes the same error path as a response with a failed status.
                if (apiResponse != null) {
                    if (apiResponse.isStatusOK()) {
                        ToastHelper.showSafely(apiResponse.getMsg());
                        if (UserAttendDialog.getListener(UserAttendDialog.this) != null) {
                            UserAttendDialog.this.listener.onSuccess();
                        }
                    } else {
                        ToastHelper.showSafely(apiResponse.getMsg());
                        if (UserAttendDialog.getListener(UserAttendDialog.this) != null) {
                            UserAttendDialog.this.listener.onError();
                        }
                    }
                } else {
                    ToastHelper.showSafely("");
                    if (UserAttendDialog.getListener(UserAttendDialog.this) != null) {
                        UserAttendDialog.this.listener.onError();
                    }
                }
                // Every reply, successful or not, closes the dialog after the listener has run.
                UserAttendDialog.this.dismissSelf();
            }

            @Override
            public void onError(@io.reactivex.annotations.NonNull Throwable e) {
                // Transport or conversion failures end here; the listener gets onError and the
                // dialog closes as it does in onNext.
                super.onError(e);
                ToastHelper.showSafely("");
                if (UserAttendDialog.getListener(UserAttendDialog.this) != null) {
                    UserAttendDialog.this.listener.onError();
                }
                UserAttendDialog.this.dismissSelf();
            }
        });
    }

    /**
     * Static accessor the observer uses to null-check the listener before each call.
     */
    public static UserAttendResultListener getListener(UserAttendDialog dialog) {
        return dialog.listener;
    }

    public void setListener2(UserAttendResultListener userAttendResultListener) {
        this.listener = userAttendResultListener;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
