/*
 * Toggles a user's follow state for a live room and reports the outcome through a two-method
 * callback. It returns early with a network-error toast when offline. Otherwise it sends the
 * opposite of the given status, runs the call off the main thread with lifecycle-bound disposal,
 * and maps the server's answer to onSuccess or onError.
 */
package room;

import androidx.lifecycle.LifecycleOwner;

import app.api.ApiHolder;
import app.base2.ApiResponse;
import app.base2.BaseModel;
import app.storage.DisposingObserver;

import com.zenritec.recite.utils.ToastHelper;
import com.torlalin.enviornment.utils.NetworkUtils2;

import com.zenritec.recite.base.rx.RxSchedulers;
import app.lifecycle.AutoDisposeUtils;

import java.util.HashMap;

public class RoomFollowRequest {
    public static void followRoom(String roomId, int followStatus, LifecycleOwner owner, FollowCallback callback) {
        // When offline it shows a toast and returns without invoking either callback method, so
        // callers must not wait on one.
        if (!NetworkUtils2.isConnected()) {
            ToastHelper.showNetworkError();
            return;
        }
        HashMap<String, Object> params = kotlin.collections.MapsKt.<String, Object>hashMapOf(kotlin.TuplesKt.to("roomId", roomId));
        // followStatus is the current state and the request asks for its opposite: 1 sends
        // follow=0, and any other value (0, 2, -1) sends follow=1.
        if (followStatus == 1) {
            params.put("follow", 0);
        } else {
            params.put("follow", 1);
        }

        ApiHolder.getLiveApi().followStatus(params)
                .compose(RxSchedulers.ioToMain())
                .as(AutoDisposeUtils.bindLifecycle(owner))
                .subscribe(new DisposingObserver<ApiResponse<BaseModel>>() {
                    @Override
                    public void onNext(ApiResponse<BaseModel> baseModelApiResponse) {
                        // A null response and a response whose status is not OK both count as
                        // errors; only an OK status reaches onSuccess.
                        if (baseModelApiResponse != null && baseModelApiResponse.isStatusOK()) {
                            callback.onSuccess();
                        } else {
                            callback.onError();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The base observer's error handling runs first, then the caller is told
                        // through onError, the same path as a rejected response.
                        super.onError(e);
                        callback.onError();
                    }
                });
    }

    public interface FollowCallback {
        void onSuccess();

        void onError();
    }
}
