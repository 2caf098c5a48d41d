/*
 * Loads live-room and recorded-video details from the server and announces each loaded
 * LiveRoomInfo on a shared PublishSubject. The caller also gets the payload through its
 * RoomInfoCallback. Both requests run on the IO scheduler, deliver on the main thread, and are
 * disposed with the given lifecycle. A shared instance is available through getInstance, though
 * the public constructor allows separate ones, each with its own subject.
 */
package room;

import androidx.lifecycle.LifecycleOwner;

import app.api.ApiHolder;
import app.base2.ApiResponse;
import app.storage.DisposingObserver;

import livedata.LiveRoomDetail;
import livedata.LiveRoomInfo;
import com.zenritec.recite.base.rx.RxSchedulers;
import app.lifecycle.AutoDisposeUtils;
import io.reactivex.subjects.PublishSubject;

import java.util.HashMap;

public class RoomInfoRepository {

    /**
     * A PublishSubject emits only to current subscribers, so a subscriber added after a fetch
     * completes does not receive that room info.
     */
    public PublishSubject<LiveRoomInfo> roomSubject;

    /**
     * Each instance gets a fresh subject; observers of one instance never see emissions from
     * another.
     */
    public RoomInfoRepository() {
        roomSubject = PublishSubject.create();
    }

    /**
     * Outcomes split three ways: OK status goes to onSuccess with the data, a non-OK status to
     * onFailure with the server message, and a null response or a thrown error to onError.
     */
    public void fetchRoomInfo(String roomId, LifecycleOwner owner, RoomInfoCallback callback) {
        HashMap<String, Object> params = kotlin.collections.MapsKt.<String, Object>hashMapOf(kotlin.TuplesKt.to("roomId", roomId));
        ApiHolder.getLiveApi().getRoomInfo(params)
                .compose(RxSchedulers.ioToMain())
                .as(AutoDisposeUtils.bindLifecycle(owner))
                .subscribe(new DisposingObserver<ApiResponse<LiveRoomInfo>>() {
                    @Override
                    public void onNext(ApiResponse<LiveRoomInfo> response) {
                        if (response != null) {
                            if (response.isStatusOK()) {
                                // The subject is updated before the caller's callback runs, so
                                // subscribers see the new room info before onSuccess does.
                                roomSubject.onNext(response.getData());
                                callback.onSuccess(response.getData());
                            } else {
                                // Reports the server's message text for a rejected request, as
                                // opposed to onError, which carries no detail.
                                callback.onFailure(response.getMsg());
                            }
                        } else {
                            callback.onError();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        callback.onError();
                    }
                });
    }

    /**
     * Same three-way outcome as fetchRoomInfo, but the request key is videoId and the payload is a
     * LiveRoomDetail.
     */
    public void fetchVodInfo(String videoId, LifecycleOwner lifecycleOwner, RoomInfoCallback callback) {
        HashMap<String, Object> params = kotlin.collections.MapsKt.<String, Object>hashMapOf(kotlin.TuplesKt.to("videoId", videoId));
        ApiHolder.getLiveApi().getVodInfo(params)
                .compose(RxSchedulers.ioToMain())
                .as(AutoDisposeUtils.bindLifecycle(lifecycleOwner))
                .subscribe(new DisposingObserver<ApiResponse<LiveRoomDetail>>() {
                    @Override
                    public void onNext(ApiResponse<LiveRoomDetail> response) {
                        if (response != null) {
                            if (response.isStatusOK()) {
                                // The subject carries only the room info nested inside the detail,
                                // while the callback receives the whole LiveRoomDetail, so the two
                                // consumers get different types.
                                roomSubject.onNext(response.getData().getRoomInfo());
                                callback.onSuccess(response.getData());
                            } else {
                                callback.onFailure(response.getMsg());
                            }
                        } else {
                            callback.onError();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        callback.onError();
                    }
                });
    }


    /**
     * Returns the holder's instance, created when SingletonHolder is first initialised, so every
     * call returns the same object.
     */
    public static RoomInfoRepository getInstance() {
        return SingletonHolder.getInstance();
    }

    /**
     * Declared generic, but both fetch methods take the raw type, so T is unchecked: fetchRoomInfo
     * passes a LiveRoomInfo and fetchVodInfo a LiveRoomDetail to the same onSuccess.
     */
    public interface RoomInfoCallback<T> {
        void onSuccess(T info);

        void onFailure(String msg);

        void onError();
    }

    /**
     * The JVM initialises the nested class's static field once, on first access, which gives lazy,
     * thread-safe creation without explicit locking.
     */
    public static class SingletonHolder {
        public static final RoomInfoRepository instance = new RoomInfoRepository();

        public static RoomInfoRepository getInstance() {
            return instance;
        }
    }
}
