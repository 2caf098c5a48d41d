/*
 * Binds to the service class T, wraps its binder as IDrariRoRemoteService and forwards connection,
 * login, send, heartbeat, cleanup and listener calls to it. Without a binder, a call with a wait
 * gives up when that wait is 0 or less, sendSync blocks on the shared lock, and other actions are
 * stored as a Message both in mMessageMap and as a delayed timeout in mHandler; handleMessages
 * later runs each with a state saying whether the binder arrived, was lost or the wait ended.
 * Listeners move between pending sets, maps of registered wrappers and cache sets, and saved login
 * arguments let a rebound service log in again.
 */
package com.mi.drariro.ipc;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.os.RemoteException;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mi.drariro.ipc.aidl.SyncResponse;
import com.mi.drariro.ipc.callback.ConnectStatusCallback;
import com.mi.drariro.ipc.callback.LoginStatusCallback;
import com.mi.drariro.ipc.callback.PacketReceivedCallback;
import com.mi.drariro.ipc.callback.PushReceivedCallback;
import com.mi.drariro.ipc.callback.SimpleACallback;
import com.mi.drariro.ipc.callback.SimpleConnectStatusCallback;
import com.mi.drariro.ipc.callback.SimpleLoginStatusCallback;
import com.mi.drariro.ipc.callback.SimplePacketReceivedCallback;
import com.mi.drariro.ipc.callback.SimplePushReceivedCallback;
import com.mi.drariro.log.DrariRoLog;
import com.mi.drariro.log.logger.Logger;
import com.mi.drariro.sdk.SimpleCallback;
import com.mi.drariro.sdk.aidl.PacketData;
import com.mi.drariro.sdk.callback.OnConnectStatusListener;
import com.mi.drariro.sdk.callback.OnLoginStatusChangedListener;
import com.mi.drariro.sdk.callback.OnPacketReceivedListener;
import com.mi.drariro.sdk.callback.OnPushReceivedListener;
import com.mi.drariro.sdk.data.ConnectStatus;
import com.mi.drariro.sdk.data.LoginStatus;
import com.mi.drariro.sdk.exception.ResponseException;
import com.mi.drariro.sdk.utils.DrariRoApp;
import com.mi.drariro.sdk.utils.DrariRoAppLifecycle;
import com.mi.drariro.sdk.utils.OnAppStatusChangedListener;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

import java.util.Iterator;
import java.util.Map;
import java.util.Set;

/**
 * 建议：该客户端类在应用进程中只实例化一个。 T 必须是继承 {@link DrariRoIpcClientService}
 * 且必须在应用的 manifest 中声明 Service。 一般只需要继承 {@link DrariRoIpcClientService}
 * 类，不需要做其它操作。
 */
public class DrariRoIpcClient<T extends DrariRoIpcClientService> {

    /**
     * Milliseconds. It is the delay given to sendMessageDelayed for queued actions and the wait
     * passed to mLock.wait in sendSync, until setDefaultWaitBinderTimeout replaces it.
     */
    private static final int DEFAULT_WAIT_BINDER_TIMEOUT = 2000;
    private static final String TAG = "DrariRoIpcClient";

    //-----------------------------------service 状态----------------------------------------------------
    /**
     * IPC 状态none：从来没有触发过bind时
     */
    private static final int IPC_STATE_NONE = 0;
    /**
     * IPC 状态：触发了bind时
     */
    private static final int IPC_STATE_SERVICE_BIND = 1;
    /**
     * IPC 状态：当前service连接断开时（如被系统回收）。
     * 应用回到前台时会重新bindService，并重新尝试执行以前部分action（connect、login旧账号）
     */
    private static final int IPC_STATE_SERVICE_DISCONNECTED = 2;
    /**
     * IPC 状态：触发了unbind时。
     * 不会自动重新bind，调用者在未来的生命周期需要的时候再重新调用bindService
     */
    private static final int IPC_STATE_SERVICE_UNBIND = 3;
    //-----------------------------------service 状态----------------------------------------------------

    private static final String KEY_BUNDLE_USER_ID = "key_user_id";
    /**
     * Bundle keys for the data a queued Message carries; a queued login stores five values under
     * these and the user-id key, and handleLoginOrLogout reads them back with empty-string or
     * false defaults.
     */
    private static final String KEY_BUNDLE_SERVICE_TOKEN = "key_service_token";
    private static final String KEY_BUNDLE_S_SECURITY = "key_s_security";
    private static final String KEY_BUNDLE_IS_ACCOUNT_LOGIN = "key_is_account";
    private static final String KEY_BUNDLE_FAST_LOGIN_EXTRA = "key_fast_login_extra";
    /**
     * A queued sendAsync keeps its PacketData and per-request timeout under these keys, while its
     * SimpleCallback travels in Message.obj.
     */
    private static final String KEY_BUNDLE_REQUEST = "key_request";
    private static final String KEY_BUNDLE_REQUEST_TIMEOUT = "key_request_timeout";
    /**
     * One key serves all four heartbeat setters, since each queued heartbeat action is told apart
     * by its what, not by its bundle.
     */
    private static final String KEY_HEART_INTERVAL = "key_heart_interval";

    /**
     * Written into Message.arg1 by handleMessages once a message has been acted on, so a message
     * reached again through the timeout or the replay path is skipped; the queuing methods leave
     * arg1 at 0 from Message.obtain.
     */
    private static final int MSG_ARG1_INVALIDATE = -128;

    /**
     * Message what codes, also used as mMessageMap keys; all are positive, so they cannot clash
     * with the negative keys given to queued sends.
     */
    private static final int WHAT_CONNECT = 0x01;
    private static final int WHAT_DISCONNECT = 0x02;
    private static final int WHAT_LOGIN = 0x03;
    private static final int WHAT_LOGOUT = 0x04;
    private static final int WHAT_SEND_ASYNC = 0x05;
    private static final int WHAT_CLEAR_CACHE = 0x06;
    private static final int WHAT_CLEAR_LOG = 0x07;
    private static final int WHAT_HEART_INIT = 0x08;
    private static final int WHAT_HEART_MAX = 0x09;
    private static final int WHAT_HEART_INCREASE = 0x0A;
    private static final int WHAT_HEART_DECREASE = 0x0B;

    /**
     * Passed to handleMessages to say why a queued message is being run: the binder arrived, the
     * service was lost, or the mHandler delay ran out. Only STATE_SERVICE_CONNECT reaches the
     * remote; the other two log, drop or fail the callback.
     */
    private static final int STATE_SERVICE_CONNECT = 0x01;
    private static final int STATE_SERVICE_DISCONNECT = 0x02;
    private static final int STATE_TIMEOUT = 0x03;

    /**
     * Select which remote heartbeat setter handleHeartIntervalAction calls; handleMessages maps
     * WHAT_HEART_INIT through WHAT_HEART_DECREASE onto these one to one.
     */
    private static final int HEART_INTERVAL_INIT = 0;
    private static final int HEART_INTERVAL_MAX = 1;
    private static final int HEART_INTERVAL_INCREASE = 2;
    private static final int HEART_INTERVAL_DECREASE = 3;

    /**
     * Keyed by message what, so at most one entry per action kind is held, except sends, which each
     * get a negative key of their own. The same Message object is also queued in mHandler as its
     * timeout.
     */
    private final Map<Integer, Message> mMessageMap = new ConcurrentHashMap<>();

    /**
     * Counts down from 0 to give each queued sendAsync its own key: the first queued send gets -1,
     * the next -2, so several sends can wait for the binder at once.
     */
    private final AtomicInteger mSendAsyncKey = new AtomicInteger();

    /**
     * Static, so one monitor is shared by every client instance. It guards mDrariRoRemoteService,
     * and the notifyAll calls on connect or reset wake sendSync waiters of all instances, each of
     * which then re-reads its own binder.
     */
    private static final Object mLock = new Object();

    /**
     * Bound to the main looper in the constructor, so the wait-for-binder timeouts run on the main
     * thread.
     */
    private final Handler mHandler;

    /**
     * Null until onServiceConnected, and set back to null by resetDrariRoRemoteService on
     * disconnect or unbind; public calls check it to choose between a direct remote call and
     * queuing.
     */
    private IDrariRoRemoteService mDrariRoRemoteService;

    /**
     * Listeners added while no binder was present; checkAddListeners registers them with the
     * remote on the next connect and then empties the set.
     */
    private final Set<OnConnectStatusListener> mConnectStatusListeners =
            ConcurrentHashMap.newKeySet();

    /**
     * Listeners currently registered with the remote, each mapped to the callback wrapper that was
     * sent over; the wrapper is what removeConnectStatusCallback needs, and a present key stops a
     * second registration of the same listener.
     */
    private final Map<OnConnectStatusListener, ConnectStatusCallback> mConnectStatusMap =
            new ConcurrentHashMap<>();

    /**
     * Listeners saved by saveListenersOnUnbind from the pending set and the map when the service
     * goes away, so the next connect can register them again with fresh wrappers.
     */
    private final Set<OnConnectStatusListener> mConnectStatusCacheSet =
            ConcurrentHashMap.newKeySet();

    /**
     * The login, push and packet listener fields below follow the same scheme of pending set,
     * registered map and cache set as the connect-status ones.
     */
    private final Set<OnLoginStatusChangedListener> mLoginStatusChangedListeners =
            ConcurrentHashMap.newKeySet();

    private final Map<OnLoginStatusChangedListener, LoginStatusCallback> mLoginStatusMap =
            new ConcurrentHashMap<>();

    private final Set<OnLoginStatusChangedListener> mLoginStatusCacheSet =
            ConcurrentHashMap.newKeySet();

    private final Set<OnPushReceivedListener> mPushReceivedListeners =
            ConcurrentHashMap.newKeySet();

    private final Map<OnPushReceivedListener, PushReceivedCallback> mPushReceivedMap =
            new ConcurrentHashMap<>();

    private final Set<OnPushReceivedListener> mPushReceivedCacheSet =
            ConcurrentHashMap.newKeySet();

    private final Set<OnPacketReceivedListener> mPacketReceivedListeners =
            ConcurrentHashMap.newKeySet();

    private final Map<OnPacketReceivedListener, PacketReceivedCallback> mPacketReceivedMap =
            new ConcurrentHashMap<>();

    private final Set<OnPacketReceivedListener> mPacketReceivedCacheSet =
            ConcurrentHashMap.newKeySet();


    /**
     * Set only after startService and bindService returned without throwing, and cleared in the
     * finally of unbindAndStopService; it keeps bindService and checkAutoBindService from binding
     * twice.
     */
    private volatile boolean mServiceBindCalled = false;

    /**
     * IPC状态
     */
    private volatile int mCurrentIpcState = IPC_STATE_NONE;

    /**
     * 记录上次调用 login 的相关参数，以便在重启时使用。
     */
    private volatile String mLoginUserId = "";
    private volatile String mLoginServiceToken = "";
    private volatile String mLoginSSecurity = "";
    private volatile byte[] mLoginExtra = null;
    private volatile boolean mLoginAccount = false;

    /**
     * 记录是否已经成功登录。
     * 如果是已登录状态，服务重新连接时需要恢复登录。
     */
    private volatile boolean mCurrentIsLogined = false;

    /**
     * When true, most public methods first call checkAutoBindService, so the service gets bound on
     * first use.
     */
    private final boolean mAutoBind;

    /**
     * The Class passed to the constructor; explicit Intents for starting, binding and stopping the
     * service are built from it.
     */
    private final Class<?> mServiceClazz;

    /**
     * Wait used by every overload that takes no waitBinderTimeout; a value of 0 or less makes
     * those overloads drop or fail at once when no binder is present.
     */
    private int defaultWaitBinderTimeout = DEFAULT_WAIT_BINDER_TIMEOUT;

    /**
     * Receives the binder from bindService. The platform delivers these callbacks on the main
     * thread, the same thread that runs the mHandler timeouts, so the two paths do not run at the
     * same time.
     */
    private final ServiceConnection CONNECTION = new ServiceConnection() {
        @Override
        public void onServiceConnected(final ComponentName name, final IBinder binder) {
            // Publishing under mLock and notifying wakes any thread blocked in sendSync, which
            // then re-reads the binder.
            synchronized (mLock) {
                mDrariRoRemoteService = IDrariRoRemoteService.Stub.asInterface(binder);
                mLock.notifyAll();
            }

            logger().i(TAG, "onServiceConnected...binder:" + binder);

            // Listeners are registered first, so status changes caused by the replayed connect and
            // login below reach them, including the internal mLoginStatusListener.
            checkAddListeners();

            // Runs before the queued actions, so a restored login goes to the remote before any
            // login or logout the caller queued while the binder was absent.
            checkAndRestoreLogin();

            // Connect and then login are taken out and run first, ahead of any other queued
            // action; the loop below runs what remains in ConcurrentHashMap order, which is not
            // fixed. For example, connect then disconnect queued runs connect first, then
            // disconnect.
            Message msg = mMessageMap.remove(WHAT_CONNECT);
            if (msg != null) {
                handleMessages(msg, STATE_SERVICE_CONNECT);
            }

            Message loginMsg = mMessageMap.remove(WHAT_LOGIN);
            if (loginMsg != null) {
                handleMessages(loginMsg, STATE_SERVICE_CONNECT);
            }

            // Replayed messages call the remote directly through the handle methods, so none of
            // them is queued again here.
            Iterator<Map.Entry<Integer, Message>> iterator = mMessageMap.entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry<Integer, Message> entry = iterator.next();
                msg = entry.getValue();
                if (msg != null) {
                    handleMessages(msg, STATE_SERVICE_CONNECT);
                }
            }
            // Every queued action has now run, so the map is emptied and the pending timeouts in
            // mHandler are dropped.
            mMessageMap.clear();

            mHandler.removeCallbacksAndMessages(null);
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // Clears the binder under mLock first, so calls made from here on queue or fail
            // instead of using the lost binder, and sendSync waiters wake.
            resetDrariRoRemoteService();

            logger().i(TAG, "onServiceDisconnected...");

            // Each queued action runs with STATE_SERVICE_DISCONNECT: queued sends get onFailure,
            // connect, clear and heartbeat actions only log, and login or logout are dropped
            // without a log line.
            Iterator<Map.Entry<Integer, Message>> iterator = mMessageMap.entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry<Integer, Message> entry = iterator.next();
                Message msg = entry.getValue();
                if (msg != null) {
                    handleMessages(msg, STATE_SERVICE_DISCONNECT);
                }
            }
            mMessageMap.clear();

            mHandler.removeCallbacksAndMessages(null);

            // The component from the callback is preferred for the stop Intent, with the service
            // class as fallback when it is null; with no context the unbind and stop are skipped.
            Context context = getContext();
            if (context != null) {
                Intent intent;
                if (name != null) {
                    intent = new Intent();
                    intent.setComponent(name);
                } else {
                    intent = new Intent(context, mServiceClazz);
                }

                unbindAndStopService(context, intent);
            }

            // Moves every registered and pending listener into the cache sets, since the callbacks
            // registered with the old service instance are gone.
            saveListenersOnUnbind();

            // DISCONNECTED is the state the foreground listener in the constructor checks before
            // rebinding.
            updateIpcState(IPC_STATE_SERVICE_DISCONNECTED);
        }
    };

    /**
     * Internal listener registered with the remote on every connect; it keeps mCurrentIsLogined
     * and the saved login arguments in line with the remote login state, which
     * checkAndRestoreLogin relies on.
     */
    private final OnLoginStatusChangedListener mLoginStatusListener = new OnLoginStatusChangedListener() {
        @Override
        public void onLoginStatusChanged(@NonNull LoginStatus loginStatus) {
            // LOGINING is an in-between state and changes nothing here.
            if (loginStatus == LoginStatus.LOGINING) {
                return;
            }

            if (loginStatus == LoginStatus.LOGINED) {
                synchronized (DrariRoIpcClient.this) {
                    mCurrentIsLogined = true;
                }
                return;
            }

            // Any state other than LOGINING or LOGINED forgets the saved credentials, so a later
            // rebind will not log in again.
            synchronized (DrariRoIpcClient.this) {
                mCurrentIsLogined = false;
                mLoginUserId = "";
                mLoginServiceToken = "";
                mLoginSSecurity = "";
                mLoginExtra = null;
                mLoginAccount = false;
            }
        }
    };

    /**
     * 构造函数
     *
     * @param cls      进程服务的类。只能是{@link DrariRoIpcClientService}类的子类
     * @param autoBind 是否自动绑定。如果为true,调用本类的方法时会自动执行bind。
     */
    public DrariRoIpcClient(@NonNull Class<T> cls, boolean autoBind) {

        mServiceClazz = cls;
        mAutoBind = autoBind;

        // Runs when a queued message's wait ends before the binder arrived: the message is handled
        // as STATE_TIMEOUT, then its map entry is removed by value, which also finds sends stored
        // under negative keys.
        Handler.Callback callback = new Handler.Callback() {
            @Override
            public boolean handleMessage(@NonNull Message msg) {
                handleMessages(msg, STATE_TIMEOUT);

                mMessageMap.values().remove(msg);
                // Returning false lets Handler go on to its own handleMessage, which does nothing
                // for a plain Handler.
                return false;
            }
        };

        mHandler = new Handler(Looper.getMainLooper(), callback);

        // Rebinds only when the app comes to the foreground after the service was lost; after an
        // explicit unbindService the state is UNBIND and nothing is rebound.
        OnAppStatusChangedListener listener = new OnAppStatusChangedListener() {
            @Override
            public void onAppStatusChanged(boolean isBackground) {
                if (isBackground) {
                    return;
                }

                if (getCurrentIpcState() == IPC_STATE_SERVICE_DISCONNECTED) {
                    bindService();
                }
            }
        };

        // The listener stays registered for the life of the instance; this class never unregisters
        // it.
        DrariRoAppLifecycle lifecycle = DrariRoAppLifecycle.get();
        lifecycle.registerAppStatusChangedListener(listener);
    }

    /**
     * Queues an action until the binder arrives. The same Message goes into the mHandler queue as
     * its timeout and into mMessageMap for replay on connect; whichever path handles it first
     * marks it through handleMessages, so it is acted on once.
     */
    private void addCachedMessage(Message msg, int waitBinderTimeout) {
        if (msg == null) {
            return;
        }

        mHandler.sendMessageDelayed(msg, waitBinderTimeout);
        // Sends get a fresh negative key each so none replaces another; every other action is
        // keyed by its what, and callers remove an older entry of the same kind first. For
        // example, two queued sends and a connect sit under -1, -2 and 1.
        int key = msg.what == WHAT_SEND_ASYNC ? mSendAsyncKey.decrementAndGet() : msg.what;
        mMessageMap.put(key, msg);

        logger().i(TAG, "addCachedMessage...msg what:" + msg.what);
    }

    /**
     * Registers one listener with the remote unless the map already holds it. The map entry is
     * added only after the remote call returns, so a RemoteException leaves no map entry for the
     * listener.
     */
    private void addOnConnectStatusListenerByRemote(@NonNull IDrariRoRemoteService remote, @NonNull OnConnectStatusListener listener) {
        try {
            if (mConnectStatusMap.containsKey(listener)) {
                return;
            }

            SimpleConnectStatusCallback callback = new SimpleConnectStatusCallback(listener);
            remote.addConnectStatusCallback(callback);
            mConnectStatusMap.put(listener, callback);
        } catch (RemoteException e) {
            logger().w(TAG, "addOnConnectStatusListenerByRemote...error:" + e);
        }
    }

    /**
     * The containsKey check is what stops the internal mLoginStatusListener from being registered
     * twice when checkAddListeners finds it both directly and in the cache set.
     */
    private void addOnLoginStatusChangedListenerByRemote(@NonNull IDrariRoRemoteService remote, @NonNull OnLoginStatusChangedListener listener) {
        try {
            if (mLoginStatusMap.containsKey(listener)) {
                return;
            }

            SimpleLoginStatusCallback callback = new SimpleLoginStatusCallback(listener);
            remote.addLoginStatusChangedCallback(callback);
            mLoginStatusMap.put(listener, callback);
        } catch (RemoteException e) {
            logger().w(TAG, "addOnLoginStatusChangeListenerByRemote...error:" + e);
        }
    }

    /**
     * The listener is wrapped in a SimplePacketReceivedCallback before it is handed over; the
     * wrapper, not the listener, is what the remote holds and what removal later passes back.
     */
    private void addOnPacketReceivedListenerByRemote(@NonNull IDrariRoRemoteService remote, @NonNull OnPacketReceivedListener listener) {
        try {
            if (mPacketReceivedMap.containsKey(listener)) {
                return;
            }

            SimplePacketReceivedCallback callback = new SimplePacketReceivedCallback(listener);
            remote.addPacketReceivedCallback(callback);
            mPacketReceivedMap.put(listener, callback);
        } catch (RemoteException e) {
            logger().w(TAG, "addOnPacketReceivedListenerByRemote...error:" + e);
        }
    }

    private void addOnPushReceivedListenerByRemote(@NonNull IDrariRoRemoteService remote, @NonNull OnPushReceivedListener listener) {
        try {
            if (mPushReceivedMap.containsKey(listener)) {
                return;
            }

            SimplePushReceivedCallback callback = new SimplePushReceivedCallback(listener);
            remote.addPushReceivedCallback(callback);
            mPushReceivedMap.put(listener, callback);
        } catch (RemoteException e) {
            logger().w(TAG, "addOnPushReceivedListenerByRemote...error:" + e);
        }
    }

    /**
     * Runs on each connect. It first drains the pending sets, then the cache sets filled on unbind
     * or disconnect, clearing each set after its loop; a listener found in both a pending set and
     * a cache set is registered only once because of the map check.
     */
    private void checkAddListeners() {
        // set listener
        for (OnConnectStatusListener listener : mConnectStatusListeners) {
            if (listener != null) {
                // The binder is re-read for every listener, so if it is reset to null meanwhile
                // the remaining listeners are not registered.
                IDrariRoRemoteService mobileLinkRemoteService = mDrariRoRemoteService;
                if (null != mobileLinkRemoteService) {
                    addOnConnectStatusListenerByRemote(mobileLinkRemoteService, listener);
                }
            }
        }
        mConnectStatusListeners.clear();

        // The internal login tracker is registered on every connect, before the caller's login
        // listeners.
        IDrariRoRemoteService mobileLinkRemoteService = mDrariRoRemoteService;
        if (null != mobileLinkRemoteService) {
            addOnLoginStatusChangedListenerByRemote(mobileLinkRemoteService, mLoginStatusListener);
        }

        for (OnLoginStatusChangedListener listener :
                mLoginStatusChangedListeners) {
            if (listener != null) {
                IDrariRoRemoteService service = mDrariRoRemoteService;
                if (null != service) {
                    addOnLoginStatusChangedListenerByRemote(service, listener);
                }
            }
        }
        mLoginStatusChangedListeners.clear();

        for (OnPushReceivedListener listener : mPushReceivedListeners) {
            if (listener != null) {
                IDrariRoRemoteService service = mDrariRoRemoteService;
                if (null != service) {
                    addOnPushReceivedListenerByRemote(service, listener);
                }
            }
        }
        mPushReceivedListeners.clear();

        for (OnPacketReceivedListener listener :
                mPacketReceivedListeners) {
            if (listener != null) {
                IDrariRoRemoteService service = mDrariRoRemoteService;
                if (null != service) {
                    addOnPacketReceivedListenerByRemote(service, listener);
                }
            }
        }
        mPacketReceivedListeners.clear();

        for (OnConnectStatusListener listener : mConnectStatusCacheSet) {
            if (listener != null) {
                IDrariRoRemoteService service = mDrariRoRemoteService;
                if (null != service) {
                    addOnConnectStatusListenerByRemote(service, listener);
                }
            }
        }
        mConnectStatusCacheSet.clear();

        for (OnLoginStatusChangedListener listener :
                mLoginStatusCacheSet) {
            if (listener != null) {
                IDrariRoRemoteService service = mDrariRoRemoteService;
                if (null != service) {
                    addOnLoginStatusChangedListenerByRemote(service, listener);
                }
            }
        }
        mLoginStatusCacheSet.clear();

        for (OnPushReceivedListener listener :
                mPushReceivedCacheSet) {
            if (listener != null) {
                IDrariRoRemoteService service = mDrariRoRemoteService;
                if (null != service) {
                    addOnPushReceivedListenerByRemote(service, listener);
                }
            }
        }
        mPushReceivedCacheSet.clear();

        for (OnPacketReceivedListener listener :
                mPacketReceivedCacheSet) {
            if (listener != null) {
                IDrariRoRemoteService service = mDrariRoRemoteService;
                if (null != service) {
                    addOnPacketReceivedListenerByRemote(service, listener);
                }
            }
        }
        mPacketReceivedCacheSet.clear();
    }

    /**
     * Restores the session only when all three credentials are non-empty and the last status seen
     * was LOGINED; connect() and login() then reach the remote directly, since the binder is
     * already set when this runs from onServiceConnected.
     */
    private void checkAndRestoreLogin() {
        // 校验是否需要恢复登录态
        // 如果上次调用 login，且 mCurrentIsLogined==true，则恢复登录
        // mCurrentIsLogined 在登录状态变为非登录中、非已登录时会被置为false
        if (!TextUtils.isEmpty(mLoginUserId)
                && !TextUtils.isEmpty(mLoginServiceToken)
                && !TextUtils.isEmpty(mLoginSSecurity)
                && mCurrentIsLogined) {
            connect();
            login(mLoginUserId, mLoginServiceToken, mLoginSSecurity, mLoginExtra, mLoginAccount);
        }
    }

    /**
     * Does nothing when autoBind is false or a bind is already in effect; otherwise binds on this
     * first use.
     */
    private void checkAutoBindService() {
        if (!mAutoBind) {
            return;
        }

        if (mServiceBindCalled) {
            logger().d(TAG, "checkAutoBindService but bind is called.");
            return;
        }

        bindService();
    }

    @Nullable
    private Context getContext() {
        Context context = DrariRoApp.getApp();
        // DrariRoApp has no application yet. Every caller treats null as "do nothing".
        if (context == null) {
            context = null;
            logger().e(TAG, "context is null,please call DrariRo.init(context) first!");
        }
        return context;
    }

    private IDrariRoRemoteService getDrariRoRemoteService() {
        // Read under mLock to pair with the writes in onServiceConnected and
        // resetDrariRoRemoteService.
        synchronized (mLock) {
            return mDrariRoRemoteService;
        }
    }

    /**
     * Only STATE_SERVICE_CONNECT reaches the remote; a timeout or disconnect just logs that the
     * action was dropped.
     */
    private void handleClearCacheOrLog(boolean isClearCache, int state) {
        String method = isClearCache ? "clearCache" : "clearLog";
        if (state == STATE_SERVICE_CONNECT) {
            IDrariRoRemoteService remote = getDrariRoRemoteService();
            if (remote == null) {
                logger().w(TAG, "handleClearCacheOrLog..." + method + " sate=STATE_SERVICE_CONNECT,but IDrariRoRemoteService is null.");
                return;
            }

            try {
                if (isClearCache) {
                    remote.clearCache();
                } else {
                    remote.clearLogFile();
                }
            } catch (RemoteException e) {
                logger().e(TAG, "handleClearCacheOrLog..." + method + " error:" + e);
            }
        } else {
            String stateName = state == STATE_TIMEOUT ? "STATE_TIMEOUT" : "STATE_SERVICE_DISCONNECT";
            logger().i(TAG, "handleClearCacheOrLog..." + method + " state=" + stateName + " ignore.");
        }
    }

    /**
     * Runs a queued connect or disconnect once the binder is present; on timeout or disconnect the
     * action is dropped with a log line.
     */
    private void handleConnectOrDisconnect(boolean isConnect, int state) {
        String method = isConnect ? "connect" : "disconnect";
        if (state == STATE_SERVICE_CONNECT) {
            IDrariRoRemoteService remote = getDrariRoRemoteService();
            if (remote == null) {
                logger().w(TAG, "handleConnectOrDisconnect..." + method + " sate=STATE_SERVICE_CONNECT,but IDrariRoRemoteService is null.");
                return;
            }

            try {
                if (isConnect) {
                    remote.connect();
                } else {
                    remote.disconnect();
                }
            } catch (RemoteException e) {
                logger().e(TAG, "handleConnectOrDisconnect..." + method + " error:" + e);
            }
        } else {
            String stateName = state == STATE_TIMEOUT ? "STATE_TIMEOUT" : "STATE_SERVICE_DISCONNECT";
            logger().i(TAG, "handleConnectOrDisconnect..." + method + " state=" + stateName + " ignore.");
        }
    }

    /**
     * The first branch chain only picks a name for log lines; the second, inside the try, picks
     * the remote setter. An unknown action logs as unknown and calls nothing.
     */
    private void handleHeartIntervalAction(int action, @NonNull Message msg, int state) {
        String method;
        if (action == HEART_INTERVAL_INIT) {
            method = "setHeartInitInterval";
        } else if (action == HEART_INTERVAL_MAX) {
            method = "setHeartMaxInterval";
        } else if (action == HEART_INTERVAL_INCREASE) {
            method = "setHeartIncreaseInterval";
        } else if (action == HEART_INTERVAL_DECREASE) {
            method = "setHeartDecreaseInterval";
        } else {
            method = "unknown";
        }

        if (state == STATE_SERVICE_CONNECT) {
            IDrariRoRemoteService remote = getDrariRoRemoteService();
            if (remote == null) {
                logger().w(TAG, "handleHeartIntervalAction..." + method + " sate=STATE_SERVICE_CONNECT,but IDrariRoRemoteService is null.");
                return;
            }

            try {
                // peekData returns null for a message whose bundle was never created; the
                // heartbeat setters create it through getData.
                Bundle bundle = msg.peekData();
                if (bundle == null) {
                    logger().w(TAG, "handleHeartIntervalAction..." + method + " state=STATE_SERVICE_CONNECT,but bundle is null.");
                    return;
                }

                // getInt returns 0 when the key is absent.
                int interval = bundle.getInt(KEY_HEART_INTERVAL);
                if (action == HEART_INTERVAL_INIT) {
                    remote.setHeartInitInterval(interval);
                } else if (action == HEART_INTERVAL_MAX) {
                    remote.setHeartMaxInterval(interval);
                } else if (action == HEART_INTERVAL_INCREASE) {
                    remote.setHeartIncreaseInterval(interval);
                } else if (action == HEART_INTERVAL_DECREASE) {
                    remote.setHeartDecreaseInterval(interval);
                }
            } catch (RemoteException e) {
                logger().e(TAG, "handleClearCacheOrLog..." + method + " error:" + e);
            }
        } else {
            String stateName = state == STATE_TIMEOUT ? "STATE_TIMEOUT" : "STATE_SERVICE_DISCONNECT";
            logger().i(TAG, "handleClearCacheOrLog..." + method + " state=" + stateName + " ignore.");
        }
    }

    /**
     * A null msg stands for logout, since a queued logout carries no data. In any state but
     * STATE_SERVICE_CONNECT the action is dropped without a log line.
     */
    private void handleLoginOrLogout(@Nullable Message msg, int state) {
        String method = msg == null ? "logout" : "login";
        if (state == STATE_SERVICE_CONNECT) {
            IDrariRoRemoteService remote = getDrariRoRemoteService();
            if (remote == null) {
                logger().w(TAG, "handleLoginOrLogout..." + method + " sate=STATE_SERVICE_CONNECT,but IDrariRoRemoteService is null.");
                return;
            }

            if (msg == null) {
                remoteServiceRealLogout(remote);
            } else {
                Bundle bundle = msg.peekData();
                if (bundle == null) {
                    logger().w(TAG, "handleLoginOrLogout..." + method + " sate=STATE_SERVICE_CONNECT,but bundle is null.");
                    return;
                }

                // Missing strings become empty and a missing flag false; the extra byte array may
                // stay null.
                String userId = bundle.getString(KEY_BUNDLE_USER_ID, "");
                String serviceToken = bundle.getString(KEY_BUNDLE_SERVICE_TOKEN, "");
                String sSecurity = bundle.getString(KEY_BUNDLE_S_SECURITY, "");
                byte[] fastLoginExtra = bundle.getByteArray(KEY_BUNDLE_FAST_LOGIN_EXTRA);
                boolean isAccount = bundle.getBoolean(KEY_BUNDLE_IS_ACCOUNT_LOGIN, false);

                remoteServiceRealLogin(remote, userId, serviceToken, sSecurity, fastLoginExtra, isAccount);
            }
        }
    }

    /**
     * Central dispatch for queued actions, reached from the connect replay, the disconnect sweep
     * and the timeout callback.
     */
    private void handleMessages(@NonNull Message msg, int state) {
        // 已处理过的消息不再处理
        if (msg.arg1 == MSG_ARG1_INVALIDATE) {
            return;
        }

        switch (msg.what) {
            case WHAT_CONNECT:
                handleConnectOrDisconnect(true, state);
                break;
            case WHAT_DISCONNECT:
                handleConnectOrDisconnect(false, state);
                break;
            case WHAT_LOGIN:
                handleLoginOrLogout(msg, state);
                break;
            case WHAT_LOGOUT:
                handleLoginOrLogout(null, state);
                break;
            case WHAT_SEND_ASYNC:
                handleSendAsync(msg, state);
                break;
            case WHAT_CLEAR_CACHE:
                handleClearCacheOrLog(true, state);
                break;
            case WHAT_CLEAR_LOG:
                handleClearCacheOrLog(false, state);
                break;
            case WHAT_HEART_INIT:
                handleHeartIntervalAction(HEART_INTERVAL_INIT, msg, state);
                break;
            case WHAT_HEART_MAX:
                handleHeartIntervalAction(HEART_INTERVAL_MAX, msg, state);
                break;
            case WHAT_HEART_INCREASE:
                handleHeartIntervalAction(HEART_INTERVAL_INCREASE, msg, state);
                break;
            case WHAT_HEART_DECREASE:
                handleHeartIntervalAction(HEART_INTERVAL_DECREASE, msg, state);
                break;
            default:
                break;
        }

        // Marked after dispatch, even when a handle method returned early, so a Message reached
        // again through another path is skipped.
        msg.arg1 = MSG_ARG1_INVALIDATE;
    }

    /**
     * The bundle and request are checked before the state, so a send whose request is gone returns
     * without calling back in any state.
     */
    private void handleSendAsync(@NonNull Message msg, int state) {
        Bundle bundle = msg.peekData();
        if (bundle == null) {
            logger().w(TAG, "handleSendAsync...sendAsync,but bundle is null.");
            return;
        }

        PacketData request = bundle.getParcelable(KEY_BUNDLE_REQUEST);
        if (request == null) {
            logger().w(TAG, "handleSendAsync...sendAsync,but request is null.");
            return;
        }

        if (state == STATE_SERVICE_CONNECT) {
            IDrariRoRemoteService remote = getDrariRoRemoteService();
            if (remote == null) {
                logger().w(TAG, "handleSendAsync...sendAsync sate=STATE_SERVICE_CONNECT,but IDrariRoRemoteService is null.");
                if (msg.obj instanceof SimpleCallback) {
                    ((SimpleCallback) msg.obj).onFailure(request, new ResponseException(-999, "IDrariRoRemoteService is null."));
                }
                return;
            }

            // 0 when no timeout was stored; sendAsync stores -1 for its two-argument overload.
            int timeout = bundle.getInt(KEY_BUNDLE_REQUEST_TIMEOUT, 0);
            if (msg.obj instanceof SimpleCallback) {
                sendAsyncImmediately(remote, request, timeout, (SimpleCallback) msg.obj);
            }
        } else {
            // Without a binder the callback, when present, gets onFailure with code -999 and a
            // message saying whether the wait ran out or the service was lost.
            if (msg.obj instanceof SimpleCallback) {
                ResponseException exception;
                if (state == STATE_TIMEOUT) {
                    exception = new ResponseException(-999, "sendAsync waiting binder timeout.");
                } else {
                    exception = new ResponseException(-999, "sendAsync but ipc service disconnected.");
                }

                ((SimpleCallback) msg.obj).onFailure(request, exception);
            }

            String stateName = state == STATE_TIMEOUT ? "STATE_TIMEOUT" : "STATE_SERVICE_DISCONNECT";
            logger().i(TAG, "handleClearCacheOrLog..." + "state=" + stateName + " failure.");
        }
    }

    /**
     * getId is called with autoBind false, so logging never calls checkAutoBindService, which
     * itself logs through here. Until a binder exists the id passed to DrariRoLog is 0.
     */
    private Logger logger() {
        return DrariRoLog.get(this.getId(0, false));
    }

    /**
     * Stores the arguments before calling the remote, so checkAndRestoreLogin can replay them even
     * if this call throws; they are cleared again only when mLoginStatusListener sees a state
     * other than LOGINING or LOGINED.
     */
    private void remoteServiceRealLogin(@NonNull IDrariRoRemoteService remote, final String userId, final String serviceToken,
                                        final String sSecurity, final byte[] fastLoginExtra, final boolean accountLogin) {
        try {
            synchronized (DrariRoIpcClient.this) {
                mLoginUserId = userId;
                mLoginServiceToken = serviceToken;
                mLoginSSecurity = sSecurity;
                mLoginExtra = fastLoginExtra;
                mLoginAccount = accountLogin;
            }
            remote.login(userId, serviceToken, sSecurity, fastLoginExtra, accountLogin);
        } catch (RemoteException e) {
            logger().e(TAG, "serviceRealLogin...error:" + e);
        }
    }

    private void remoteServiceRealLogout(@NonNull IDrariRoRemoteService remote) {
        try {
            remote.logout();
        } catch (RemoteException e) {
            logger().e(TAG, "remoteServiceRealLogout...error:" + e);
        }
    }

    /**
     * Drops a queued action of this kind from both places it lives: the map entry and its pending
     * timeout in mHandler. Queued sends are not removed this way, since their keys are negative.
     */
    private void removeCachedMessage(int what) {
        mMessageMap.remove(what);
        mHandler.removeMessages(what);
    }

    /**
     * Also wakes sendSync waiters, which then find null and throw.
     */
    private void resetDrariRoRemoteService() {
        synchronized (mLock) {
            mDrariRoRemoteService = null;
            mLock.notifyAll();
        }
    }

    /**
     * Moves the pending listeners and the registered ones from the maps into the cache sets and
     * empties the rest, so checkAddListeners on the next connect registers each of them with a new
     * wrapper.
     */
    private void saveListenersOnUnbind() {

        // 保存当前的监听列表，待服务重新连接时恢复
        mConnectStatusCacheSet.addAll(mConnectStatusListeners);
        mConnectStatusListeners.clear();

        mConnectStatusCacheSet.addAll(mConnectStatusMap.keySet());
        mConnectStatusMap.clear();

        mLoginStatusCacheSet.addAll(mLoginStatusChangedListeners);
        mLoginStatusChangedListeners.clear();

        mLoginStatusCacheSet.addAll(mLoginStatusMap.keySet());
        mLoginStatusMap.clear();

        mPushReceivedCacheSet.addAll(mPushReceivedListeners);
        mPushReceivedListeners.clear();

        mPushReceivedCacheSet.addAll(mPushReceivedMap.keySet());
        mPushReceivedMap.clear();

        mPacketReceivedCacheSet.addAll(mPacketReceivedListeners);
        mPacketReceivedListeners.clear();

        mPacketReceivedCacheSet.addAll(mPacketReceivedMap.keySet());
        mPacketReceivedMap.clear();
    }

    /**
     * Wraps the caller's callback in a SimpleACallback for the remote; a RemoteException is turned
     * into onFailure with code -999 and the exception message, so a failed binder call still
     * reaches the callback.
     */
    private void sendAsyncImmediately(@NonNull IDrariRoRemoteService remote, @NonNull PacketData request, int timeout, @NonNull SimpleCallback callback) {
        try {
            remote.sendAsync(request, timeout, new SimpleACallback(callback));
        } catch (RemoteException e) {
            logger().e(TAG, "sendAsyncImmediately...error:" + e);
            callback.onFailure(request, new ResponseException(-999, e.getMessage()));
        }
    }

    /**
     * The finally clears mServiceBindCalled even when unbinding throws, such as when the
     * connection is no longer registered, so a later bindService is not blocked.
     */
    private void unbindAndStopService(@NonNull Context context, Intent intent) {
        try {
            context.unbindService(CONNECTION);
            if (intent != null) {
                context.stopService(intent);
            }

            logger().d(TAG, "unbind service success.");
        } catch (Throwable throwable) {
            logger().e(TAG, "unbind service error:", throwable);
        } finally {
            synchronized (DrariRoIpcClient.this) {
                mServiceBindCalled = false;
            }
        }
    }

    private void updateIpcState(int state) {
        synchronized (DrariRoIpcClient.this) {
            mCurrentIpcState = state;
        }
    }

    /**
     * checkAutoBindService runs before the null check, so even a null listener triggers binding.
     * With a binder the listener is registered at once; without one it waits in the pending set.
     */
    public void addOnConnectStatusListener(OnConnectStatusListener listener) {
        checkAutoBindService();

        if (listener == null) {
            return;
        }

        // 如果服务绑定了，直接转发给服务
        IDrariRoRemoteService service = getDrariRoRemoteService();
        if (service != null) {
            addOnConnectStatusListenerByRemote(service, listener);
        } else {
            mConnectStatusListeners.add(listener);
        }
    }

    /**
     * Same pending-or-register choice as the connect-status variant; the listener is logged before
     * the null check.
     */
    public void addOnLoginStatusChangedListener(OnLoginStatusChangedListener listener) {
        checkAutoBindService();

        logger().d(TAG, "addOnLoginStatusChangedListener...listener:" + listener);

        if (listener == null) {
            return;
        }

        // 如果服务绑定了，直接转发给服务
        IDrariRoRemoteService service = getDrariRoRemoteService();
        if (service != null) {
            addOnLoginStatusChangedListenerByRemote(service, listener);
        } else {
            mLoginStatusChangedListeners.add(listener);
        }
    }

    public void addOnPacketReceivedListener(OnPacketReceivedListener listener) {
        checkAutoBindService();

        if (listener == null) {
            return;
        }

        // 如果服务绑定了，直接转发给服务
        IDrariRoRemoteService service = getDrariRoRemoteService();
        if (service != null) {
            addOnPacketReceivedListenerByRemote(service, listener);
        } else {
            mPacketReceivedListeners.add(listener);
        }
    }

    public void addOnPushReceivedListener(OnPushReceivedListener listener) {
        checkAutoBindService();

        if (listener == null) {
            return;
        }

        // 如果服务绑定了，直接转发给服务
        IDrariRoRemoteService service = getDrariRoRemoteService();
        if (service != null) {
            addOnPushReceivedListenerByRemote(service, listener);
        } else {
            mPushReceivedListeners.add(listener);
        }
    }

    /**
     * Starts the service before binding it; startService can throw when the app may not start
     * services, and any throw lands in the catch with mServiceBindCalled still false, so a later
     * call tries again.
     */
    public void bindService() {
        if (mServiceBindCalled) {
            logger().d(TAG, "bindService but bind is called.");
            return;
        }
        try {
            Context context = getContext();
            if (context == null) {
                return;
            }

            Intent intent = new Intent(context, mServiceClazz);

            // 先显式启动 service，再进行绑定
            context.startService(intent);
            // mServiceBindCalled and the BIND state are set even when bindService returns false;
            // the result is only logged.
            boolean result = context.bindService(intent, CONNECTION, Context.BIND_AUTO_CREATE);
            logger().d(TAG, "bind service state:" + result);
            synchronized (DrariRoIpcClient.this) {
                mServiceBindCalled = true;
            }

            updateIpcState(IPC_STATE_SERVICE_BIND);
        } catch (Throwable throwable) {
            logger().e(TAG, "bind service error:", throwable);
        }
    }

    /**
     * Alias of bindService.
     */
    @Deprecated
    public void bind() {
        bindService();
    }

    public void clearCache() {
        clearCache(defaultWaitBinderTimeout);
    }

    /**
     * With no binder and a positive wait, any earlier queued clear-cache is replaced, so at most
     * one runs on connect; with a wait of 0 or less the request is dropped and logged.
     */
    public void clearCache(int waitBinderTimeout) {
        checkAutoBindService();
        IDrariRoRemoteService mobileLinkRemoteService = getDrariRoRemoteService();
        if (mobileLinkRemoteService == null) {
            if (waitBinderTimeout <= 0) {
                logger().w(TAG, "clearCache...IDrariRoRemoteService is null and waitBinderTimeout is " + waitBinderTimeout);
                return;
            }

            removeCachedMessage(WHAT_CLEAR_CACHE);

            Message msg = Message.obtain();
            msg.what = WHAT_CLEAR_CACHE;

            addCachedMessage(msg, waitBinderTimeout);
            return;
        }

        try {
            mobileLinkRemoteService.clearCache();
        } catch (RemoteException e) {
            logger().e(TAG, "clearCache...error:" + e);
        }
    }

    public void clearLogFile() {
        clearLogFile(defaultWaitBinderTimeout);
    }

    /**
     * Same queue-or-call pattern as clearCache, keyed by WHAT_CLEAR_LOG.
     */
    public void clearLogFile(int waitBinderTimeout) {
        checkAutoBindService();
        IDrariRoRemoteService mobileLinkRemoteService = getDrariRoRemoteService();
        if (mobileLinkRemoteService == null) {
            if (waitBinderTimeout <= 0) {
                logger().w(TAG, "clearLogFile...IDrariRoRemoteService is null and waitBinderTimeout is " + waitBinderTimeout);
                return;
            }

            removeCachedMessage(WHAT_CLEAR_LOG);

            Message msg = Message.obtain();
            msg.what = WHAT_CLEAR_LOG;

            addCachedMessage(msg, waitBinderTimeout);
            return;
        }

        try {
            mobileLinkRemoteService.clearLogFile();
        } catch (RemoteException e) {
            logger().e(TAG, "clearLogFile...error:" + e);
        }
    }

    public void connect() {
        connect(defaultWaitBinderTimeout);
    }

    /**
     * Queuing a connect also removes a queued disconnect, so disconnect then connect leaves only
     * connect; connect then disconnect keeps both, and the replay runs connect first, then
     * disconnect.
     */
    public void connect(int waitBinderTimeout) {
        checkAutoBindService();
        IDrariRoRemoteService mobileLinkRemoteService = getDrariRoRemoteService();
        if (mobileLinkRemoteService == null) {
            if (waitBinderTimeout <= 0) {
                logger().w(TAG, "connect...IDrariRoRemoteService is null and waiBinderTimeout is " + waitBinderTimeout);
                return;
            }

            removeCachedMessage(WHAT_CONNECT);
            removeCachedMessage(WHAT_DISCONNECT);

            Message msg = Message.obtain();
            msg.what = WHAT_CONNECT;

            addCachedMessage(msg, waitBinderTimeout);
            return;
        }

        try {
            mobileLinkRemoteService.connect();
        } catch (RemoteException e) {
            logger().w(TAG, "connect...error:" + e);
        }
    }

    public void disconnect() {
        disconnect(defaultWaitBinderTimeout);
    }

    /**
     * Unlike connect, this removes only an earlier queued disconnect.
     */
    public void disconnect(int waitBinderTimeout) {
        checkAutoBindService();
        IDrariRoRemoteService mobileLinkRemoteService = getDrariRoRemoteService();
        if (mobileLinkRemoteService == null) {
            if (waitBinderTimeout <= 0) {
                logger().w(TAG, "disconnect...IDrariRoRemoteService is null and waiBinderTimeout is " + waitBinderTimeout);
                return;
            }

            removeCachedMessage(WHAT_DISCONNECT);

            Message msg = Message.obtain();
            msg.what = WHAT_DISCONNECT;

            addCachedMessage(msg, waitBinderTimeout);
            return;
        }

        try {
            mobileLinkRemoteService.disconnect();
        } catch (RemoteException e) {
            logger().w(TAG, "disconnect...error:" + e);
        }
    }

    /**
     * Returns NONE both when no binder is present and when the remote call fails, so NONE alone
     * does not tell these cases from a real NONE status.
     */
    @NonNull
    public ConnectStatus getConnectStatus() {
        checkAutoBindService();
        IDrariRoRemoteService service = getDrariRoRemoteService();
        if (service == null) {
            return ConnectStatus.NONE;
        }

        try {
            return service.getConnectStatus();
        } catch (RemoteException e) {
            e.printStackTrace();
            return ConnectStatus.NONE;
        }
    }

    /**
     * Read without a lock; the field is volatile.
     */
    private int getCurrentIpcState() {
        return mCurrentIpcState;
    }

    /**
     * Binds first when autoBind is set, then returns 0 while no binder exists or the call fails.
     */
    public int getId() {
        return getId(0);
    }

    /**
     * defaultValue is returned while no binder exists or when the remote call throws.
     */
    public int getId(int defaultValue) {
        return getId(defaultValue, true);
    }

    /**
     * An empty string is returned while no binder exists or when the call fails.
     */
    public String getLogPath() {
        return getLogPath("");
    }

    public String getLogPath(String defaultValue) {
        checkAutoBindService();
        IDrariRoRemoteService service = getDrariRoRemoteService();
        if (service == null) {
            return defaultValue;
        }

        try {
            return service.getLogPath();
        } catch (RemoteException e) {
            e.printStackTrace();
            return defaultValue;
        }
    }

    /**
     * Null means no binder, a failed call, or a null from the remote.
     */
    @Nullable
    public String getUserId() {
        checkAutoBindService();
        IDrariRoRemoteService service = getDrariRoRemoteService();
        if (service == null) {
            return null;
        }

        try {
            return service.getUserId();
        } catch (RemoteException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * false doubles as the answer when no binder exists or the call fails.
     */
    public boolean hasLoginAction() {
        checkAutoBindService();
        IDrariRoRemoteService service = getDrariRoRemoteService();
        if (service == null) {
            return false;
        }

        try {
            return service.hasLoginAction();
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Affects only later calls of the overloads without a wait argument; messages already queued
     * keep their delay.
     */
    public void setDefaultWaitBinderTimeout(int defaultWaitBinderTimeout){
        this.defaultWaitBinderTimeout = defaultWaitBinderTimeout;
    }


    /**
     * Reports the remote's isConnectedCalled; false without a binder or on RemoteException.
     */
    public boolean isConnectCalled() {
        checkAutoBindService();
        IDrariRoRemoteService service = getDrariRoRemoteService();
        if (service == null) {
            return false;
        }

        try {
            return service.isConnectedCalled();
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * false without a binder or on RemoteException, as well as when the remote says not connected.
     */
    public boolean isConnected() {
        checkAutoBindService();
        IDrariRoRemoteService service = getDrariRoRemoteService();
        if (service == null) {
            return false;
        }

        try {
            return service.isConnected();
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * false without a binder or on RemoteException, as well as when the remote says not logged in.
     */
    public boolean isLogin() {
        checkAutoBindService();
        IDrariRoRemoteService service = getDrariRoRemoteService();
        if (service == null) {
            return false;
        }

        try {
            return service.isLogin();
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Passes no fast-login extra and uses the default wait.
     */
    public void login(final String userId, final String serviceToken,
                      final String sSecurity, final boolean accountLogin) {
        login(userId, serviceToken, sSecurity, accountLogin, defaultWaitBinderTimeout);
    }

    public void login(final String userId, final String serviceToken,
                      final String sSecurity, final boolean accountLogin, int waitBinderTimeout) {
        login(userId, serviceToken, sSecurity, null, accountLogin, waitBinderTimeout);
    }

    public void login(final String userId, final String serviceToken,
                      final String sSecurity, final byte[] fastLoginExtra, final boolean accountLogin) {
        login(userId, serviceToken, sSecurity, fastLoginExtra, accountLogin, defaultWaitBinderTimeout);
    }

    /**
     * Without a binder the arguments are copied into the message bundle; they reach the saved
     * login fields only when remoteServiceRealLogin runs, on connect or directly.
     */
    public void login(final String userId, final String serviceToken,
                      final String sSecurity, final byte[] fastLoginExtra, final boolean accountLogin,
                      int waitBinderTimeout) {
        checkAutoBindService();

        IDrariRoRemoteService remote = getDrariRoRemoteService();
        if (remote == null) {
            if (waitBinderTimeout <= 0) {
                logger().w(TAG, "login...IDrariRoRemoteService is null and waiBinderTimeout is " + waitBinderTimeout);
                return;
            }

            // Queuing a login drops a queued logout as well as an older login: logout then login
            // leaves only the login, while login then logout keeps both and the replay runs login
            // before logout.
            removeCachedMessage(WHAT_LOGIN);
            removeCachedMessage(WHAT_LOGOUT);

            Message msg = Message.obtain();
            msg.what = WHAT_LOGIN;
            // getData creates the bundle when absent, so peekData in handleLoginOrLogout finds it.
            Bundle bundle = msg.getData();
            bundle.putString(KEY_BUNDLE_USER_ID, userId);
            bundle.putString(KEY_BUNDLE_SERVICE_TOKEN, serviceToken);
            bundle.putString(KEY_BUNDLE_S_SECURITY, sSecurity);
            bundle.putByteArray(KEY_BUNDLE_FAST_LOGIN_EXTRA, fastLoginExtra);
            bundle.putBoolean(KEY_BUNDLE_IS_ACCOUNT_LOGIN, accountLogin);

            addCachedMessage(msg, waitBinderTimeout);
            return;
        }

        remoteServiceRealLogin(remote, userId, serviceToken, sSecurity, fastLoginExtra, accountLogin);
    }

    public void logout() {
        logout(defaultWaitBinderTimeout);
    }

    /**
     * Only an earlier queued logout is replaced; a queued login stays.
     */
    public void logout(int waitBinderTimeout) {
        checkAutoBindService();

        IDrariRoRemoteService remote = getDrariRoRemoteService();
        if (remote == null) {
            if (waitBinderTimeout <= 0) {
                logger().w(TAG, "logout...IDrariRoRemoteService is null and waiBinderTimeout is " + waitBinderTimeout);
                return;
            }

            removeCachedMessage(WHAT_LOGOUT);

            Message msg = Message.obtain();
            msg.what = WHAT_LOGOUT;

            addCachedMessage(msg, waitBinderTimeout);
            return;
        }

        remoteServiceRealLogout(remote);
    }

    public void reconnect() {
        reconnect(defaultWaitBinderTimeout);
    }

    /**
     * Without a binder this falls back to a queued connect rather than a reconnect, so the replay
     * runs remote.connect.
     */
    public void reconnect(int waitBinderTimeout) {
        checkAutoBindService();
        IDrariRoRemoteService service = getDrariRoRemoteService();
        if (service == null) {
            connect(waitBinderTimeout);
            return;
        }

        try {
            service.reconnect();
        } catch (RemoteException e) {
            logger().w(TAG, "reconnect...error:" + e);
        }
    }

    /**
     * Clears all three local stores so nothing is registered again on the next connect; the remote
     * is told only when a binder exists.
     */
    public void removeAllOnConnectStatusListeners() {
        checkAutoBindService();

        mConnectStatusListeners.clear();
        mConnectStatusMap.clear();
        mConnectStatusCacheSet.clear();
        IDrariRoRemoteService remote = getDrariRoRemoteService();
        if (remote != null) {
            try {
                remote.removeAllConnectStatusCallbacks();
            } catch (RemoteException e) {
                logger().w(TAG, "removeAllOnConnectStatusListeners...error:" + e);
            }
        }
    }

    /**
     * This also drops the internal mLoginStatusListener from the map; it is registered again on
     * the next onServiceConnected.
     */
    public void removeAllOnLoginStatusChangedListeners() {
        checkAutoBindService();

        mLoginStatusChangedListeners.clear();
        mLoginStatusMap.clear();
        mLoginStatusCacheSet.clear();
        IDrariRoRemoteService remote = getDrariRoRemoteService();
        if (remote != null) {
            try {
                remote.removeAllLoginStatusChangedCallbacks();
            } catch (RemoteException e) {
                logger().w(TAG, "removeAllOnLoginStatusChangedListeners...error:" + e);
            }
        }
    }

    public void removeAllOnPacketReceivedListeners() {
        checkAutoBindService();

        mPacketReceivedListeners.clear();
        mPacketReceivedMap.clear();
        mPacketReceivedCacheSet.clear();
        IDrariRoRemoteService remote = getDrariRoRemoteService();
        if (remote != null) {
            try {
                remote.removeAllPacketReceivedCallbacks();
            } catch (RemoteException e) {
                logger().w(TAG, "removeAllOnPacketReceivedListeners...error:" + e);
            }
        }
    }

    public void removeAllOnPushReceivedListeners() {
        checkAutoBindService();

        mPushReceivedListeners.clear();
        mPushReceivedMap.clear();
        mPushReceivedCacheSet.clear();
        IDrariRoRemoteService remote = getDrariRoRemoteService();
        if (remote != null) {
            try {
                remote.removeAllPushReceivedCallbacks();
            } catch (RemoteException e) {
                logger().w(TAG, "removeAllOnPushReceivedListeners...error:" + e);
            }
        }
    }

    public void removeOnConnectStatusListener(OnConnectStatusListener listener) {
        checkAutoBindService();

        if (listener == null) {
            return;
        }

        // With no binder the listener can be in the pending set, the cache set or, stale, in the
        // map, so all are cleared locally.
        IDrariRoRemoteService remote = getDrariRoRemoteService();
        if (remote == null) {
            mConnectStatusListeners.remove(listener);
            mConnectStatusCacheSet.remove(listener);
            mConnectStatusMap.remove(listener);
            return;
        }

        // With a binder only the registered map is consulted, and the remote is called only when a
        // wrapper was found.
        ConnectStatusCallback callback = mConnectStatusMap.remove(listener);
        if (callback != null) {
            try {
                remote.removeConnectStatusCallback(callback);
            } catch (RemoteException e) {
                logger().w(TAG, "removeOnConnectStatusListener...error:" + e);
            }
        }
    }

    /**
     * Same local-or-remote removal as the connect-status variant, for login listeners.
     */
    public void removeOnLoginStatusChangedListener(OnLoginStatusChangedListener listener) {
        checkAutoBindService();

        if (listener == null) {
            return;
        }

        IDrariRoRemoteService remote = getDrariRoRemoteService();
        if (remote == null) {
            mLoginStatusChangedListeners.remove(listener);
            mLoginStatusCacheSet.remove(listener);
            mLoginStatusMap.remove(listener);
            return;
        }

        LoginStatusCallback callback = mLoginStatusMap.remove(listener);
        if (callback != null) {
            try {
                remote.removeLoginStatusChangedCallback(callback);
            } catch (RemoteException e) {
                logger().w(TAG, "removeOnLoginStatusChangedListener...error:" + e);
            }
        }
    }

    /**
     * Same local-or-remote removal as the connect-status variant, for packet listeners.
     */
    public void removeOnPacketReceivedListener(OnPacketReceivedListener listener) {
        checkAutoBindService();

        if (listener == null) {
            return;
        }

        IDrariRoRemoteService remote = getDrariRoRemoteService();
        if (remote == null) {
            mPacketReceivedListeners.remove(listener);
            mPacketReceivedCacheSet.remove(listener);
            mPacketReceivedMap.remove(listener);
            return;
        }

        PacketReceivedCallback callback = mPacketReceivedMap.remove(listener);
        if (callback != null) {
            try {
                remote.removePacketReceivedCallback(callback);
            } catch (RemoteException e) {
                logger().w(TAG, "removeOnPacketReceivedListener...error:" + e);
            }
        }
    }

    /**
     * Same local-or-remote removal as the connect-status variant, for push listeners.
     */
    public void removeOnPushReceivedListener(OnPushReceivedListener listener) {
        checkAutoBindService();

        if (listener == null) {
            return;
        }

        IDrariRoRemoteService remote = getDrariRoRemoteService();
        if (remote == null) {
            mPushReceivedListeners.remove(listener);
            mPushReceivedCacheSet.remove(listener);
            mPushReceivedMap.remove(listener);
            return;
        }

        PushReceivedCallback callback = mPushReceivedMap.remove(listener);
        if (callback != null) {
            try {
                remote.removePushReceivedCallback(callback);
            } catch (RemoteException e) {
                logger().w(TAG, "removeOnPushReceivedListener...error:" + e);
            }
        }
    }

    /**
     * A request timeout of -1 is forwarded to the remote as given.
     */
    public void sendAsync(@NonNull PacketData request, @NonNull SimpleCallback callback) {
        sendAsync(request, -1, callback);
    }

    public void sendAsync(@NonNull PacketData request, int timeout, @NonNull SimpleCallback callback) {
        sendAsync(request, timeout, defaultWaitBinderTimeout, callback);
    }

    /**
     * Unlike the other queued actions, this does not remove an earlier queued send; each queued
     * send is kept under its own map key.
     */
    public void sendAsync(@NonNull PacketData request, int timeout, int waitBinderTimeout, @NonNull SimpleCallback callback) {
        // With no binder and a wait of 0 or less the callback is failed at once with code -999.
        checkAutoBindService();
        IDrariRoRemoteService remote = getDrariRoRemoteService();
        if (remote == null) {
            if (waitBinderTimeout <= 0) {
                callback.onFailure(request, new ResponseException(-999, "IDrariRoRemoteService is null."));
                return;
            }

            // The callback rides in Message.obj and the request in the bundle; handleSendAsync
            // reads both back.
            Message msg = Message.obtain();
            msg.what = WHAT_SEND_ASYNC;
            msg.obj = callback;
            Bundle bundle = msg.getData();
            bundle.putParcelable(KEY_BUNDLE_REQUEST, request);
            bundle.putInt(KEY_BUNDLE_REQUEST_TIMEOUT, timeout);

            addCachedMessage(msg, waitBinderTimeout);
            return;
        }

        sendAsyncImmediately(remote, request, timeout, callback);
    }

    public PacketData sendSync(@NonNull PacketData request) throws ResponseException {
        return sendSync(request, -1);
    }

    public PacketData sendSync(@NonNull PacketData request, int timeout) throws ResponseException {
        return sendSync(request, timeout, defaultWaitBinderTimeout);
    }

    /**
     * Blocks the calling thread. Without a binder it waits on mLock for up to waitBinderTimeout
     * ms, then reads the binder once more and throws -999 if it is still null. onServiceConnected
     * is delivered on the main thread, so the wait can only end early when this runs on another
     * thread.
     */
    @NonNull
    public PacketData sendSync(@NonNull PacketData request, int timeout, int waitBinderTimeout) throws ResponseException {
        checkAutoBindService();
        if (getDrariRoRemoteService() == null) {
            if (waitBinderTimeout <= 0) {
                throw new ResponseException(-999, "IDrariRoRemoteService is null.");
            }

            // 等待服务连接，最多等待 waitBinderTimeout 毫秒
            synchronized (mLock) {
                // The wait also ends on any notifyAll of the shared lock, including another
                // instance connecting or a reset, and does not loop; the re-read below decides.
                try {
                    mLock.wait(waitBinderTimeout);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                    // Restores the interrupt flag and falls through to the binder re-read.
                    Thread.currentThread().interrupt();
                }
            }
        }

        IDrariRoRemoteService remote = getDrariRoRemoteService();
        if (remote == null) {
            throw new ResponseException(-999, "IDrariRoRemoteService is null.");
        }

        try {
            // A null reply becomes code -1020; success needs both isSuccess and a non-null
            // response; otherwise the remote's exception is rethrown, or a generic -1020 one.
            SyncResponse map = remote.sendSync(request, timeout);
            if (map == null) {
                throw new ResponseException(-1020, "binder sendSync return null.");
            }

            if (map.isSuccess() && map.getResponse() != null) {
                return map.getResponse();
            }

            if (map.getException() != null) {
                throw map.getException();
            }

            throw new ResponseException(-1020, "response error.");
        } catch (RemoteException e) {
            e.printStackTrace();
            // Binder failures are reported as code -999 with the RemoteException message.
            throw new ResponseException(-999, e.getMessage());
        }
    }

    public void setHeartDecreaseInterval(int decreaseInterval) {
        setHeartDecreaseInterval(decreaseInterval, defaultWaitBinderTimeout);
    }

    /**
     * Each heartbeat setter keeps at most one queued value: a second call before the binder
     * arrives replaces the first, so 30 then 60 queued leaves only 60.
     */
    public void setHeartDecreaseInterval(int decreaseInterval, int waitBinderTimeout) {
        checkAutoBindService();
        IDrariRoRemoteService service = getDrariRoRemoteService();
        if (service == null) {
            if (waitBinderTimeout <= 0) {
                logger().w(TAG, "setHeartDecreaseInterval...IDrariRoRemoteService is null and waitBinderTimeout is " + waitBinderTimeout);
                return;
            }

            removeCachedMessage(WHAT_HEART_DECREASE);

            Message msg = Message.obtain();
            msg.what = WHAT_HEART_DECREASE;
            // The interval goes into the bundle under KEY_HEART_INTERVAL, where
            // handleHeartIntervalAction reads it back.
            msg.getData().putInt(KEY_HEART_INTERVAL, decreaseInterval);

            addCachedMessage(msg, waitBinderTimeout);
            return;
        }

        try {
            service.setHeartDecreaseInterval(decreaseInterval);
        } catch (RemoteException e) {
            logger().e(TAG, "setHeartDecreaseInterval...error:" + e);
        }
    }

    public void setHeartIncreaseInterval(int increaseInterval) {
        setHeartIncreaseInterval(increaseInterval, defaultWaitBinderTimeout);
    }

    /**
     * Same queue-or-call pattern as setHeartDecreaseInterval, keyed by WHAT_HEART_INCREASE.
     */
    public void setHeartIncreaseInterval(int increaseInterval, int waitBinderTimeout) {
        checkAutoBindService();
        IDrariRoRemoteService service = getDrariRoRemoteService();
        if (service == null) {
            if (waitBinderTimeout <= 0) {
                logger().w(TAG, "setHeartIncreaseInterval...IDrariRoRemoteService is null and waitBinderTimeout is " + waitBinderTimeout);
                return;
            }

            removeCachedMessage(WHAT_HEART_INCREASE);

            Message msg = Message.obtain();
            msg.what = WHAT_HEART_INCREASE;
            msg.getData().putInt(KEY_HEART_INTERVAL, increaseInterval);

            addCachedMessage(msg, waitBinderTimeout);
            return;
        }

        try {
            service.setHeartIncreaseInterval(increaseInterval);
        } catch (RemoteException e) {
            logger().e(TAG, "setHeartIncreaseInterval...error:" + e);
        }
    }

    public void setHeartInitInterval(int initInterval) {
        setHeartInitInterval(initInterval, defaultWaitBinderTimeout);
    }

    /**
     * Same queue-or-call pattern as setHeartDecreaseInterval, keyed by WHAT_HEART_INIT.
     */
    public void setHeartInitInterval(int initInterval, int waitBinderTimeout) {
        checkAutoBindService();
        IDrariRoRemoteService service = getDrariRoRemoteService();
        if (service == null) {
            if (waitBinderTimeout <= 0) {
                logger().w(TAG, "setHeartInitInterval...IDrariRoRemoteService is null and waitBinderTimeout is " + waitBinderTimeout);
                return;
            }

            removeCachedMessage(WHAT_HEART_INIT);

            Message msg = Message.obtain();
            msg.what = WHAT_HEART_INIT;
            msg.getData().putInt(KEY_HEART_INTERVAL, initInterval);

            addCachedMessage(msg, waitBinderTimeout);
            return;
        }

        try {
            service.setHeartInitInterval(initInterval);
        } catch (RemoteException e) {
            logger().e(TAG, "setHeartInitInterval...error:" + e);
        }
    }

    public void setHeartMaxInterval(int maxInterval) {
        setHeartMaxInterval(maxInterval, defaultWaitBinderTimeout);
    }

    /**
     * Same queue-or-call pattern as setHeartDecreaseInterval, keyed by WHAT_HEART_MAX.
     */
    public void setHeartMaxInterval(int maxInterval, int waitBinderTimeout) {
        checkAutoBindService();
        IDrariRoRemoteService service = getDrariRoRemoteService();
        if (service == null) {
            if (waitBinderTimeout <= 0) {
                logger().w(TAG, "setHeartMaxInterval...IDrariRoRemoteService is null and waitBinderTimeout is " + waitBinderTimeout);
                return;
            }

            removeCachedMessage(WHAT_HEART_MAX);

            Message msg = Message.obtain();
            msg.what = WHAT_HEART_MAX;
            msg.getData().putInt(KEY_HEART_INTERVAL, maxInterval);

            addCachedMessage(msg, waitBinderTimeout);
            return;
        }

        try {
            service.setHeartMaxInterval(maxInterval);
        } catch (RemoteException e) {
            logger().e(TAG, "setHeartMaxInterval...error:" + e);
        }
    }

    /**
     * Alias of unbindService.
     */
    @Deprecated
    public void unbind() {
        unbindService();
    }

    /**
     * Unlike onServiceDisconnected, this leaves mMessageMap and the pending timeouts in place:
     * queued actions then time out, or replay if bindService is called again before their delay
     * ends.
     */
    public void unbindService() {
        if (!mServiceBindCalled) {
            logger().d(TAG, "unbindService but current is unbound.");
            return;
        }

        // Clearing the binder first makes later calls queue or fail and wakes sendSync waiters.
        resetDrariRoRemoteService();

        Context context = getContext();
        if (context != null) {
            unbindAndStopService(context, new Intent(context, mServiceClazz));
        }

        // Listeners are kept in the cache sets so a later bindService restores them.
        saveListenersOnUnbind();

        // The UNBIND state keeps the foreground listener from rebinding.
        updateIpcState(IPC_STATE_SERVICE_UNBIND);
    }

    /**
     * autoBind false is used by logger() so a log call never starts a bind.
     */
    private int getId(int defaultValue, boolean autoBind) {
        if (autoBind) {
            checkAutoBindService();
        }
        IDrariRoRemoteService service = getDrariRoRemoteService();
        if (service == null) {
            return defaultValue;
        }

        try {
            return service.getId();
        } catch (RemoteException e) {
            e.printStackTrace();
            return defaultValue;
        }
    }

}
