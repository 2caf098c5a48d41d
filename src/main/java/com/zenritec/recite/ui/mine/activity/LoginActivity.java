/*
 * Phone-number login screen built on the AccountHelp SDK. The phone field is filtered as the user
 * types; the count-down button sends an SMS code, and the login button trades phone and code for a
 * ticket, then posts that ticket to the user API and stores the returned UserInfo in UserSession.
 * New users go on to EditUserInfoActivity; others go to TabMainActivity and this screen finishes.
 * A loading dialog is shown and hidden around validation, network checks and both requests.
 * Touches outside the two inputs hide the soft keyboard, and two back presses within two seconds
 * exit the app.
 */
package com.zenritec.recite.ui.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.Selection;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.torlalin.enviornment.common.DefaultSubscriber;

import com.zenritec.library.accountsdk.AccountHelp;
import com.zenritec.library.accountsdk.ainterface.ZenriTecCallback;
import com.zenritec.library.accountsdk.bean.FailMessage;
import com.zenritec.library.accountsdk.bean.IHSMSType;
import com.zenritec.library.accountsdk.bean.ResultMessage;
import com.zenritec.recite.R;
import com.zenritec.recite.base.BaseActivity;
import com.zenritec.recite.base.rx.RxSchedulers;
import com.torlalin.enviornment.rxbus.Subscribe;
import com.torlalin.enviornment.rxbus.ThreadMode;
import com.zenritec.recite.net.config.NetConfig;
import com.zenritec.recite.net.bean.BaseHeader;
import com.zenritec.recite.net.bean.LoginRequest;
import app.base2.ApiResponse;
import app.recite.model.UserInfo;
import app.event.UrlHolder;
import com.zenritec.recite.ui.tabmain.TabMainActivity;
import com.torlalin.enviornment.utils.LogUtil;
import com.torlalin.enviornment.utils.NetworkUtils2;
import com.zenritec.recite.utils.ToastHelper;
import com.zenritec.recite.utils.UserSession;
import com.zenritec.recite.widget.CountDownTextView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import throttle.ClickThrottle;

public class LoginActivity extends BaseActivity {

	/**
	 * App id of this app at the account service (AccountSDK.init); placeholder like the ids in AppKeys.
	 */
	public static final String accountAppId = "ACCOUNT_APP_ID_PLACEHOLDER";


	@BindView(R.id.et_phone)
	EditText mEtPhone;
	@BindView(R.id.et_identity_code)
	EditText mEtIdentityCode;
	@BindView(R.id.btn_count_down)
	CountDownTextView mBtnCountDown;
	@BindView(R.id.btn_login)
	TextView mBtnLogin;
	/**
	 * Starting at 0 makes the first back press always show the toast, because the elapsed time is
	 * far above 2000 ms.
	 */
	private long lastBackPressTime = 0;
	/**
	 * Last accepted phone text; input that fails the filter is replaced by this value.
	 */
	private String phoneText;
	/**
	 * The inputs whose screen area does not hide the keyboard when touched.
	 */
	private List<View> inputViews;
	AccountHelp accountHelp;

	@Override
	public int getContentViewResId() {
		return R.layout.activity_login;
	}

	@Override
	public void initView(Bundle savedInstanceState) {
		accountHelp = AccountHelp.getInstance();
		inputViews=new ArrayList<>();
		inputViews.add(mEtPhone);
		inputViews.add(mEtIdentityCode);
		mEtPhone.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				String phone = mEtPhone.getText().toString();
				List<String> regxList = null;
				Pattern p;
				Matcher m;
				if (phone != null) {
					regxList = new ArrayList<>();
					// The pattern finds the run of digits, hyphens and whitespace at the end of
					// the text, and can match empty at the end, so there is always at least one
					// match.
					p = Pattern.compile("[0-9-\\s]*$");
					m = p.matcher(phone);
					while (m.find()) {
						regxList.add(m.group());
					}
				}
				// With the cursor past the start and no allowed run at the end, the previous
				// accepted text is kept. For example, typing "a" after "138" gives "138a", the run
				// is empty, and the field goes back to "138". Clearing the field gives cursor 0,
				// so the empty run is accepted.
				if ((mEtPhone.getSelectionEnd() != 0 && regxList.get(0).equals(""))) { } else {
					phoneText = regxList.get(0);
				}
				// setText fires this callback again, but then the text equals phoneText, so the
				// recursion stops after one round.
				if (!phone.equals(phoneText)) {
					mEtPhone.setText(phoneText);
					Editable etext = mEtPhone.getText();
					// Puts the cursor at the end of the restored text.
					Selection.setSelection(etext, phoneText.length());
				}
			}

			@Override
			public void afterTextChanged(Editable s) {

			}
		});
	}

	@Override
	public void initData() {

	}


	@Override
	public boolean dispatchTouchEvent(MotionEvent event) {
		if (event.getAction()==MotionEvent.ACTION_DOWN){
			boolean isTouchInput=false;
			for (View view : inputViews) {
				if (view!=null&&view instanceof EditText){
					int[] array={0,0};
					// Finds each input's on-screen rectangle and tests the raw touch point against
					// it, bounds excluded.
					view.getLocationInWindow(array);
					int left=array[0];
					int top=array[1];
					int bottom = top + view.getHeight();
					int right = left + view.getWidth();
					if (event.getRawX() > left && event.getRawX() < right
							&& event.getRawY() > top && event.getRawY() < bottom) {
						isTouchInput=true;
						break;
					}
				}
			}
			if (!isTouchInput){
				// hideSoftInputFromWindow returns true only if a keyboard was actually hidden;
				// that touch is then consumed, so it does not also reach the view below.
				if (((android.view.inputmethod.InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0)){
					return true;
				}
			}
		}
		return super.dispatchTouchEvent(event);
	}

	@Override
	public void onBackPressed() {
		long current = System.currentTimeMillis();
		// A press more than 2000 ms after the last one only shows the hint and restarts the
		// window; a press within it closes every activity in the task and ends the process.
		if (current - lastBackPressTime > 2000) {
			ToastHelper.showResourceIn(this, R.string.retain_user_dialog);
			lastBackPressTime = current;
		} else {
			finishAffinity();
			System.exit(0);
		}
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void updateAvatar(UrlHolder urlHolder) {
		finish();
	}

	//region ==================== OnClick ====================

	@OnClick({R.id.btn_count_down, R.id.btn_login})
	void onViewClicked(@NonNull View view) {
		switch (view.getId()) {
			case R.id.btn_count_down:
				//校验手机号
				if (validatePhone() && checkNetwork()){
					// The toast and countdown start before the SDK answers; a failure only adds a
					// second toast.
					ToastHelper.showResourceIn(this, R.string.identity_code_has_send);
					mBtnCountDown.startCountDown();
					accountHelp.sendSMSWithMobile(IHSMSType.REGISTERORLOGIN,
							getPhoneText(), new ZenriTecCallback() {
						@Override
						public void onSuccess(ResultMessage succmsg) {
							if (succmsg!=null){
								LogUtil.debug(succmsg.getMessage());
							}
						}

						@Override
						public void onFailure(FailMessage failmsg) {
							if (failmsg!=null){
								LogUtil.debug(failmsg.getMessage());
							}
							// Code 210 means the send limit was reached; any other failure, or a
							// null message, shows the general send-failed text.
							if (failmsg!=null&&failmsg.getCode()==210){
								ToastHelper.showResourceIn(LoginActivity.this, R.string.identity_code_over_limit);
							}else {
								ToastHelper.showResourceIn(LoginActivity.this, R.string.identity_code_send_failed);
							}
						}
					});
				}
				break;
			case R.id.btn_login:
				// ClickThrottle skips taps that come too soon after the previous one.
				if (!ClickThrottle.isWithinInterval()) {
					// Each failing check below hides this dialog again before returning.
					showLoadingDialog();
					//校验手机号
					if (validatePhone()) {
						//检验验证码
						boolean hasIdentityCode = !TextUtils.isEmpty(getIdentityCode());
						if (!hasIdentityCode) {
							ToastHelper.showResourceIn(this, R.string.input_identity_code);
							hiddenLoadingDialog();
						}
						if (hasIdentityCode && checkNetwork()) {
							// The dialog is hidden and shown again around hiding the keyboard, so
							// it stays up through the SDK request.
							hiddenLoadingDialog();
							String phone=getPhoneText();
							String code=getIdentityCode();
							com.torlalin.enviornment.utils.KeyboardUtils.hideKeyboard(this);
							showLoadingDialog();
							accountHelp.quickLoginWithMobile(phone,code , new ZenriTecCallback() {
								@Override
								public void onSuccess(ResultMessage succmsg) {
									if (succmsg!=null){
										String ticket=succmsg.getTicket();
										String userId = succmsg.getUserid();
										// The user id is saved before it is checked, so an empty
										// id is stored even when login stops here.
										UserSession.getInstance().getUserInfoEditor().uid(userId).apply();
										if (TextUtils.isEmpty(ticket)|| TextUtils.isEmpty(userId)){
											hiddenLoadingDialog();
											LogUtil.debug("userId null || ticket null");
											ToastHelper.showResourceIn(LoginActivity.this, R.string.login_failed);
											return;
										}
										Map form = LoginRequest.newInstance(ticket);
										Map header = new BaseHeader(1).build();
										app.api.ApiHolder.getUserApi()
												.login(form,header)
												.compose(RxSchedulers.ioToMain())
												.doFinally(()->{
													onRequestFinished();
												})
												.subscribe(new DefaultSubscriber() {
													@Override
													public void onError(Throwable throwable) {
														ToastHelper.showResourceIn(LoginActivity.this, R.string.login_failed);
													}

													@Override
													public void onNext(Object o) {
														ApiResponse userNetResponseBean = (ApiResponse) o;
														// Code 0 with data present is the only success;
														// anything else shows the login-failed text.
														if (userNetResponseBean == null || userNetResponseBean.getCode()!=0 ||
																userNetResponseBean.getData()==null){
															LogUtil.debug("data == null || data.getData() == null");
															ToastHelper.showResourceIn(LoginActivity.this, R.string.login_failed);
															return;
														}

														NetConfig.loginExpired = false;
														UserInfo userInfo = (UserInfo) userNetResponseBean.getData();
														// The SDK ticket is attached to the user info before
														// it is saved to the session.
														userInfo.ticket = ticket;
														UserSession.getInstance().updateLoginUserInfo(userInfo);
														accountHelp.finishedLogin();

														// New users keep this screen open under
														// EditUserInfoActivity; returning users replace it
														// with the main tabs.
														if (userInfo.new_user == 1){
															//如果是新用户
															UserSession.getInstance().getUserInfoEditor().newUser(1).apply();
															Intent intent = new Intent(LoginActivity.this, EditUserInfoActivity.class);
															startActivity(intent);
														} else {
															startActivity(new Intent(LoginActivity.this, TabMainActivity.class));
															finish();
															com.torlalin.enviornment.utils.KeyboardUtils.hideKeyboard(LoginActivity.this);
														}
													}
												});
									}

								}

								@Override
								public void onFailure(FailMessage failmsg) {
									hiddenLoadingDialog();
									if (failmsg==null){
										LogUtil.debug("failmsg null");
										ToastHelper.showResourceIn(LoginActivity.this, R.string.login_failed);
									}else if(failmsg.getCode()==201){
										ToastHelper.showResourceIn(LoginActivity.this, R.string.error_identity_code);
										mEtIdentityCode.setText("");
									}else {
										LogUtil.debug("failmsg:"+failmsg.getMessage());
										ToastHelper.showResourceIn(LoginActivity.this, R.string.login_failed);
									}
								}
							});



						}
					}
				}
				break;
		}
	}
	//endregion

	//region ==================== Method ====================

	/**
	 * 校验手机号
	 */
	private boolean validatePhone() {
		boolean hasPhoneInput = !TextUtils.isEmpty(getPhoneText());
		if (!hasPhoneInput) {
			ToastHelper.showResourceIn(this, R.string.input_phone);
			hiddenLoadingDialog();
			return false;
		}
		// Accepts exactly 11 digits starting with 1, checked after getPhoneText removes spaces and
		// hyphens, so "138-0000-0000" passes.
		boolean isPhoneRight = java.util.regex.Pattern.matches("[1]\\d{10}", getPhoneText());
		if (!isPhoneRight) {
			ToastHelper.showResourceIn(this, R.string.input_right_phone);
			hiddenLoadingDialog();
			return false;
		}
		return true;
	}

	/**
	 * 检查网络
	 *
	 * @return true 网络正常
	 */
	private boolean checkNetwork() {
		// On failure this also hides the loading dialog, like validatePhone, so callers need no
		// cleanup.
		boolean netWorkIsAvailable = NetworkUtils2.isConnected();
		if (!netWorkIsAvailable) {
			ToastHelper.showResourceIn(this, R.string.network_error);
			hiddenLoadingDialog();
			return false;
		}
		return true;
	}

	private String getPhoneText() {
		String phone = mEtPhone.getText().toString();
		// Spaces and hyphens let the field show grouped digits, but they are stripped before
		// validation and sending.
		phone = phone.replaceAll(" ", "").replaceAll("-", "");
		return phone;
	}

	private String getIdentityCode() {
		String code = mEtIdentityCode.getText().toString();
		return code;
	}
	//endregion

	/**
	 * 登陆结束回调
	 */
	private void onRequestFinished() {
		hiddenLoadingDialog();
	}

}
