/*
 * Shows one permission passed in the fragment arguments, with a switch that mirrors whether it is
 * granted. Touching the switch while the permission is missing asks for it through RxPermissions
 * and updates the switch from the result. Touching it while it is granted opens the system
 * settings page instead. mPermissionOpen carries the grant state from view creation into the touch
 * and result callbacks. Back navigation goes through backTask, as in the other privacy pages.
 */
package com.zenritec.library.ProtectPrivacy.ui;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.zenritec.library.ProtectPrivacy.ZenritecPermission;
import com.zenritec.recite.R;
import com.zenritec.library.accountsdk.grant.PermissionPageUtils;
import com.zenritec.library.accountsdk.grant.PermissionsManager;
import com.zenritec.library.accountsdk.utils.MetaDataUtil;
import com.zenritec.library.accountsdk.utils.StatusBarUtil;
import com.zenritec.library.accountsdk.utils.ToastUtils;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

public class AuthorizeDetailFragment extends Fragment {
    /**
     * Grant state of the first permission in the group, read in onCreateView and set to true when
     * a request is granted; it decides whether a touch requests the permission or opens settings.
     */
    private boolean mPermissionOpen = false;

    public AuthorizeDetailFragment() {
    }

    /**
     * Finishes the activity when its back stack holds exactly one entry, otherwise removes only
     * this fragment.
     */
    public void backTask(){
        //如果是最后一个就finish
        if(getActivity().getSupportFragmentManager().getBackStackEntryCount() == 1) {
            getActivity().finish();
        }else{
            getFragmentManager().beginTransaction().remove(this).commit();
        }
    }


    @SuppressLint({"ClickableViewAccessibility", "CheckResult"})
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View contentView = inflater.inflate(R.layout.fragment_authorize_detail, container, false);
        TextView title = contentView.findViewById(R.id.tv_title);
        title.setText(R.string.authorize_detail);

        View backImageView = contentView.findViewById(R.id.iv_back);
        backImageView.setVisibility(View.VISIBLE);
        backImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                backTask();
            }
        });

        Bundle bundle = getArguments();
        // Without arguments, or with no permission under the key, only the header is set up and
        // the switch keeps its layout state with no listener.
        if(bundle != null){
            //参数
            final ZenritecPermission permission = (ZenritecPermission) bundle.getSerializable("PARAM_PERMISSION");
            if(permission != null) {
                //权限请求
                final RxPermissions rxPermissions = new RxPermissions(getActivity());
                //设置页面
                final PermissionPageUtils utils = new PermissionPageUtils(getActivity());
                //是否已经有权限(只检查权限组中的第一个权限)
                mPermissionOpen = PermissionsManager.getInstance().hasPermission(getActivity(), permission.getPermissionGroup()[0]);
                TextView permissionTitleTextView = contentView.findViewById(R.id.permissionTitle);
                permissionTitleTextView.setText(getString(R.string.authorize_detail_title, getString(permission.getTitle())));
                TextView permissionDetailTextView = contentView.findViewById(R.id.permissionDetail);
                permissionDetailTextView.setText(getString(permission.getDetail()));
                // For app id "4" the microphone detail text is replaced by its "_word" variant;
                // every other case keeps getDetail().
                if (TextUtils.equals(MetaDataUtil.getAppId(), "4") && permission == ZenritecPermission.MICROPHONE) {
                    permissionDetailTextView.setText(R.string.mic_permission_detail_word);
                }
                final Switch permissionSwitch = contentView.findViewById(R.id.permissionSwitch);
                permissionSwitch.setChecked(mPermissionOpen);
                // Returning true for every event stops the Switch from toggling itself, so its
                // checked state changes only through setChecked below; the work runs once per
                // touch, on ACTION_DOWN.
                permissionSwitch.setOnTouchListener(new View.OnTouchListener() {
                    @SuppressLint("CheckResult")
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        if(event.getAction() == MotionEvent.ACTION_DOWN){
                            if(!mPermissionOpen){
                                //未拥有权限
                                rxPermissions.requestEach(permission.getPermissionGroup()[0]).subscribe(new Consumer() {
                                    @Override
                                    public void accept(Object o) {
                                        onPermissionResult((Permission) o);
                                    }
                                    public void onPermissionResult(Permission perm) {
                                        // Granted sets both the flag and the switch; denied while
                                        // the system would still show a rationale only reports the
                                        // cancellation and leaves the switch off; denied with no
                                        // rationale, as after the user chose not to be asked
                                        // again, sends the user to the settings page.
                                        if (perm.granted) {
                                            //允许授权
                                            ToastUtils.showShortSafe(getString(permission.getTitle()) + "已授权");
                                            mPermissionOpen = true;
                                            permissionSwitch.setChecked(true);
                                        } else if (perm.shouldShowRequestPermissionRationale) {
                                            //授权被取消
                                            ToastUtils.showShortSafe(getString(permission.getTitle()) + "授权被取消");
                                            permissionSwitch.setChecked(false);
                                        } else {
                                            //不允许授权,跳转到设置页面
                                            utils.jumpPermissionPage();
                                        }
                                    }
                                });
                            }else{
                                //已授权,跳转到设置页面去关闭
                                utils.jumpPermissionPage();

                            }
                        }
                        return true;
                    }
                });
            }
        }
        StatusBarUtil.setColorNoTranslucentWithSkin(getActivity(), getResources().getColor(android.R.color.white));
        return contentView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Focusing the root view lets its key listener catch back; a key-up of back runs backTask
        // and is consumed, other keys pass through.
        getView().setFocusableInTouchMode(true);
        getView().requestFocus();
        getView().setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if( event.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK){
                    backTask();
                    return true;
                }
                return false;
            }
        });
    }
}
