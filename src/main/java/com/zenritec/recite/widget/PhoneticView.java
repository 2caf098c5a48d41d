/*
 * Shows one word's phonetic transcription in either British or American form, plays its
 * pronunciation on tap, and keeps the icons and colours in step with playback. bind stores the
 * word and theme, then refresh picks the text and visibility for the current type. Taps on the
 * view or the flag image go through playWord, which registers ttsCallback on the shared focus
 * player; that callback animates the trumpet and forwards events to the optional listeners until
 * complete, stop or error removes it. Settings events arriving on the bus between attach and
 * detach reload the type and redraw.
 */
package com.zenritec.recite.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.recite.event.ActionType;
import app.analytics.TrackingHelper;
import com.torlalin.enviornment.rxbus.RxBus;
import event.PhoneticUpdateEvent;
import app.event.SettingsBean;
import question.Word;
import app.player3.PlaybackCallback;
import app.review2.ActionRecord;
import app.welnorex.WelnoRexUploader;

import com.zenritec.recite.LearnApp;
import com.zenritec.recite.R;
import com.zenritec.recite.ui.listen.player.TTSAudioPlayer;
import com.zenritec.recite.utils.ReciteSettings;
import com.zenritec.recite.utils.ResourceUtils;
import com.zenritec.recite.utils.ToastHelper;
import com.zenritec.recite.utils.UserSettings;
import com.zenritec.recite.utils.WordUtils;
import com.torlalin.enviornment.rxbus.Subscribe;
import com.torlalin.enviornment.rxbus.ThreadMode;
import com.torlalin.enviornment.utils.DensityUtils;
import com.torlalin.enviornment.utils.ScreenUtils;

/*
英式
美式
1 2
 */
public final class PhoneticView extends LinearLayout {

    /**
     * Values held in phonetic: any value other than USA is drawn and announced as British, and the
     * value is also passed into the audio URL.
     */
    public static final int BRITISH = 1;
    public static final int USA = 2;

    /**
     * The type currently shown. lastPhonetic keeps the value last loaded from settings or set
     * through setPhonetic, so restoreType can undo a toggle.
     */
    public int phonetic;
    private int lastPhonetic;

    /**
     * Voice choice passed to the audio URL; lastSex is its restore point, reloaded from user
     * settings at init, on each play and on settings events.
     */
    public int sex;
    private int lastSex;


    private boolean showAlways;
    public Word word;
    private boolean enabled;
    private boolean dark;
    private int index;
    private boolean autoPlay = true;
    private boolean hideBg;
    private int maxWidth;
    private String from;
    private ActionType action;
    /**
     * True only while a play started by tapping the whole view is in progress; it decides whether
     * a failed load shows the no-network toast, and each end callback resets it.
     */
    private boolean pending;
    @BindView(R.id.image_phonetic_container)
    FrameLayout mImagePhoneticContainer;
    @BindView(R.id.image_phonetic)
    ImageView mImagePhonetic;
    @BindView(R.id.txt_phonetic)
    TextView mTxtPhonetic;
    @BindView(R.id.phonetic_layout)
    LinearLayout phoneticLayout;
    @BindView(R.id.iv_trumpet)
    ImageView ivTrumpet;
    @BindView(R.id.icon_loading)
    SupportLottieAnimationView mIconLoading;

    /**
     * Outside callback that receives the player's start, complete, stop and error events; it is
     * cleared on detach, so a reattached view needs it set again.
     */
    private PlaybackCallback ttsListener;
    private AnimationDrawable animation;

    /**
     * Kept in one field so removeCallbacks can cancel a loading display that is still waiting to
     * run.
     */
    private Runnable loadingRunnable = this::showLoadingAnimation;
    /**
     * Registered with the focus player by playWord; the complete, stop and error handlers
     * unregister it so a finished play stops driving this view.
     */
    private PlaybackCallback ttsCallback = new PlaybackCallback() {
        @Override
        public void onPrepared() {
            // Only views with play enabled react, putting the trumpet back in place of the loading
            // animation.
            if (enabled) {
                ivTrumpet.setVisibility(VISIBLE);
                stopLoading();
            }
        }

        @Override
        public void onBufferingUpdate(MediaPlayer mp, int percent) {

        }

        @Override
        public void onComplete() {
            // Removed before anything else so this view gets no further events from the player
            // once it is done.
            TTSAudioPlayer.getFocusPlayer().removeListener(ttsCallback);
            if (null != ttsListener) {
                ttsListener.onComplete();
            }
            if (null != onPlayListener) {
                onPlayListener.onPlay(false);
            }
            pending = false;
            resetTrumpet();
            updateTextColor();
        }

        @Override
        public void onPause() {
            // Any earlier delayed request is removed first, so a run of pauses leads to just one
            // loading display, 500 ms after the last pause.
            if (enabled) {
                removeCallbacks(loadingRunnable);
                postDelayed(loadingRunnable, 500);
            }
        }

        @Override
        public void onError(int code, Bundle bundle) {
            TTSAudioPlayer.getFocusPlayer().removeListener(ttsCallback);
            if (null != ttsListener) {
                ttsListener.onError(code, bundle);
            }
            if (null != onPlayListener) {
                onPlayListener.onPlay(false);
            }
            // With play enabled the failure stays visible as an error icon; otherwise the type
            // reverts to the last committed value and the view redraws as if the toggle never
            // happened.
            if (enabled) {
                if (null != animation) {
                    animation.stop();
                }
                showError();
            } else {
                restoreType();
                resetTrumpet();
                refresh(false);
            }
            // Only a play that was started by tapping the whole view shows the no-network toast;
            // one started by the flag image or by calling playPhonetic does not.
            if (pending) {
                ToastHelper.showSafely(LearnApp.getInstance().getString(R.string.audio_no_net));
            }
            pending = false;
            updateTextColor();
        }


        @Override
        public void onStart() {
            if (null != ttsListener) {
                ttsListener.onStart();
            }
            if (null != onPlayListener) {
                onPlayListener.onPlay(true);
            }

            // Swaps in an animated trumpet, picked by learn mode, and paints the text green while
            // it plays; resetTrumpet and updateTextColor undo both when playback ends.
            if (ivTrumpet != null) {
                if (ReciteSettings.getInstance().getLearnMode() == 1) {
                    ivTrumpet.setImageResource(R.drawable.gif_iv_sound_green_scene);
                } else {
                    ivTrumpet.setImageResource(R.drawable.gif_iv_sound_green2);
                }
                // The cast relies on both sound drawables being frame animations; the reference is
                // kept so later callbacks can stop it.
                animation = (AnimationDrawable) ivTrumpet.getDrawable();
                if (dark) {
                    if (ReciteSettings.getInstance().getLearnMode() == 1) {
                        mTxtPhonetic.setTextColor(ResourceUtils.getColor(R.color.color_tv_en_example));
                    } else {
                        mTxtPhonetic.setTextColor(ResourceUtils.getColor(R.color.app_color_green));
                    }
                } else {
                    mTxtPhonetic.setTextColor(ResourceUtils.getColor(R.color.app_color_green));
                }
                animation.start();
            }
        }

        @Override
        public void onStop() {
            TTSAudioPlayer.getFocusPlayer().removeListener(ttsCallback);
            if (null != ttsListener) {
                ttsListener.onStop();
            }
            if (null != onPlayListener) {
                onPlayListener.onPlay(false);
            }
            pending = false;
            resetTrumpet();
            updateTextColor();
        }
    };

    /**
     * Inflates the layout and binds the child views before reading attributes, because the rest of
     * the view code uses those fields.
     */
    private void initView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        View.inflate(getContext(), R.layout.widget_phonetic, this);
        ButterKnife.bind(this);
        setOrientation(HORIZONTAL);
        setVerticalGravity(Gravity.CENTER);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.PhoneticView);
        // Styleable attributes are read by position: auto-play, phonetic type with the settings
        // value as default, and maximum width.
        autoPlay = typedArray.getBoolean(0, false);
        phonetic =
            lastPhonetic = typedArray.getInt(1,
                ReciteSettings.getInstance().getPhoneticType());
        // The width default is the screen width less 68 dp; for a 1080 px screen at 3x density
        // that gives 1080 - 204 = 876 px.
        maxWidth = typedArray.getDimensionPixelSize(2,
            ScreenUtils.getScreenWidth(getContext()) - DensityUtils.dp2px(getContext(), 68.0F));
        typedArray.recycle();
        sex =
            lastSex = UserSettings.getInstance().getPhoneticSex();
        index = getIndex();
        // A tap on the whole view marks the play as user-started before playing, which lets a load
        // failure show the toast.
        setOnClickListener(view -> {
            pending = true;
            playPhonetic();
        });
    }

    public void playPhonetic() {
        if (TextUtils.equals("KnowFragment", from)) {
            TrackingHelper.trackEvent("start_memorize_phonetic_symbol_click");
        }
        playWord();
        reportPlay();
    }

    /**
     * Sends a record only when setAction has given a type; word must be bound by then, since its
     * text is read without a null check.
     */
    public void reportPlay(){
        if (action != null) {
            ActionRecord.Builder builder = new ActionRecord.Builder();
            builder.actionType = action;
            ActionRecord actionRecord = builder.build();
            WelnoRexUploader.syncWord(word.getWord(), actionRecord);
        }
    }

    /**
     * Maps the two-by-two choice of voice and type to 0..3: sex 1 with USA gives 0, sex 1 with
     * British gives 2, any other sex gives 1 or 3. setPhoneticByIndex is the reverse mapping.
     */
    public int getIndex() {
        if (sex == 1) {
            if (phonetic == PhoneticView.USA) {
                return 0;
            } else {
                return 2;
            }
        } else {
            if (phonetic == PhoneticView.USA) {
                return 1;
            } else {
                return 3;
            }
        }
    }

    /**
     * Cancels a waiting loading display, stops both animations and puts back the still icon that
     * matches the theme.
     */
    private void resetTrumpet() {
        removeCallbacks(loadingRunnable);
        if (null != animation) {
            animation.stop();
        }
        if (mIconLoading.isAnimating()) {
            mIconLoading.cancelAnimation();
        }
        int resId = R.drawable.simple_card_sound_icon;
        if (dark) {
            resId = R.drawable.simple_card_sound_icon_dark;
        }
        if (null != ivTrumpet) {
            ivTrumpet.setImageResource(resId);
        }
    }

    /**
     * Discards a type changed by togglePhonetic or setPhoneticByIndex, going back to the last
     * loaded values.
     */
    public void restoreType() {
        sex = lastSex;
        phonetic = lastPhonetic;
    }

    public void updateTextColor() {
        if (dark) {
            mTxtPhonetic.setTextColor(ResourceUtils.getColor(R.color.color_99ffffff));
        } else {
            mTxtPhonetic.setTextColor(ResourceUtils.getColor(R.color.fast_learn_phonetic_color));
        }
    }

    public PhoneticView(@NonNull Context context) {
        this(context, null);
    }

    public PhoneticView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Redraws the flag for the current type, then either clears both backgrounds when hideBg is
     * set or uses the dark ones.
     */
    public void applyDarkTheme() {
        if (phonetic == 1) {
            mImagePhonetic.setImageResource(R.drawable.icon_pronounce_british_dark);
        } else {
            mImagePhonetic.setImageResource((R.drawable.icon_pronounce_us_dark));
        }
        if (hideBg) {
            mImagePhoneticContainer.setBackground(null);
            phoneticLayout.setBackground(null);
        } else {
            mImagePhoneticContainer.setBackground(ResourceUtils.getDrawable(R.drawable.phonetic_layout_bg_dark));
            phoneticLayout.setBackground(ResourceUtils.getDrawable(R.drawable.phonetic_layout_right_bg_dark));
        }
        ivTrumpet.setImageResource(R.drawable.simple_card_sound_icon_dark);
        mTxtPhonetic.setTextColor(ResourceUtils.getColor(R.color.color_99ffffff));
    }

    public void applyLightTheme() {
        if (phonetic == 1) {
            mImagePhonetic.setImageResource(R.drawable.icon_pronounce_british);
        } else {
            mImagePhonetic.setImageResource((R.drawable.icon_pronounce_us));
        }
        if (hideBg) {
            mImagePhoneticContainer.setBackground(null);
            phoneticLayout.setBackground(null);
        } else {
            mImagePhoneticContainer.setBackground(ResourceUtils.getDrawable(R.drawable.phonetic_layout_bg));
            phoneticLayout.setBackground(ResourceUtils.getDrawable(R.drawable.phonetic_layout_right_bg));
        }
        mTxtPhonetic.setTextColor(ResourceUtils.getColor(R.color.fast_learn_phonetic_color));
        ivTrumpet.setImageResource(R.drawable.simple_card_sound_icon);
    }

    public PhoneticView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs, defStyleAttr);
    }

    /**
     * All four values must be set before refresh, because it reads them; passing true reloads the
     * type from settings, replacing any earlier toggle or setPhonetic.
     */
    public void bind(Word word, boolean dark, boolean showAlways, boolean hideBg) {
        this.word = word;
        this.dark = dark;
        this.showAlways = showAlways;
        this.hideBg = hideBg;
        refresh(true);
    }

    /**
     * With refreshSet false the current type is kept, which is how a toggle survives the redraw;
     * the trumpet is shown and loading stopped before the text branches decide.
     */
    private void refresh(boolean refreshSet) {
        if (refreshSet) {
            phonetic =
                lastPhonetic =
                    ReciteSettings.getInstance().getPhoneticType();
        }
        ivTrumpet.setVisibility(VISIBLE);
        stopLoading();
        String linesD = WordUtils.getPhoneticLinesD(word);
        String linesPrimary = WordUtils.getPhoneticLinesPrimary(word);
        // With showAlways the view stays visible even when the chosen transcription is empty,
        // showing a fixed placeholder and hiding the trumpet, since there is nothing to play.
        if (showAlways) {
            setVisibility(VISIBLE);
            if (phonetic == BRITISH) {
                if (TextUtils.isEmpty(linesD)) {
                    mTxtPhonetic.setText("暂无英式音标");
                    ivTrumpet.setVisibility(GONE);
                } else {
                    mTxtPhonetic.setText(linesD);
                    ivTrumpet.setVisibility(VISIBLE);
                }
                mImagePhonetic.setImageResource(R.drawable.icon_pronounce_british);
            } else {
                if (TextUtils.isEmpty(linesPrimary)) {
                    mTxtPhonetic.setText("暂无美式音标");
                    ivTrumpet.setVisibility(GONE);
                } else {
                    mTxtPhonetic.setText(linesPrimary);
                    ivTrumpet.setVisibility(VISIBLE);
                }
                mImagePhonetic.setImageResource(R.drawable.icon_pronounce_us);
            }
        } else {
            // Otherwise the view is shown only when both transcriptions exist and is hidden
            // entirely if either one is missing.
            if (hasPhonetic(word)) {
                setVisibility(VISIBLE);
                if (phonetic == BRITISH) {
                    mTxtPhonetic.setText(linesD);
                    mImagePhonetic.setImageResource(R.drawable.icon_pronounce_british);
                } else {
                    mTxtPhonetic.setText(linesPrimary);
                    mImagePhonetic.setImageResource(R.drawable.icon_pronounce_us);
                }
            } else {
                setVisibility(GONE);
            }
        }
        // The theme goes last because it overwrites the flag image, text colour and trumpet icon
        // set above.
        if (dark) {
            applyDarkTheme();
        } else {
            applyLightTheme();
        }
    }

    /**
     * True only for a non-null word whose British and American lines are both non-empty.
     */
    private boolean hasPhonetic(Word word) {
        return !(word == null || TextUtils.isEmpty(WordUtils.getPhoneticLinesD(word)) || TextUtils
            .isEmpty(WordUtils.getPhoneticLinesPrimary(word)));
    }

    public void setPlayEnabled(boolean enable) {
        enabled = enable;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registering on attach and unregistering on detach limits settings events to views that
        // are on screen.
        RxBus.getDefault().register(this);
    }

    /**
     * A settings change reloads both voice and type as committed values and redraws; word must be
     * bound, since refresh reads its transcriptions.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAudioTypeChange(SettingsBean event) {
        if (null != word) {
            sex = lastSex = UserSettings.getInstance().getPhoneticSex();
            phonetic = lastPhonetic = ReciteSettings.getInstance().getPhoneticType();
            refresh(showAlways);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stopping loading first removes the delayed runnable, so it cannot run after the view
        // leaves the window.
        stopLoading();
        super.onDetachedFromWindow();
        RxBus.getDefault().unregister(this);
        ttsListener = null;
    }

    @OnClick(R.id.image_phonetic)
    public void onViewClick(@NonNull View view) {
        if (view.getId() == R.id.image_phonetic) {
            if (TextUtils.equals("KnowFragment", from)) {
                TrackingHelper.trackEvent("start_memorize_phonetic_symbol_change");
            }
            // Toggling only changes phonetic, not lastPhonetic, and refresh(false) keeps it, so
            // the new type is shown and played at once but restoreType can undo it.
            togglePhonetic();
            refresh(false);
            playWord();
            reportPlay();
        }
    }

    /**
     * This view has no collapsed state (bind shows it whenever the word has phonetics), so there
     * is nothing to expand.
     */
    public void expand() {
    }

    /**
     * Cancels both the delayed start and a running loading animation and hides it; used whenever
     * the trumpet takes over again.
     */
    public void stopLoading() {
        removeCallbacks(loadingRunnable);
        mIconLoading.setVisibility(GONE);
        if (mIconLoading.isAnimating()) {
            mIconLoading.cancelAnimation();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updatePhonetic(PhoneticUpdateEvent event) {
        if (null != word) {
            sex = lastSex = UserSettings.getInstance().getPhoneticSex();
            phonetic = lastPhonetic = ReciteSettings.getInstance().getPhoneticType();
            refresh(showAlways);
        }
    }

    public int getPhonetic() {
        return phonetic;
    }

    public int getSex() {
        return sex;
    }

    public TextView getTxtPhonetic() {
        return mTxtPhonetic;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    /**
     * Puts a theme-matched error icon where the trumpet was and removes the loading display.
     */
    public void showError() {
        ivTrumpet.setVisibility(VISIBLE);
        ivTrumpet.setImageResource(dark ? R.drawable.phonetic_load_error_dark : R.drawable.phonetic_load_error);
        stopLoading();
    }

    /**
     * Restarts the loading animation from the start by cancelling any run before playing, with the
     * trumpet hidden so the two do not overlap.
     */
    public void showLoadingAnimation() {
        ivTrumpet.setVisibility(GONE);
        mIconLoading.setVisibility(VISIBLE);
        if (mIconLoading.isAnimating()) {
            mIconLoading.cancelAnimation();
        }
        mIconLoading.setRepeatMode(1);
        mIconLoading.setSpeed(1);
        mIconLoading.playAnimation();
    }

    /**
     * Reverse of getIndex: 0 gives sex 1 with USA, 3 gives sex 2 with British; other values leave
     * both fields alone. Only the current values change, so restoreType reverts them.
     */
    public void setPhoneticByIndex(int index) {
        switch (index) {
            case 0:
                sex = 1;
                phonetic = 2;
                break;
            case 1:
                sex = 2;
                phonetic = 2;
                break;
            case 2:
                sex = 1;
                phonetic = 1;
                break;
            case 3:
                sex = 2;
                phonetic = 1;
                break;
            default:
                break;
        }
    }

    /**
     * Any non-USA value becomes USA, so the flip is always between the two constants; the listener
     * gets the new value.
     */
    public void togglePhonetic() {
        if (phonetic == USA) {
            phonetic = BRITISH;
        } else {
            phonetic = USA;
        }
        if (this.phoneticChangeListener != null) {
            phoneticChangeListener.onPhoneticChanged(phonetic);
        }
    }

    public void playWord() {
        if (word != null) {
            resetTrumpet();
            // Voice comes from user settings on every play, so a voice set through
            // setPhoneticByIndex is replaced here while the type is kept.
            sex = lastSex = UserSettings.getInstance().getPhoneticSex();
            // The current playback is stopped before this view's callback joins the shared player.
            TTSAudioPlayer.getFocusPlayer().stopIfPlaying();
            TTSAudioPlayer ttsAudioPlayer = TTSAudioPlayer.getFocusPlayer();
            ttsAudioPlayer.addListener(ttsCallback);
            String phoneticSoundUrl =
                WordUtils.buildPhoneticAudioUrl(word.getWord(), word.getWord(), 0, phonetic, sex);
            ttsAudioPlayer.playUrl(phoneticSoundUrl, true);
        }
    }

    private PhoneticChangeListener phoneticChangeListener;

    public void setPhoneticChangeListener(
        PhoneticChangeListener phoneticChangeListener) {
        this.phoneticChangeListener = phoneticChangeListener;
    }

    /**
     * Sets both fields so the value survives restoreType and refresh(false); bind or a settings
     * event replaces it.
     */
    public void setPhonetic(int phonetic) {
        this.phonetic = phonetic;
        this.lastPhonetic = phonetic;
    }

    public void setAction(ActionType actionType){
        this.action = actionType;
    }


    public void setTtsListener(PlaybackCallback ttsListener) {
        this.ttsListener = ttsListener;
    }

    private OnPlayListener onPlayListener;

    public void setOnPlayListener(OnPlayListener onPlayListener) {
        this.onPlayListener = onPlayListener;
    }

    public interface OnPlayListener {

        void onPlay(boolean isPlay);
    }

    public interface PhoneticChangeListener {

        void onPhoneticChanged(int type);
    }
}
