/*
 * Keeps the current user's membership rights in memory and answers entitlement checks from them.
 * Loading starts in getInstance through initVipInfo, which reads an encrypted per-user file and,
 * when online and the file is missing, asks the server. Server results are saved to that file, and
 * all loaded rights are published to the vipInfo field, the event bus and a replaying subject.
 * Login results, foreground events and order polling trigger refreshes, and the polling interval's
 * disposable is shared with the order-check classes. release clears the in-memory rights and stops
 * bus events.
 */
package com.zenritec.recite.ui.vip;

import android.content.Context;
import android.text.TextUtils;

import androidx.security.crypto.EncryptedFile;
import androidx.security.crypto.MasterKey;

import app.api.ApiHolder;

import com.torlalin.enviornment.rxbus.RxBus;

import com.zenritec.recite.LearnApp;
import com.zenritec.recite.utils.TimeUtils;
import com.zenritec.recite.utils.UserSession;
import com.torlalin.enviornment.rxbus.Subscribe;
import com.torlalin.enviornment.rxbus.ThreadMode;
import com.torlalin.enviornment.utils.CollectionUtils;
import com.torlalin.enviornment.utils.FileUtils;
import com.torlalin.enviornment.utils.GsonUtils;
import com.torlalin.enviornment.utils.LogUtil;
import com.torlalin.enviornment.utils.NetworkUtils2;
import com.tencent.bugly.crashreport.CrashReport;

import app.config.env.EnvironmentManager;

import event.AppStateEvent;

import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.BehaviorSubject;

import java.util.Optional;

import app.recite.model.DataChangeResult;
import app.recite.model.Equity;
import app.recite.model.Role;
import app.recite.model.UserRightInfo;

import app.base2.ApiResponse;

import com.zenritec.recite.base.rx.RxSchedulers;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public class UserRightProvider {

    public static final String TAG = "UserRightProvider";

 /* 本地加密的文件名 */
    public static final String VIP_CONTENT_FILE = "vip_content";

    /**
     * 和后台约定的小写命名的权益码需要单独写出来
     */
    //柯林斯词库
    public static final String COLLINS = "collins";
    //根词精灵
    public static final String SMART_ROOT = "smart_root";
    //派生词
    public static final String DERIVE_WORD = "derive_word";
    //单词书权限
    public static final String WORD_BOOK_PREFIX = "word_book_";
    //提升发音准确率
    public static final String IMPROVE_PRONUNCIATION = "improve_pronunciation";
    //快速巩固专业词汇
    public static final String FAST_REMEMBER = "fast_remember";
    //场景化学习
    public static final String SCENE_LEARN_VIDEO = "scene_learn_video";
    //vip身份码


    public static final String VIP_FLAG = "vip_flag";

    /**
     * Replays the latest published rights to each new subscriber; nothing here completes or clears
     * it, so release leaves its last value in place.
     */
    public final BehaviorSubject<UserRightInfo> vipSubject=BehaviorSubject.create();

    /**
     * Volatile so the double-checked creation in getInstance hands other threads a fully built
     * instance.
     */
    public static volatile UserRightProvider instance = null;

    /**
     * Null until a load or refresh succeeds, and again after release; the has and find methods
     * then return false or null, while isFreeRight returns true.
     */
    public volatile UserRightInfo vipInfo;

    /**
     * Subscription of the load started by initVipInfo; a new load and release both dispose it.
     */
    public Disposable initDisposable;

    /**
     * Disposable of the order-polling interval, set by startOrderPolling and disposed by the
     * poller and its callbacks to stop polling.
     */
    public Disposable countdownDisposable;

    /**
     * 维系用户vip相关数据的订阅关系
     * @return
     */
    public static UserRightProvider getInstance() {
        // Double-checked locking: the outer check skips the lock once the instance exists, and the
        // inner one keeps two threads from both creating it.
        if (instance == null) {
            synchronized (UserRightProvider.class) {
                if (instance == null) {
                    instance = new UserRightProvider();
                    // Login results are observed once, when the instance is created.
                    AndroidSchedulers.mainThread().scheduleDirect(() -> {
                        observeLoginResult();
                    });
                }
            }
        }
        // Runs on every call while vipInfo is null, not only on creation; initVipInfo then
        // disposes any pending load and starts a new one, so repeated calls during a slow load
        // restart it.
        if (instance.vipInfo == null) {
            instance.initVipInfo();
        }
        return instance;
    }

    private static void observeLoginResult() {
       // The observer stays registered, and each login result goes to onLoginResult.
       UserSession.getInstance().getLoginResult().observeForever(changeResult->{
         onLoginResult(changeResult);
       });
    }

    private static void onLoginResult(DataChangeResult changeResult) {
        LogUtil.debug("getInstance: loginresult: "+changeResult);
        // Only Success and Change results trigger a refresh; null and other result types are
        // ignored.
        if (changeResult!=null&&(changeResult instanceof DataChangeResult.Success ||changeResult instanceof DataChangeResult.Change)){
            // The emitted value is discarded; the effect comes from the save and updateVipInfo
            // inside refreshVipInfo, and errors are only logged.
            getInstance().refreshVipInfo().subscribe(o -> { }, throwable -> LogUtil.debug(TAG + " refreshVipInfo: " + throwable));
        }
    }

    /**
     * 刷新vip权益信息
     * @return
     */
    public Observable<Optional<UserRightInfo>> refreshVipInfo() {
        // Cold stream: nothing is requested until a caller subscribes. A non-OK status yields an
        // empty Optional and leaves vipInfo unchanged, while Optional.of turns null data into an
        // error.
        return ApiHolder
                .getUserApi()
                .getUserMemberRight()
                .map(r -> {
                    if (r.isStatusOK()) {
                        UserRightInfo data = r.getData();
                        saveVipInfoToKeyStore(GsonUtils.toJsonSafe(data));
                        return Optional.of(data);
                    }
                    return Optional.<UserRightInfo>empty();
                })
                .compose(RxSchedulers.ioToMain())
                .map(user -> {
                    // Publishing runs in the map after the ioToMain compose, downstream of that
                    // scheduler switch, whereas the file save runs in the map before it.
                    user.ifPresent(u -> {
                        updateVipInfo(u);
                    });
                    return user;
                });
    }

    /**
     * 更新并发布当前时刻的vip权益信息
     * @param user
     */
    private void updateVipInfo(UserRightInfo user) {
        // Field first, then bus, then subject, so bus and subject listeners that call getVipInfo
        // already see the new rights.
        this.vipInfo = user;
        RxBus.getDefault().post(user);
        vipSubject.onNext(user);
    }

    /**
     * 延迟刷新权益信息
     * @return
     */
    public Observable<Optional<UserRightInfo>> refreshVipInfoDelayed() {
        // Works like refreshVipInfo, except the result is held for 2 seconds after saving and
        // before publishing; RxJava's delay passes errors on without waiting.
        return ApiHolder
                .getUserApi()
                .getUserMemberRight()
                .map(r -> {
                    if (r.isStatusOK()) {
                        UserRightInfo data = r.getData();
                        saveVipInfoToKeyStore(GsonUtils.toJsonSafe(data));
                        return Optional.of(data);
                    }
                    return Optional.<UserRightInfo>empty();
                })
                .delay(2, TimeUnit.SECONDS)
                .compose(RxSchedulers.ioToMain())
                .map(user -> {
                    user.ifPresent(u -> {
                        updateDelayedVipInfo(u);
                    });
                    return user;
                });
    }

    /**
     * 更新并发布当前时刻的vip权益信息
     * @param user
     */
    private void updateDelayedVipInfo(UserRightInfo user) {
        // Same three publishing steps, in the same order, as updateVipInfo.
        this.vipInfo = user;
        RxBus.getDefault().post(user);
        vipSubject.onNext(user);
    }

    /**
     * 刷新vip权益信息，获取到则执行successRunnable，否则执行failRunnable
     */
    public final void checkVipThen(Runnable successRunnable, Runnable failRunnable) {
        // At most one runnable runs per call: success when the refresh yields rights, failure on
        // an empty result or an error, and a null runnable is skipped. getInstance also starts
        // initVipInfo if vipInfo is null at that moment.
        getInstance().refreshVipInfo()
                .compose(RxSchedulers.ioToMain())
                .subscribe(optional -> {
                    if (optional.isPresent()) {
                        if (successRunnable != null) {
                            successRunnable.run();
                        }
                    } else if (failRunnable != null) {
                        failRunnable.run();
                    }
                }, throwable -> {
                    if (failRunnable != null) {
                        failRunnable.run();
                    }
                });
    }

    /**
             * 开启订单轮询，每间隔一秒查询一次订单是否完成。订单完成后刷新vip权益，
             * 多次查询仍未完成则执行checkFailRunnable
             * @param orderId  订单id
             * @param checkFailRunnable runnable在非会员或者订单未完成的情况下执行
             * @param checkSuccessRunnable runnable在获取到会员权益的情况下执行
             */
            public void startOrderPolling(String orderId, Runnable checkFailRunnable,Runnable checkSuccessRunnable) {
               // Holds the latest interval tick; the poller and both callbacks share it through
               // the poller.
               AtomicInteger tryCount = new AtomicInteger();
                // The poller constructor takes the success runnable before the failure one, the
                // reverse of this method's parameters. Ticks arrive on the main thread: 0 at 1 s,
                // 1 at 2 s, 2 at 3 s, after which a failed or unfinished response stops polling
                // and runs the failure runnable.
                countdownDisposable = Flowable.interval(1, TimeUnit.SECONDS)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new OrderCheckPoller(this,tryCount, orderId, checkSuccessRunnable, checkFailRunnable));
            }

    /**
     * 是否正常可用的vip用户
     *
     */
    public boolean hasVipRole() {
        // isVipEnabled returns true, so this guard never returns early as written.
        if (!isVipEnabled()) {
            return false;
        }
        if (vipInfo == null) {
            return false;
        }
        List<Role> roles = vipInfo.getRoles();
        if (!CollectionUtils.isEmpty(roles)) {
            for (Role role : roles) {
                // 寻找到身份=vip_flag的身份
                if (TextUtils.equals(role.getIdentifier(), VIP_FLAG)) {
                    // Only the first VIP_FLAG role decides: lifeTime 1 means permanent, otherwise
                    // its endTime must be later than TimeUtils.getNowMillis.
                    if (role.getLifeTime() == 1 || role.getEndTime() > TimeUtils.getNowMillis()) {
                        return true;
                    } else {
                        return false;
                    }
                }
            }
        }
        return false;
    }

    /**
     * vip会员是否过期
     */

    public boolean isVipExpired() {
        if (vipInfo == null) {
            return false;
        }
        // No VIP role gives a null end time and counts as not expired. Past that check
        // remainingTime is not null, because getVipRemainingTime finds the same role.
        Long endTime = getVipEndTime();
        if (endTime == null) {
            return false;
        }
        Long remainingTime = getVipRemainingTime();
        // Permanent roles give Long.MAX_VALUE and never expire; an end time 1000 ms ago gives
        // -1000, so this returns true.
        if (remainingTime <= 0) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 获取vip会员过期时间，如果未开通会员返回空
     *
     */

    public Long getVipEndTime() {
        if (vipInfo == null) {
            return null;
        }
        List<Role> roles = vipInfo.getRoles();
        if (!CollectionUtils.isEmpty(roles)) {
            for (Role role : roles) {
                // 寻找到身份=vip的身份
                if (TextUtils.equals(role.getIdentifier(), VIP_FLAG)) {
                    if (role.getLifeTime() == 1) {
                        // Long.MAX_VALUE stands for a permanent membership, not a real time.
                        return Long.MAX_VALUE;
                    } else {
                        return role.getEndTime();
                    }
                }
            }
        }
        return null;
    }

    /**
     * 获取vip会员剩余的有效时间，如果未开通会员返回空
     */

    public Long getVipRemainingTime() {
        if (vipInfo == null) {
            return null;
        }
        List<Role> roles = vipInfo.getRoles();
        if (!CollectionUtils.isEmpty(roles)) {
            for (Role role : roles) {
                // 寻找到身份=vip的身份
                if (TextUtils.equals(role.getIdentifier(), VIP_FLAG)) {
                    if (role.getLifeTime() == 1) {
                        return Long.MAX_VALUE;
                    } else {
                        // Negative once the end time has passed, which is why callers check the
                        // sign.
                        return role.getEndTime() - TimeUtils.getNowMillis();
                    }
                }
            }
        }
        return null;
    }

    /**
     * 当前时间距离过期时间（vip）<=3天
     *
     */

    public boolean isExpiringWithinThreeDays() {
        Long remainingTime = getVipRemainingTime();
        if (remainingTime == null) {
            return false;
        }
        // The int product is 259,200,000 and fits in an int. One day left (86,400,000) returns
        // true, while 0 or less, or Long.MAX_VALUE for permanent, returns false.
        if (remainingTime > 0 && remainingTime <= 3 * 24 * 60 * 60 * 1000) {
            return true;
        }
        return false;
    }

    /**
     * The same three-day span, 259,200,000 ms, as a long.
     */
    public static final long THREE_DAYS_MILLIS = 3 * 24 * 60 * 60 * 1000L;

    /**
     * 是否为s会员
     */
    public boolean isSVip() {
        if (vipInfo == null) {
            return false;
        }
        return vipInfo.isSVip();
    }

    /**
     * 是否有某项权益
     */

    public boolean hasRight(String rightUniqueId) {
        // findEquityById falls back to an expired match, so this returns true whenever an equity
        // with this id exists, expired or not.
        Equity equity = findEquityById(rightUniqueId);
        if (equity == null) {
            return false;
        }
        return true;
    }

    /**
     * 获取包含过期后免费的权益，非会员可能也可以获取到权益
     */
    public Equity findRight(@RightUniqueId String rightUniqueId) {
        if (!isVipEnabled()) {
            return null;
        }

        // The result may be an expired equity, so callers must check its lifeTime and endTime
        // themselves.
        return findEquityById(rightUniqueId);
    }
    /**
     * 是否是限免的权益
     */

    public boolean isFreeRight(@RightUniqueId String rightUniqueId) {
        if (!isVipEnabled()) {
            return false;
        }

        Equity equity = findEquityById(rightUniqueId);
        // True when no equity is found, including when vipInfo is null, or when the found equity's
        // endTime is 0.
        return equity == null || equity.getEndTime() == 0;
    }
    /**
     * 获取某个单词本的权益
     */
    public Equity findWordBookRight(String wordBookId) {
        if (!TextUtils.isEmpty(wordBookId) && isVipEnabled()) {
            // Word-book rights are looked up as WORD_BOOK_PREFIX plus the id, so id 12 gives
            // word_book_12; an empty or null id returns null.
            return findEquityById(WORD_BOOK_PREFIX+wordBookId);
        }
        return null;
    }
    /**
     * 某个单词本是否有全部权限
     *
     */

    public boolean hasWordBookRight(String wordBookId) {
        if ((!TextUtils.isEmpty(wordBookId))&&isVipEnabled()) {
          Equity equity = findWordBookRight(wordBookId);
          if (equity==null){
              return false;
          }
          // Validity is checked again because findWordBookRight can return an expired equity.
          if (equity.getLifeTime()==1||equity.getEndTime()>TimeUtils.getNowMillis()){
              return true;
          }
        }
        return false;
    }
    /**
     * 是否有快速巩固专业词汇
     */

    public boolean hasFastRemember() {
        if (!isVipEnabled()) {
            return false;
        }
        Equity equity = findEquityById(FAST_REMEMBER);
        if (equity == null) {
            return false;
        }
        // Same validity rule as findEquityById, lifeTime 1 or an endTime later than now; it
        // filters out the expired fallback that findEquityById can return.
        if (equity.getLifeTime()==1||equity.getEndTime()>TimeUtils.getNowMillis()){
            return true;
        }else {
            return false;
        }
    }
    /**
     * 是否有根词精灵
     *
     */

    public boolean hasSmartRoot() {
        if (!isVipEnabled()) {
            return false;
        }
        Equity equity = findEquityById(SMART_ROOT);
        if (equity == null) {
            return false;
        }
        // Same recheck as hasFastRemember, for the smart-root right.
        if (equity.getLifeTime()==1||equity.getEndTime()>TimeUtils.getNowMillis()){
            return true;
        }else {
            return false;
        }
    }

    /**
     * 是否有提升发音准确率
     *
     */
    public boolean hasImprovePronunciation() {
        if (!isVipEnabled()) {
            return false;
        }
        Equity equity = findEquityById(IMPROVE_PRONUNCIATION);
        if (equity == null) {
            return false;
        }
        if (equity.getLifeTime()==1||equity.getEndTime()>TimeUtils.getNowMillis()){
            return true;
        }else {
            return false;
        }
    }

    /**
     * 是否有场景化学习
     */
    public boolean hasSceneLearnVideo() {
        if (!isVipEnabled()) {
            return false;
        }
        Equity equity = findEquityById(SCENE_LEARN_VIDEO);
        if (equity == null) {
            return false;
        }
        if (equity.getLifeTime()==1||equity.getEndTime()>TimeUtils.getNowMillis()){
            return true;
        }else {
            return false;
        }
    }
    /**
     * 是否有派生词
     */

    public boolean hasDeriveWord() {
        if (!isVipEnabled()) {
            return false;
        }
        Equity equity = findEquityById(DERIVE_WORD);
        if (equity == null) {
            return false;
        }
        if (equity.getLifeTime()==1||equity.getEndTime()>TimeUtils.getNowMillis()){
            return true;
        }else {
            return false;
        }
    }

    /**
     * 是否有柯林斯权益
     */

    /**
     * 柯林斯权益是否在试用中（未过期的试用权益）
     */
    public boolean isTrialAvailable() {
        // findEquityByType looks only at top-level equities and returns only valid ones, so
        // equities listed under roles are not considered here.
        Equity equity = findEquityByType(COLLINS);
        return equity != null && !equity.isExpire() && equity.isTrial();
    }

    public boolean hasCollins() {
        if (!isVipEnabled()) {
            return false;
        }
        Equity equity = findEquityById(COLLINS);
        if (equity == null) {
            return false;
        }
        // Same lifeTime or endTime recheck as the other has methods, for the Collins identifier.
        if (equity.getLifeTime()==1||equity.getEndTime()>TimeUtils.getNowMillis()){
            return true;
        }else {
            return false;
        }
    }

    public final boolean isVipEnabled() {
        // A constant true, so every isVipEnabled guard in this class passes.
        return true;
    }

    public final void initVipInfo() {
        // Registering comes before the vipInfo check, so foreground events reach
        // onAppFgBgSwitchEvent even when rights are already loaded.
        if (!RxBus.getDefault().isRegistered(this)) {
            RxBus.getDefault().register(this);
        }
        if (vipInfo != null) {
            return;
        }
        // A new load replaces any earlier one, and disposing drops that load's pending callbacks.
        if (initDisposable != null) {
            initDisposable.dispose();
        }

        // doOnError sends a separate remote request before the error reaches onVipInfoLoadError,
        // which calls release. The remote result arrives later and, if OK, sets vipInfo and
        // registers on the bus again.
        initDisposable = fetchVipInfo()
                .doOnError(this::onFetchRetry)
                //主线程回调
                .compose(RxSchedulers.ioToMain())
                .subscribe(this::onVipInfoLoaded, this::onVipInfoLoadError);
    }

    public final Observable<Optional<UserRightInfo>> fetchVipInfo() {
        // Offline, only the local file is read; if it is missing, the empty result makes
        // onVipInfoLoaded report it and call release.
        if (!NetworkUtils2.isConnected()){
            return loadLocalVipInfo();
        }else {
            // 优先本地，本地没有时使用远程
            return loadLocalVipInfo()
                    .flatMap(this::fetchRemoteIfLocalMissing);
        }
    }
    /**
     * 从本地文件获取结果并转换为Optional对象。
     * @return 包含UserRightInfo的Optional，如果本地文件不存在则为空Optional
     */
    public final Observable<Optional<UserRightInfo>> loadLocalVipInfo() {
        //获取uuid作为文件名后缀
        String uuid = UserSession.getInstance().getUuid();
        // The uuid above and this context are taken when the method is called; fromCallable defers
        // only the file read until subscription.
        Context context = LearnApp.getInstance().getBaseContext();
        return Observable.fromCallable(() -> loadEncryptedVipInfo(context, uuid));
    }
    /**
     * 加载并处理加密的VIP信息本地文件
     * @param context 应用上下文，用于获取加密主密钥和文件路径
     * @param uuid 用户唯一标识，用于构建加密文件名
     * @return 包含用户权限信息的Optional对象，若文件不存在或解析失败则返回空Optional
     */
    private static Optional<UserRightInfo> loadEncryptedVipInfo(Context context, String uuid) throws Exception {
        /* 尝试以加密方式读取文件 */
        try {
            /* 使用Jetpack Security库创建加密主密钥（AES256-GCM安全方案） */
            MasterKey masterKey = new MasterKey.Builder(context)
                    .setKeyScheme(MasterKey.KeyScheme.AES256_GCM)
                    .build();

            /* 动态生成加密文件名 */
            String vipInfoFileName = VIP_CONTENT_FILE + uuid;
            // Each user has an own file, VIP_CONTENT_FILE followed by the uuid, in the app's files
            // directory.
            File vipInfoFile = new File(FileUtils.getFilesDirOrCreate(context.getApplicationContext()), vipInfoFileName);

            /* 检查文件存在性 */
            if (!vipInfoFile.exists()) {
                // A missing file means no cached rights, and fetchVipInfo then asks the server
                // when online.
                return Optional.empty();
            }
            EncryptedFile encryptedFile = new EncryptedFile.Builder(
                    context,
                    vipInfoFile,
                    masterKey,
                    EncryptedFile.FileEncryptionScheme.AES256_GCM_HKDF_4KB)
                    .build();

            try (InputStream inputStream = encryptedFile.openFileInput()) {
            /* 从输入流读取数据至内存缓冲区 */
            ByteArrayOutputStream byteBuffer = new ByteArrayOutputStream();
            // Reads one byte at a time until -1, then decodes with the platform default charset,
            // UTF-8 on Android, matching the UTF-8 bytes saveVipInfoToKeyStore writes.
            int nextByte = inputStream.read();
            while (nextByte != -1) {
                byteBuffer.write(nextByte);
                nextByte = inputStream.read();
            }
            /* 将字节数据转换为字符串 */
            String decryptedContent = byteBuffer.toString();
            /* 解析JSON数据并返回包装结果 */
            if (!TextUtils.isEmpty(decryptedContent)) {
                // Empty content falls through to the empty Optional at the end.
                return Optional.of(GsonUtils.fromJson(decryptedContent, UserRightInfo.class));
            }
            }
        }catch (Exception e){
            /*读取失败时删除本地文件*/
            String fileName = VIP_CONTENT_FILE+uuid;
            // Any failure, including decryption or parsing, deletes the file, so the next load
            // starts without it and, when online, asks the server.
            File file = new File(FileUtils.getFilesDirOrCreate(context.getApplicationContext()), fileName);
            try {
                if (file.exists()){
                    // Delete errors are ignored; the result is empty either way.
                    file.delete();
                }
            }catch (Exception ex){
            }

            return     Optional.empty();
        }
        return     Optional.empty();
    }

    /**
     * 本地无数据时，触发远程网络请求获取VIP信息并持久化；本地有数据时另行刷新
     * @param localInfo 本地读取到的VIP信息（若存在）
     * @return 如果本地信息存在，则返回本地数据；否则，返回远程获取的数据（可能为空）
     */
    private ObservableSource<Optional<UserRightInfo>> fetchRemoteIfLocalMissing(Optional<UserRightInfo> localInfo) throws Exception {
        // Without local data, the server response is saved and returned but not published here,
        // because onVipInfoLoaded publishes it. A non-OK status gives an empty Optional.
        if (!localInfo.isPresent()){
            return ApiHolder.getUserApi().getUserMemberRight()
                    .map(r -> {
                        if (r.isStatusOK()) {
                            UserRightInfo data = r.getData();
                            saveVipInfoToKeyStore(GsonUtils.toJsonSafe(data));
                            return Optional.of(data);
                        }
                        return Optional.<UserRightInfo>empty();
                    });
        }else {
            // With local data, the cached rights are emitted at once and a separate refresh runs;
            // that refresh publishes newer rights later through updateVipInfo.
            refreshVipInfo().subscribe(o -> { }, throwable -> LogUtil.debug(TAG + " refreshVipInfo: " + throwable)); // 独立刷新
            return Observable.just(localInfo);
        }
    }

    /**
     * vip信息加载完成后执行的回调
     * @param user 已加载的VIP信息
     */
    private void onVipInfoLoaded(Optional<UserRightInfo> user) throws Exception {
        // Publishes to the field, the bus and the subject, in the same order as updateVipInfo.
        if (user.isPresent()){
            UserRightInfo userRightInfo = user.get();
            vipInfo = userRightInfo;
            RxBus.getDefault().post(userRightInfo);
            vipSubject.onNext(userRightInfo);
        }else {
            CrashReport.postCatchedException(new Exception("UserRightProvider initVipRight total empty "));
            // An empty result, from a missing file offline or a non-OK server response, is
            // reported and the state cleared, so the next getInstance call starts a new load.
            release();
        }
    }
    private void onVipInfoLoadError(Throwable throwable) throws Exception {
        CrashReport.postCatchedException(new Exception("UserRightProvider initVipRight total "+throwable));
        // By this point onFetchRetry has already sent a remote request, and its result may fill
        // vipInfo again.
        release();
    }
    /**
     * 获取失败时改为直接请求远程数据
     * @param throwable 异常对象
     */
    private void onFetchRetry(Throwable throwable) throws Exception {
        // Runs from doOnError, before the error is delivered downstream.
        fetchRemoteVipInfo();
    }

    /**
     * 执行远程请求
     **/
    public final void fetchRemoteVipInfo() {
            // 远程请求
        ApiHolder.getUserApi().getUserMemberRight()
                .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(this::onRemoteVipInfoResult,this::onLocalVipInfoError);
    }
    /**
     * Handles errors from the fetchRemoteVipInfo request by clearing state and reporting. That
     * request is not kept in initDisposable, so release does not cancel it.
     */
    private void onLocalVipInfoError(Throwable throwable) throws Exception {
        release();
        CrashReport.postCatchedException(new Exception("UserRightProvider initVipRight local "+throwable));
    }

    /**
     * 远程请求通过后执行的回调
     * @param res
     */
    private void onRemoteVipInfoResult(ApiResponse<UserRightInfo> res) throws Exception {
        // A non-OK status clears state the same way a failed load does.
        if (res.isStatusOK()){
            UserRightInfo data = res.getData();
            saveVipInfoToKeyStore(GsonUtils.toJsonSafe(data));
            // Registering again is needed because the failed initial load already called release,
            // which unregistered this instance.
            if (!RxBus.getDefault().isRegistered(this)) {
                RxBus.getDefault().register(this);
            }
            vipInfo = data;
            RxBus.getDefault().post(data);
            vipSubject.onNext(data);
        }else {
            CrashReport.postCatchedException(new Exception("UserRightProvider initVipRight local error  release"));
            release();
        }
    }

    /**
     * 持久化
     * @param s VIP信息的JSON字符串
     */
    public synchronized void saveVipInfoToKeyStore(String s) throws GeneralSecurityException, IOException {
        // Synchronized, so saves from overlapping refreshes do not interleave their delete and
        // write. Every exception, the declared ones included, is caught and reported here, so
        // callers never receive one.
        try{
        String uuid = UserSession.getInstance().getUuid();
        Context context = LearnApp.getInstance().getBaseContext();
        /* 生成加密主密钥（AES256-GCM方案） */
        MasterKey masterKey = new MasterKey.Builder(context)
                .setKeyScheme(MasterKey.KeyScheme.AES256_GCM)
                .build();

        /* 获取加密文件路径并创建文件对象 */
        String vipInfoFileName = VIP_CONTENT_FILE + uuid;
        File vipInfoFile = new File(FileUtils.getFilesDirOrCreate(context.getApplicationContext()), vipInfoFileName);

        /* 构建加密文件加密器 */
        EncryptedFile encryptedFile = new EncryptedFile.Builder(
                context,
                vipInfoFile,
                masterKey,
                EncryptedFile.FileEncryptionScheme.AES256_GCM_HKDF_4KB)
                .build();

        /* 删除原有文件（若存在） */
        if (vipInfoFile.exists()) {
            // EncryptedFile.openFileOutput refuses a file that already exists, so the old copy
            // must be deleted first.
            vipInfoFile.delete();
        }

        /* 将JSON字符串转换为字节数组 */
        byte[] plaintext = s.getBytes(StandardCharsets.UTF_8);

        /* 通过加密文件输出流写入加密数据 */
        OutputStream outputStream = encryptedFile.openFileOutput();
        outputStream.write(plaintext);
        outputStream.flush();
        outputStream.close();
        }catch (Exception e){
            CrashReport.postCatchedException(new Exception("UserRightProvider encryptVipInfoByKeyStore"+e));
        }
    }

    public void release() {
        // With vipInfo null, the next getInstance call starts a new load; vipSubject keeps its
        // last value.
        vipInfo = null;
        if (initDisposable != null && !initDisposable.isDisposed()) {
            initDisposable.dispose();
        }
        // Stops onAppFgBgSwitchEvent deliveries until initVipInfo or a successful remote retry
        // registers this instance again.
        RxBus.getDefault().unregister(this);
    }

    public final Equity findEquityById(String id) {
        if (vipInfo == null) {
            return null;
        }
        // Top-level equities are checked first and returned only if permanent (lifeTime 1) or not
        // yet expired.
        Equity equity = CollectionUtils.findFirst(vipInfo.getEquities(), (e) -> TextUtils.equals(e.getIdentifier(), id));
        if (equity != null && (equity.getLifeTime() == 1 || equity.getEndTime() > TimeUtils.getNowMillis())) {
            // 永久或者未过期的权益
            return equity;
        }

        List<Role> roles = vipInfo.getRoles();
        if (!CollectionUtils.isEmpty(roles)) {
            for (Role role : roles) {
                List<Equity> subEquities = role.getEquitys();
                for (Equity subEquity : subEquities) {
                    if (TextUtils.equals(subEquity.getIdentifier(), id)) {
                        // 把role的数据同步到Equity上
                        subEquity.setStartTime(role.getStartTime());
                        subEquity.setEndTime(role.getEndTime());
                        subEquity.setLifeTime(role.getLifeTime());
                        if (role.getLifeTime() == 1 || role.getEndTime() > TimeUtils.getNowMillis()) {
                            // 永久或者未过期的权益
                            return subEquity;
                        } else {
                            // 过期的权益
                            equity = subEquity;
                            // An expired match is kept as the fallback and the scan goes on, a
                            // later expired match replaces it, and a valid match returns at once.
                            // With the top-level id expired, role A expired and role B valid, B's
                            // equity is returned; with B also expired, B's expired equity is
                            // returned.
                            continue;
                        }
                    }
                }
            }
        }

        // Null only when no equity with this id exists at all; otherwise the last expired match.
        return equity;
    }
    /**
     * 查询用户权限，权益类型，
     * 只返回未过期/永久有效的，否则返回空
     */

    public Equity findEquityByType(String rightType) {
        if (vipInfo == null) {
            return null;
        }

        //FIXME 暂时不考虑身份权益

        Equity equity = CollectionUtils.findFirst(vipInfo.getEquities(), (e) -> TextUtils.equals(e.getIdentifier(), rightType));
        // Unlike findEquityById, there is no role scan and no expired fallback.
        if (equity != null && (equity.getLifeTime() == 1 || equity.getEndTime() > TimeUtils.getNowMillis())) {
            // 永久或者未过期的权益
            return equity;
        } else {
            // 没有或者过期的权益
            return null;
        }
    }
    /**
     * 获取用户的vip身份
     */

    public Role findVipRole() {
        if (vipInfo == null) {
            return null;
        }
        List<Role> roles = vipInfo.getRoles();
        if (!CollectionUtils.isEmpty(roles)) {
            // Returns the first VIP_FLAG role whether or not it has expired.
            return CollectionUtils.findFirst(roles, (role -> TextUtils.equals(role.getIdentifier(), VIP_FLAG)));
        }
        return null;
    }

    /**
     * 订阅vip身份的变化
     */
    public  Observable<Optional<Role>> getVipRoleOptional(){
        // As a BehaviorSubject, the source gives a new subscriber the current rights at once and
        // then each later publish, each mapped to an Optional role.
        return vipSubject.flatMap(UserRightProvider::toVipRoleOptional);
    }

    /**
     * 只转换基础VIP角色，一般用来判断是否是VIP，然后去改变UI样式
     * @param s
     * @return
     */
    private static ObservableSource<Optional<Role>> toVipRoleOptional(UserRightInfo s) throws Exception {
        // Expiry is not checked, so an expired VIP role still comes through as present.
        Role role = CollectionUtils.findFirst(s.getRoles(), (role1) ->  isVipFlagRole(role1));
        if (role!=null){
            return Observable.just(Optional.of(role));
        }else {
            return Observable.just(Optional.empty());
        }
    }

    /**
     * 判断是否为VIP身份
     */
    private static Boolean isVipFlagRole(Role r) throws Exception {
        return TextUtils.equals(r.getIdentifier(), VIP_FLAG);
    }

    public UserRightInfo getVipInfo(){
        return vipInfo;
    }

    public  Observable<UserRightInfo> getVipInfoObservable(){
        // Returns the subject itself, so subscribers get the latest published rights first.
        return vipSubject;
    }
    /**
     * 应用切换到前台时，刷新vipInfo
     * @param appFgBgEvent
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAppFgBgSwitchEvent(AppStateEvent appFgBgEvent) {
        // Delivered only while this instance is registered on the bus; background events are
        // ignored.
        if (appFgBgEvent.isForeground()) {
            refreshVipInfo().subscribe(o -> { }, throwable -> LogUtil.debug(TAG + " refreshVipInfo: " + throwable));
        }
    }

    /**
     * Source-retained marker with no members, dropped at compile time; it only tags the identifier
     * parameters of findRight and isFreeRight.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface RightUniqueId {

    }
}
