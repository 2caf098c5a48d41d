/*
 * Shows and edits the signed-in user's profile: avatar, nickname, career, identity, gender, age
 * and motto. initData builds the fixed identity list and loads the profile from the user API into
 * UserSession, and then every row is drawn from UserSession. Nickname, career, motto and avatar
 * open other activities. Identity, gender and age use dialogs whose callbacks update fields and
 * call submitUserInfo, which sends a request only once infoChanged is set. On a zero response code
 * the fields are cached and the rows redrawn, while RxBus events refresh texts and the avatar.
 */
package com.zenritec.recite.ui.mine.activity;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import app.analytics.TrackingHelper;
import app.api.ApiHolder;
import app.base2.ApiResponse;
import app.event.EmptyBean11;
import app.event.ProgressBean;
import app.event.UrlHolder;
import app.learn.model.IdentityOption;
import app.recite.model.UserInfo;
import app.recite.model.UserProfile2;
import app.storage.DisposingObserver;

import butterknife.BindView;
import butterknife.OnClick;

import callback.ValueCallback2;

import com.facebook.drawee.view.SimpleDraweeView;
import com.zenritec.recite.R;
import com.zenritec.recite.base.BaseActivity;
import com.zenritec.recite.ui.learn.evaluate.EventLogger;
import com.zenritec.recite.utils.MasterDialogs;
import com.zenritec.recite.utils.ScreenUtil;
import com.zenritec.recite.utils.ToastHelper;
import com.zenritec.recite.utils.UserSession;
import com.zenritec.recite.widget.TimePickerDialog2;
import com.zenritec.recite.widget.TitleBar;
import com.zenritec.recite.widget.dialog.UserAgeDialog;
import com.zenritec.recite.widget.dialog.UserSexDialog;
import com.torlalin.enviornment.rxbus.Subscribe;
import com.torlalin.enviornment.rxbus.ThreadMode;

import com.bigkoo.pickerview.TimeType;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;

import app.lifecycle.AutoDisposeUtils;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import com.torlalin.enviornment.rxbus.RxBus;

import com.zenritec.recite.base.rx.RxSchedulers;


public final class EditUserInfoActivity extends BaseActivity {
    /**
     * Gender code as drawn by updateGenderView: 1, 2 and 3 have labels, and any other value counts
     * as unset.
     */
    public int gender;
    public String identityName;
    /**
     * Identity code sent as identity_code. A value of 0 means none, and syncSelectedIdentity then
     * puts the dialog at index 0.
     */
    public int identityId;
    /**
     * Position in identities, not the code. For example, code 1 sits at index 3, because the list
     * runs 4, 3, 2, 1, 5, 6.
     */
    public int identityIndex;
    public IdentityOption selectedIdentity;
    public List<IdentityOption> identities;
    /**
     * Boxed so it can stay null until a refresh calls updateAge. The age row ignores taps while it
     * is null.
     */
    public Integer age;
    public String manifesto;
    /**
     * Gate for submitUserInfo. Gender or age picks that keep the current value don't set it, so no
     * request is sent for them.
     */
    public boolean infoChanged;
    public TimePickerDialog2 datePicker;
    public static List<String> educationLevels = Arrays.asList(
            "小学", "初中", "高中", "专科",
            "本科", "硕士", "博士", "博士后"
    );
    public static List<String> identityNames = Arrays.asList(
            "小学生", "初中生", "高中生", "大学生及以上", "上班族", "家长"
    );

    @BindView(R.id.title_bar)
    public TitleBar mTitleBar;
    @BindView(R.id.tv_manifesto)
    public TextView mTvManifesto;
    @BindView(R.id.tv_announcement)
    public TextView mTvAnnouncement;
    @BindView(R.id.txt_identity)
    public TextView mTextIdentity;
    @BindView(R.id.txt_gender)
    public TextView mTextGender;
    @BindView(R.id.txt_birthday)
    public TextView mTextBirthday;
    @BindView(R.id.txt_identity_unset)
    public View mViewIdentityUnset;
    @BindView(R.id.txt_gender_unset)
    public View mViewGenderUnset;
    @BindView(R.id.txt_birthday_unset)
    public View mViewBirthdayUnset;
    @BindView(R.id.cl_manifesto)
    public ConstraintLayout mClManifesto;
    @BindView(R.id.scroll_view)
    public NestedScrollView scrollView;
    @BindView(R.id.tv_user_nick_name)
    public TextView textNickName;
    @BindView(R.id.tv_career)
    public TextView textCareer;
    @BindView(R.id.cl_career)
    public ConstraintLayout clCareer;
    @BindView(R.id.cl_nick_name)
    public ConstraintLayout clNickName;
    @BindView(R.id.head_image)
    public SimpleDraweeView headImage;

    /**
     * Each branch first logs a user_data_click event with a position value. Text rows open an
     * editor prefilled with the displayed text. Identity, gender and age open dialogs instead.
     */
    @OnClick({
            R.id.cl_user_head, R.id.cl_nick_name, R.id.cl_career, R.id.container_identity,
            R.id.container_gender, R.id.container_birthday, R.id.cl_manifesto
    })
    public void onViewClick(@androidx.annotation.NonNull View view) {
        switch (view.getId()) {
            case R.id.cl_user_head: {
                HashMap<String, Object> map = new HashMap<>();
                map.put("position", "image");
                TrackingHelper.uploadEventWithParams("user_data_click", map);
                Intent intent = new Intent(this, PreviewImageActivity.class);
                intent.putExtra("from", "edit");
                intent.putExtra("uri", UserSession.getInstance().getAvatar());
                startActivity(intent);
            }
            break;
            case R.id.cl_nick_name: {
                HashMap<String, Object> map = new HashMap<>();
                map.put("position", "name");
                TrackingHelper.uploadEventWithParams("user_data_click", map);
                Intent intent = new Intent(this, EditProfileActivity.class);
                intent.putExtra("edit_type", "name");
                intent.putExtra("content", textNickName.getText().toString());
                startActivity(intent);
            }
            break;
            case R.id.cl_career: {
                HashMap<String, Object> map = new HashMap<>();
                map.put("position", "profession");
                TrackingHelper.uploadEventWithParams("user_data_click", map);
                Intent intent = new Intent(this, EditProfileActivity.class);
                intent.putExtra("edit_type", "career");
                intent.putExtra("content", textCareer.getText().toString());
                startActivity(intent);
            }
            break;
            case R.id.cl_manifesto: {
                HashMap<String, Object> map = new HashMap<>();
                map.put("position", "intro");
                TrackingHelper.uploadEventWithParams("user_data_click", map);
                Intent intent = new Intent(this, EditManifestoActivity.class);
                intent.putExtra("content", manifesto);
                startActivity(intent);
            }
            break;
            case R.id.container_identity: {
                EventLogger.trackWithParam("position", "status", "user_data_click");
                // The dialog opens at identityIndex. The chosen option goes to onIdentitySelected.
                MasterDialogs.createEducationDialog(identities, identityIndex, this::onIdentitySelected)
                        .show(getSupportFragmentManager());
            }
            break;
            case R.id.container_gender: {
                HashMap<String, Object> map = new HashMap<>();
                map.put("position", "sex");
                TrackingHelper.uploadEventWithParams("user_data_click", map);
                UserSexDialog.newInstance(getSupportFragmentManager(), gender, new ValueCallback2<Integer>() {
                    @Override
                    public void accept(Integer integer) {
                        // The Integer unboxes against the int field. Picking the current gender,
                        // e.g. 2 then 2, changes nothing and sends no request.
                        if (integer != gender) {
                            infoChanged = true;
                            gender = integer;
                            submitUserInfo();
                        }
                    }
                }).show(getSupportFragmentManager());

            }
            break;
            case R.id.container_birthday:
                // age is null until loadUserInfo has redrawn the rows, so taps before that are
                // ignored.
                if (age != null) {
                    HashMap<String, Object> map = new HashMap<>();
                    map.put("position", "age");
                    TrackingHelper.uploadEventWithParams("user_data_click", map);
                    UserAgeDialog.showWithCallback(getSupportFragmentManager(), age, new ValueCallback2<Integer>() {
                        @Override
                        public void accept(Integer integer) {
                            // age is always assigned and submit always called. submitUserInfo
                            // still returns early unless this pick or an earlier one set
                            // infoChanged.
                            if (integer.intValue() != age.intValue()) {
                                infoChanged = true;
                            }
                            age = integer;
                            submitUserInfo();
                        }
                    }).show(getSupportFragmentManager());
                }
                break;
        }
    }


    /**
     * Runs on the main thread for each ProgressBean post. It re-reads nickname, career and motto
     * from UserSession, not from the event. It also keeps manifesto in step, so the next submit
     * sends the new motto.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserUpdateSuccess(ProgressBean userUpdate) {
        textNickName.setText(UserSession.getInstance().getNickName());
        textCareer.setText(UserSession.getInstance().getCareer());
        manifesto = UserSession.getInstance().getUserMotto();
        mTvManifesto.setText(manifesto);
    }

    /**
     * Loads the URL carried by the event into the header image.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAvatarLoadSuccess(UrlHolder avatarLoadSuccessEvent) {
        headImage.setImageURI(avatarLoadSuccessEvent.getUrl());
    }

    private void onBackClick(View view) {
        onBackPressed();
    }

    /**
     * The loading helpers accept or ignore Rx arguments so they fit doOnSubscribe and doFinally as
     * method references.
     */
    private void showLoading13(Disposable disposable) throws Exception {
        showLoadingDialog();
    }

    private void hideLoading() throws Exception {
        hiddenLoadingDialog();
    }

    /**
     * The submit path calls showLoadingDialog(true, 0), while the profile load uses the
     * no-argument call.
     */
    private void showLoadingOnSubscribe(Disposable disposable) throws Exception {
        showLoadingDialog(true, 0);
    }

    private void hideLoadingDone() throws Exception {
        hiddenLoadingDialog();
    }

    /**
     * Code 0 counts as success. The fields are cached in UserSession first, then the rows are
     * redrawn from the fields rather than the session, and a success toast is shown. Any other
     * code shows the server message, but only when it is non-empty.
     */
    private void onSaveResult(ApiResponse data) throws Exception {
        if (data.getCode() == 0) {
            saveCachedUserInfo();
            updateIdentityView();
            updateGenderView(gender);
            updateAge(age);
            ToastHelper.showSafely("修改成功");
        } else if (!TextUtils.isEmpty(data.getMsg())) {
            showToast(data.getMsg());
        }
    }

    /**
     * Any failure reaching this error handler shows the generic network-error toast.
     */
    private void onSubmitError(Throwable throwable) throws Exception {
        ToastHelper.showNetworkErrorFor(this);
    }

    /**
     * Sets infoChanged without comparing to the current choice, so reselecting the same identity
     * still sends a request. updateIdentityView later copies the name and index from
     * selectedIdentity.
     */
    private void onIdentitySelected(IdentityOption identityOption) {
        selectedIdentity = identityOption;
        identityId = identityOption.identityId;
        infoChanged = true;
        submitUserInfo();
    }

    /**
     * A good response with data writes identity code, motto, nickname, age, gender and career into
     * UserSession. In every case, errors included, the rows are then redrawn from UserSession, so
     * a failed load shows the cached values.
     */
    public final void loadUserInfo() {
        ApiHolder.getUserApi().getUserInfo()
                .doOnSubscribe(this::showLoading13)
                .doFinally(this::hideLoading)
                .compose(RxSchedulers.ioToMain())
                .as(AutoDisposeUtils.bindLifecycle(this))
                .subscribe(new DisposingObserver<ApiResponse<UserInfo>>() {

                    @Override
                    public void onNext(@io.reactivex.annotations.NonNull ApiResponse<UserInfo> data) {

                        // A null body, a failed status or missing data skips the cache write, but
                        // the redraw below still runs.
                        if (data != null && data.isStatusOK() && data.getData() != null) {

                            identityId = data.getData().identity_code;
                            UserSession.getInstance().getUserInfoEditor()
                                    .identityCode(identityId)
                                    .userMotto(data.getData().user_motto)
                                    .nickName(data.getData().nick_name)
                                    .age(data.getData().age)
                                    .gender(data.getData().gender)
                                    .career(data.getData().career);
                            UserSession.getInstance().saveUserInfo();
                        }
                        // This must run before refreshUserInfoViews, because updateIdentityView
                        // takes the displayed name from selectedIdentity.
                        syncSelectedIdentity();
                        refreshUserInfoViews();
                    }

                    @Override
                    public void onError(@io.reactivex.annotations.NonNull Throwable e) {
                        super.onError(e);
                        syncSelectedIdentity();
                        refreshUserInfoViews();
                    }
                });
    }

    /**
     * Caches only gender, identity code and age. Nickname, career and motto keep whatever
     * UserSession already holds.
     */
    public final void saveCachedUserInfo() {
        UserSession.getInstance().getUserInfoEditor()
                .gender(gender)
                .identityCode(identityId)
                .age(age);
        UserSession.getInstance().saveUserInfo();
    }

    /**
     * Gender and age go through updateGenderView and updateAge, which also overwrite the gender
     * and age fields. After a refresh those fields therefore match the cache.
     */
    public final void refreshUserInfoViews() {
        String nickName = UserSession.getInstance().getNickName();
        int genderCode = UserSession.getInstance().getGender();
        String careerText = UserSession.getInstance().getCareer();
        int ageValue = UserSession.getInstance().getAge();
        setNickNameText(nickName);
        updateGenderView(genderCode);
        updateIdentityView();
        setCareerText(careerText);
        updateAge(ageValue);
        updateManifesto(UserSession.getInstance().getUserMotto());
    }

    /**
     * Gender, identity code and motto are always put on the profile. Age is added only when it is
     * positive, so null or 0 leaves it off the profile that supplies the request map.
     */
    public final void submitUserInfo() {
        if (!infoChanged) {
            return;
        }
        UserProfile2 profile = new UserProfile2();
        profile.gender = gender;
        profile.identity_code = identityId;
        profile.user_motto = manifesto;
        if (age != null && age > 0) {
            profile.age = age;
        }

        ApiHolder.getUserApi().formUserInfo(profile.getRequestMap())
                .compose(RxSchedulers.ioToMain())
                .doOnSubscribe(this::showLoadingOnSubscribe)
                .doFinally(this::hideLoadingDone)
                .as(AutoDisposeUtils.bindLifecycle(this))
                .subscribe(this::onSaveResult, this::onSubmitError);
    }

    /**
     * 0 shows the unset marker. Any other value shows text, e.g. 12 becomes "12 岁".
     */
    public final void updateAge(int val) {
        age = val;
        if (age == 0) {
            mViewBirthdayUnset.setVisibility(View.VISIBLE);
            mTextBirthday.setVisibility(View.GONE);
        } else {
            mViewBirthdayUnset.setVisibility(View.GONE);
            mTextBirthday.setVisibility(View.VISIBLE);
            mTextBirthday.setText(age + " 岁");
        }
    }

    public final void updateGenderView(int nGender) {
        gender = nGender;

        if (gender == 2) {
            mViewGenderUnset.setVisibility(View.GONE);
            mTextGender.setVisibility(View.VISIBLE);

            mTextGender.setText("女");
        } else if (gender == 1) {
            mViewGenderUnset.setVisibility(View.GONE);
            mTextGender.setVisibility(View.VISIBLE);

            mTextGender.setText("男");
        } else if (gender == 3) {
            mViewGenderUnset.setVisibility(View.GONE);
            mTextGender.setVisibility(View.VISIBLE);

            mTextGender.setText("保密");
        } else {
            mViewGenderUnset.setVisibility(View.VISIBLE);
            mTextGender.setVisibility(View.GONE);
        }
    }

    /**
     * With a selection, the name, code and index are copied from it before drawing. Without one,
     * identityName keeps its previous value; it starts null, which shows the unset marker.
     */
    public final void updateIdentityView() {
        if (selectedIdentity != null) {
            identityName = selectedIdentity.identityName;
            identityId = selectedIdentity.identityId;
            identityIndex = identities.indexOf(selectedIdentity);
        }

        if (TextUtils.isEmpty(identityName)) {
            mViewIdentityUnset.setVisibility(View.VISIBLE);
            mTextIdentity.setVisibility(View.GONE);
        } else {
            mViewIdentityUnset.setVisibility(View.GONE);
            mTextIdentity.setVisibility(View.VISIBLE);

            mTextIdentity.setText(identityName);
        }
    }

    /**
     * Forces the next submitUserInfo call to send its request.
     */
    public final void markChanged() {
        infoChanged = true;
    }

    /**
     * Stores the motto as well, so the next submit sends it. Unlike the other rows, the text view
     * is made visible even when the motto is empty.
     */
    public final void updateManifesto(String manifesto) {
        this.manifesto = manifesto;
        mTvManifesto.setVisibility(View.VISIBLE);
        mTvManifesto.setText(manifesto);
    }

    /**
     * On pad devices only, sets the start and end margins of the scroll view and the announcement
     * to ScreenUtil.getVerticalOffset(). Elsewhere the layout margins are left alone. Runs at
     * setup and on each configuration change.
     */
    public final void applyLayoutMargins() {
        if (ScreenUtil.isPadDevice()) {
            ViewGroup.MarginLayoutParams marginLayoutParams = ((ViewGroup.MarginLayoutParams) scrollView.getLayoutParams());
            marginLayoutParams.setMarginStart(ScreenUtil.getVerticalOffset());
            marginLayoutParams.setMarginEnd(ScreenUtil.getVerticalOffset());
            scrollView.setLayoutParams(marginLayoutParams);

            marginLayoutParams = ((ViewGroup.MarginLayoutParams) mTvAnnouncement.getLayoutParams());
            marginLayoutParams.setMarginStart(ScreenUtil.getVerticalOffset());
            marginLayoutParams.setMarginEnd(ScreenUtil.getVerticalOffset());
            mTvAnnouncement.setLayoutParams(marginLayoutParams);
        }
    }

    public final void setNickNameText(String nickName) {
        textNickName.setText(nickName);
    }

    public final void setCareerText(String career) {
        textCareer.setText(career);
    }

    /**
     * Passes the view's current controller to setOldController so Fresco can reuse it. Also sets
     * whether animated images play automatically.
     */
    public PipelineDraweeControllerBuilder buildController(SimpleDraweeView ivRequestBuilder, boolean autoPlay) {
        return Fresco.newDraweeControllerBuilder().setOldController(ivRequestBuilder.getController()).setAutoPlayAnimations(autoPlay);
    }

    @Override
    public int getLayoutType() {
        return 1;
    }

    @Override
    public int getContentViewResId() {
        return R.layout.activity_edit_user_info;
    }

    /**
     * Looks for the option whose code matches identityId and records it with its index; e.g. code
     * 3 gives the second entry, at index 1. Code 0 resets the index to 0. A code not in the list
     * leaves both the selection and the index as they were. identities must already be built.
     */
    public final void syncSelectedIdentity() {
        if (identityId != 0) {
            for (IdentityOption item : identities) {
                if (item.identityId == identityId) {
                    selectedIdentity = item;
                    identityIndex = identities.indexOf(item);
                    break;
                }
            }
        } else {
            identityIndex = 0;
        }
    }

    /**
     * Fixed list whose order sets dialog positions. The codes are not in index order.
     */
    public final void initIdentities() {
        identities = new ArrayList<>();
        identities.add(new IdentityOption(4, "小学生"));
        identities.add(new IdentityOption(3, "初中生"));
        identities.add(new IdentityOption(2, "高中生"));
        identities.add(new IdentityOption(1, "大学生及以上"));
        identities.add(new IdentityOption(5, "上班族"));
        identities.add(new IdentityOption(6, "家长"));
    }

    @Override
    public void initData() {
        // Must run before loadUserInfo, because the load's callbacks search identities.
        initIdentities();
        loadUserInfo();
        datePicker = new TimePickerDialog2(this, TimeType.YEAR_MONTH_DAY);
        datePicker.setCancelable(true);

        mTitleBar.setLeftImageClickListener(this::onBackClick);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Shows the cached avatar before any network load completes.
        headImage.setImageURI(UserSession.getInstance().getAvatar());
        applyLayoutMargins();
    }

    @Override
    public void onConfigurationChanged(@androidx.annotation.NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        applyLayoutMargins();
    }

    @Override
    public void onResume() {
        super.onResume();
        TrackingHelper.uploadEvent3("user_data_show");
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Posts an EmptyBean11 event on the default RxBus as the screen is destroyed.
        RxBus.getDefault().post(new EmptyBean11());
    }

    /**
     * Repeats the full load, including the loading dialog and the redraw from UserSession.
     */
    public final void reloadUserInfo() {
        loadUserInfo();
    }
}
