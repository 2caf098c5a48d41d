/*
 * Static helpers for three live-room server calls: set follow status, ban a room, and fetch a
 * user's role in a room. Each builds a parameter map and calls the shared live API. The request
 * runs on the IO scheduler and delivers on the main thread, and the subscription is bound to the
 * owner's lifecycle so it is disposed with it. Results go straight to the caller's observer.
 */
package room;

import androidx.lifecycle.LifecycleOwner;

import app.api.ApiHolder;
import app.base2.ApiResponse;
import app.base2.BaseModel;
import app.storage.DisposingObserver;

import livedata.RoomMember;
import com.zenritec.recite.base.rx.RxSchedulers;
import app.lifecycle.AutoDisposeUtils;

import java.util.HashMap;

public class RoomFollowApi {

    //关注(正常关注和取消也使用它)
    public static void follow(String roomId, int followStatus, LifecycleOwner owner, DisposingObserver<ApiResponse<BaseModel>> subscriber) {
        // The map starts with roomId, and further keys are added with put.
        HashMap<String, Object> params = kotlin.collections.MapsKt.<String, Object>hashMapOf(kotlin.TuplesKt.to("roomId", roomId));
        // followStatus is sent exactly as given; unlike RoomFollowRequest.followRoom, no inversion
        // happens here, so callers pass the target state.
        params.put("follow", followStatus);
        // ioToMain moves the network work off the main thread and back for delivery; bindLifecycle
        // disposes the request when the owner's lifecycle ends, so the observer may never be
        // called.
        ApiHolder.getLiveApi().followStatus(params)
                .compose(RxSchedulers.ioToMain())
                .as(AutoDisposeUtils.bindLifecycle(owner))
                .subscribe(subscriber);
    }

    //封禁房间
    public static void forbidRoom2(String roomId, LifecycleOwner owner, DisposingObserver<ApiResponse<BaseModel>> subscriber) {
        HashMap<String, Object> params = kotlin.collections.MapsKt.<String, Object>hashMapOf(kotlin.TuplesKt.to("roomId", roomId));
        ApiHolder.getLiveApi().forbidRoom(params)
                .compose(RxSchedulers.ioToMain())
                .as(AutoDisposeUtils.bindLifecycle(owner))
                .subscribe(subscriber);
    }

    public static void fetchUserRole(String roomId, String userId, LifecycleOwner owner, DisposingObserver<ApiResponse<RoomMember>> subscriber) {
        // Sends the user id under the key uid alongside roomId; the result type is RoomMember, not
        // BaseModel.
        HashMap<String, Object> params = kotlin.collections.MapsKt.<String, Object>hashMapOf(kotlin.TuplesKt.to("uid", userId), kotlin.TuplesKt.to("roomId", roomId));
        ApiHolder.getLiveApi().getUserRole(params)
                .compose(RxSchedulers.ioToMain())
                .as(AutoDisposeUtils.bindLifecycle(owner))
                .subscribe(subscriber);
    }
}
