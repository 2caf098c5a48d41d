/*
 * Shows the user information text passed under "user_info" and lets the user save it as an image.
 * The save button renders the text view into a bitmap with white margins and requests
 * WRITE_EXTERNAL_STORAGE through RxPermissions. Once the permission is granted, it inserts the
 * bitmap into the MediaStore image collection and asks the media scanner to index it. Back
 * navigation goes through backTask.
 */
package com.zenritec.library.ProtectPrivacy.ui;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.zenritec.recite.R;
import com.zenritec.library.accountsdk.grant.PermissionPageUtils;
import com.zenritec.library.accountsdk.utils.StatusBarUtil;
import com.zenritec.library.accountsdk.utils.ToastUtils;
import com.zenritec.library.accountsdk.utils.Utils;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

public class DownloadInfoFragment extends Fragment {

    /**
     * Kept so the save button can render the same text view that shows the user info.
     */
    private TextView mTextView;
    private static final String TAG = "DownloadInfoFragment";
    /**
     * Margin in dp, applied once above and once below the rendered view.
     */
    private final int BITMAP_TOP_MARGIN = 40;

    public DownloadInfoFragment() {

    }

    /**
     * 把View上的控件转成Bitmap
     * @param v View
     * @return 转换得到的Bitmap
     */
    private Bitmap loadBitmapFromView(View v) {
        // The view must already be laid out, since Bitmap.createBitmap throws when the width or
        // height is zero.
        int w = v.getWidth();
        int h = v.getHeight();
        // 高度上下各留出BITMAP_TOP_MARGIN的边距
        Bitmap bmp = Bitmap.createBitmap(w,
                h + (Utils.dpToPx(BITMAP_TOP_MARGIN) << 1), Bitmap.Config.ARGB_8888);
        // Example: for a 1080 x 600 view and dpToPx(40) returning 120, the shift doubles 120 to
        // 240, so the bitmap is 1080 x 840 and the view is drawn from y = 120.
        Canvas c = new Canvas(bmp);
        // 向下偏移,留出顶部边距
        c.translate(0, Utils.dpToPx(BITMAP_TOP_MARGIN));
        c.save();
        // drawColor ignores the translation and fills the whole bitmap, so both margins come out
        // white and the view paints over the middle.
        c.drawColor(Color.WHITE);

        // 把View绘制到canvas上
        v.draw(c);
        // save was called after translate, so restore leaves the offset in place; the canvas is
        // not used again.
        c.restore();//重置
        return bmp;
    }


    /**
     * Finishes the activity when its back stack holds exactly one entry; otherwise removes only
     * this fragment.
     */
    public void backTask() {
        //如果是最后一个就finish
        if (getActivity().getSupportFragmentManager().getBackStackEntryCount() == 1) {
            getActivity().finish();
        } else {
            getFragmentManager().beginTransaction().remove(this).commit();
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Bundle bundle = getArguments();
        View contentView = inflater.inflate(R.layout.fragment_download_info, container, false);
        TextView title = contentView.findViewById(R.id.tv_title);
        title.setText("下载您和您孩子的个人信息");
        View backImageView = contentView.findViewById(R.id.iv_back);
        mTextView = contentView.findViewById(R.id.userInfoTextView);
        backImageView.setVisibility(View.VISIBLE);
        backImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                backTask();
            }
        });

        contentView.findViewById(R.id.saveBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //将TextView转换成Bitmap
                saveImageToGallery(loadBitmapFromView(mTextView));
            }
        });

        // Without arguments the text view keeps its layout text; a missing "user_info" key yields
        // null, which shows as empty text.
        if(bundle != null){
            mTextView.setText(bundle.getString("user_info"));
        }

        StatusBarUtil.setColorNoTranslucentWithSkin(getActivity(), getResources().getColor(android.R.color.white));
        return contentView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Focusing the root view lets its key listener catch back; a key-up of back runs backTask
        // and is consumed.
        getView().setFocusableInTouchMode(true);
        getView().requestFocus();
        getView().setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (event.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {
                    backTask();
                    return true;
                }
                return false;
            }
        });
    }

    @SuppressLint("CheckResult")
    public void saveImageToGallery(Bitmap bmp) {
        // A null bitmap ends the call before any permission is requested.
        if(bmp == null){
            return;
        }
        //权限请求
        final RxPermissions rxPermissions = new RxPermissions(getActivity());
        //设置页面
        final PermissionPageUtils utils = new PermissionPageUtils(getActivity());
        final Bitmap finalBmp = bmp;
        rxPermissions.requestEach(Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(new Consumer() {
            @Override
            public void accept(Object o) {
                onPermissionResult((Permission) o);
            }

            public void onPermissionResult(Permission perm) {
                if (perm.granted) {
                    //允许授权,保存
                    String imageUrl = null;
                    //图片名
                    try {
                        // The image title is the current time in milliseconds.
                        String filename = System.currentTimeMillis() + ".jpg";
                        // insertImage returns the new item's URI as a string, or null when it
                        // cannot store the image; a thrown exception also leaves imageUrl null, so
                        // both cases end in the failure toast.
                        imageUrl = MediaStore.Images.Media.insertImage(requireContext().getContentResolver(), finalBmp, filename, null);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (imageUrl != null) {
                        // The scan broadcast carries the URI returned by insertImage, so the
                        // gallery picks up the new image.
                        requireContext().sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse(imageUrl)));
                        ToastUtils.showShortSafe("保存成功");
                    } else {
                        ToastUtils.showShortSafe("保存失败");
                    }
                } else if (perm.shouldShowRequestPermissionRationale) {
                    //授权被取消
                    ToastUtils.showShortSafe("存储空间访问授权被取消");
                } else {
                    //不允许授权,提示并跳转到设置页面
                    ToastUtils.showShortSafe("请到设置页面打开存储空间访问权限");
                    utils.jumpPermissionPage();
                }
            }
        });
    }

}
