/*
 * Shows a full-screen list of recommendation cards with looping background music and sound
 * effects, and finishes itself only after a local broadcast arrives. onCreate reads the portrait
 * flag and the low-memory check, builds the list (entries for apps not installed come first), and
 * animates it in after the first layout pass. It then loads four sound effects on an io thread,
 * and the init sound plays once its own load completes. Closing takes two steps: closeActivity
 * plays the close sound and asks the operation bridge to cancel, while the exit animation and
 * finish() run in the RECOMMANDTAG receiver. The CompositeDisposable is shared with the adapter
 * and cleared in onDestroy, where the audio players are also released.
 */
package com.zenritec.library.accountsdk.ui.recommand;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zenritec.library.accountsdk.AccountHelp;
import com.zenritec.library.accountsdk.Global;
import com.zenritec.library.accountsdk.OperationHelp;
import com.zenritec.recite.R;
import com.zenritec.library.accountsdk.bean.IHLanguageType;
import com.zenritec.library.accountsdk.bean.operation.RecommandBean;
import com.zenritec.library.accountsdk.modular.operation.OperationBridgeCall;
import com.zenritec.library.accountsdk.ui.adapter.RecommendSvgaDialogAdapter;
import com.zenritec.library.accountsdk.utils.L;
import com.zenritec.library.accountsdk.utils.Utils;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * 推荐页面
 */
public class RecommendActivity extends Activity implements SoundPool.OnLoadCompleteListener, View.OnClickListener, RecommendSvgaDialogAdapter.SvgaAdapterInterface {
    /**
     * 广播tag
     */
    public static final String RECOMMANDTAG = "recommandtag";
    public static final String SCREENORIATATION = "ScreenOriatation";
    /**
     * Read from a boolean resource in onCreate; picks bottom-based animations when true and
     * right-based ones when false.
     */
    private boolean mScreenPortrait = true; //默认竖屏
    private LinearLayout linearLayoutRoot;//根布局
    private RecommendSvgaDialogAdapter mAdapter;
    private RecyclerView mRecyclerView;
    private RelativeLayout mAnimalRootView;
    private Button mCloseBtn;
    private MediaPlayer mediaPlayer;  //背景音乐
    private SoundPool soundPool;//音效
    private CompositeDisposable compositeDisposable = new CompositeDisposable();//rxjava
    private List<RecommendCardView> mAllList = new ArrayList<>();//view list
    /**
     * SoundPool sample ids returned by load(); playSoundEffect ignores -1, so a sound does nothing
     * until its load has been requested.
     */
    private int audioInit = -1;
    private int audioNew = -1;
    private int audioClose = -1;
    private int audioClick = -1;
    /**
     * A stream id from SoundPool.play, not a sample id; it is stopped before the next effect
     * starts and again in onStop.
     */
    private int currentSoundId = -1;//记录当前声音的id
    /**
     * When true, the init and new-card sounds are skipped and no card animation starts when
     * scrolling stops.
     */
    private boolean isLowMemoryDevice = false;//是否是低配设备

    private View lastView;

    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called, so Back takes the same path as the close button, and
        // the page stays open until the close broadcast arrives.
        closeActivity();
    }

    @Override
    public void onClick(View v) {
        if (v == mCloseBtn) {
            closeActivity();
        }
    }

    /**
     * isLowMemoryDevice must be set before initView because the adapter receives it in its
     * constructor, and setContentView must run before initView looks up its views.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN_MR2) {
            getWindow().setFlags(0x01000000,
                    0x01000000);
        }
        // On API 28 and later, short-edges cutout mode lets the window draw into the display
        // cutout area.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            getWindow().setAttributes(lp);
        }
        mScreenPortrait = getResources().getBoolean(R.bool.screen_portrait);
        setContentView(R.layout.activity_recommend);
        isLowMemoryDevice = Utils.isLowMemoryDevice(RecommendActivity.this);
        updateNavVisibility();
        initView();
        registerRecommendViewStatusBroad();
        initAudio();
    }

    @Override
    protected void onDestroy() {
        // Clearing the disposables cancels the pending close timer, the sound-loading subscription
        // and the adapter's subscriptions before the players are released.
        super.onDestroy();
        if (compositeDisposable != null) {
            compositeDisposable.clear();
        }
        unregisterRecommendViewStatusBroad();
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }
        if (soundPool != null) {
            soundPool.release();
            soundPool = null;
        }
    }

    @Override
    public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
        // status 0 is SoundPool's success code; the callback fires once per sample, but only the
        // init sample triggers playback.
        if (isLowMemoryDevice) return;
        if (sampleId == audioInit && status == 0) {
            //加载成功
            playSoundEffect(audioInit);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The first onStart after onCreate also starts the looping track, because initAudio has
        // already created the player by then.
        if (mediaPlayer != null && !mediaPlayer.isPlaying()) {
            mediaPlayer.start();   //播放背景音乐
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Pauses rather than stops, so onStart can resume the track from the same position.
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();   //暂停播放背景音乐
        }
        if (soundPool != null && currentSoundId != -1) {
            soundPool.stop(currentSoundId);
        }
    }

    /**
     * 给列表添加开始动画
     */
    private void addStartLayoutAnimation() {
        // The entrance animation comes from the bottom in portrait and from the right otherwise,
        // matching the exit animations in the receiver.
        LayoutAnimationController controller = AnimationUtils.loadLayoutAnimation(this, mScreenPortrait ? R.anim.layout_animation_from_bottom : R.anim.layout_animation_from_right);
        mRecyclerView.setLayoutAnimation(controller);
        mRecyclerView.setLayoutAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Once the entrance animation ends, the visible range of cards is animated; if the
                // layout manager is not linear or first > last, the adapter's general
                // startViewAnimal runs instead.
                int[] items = getCurrentVisibleItem();
                if (items != null && items[0] <= items[1]) {
                    //如果有可见的item
                    mAdapter.startToEndItemAnimal(items[0], items[1]);
                } else {
                    mAdapter.startViewAnimal();
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        mRecyclerView.startLayoutAnimation();
    }

    /**
     * 关闭activity
     */
    private void closeActivity() {
        // Does not finish the activity; it resets the static card size so the next launch
        // recomputes it.
        playSoundEffect(audioClose);
        OperationHelp.getInstance().hide();
        if (OperationBridgeCall.getInstance().getOperationBridge() != null) {
            OperationBridgeCall.getInstance().getOperationBridge().manualCancel();
        }
        OperationBridgeCall.getInstance().clearCallBack();
        RecommendCardView.itemCardSize = null;//清空卡片大小
    }

    /**
     * 获取当前可见的第一个和最后一个item位置
     */
    private int[] getCurrentVisibleItem() {
        if (mRecyclerView == null || mRecyclerView.getLayoutManager() == null) return null;
        if (mRecyclerView.getLayoutManager() instanceof LinearLayoutManager) {
            LinearLayoutManager layoutManager = (LinearLayoutManager) mRecyclerView.getLayoutManager();
            // Returns the first and last visible adapter positions, and null for any other kind of
            // layout manager.
            return new int[]{layoutManager.findFirstVisibleItemPosition(), layoutManager.findLastVisibleItemPosition()};
        }
        return null;
    }

    /**
     * 获取推荐列表，未安装的应用排在前面
     */
    private List<RecommandBean.En> getRecommandList() {
        // Returns null only when there is no bean or result; a language other than ZH or EN leaves
        // list null and yields an empty list.
        RecommandBean bean = OperationHelp.getInstance().getRealOperationApi().getRecommandInfo();
        List<RecommandBean.En> list = null;
        List<RecommandBean.En> result = new ArrayList<>();
        if (bean != null && bean.getResult() != null) {
            if (Global.LANGUAGE == IHLanguageType.ZH) {
                list = bean.getResult().getCn();
            } else if (Global.LANGUAGE == IHLanguageType.EN) {
                list = bean.getResult().getEn();
            }
            if (!Utils.isEmpty(list)) {
                // Two passes keep the original order within each group; for example, [A installed,
                // B, C installed] becomes [B, A, C]. Null entries are dropped in both passes.
                for (RecommandBean.En en : list) {
                    if (en != null && !Utils.isAppInstalled(en.getApp_scheme())) {
                        result.add(en);
                    }
                }
                for (RecommandBean.En en : list) {
                    if (en != null && Utils.isAppInstalled(en.getApp_scheme())) {
                        result.add(en);
                    }
                }
            }
            return result;
        } else {
            return null;
        }
    }

    /**
     * 获取声音文件
     */
    private void initAudio() {
        if (mediaPlayer == null) {
            // Created once and set to loop; playback starts in onStart and pauses in onStop.
            mediaPlayer = MediaPlayer.create(this, R.raw.recommand_bg);
            mediaPlayer.setLooping(true);
        }

        if (soundPool == null) {
            // Both branches limit the pool to three streams at once, though playSoundEffect stops
            // the previous stream before each play.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                AudioAttributes audioAttributes = new AudioAttributes.Builder()
                        .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                        .setUsage(AudioAttributes.USAGE_MEDIA)
                        .build();
                soundPool = new SoundPool.Builder()
                        .setMaxStreams(3)
                        .setAudioAttributes(audioAttributes)
                        .build();
            } else {
                soundPool = new SoundPool(3, AudioManager.STREAM_MUSIC, 0);
            }
        }

        // The four load calls run on the io scheduler and the ids are written from there; the
        // value emitted on the main thread is only logged.
        compositeDisposable.add(
                Observable.create(new ObservableOnSubscribe<Integer>() {
                    @Override
                    public void subscribe(ObservableEmitter<Integer> emitter) throws Exception {
                        audioNew = soundPool.load(getApplicationContext(), R.raw.recommand_new, 1);
                        audioInit = soundPool.load(getApplicationContext(), R.raw.recommand_init, 1);
                        audioClose = soundPool.load(getApplicationContext(), R.raw.recommand_close, 1);
                        audioClick = soundPool.load(getApplicationContext(), R.raw.recommand_click, 1);
                        soundPool.setOnLoadCompleteListener(RecommendActivity.this);
                        emitter.onNext(0);
                        emitter.onComplete();
                    }
                }).subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<Integer>() {
                                       @Override
                                       public void accept(Integer integer) throws Exception {
                                           L.v("load finish");
                                       }
                                   }
                        )
        );
    }

    /**
     * 初始化view
     */
    @SuppressLint("CheckResult")
    private void initView() {
        // itemCardSize is static and shared by all card views, so it is reset here for the new
        // list to be measured fresh.
        RecommendCardView.itemCardSize = null;//清除卡片大小
        mRecyclerView = findViewById(R.id.recommend_dialog_recycler);//列表
        mCloseBtn = findViewById(R.id.recommand_dialog_close);//关闭按钮事件
        mCloseBtn.setOnClickListener(this);
        // The adapter gets the same CompositeDisposable, so its subscriptions end when onDestroy
        // clears it.
        mAdapter = new RecommendSvgaDialogAdapter(RecommendActivity.this, isLowMemoryDevice, compositeDisposable);
        mAdapter.setSvgaAdapterInterface(RecommendActivity.this);
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Only the idle state triggers card animations, so they start once per fling or
                // drag rather than on every scroll frame.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    //停止滑动
                    if (!isLowMemoryDevice) {
                        int[] items = getCurrentVisibleItem();
                        if (items != null && items[0] <= items[1]) {
                            //如果有可见的item
                            mAdapter.startToEndItemAnimal(items[0], items[1]);
                        }
                    }
                }
            }
        });
        List<RecommandBean.En> recommandList = getRecommandList();
        // With a null or empty list the adapter gets no data and no entrance animation runs; only
        // the close button remains usable.
        if (Utils.isEmpty(recommandList)) {
            return;
        }
        mAdapter.setData(recommandList);
        // Posting waits until the RecyclerView has laid out its children, so the layout animation
        // has items to animate.
        mRecyclerView.post(new Runnable() {
            @Override
            public void run() {
                addStartLayoutAnimation();
            }
        });
    }

    /**
     * 启动推荐页面
     */
    public static void launchRecommandActivity(Activity activity) {
        if (activity == null) return;
        Intent intent = new Intent(activity, RecommendActivity.class);
        activity.startActivity(intent);
    }

    /**
     * 播放对应的音效
     */
    private void playSoundEffect(int soundID) {
        // Effects play at the current music volume ratio; for example, volume 6 of 15 gives 0.4 on
        // both channels. They use priority 1, no loop and normal rate.
        AudioManager am = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        float audioMaxVolume = am.getStreamMaxVolume(AudioManager.STREAM_MUSIC);//音频最大音量
        float audioCurrentVolume = am.getStreamVolume(AudioManager.STREAM_MUSIC);//当前音量
        float volumeRatio = audioCurrentVolume / audioMaxVolume;//音频音量比率
        if (soundPool != null && -1 != soundID) {
            //播放音频
            if (currentSoundId != -1) soundPool.stop(currentSoundId);
            currentSoundId = soundPool.play(soundID, volumeRatio, volumeRatio, 1, 0, 1f);
        }
    }

    /**
     * 注册广播
     */
    private void registerRecommendViewStatusBroad() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(RECOMMANDTAG);
        // Registered on AccountHelp's mContext rather than on this activity, so unregister must
        // use the same context to find the receiver.
        LocalBroadcastManager.getInstance(AccountHelp.getInstance().mContext).registerReceiver(mRecommendAcitivtyReceiver, intentFilter);
    }

    private void setScreenOrientation() {
        // Locks the orientation to portrait or landscape according to the same resource flag that
        // selects the animations.
        setRequestedOrientation(mScreenPortrait ? (ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) : (ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE));
    }

    /**
     * On the close broadcast the list plays its exit animation, and 300 ms later the activity
     * finishes with a slide-out transition.
     */
    private BroadcastReceiver mRecommendAcitivtyReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            //activity确定关闭了
            //列表退场动画后关闭页面
            LayoutAnimationController controller = AnimationUtils.loadLayoutAnimation(RecommendActivity.this, mScreenPortrait ? R.anim.layout_animation_to_bottom : R.anim.layout_animation_to_right);
            mRecyclerView.setLayoutAnimation(controller);
            mRecyclerView.startLayoutAnimation();
            compositeDisposable.add(
                    Observable
                            .timer(300, TimeUnit.MILLISECONDS)
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(aLong -> {
                                finish();
                                overridePendingTransition(0, mScreenPortrait ? (R.anim.push_bottom_out) : (R.anim.push_right_out));
                                // This inner timer is not added to compositeDisposable, so the
                                // clear in onDestroy does not cancel it; 500 ms after finish it
                                // fires the close callback once, then clears both callbacks.
                                Observable.timer(500, TimeUnit.MILLISECONDS)
                                 .observeOn(AndroidSchedulers.mainThread())
                                 .subscribe(new Consumer<Long>() {
                                     @Override
                                     public void accept(Long aLong) throws Exception {
                                         if (OperationBridgeCall.getInstance().getCloseCallback() != null) {
                                             OperationBridgeCall.getInstance().getCloseCallback().closed();
                                             OperationBridgeCall.getInstance().clearCloseCallback();
                                         }
                                         OperationBridgeCall.getInstance().clearCallBack();
                                     }
                                 });
                            }, throwable -> {
                            })
            );
        }
    };

    /**
     * 解绑广播
     */
    private void unregisterRecommendViewStatusBroad() {
        if (mRecommendAcitivtyReceiver != null)
            LocalBroadcastManager.getInstance(AccountHelp.getInstance().mContext).unregisterReceiver(mRecommendAcitivtyReceiver);
    }

    @Override
    public void playNewMusic() {
        // The new-card sound is skipped on low-memory devices and until its sample id is positive.
        if (isLowMemoryDevice) return;
        if (audioNew > 0)
            playSoundEffect(audioNew);
    }

    @Override
    public void playClickMusic() {
        // The click sound is not gated on low memory, unlike the init and new-card sounds.
        playSoundEffect(audioClick);
    }

    void updateNavVisibility() {
        // System UI visibility flags are given as raw values, with a different value on API 19 and
        // later.
        int newVis = 1795;
        if (Build.VERSION.SDK_INT >= 19) {
            newVis = 5890;
        }
        getWindow().getDecorView().setSystemUiVisibility(newVis);
    }

}
