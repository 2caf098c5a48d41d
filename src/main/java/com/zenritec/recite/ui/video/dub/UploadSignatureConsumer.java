/*
 * Takes the upload signature response requested by VideoDubView.uploadAndShare. When the response
 * holds a signature, it starts uploading the view's mixed video with an UploadCallback that
 * reports back to the same view and share flag.
 */
package com.zenritec.recite.ui.video.dub;

import android.text.TextUtils;

import com.torlalin.enviornment.utils.LogUtil;

import app.base2.ApiResponse;

import io.reactivex.functions.Consumer;

import upload.PositionManager;

public class UploadSignatureConsumer implements Consumer<ApiResponse<String>> {

    public final VideoDubView view;
    public final boolean shouldShare;

    public UploadSignatureConsumer(VideoDubView view, boolean shouldShare) {
        this.view = view;
        this.shouldShare = shouldShare;
    }

    @Override
    public void accept(ApiResponse<String> stringBaseResponseNetResponseBean) throws Exception {
        String signature = stringBaseResponseNetResponseBean.getData();
        if (!TextUtils.isEmpty(signature)) {
            PositionManager.getInstance().uploadFile(new UploadCallback(this), signature, view.mixedVideoPath);
        } else {
            LogUtil.error("");
            // An empty or missing signature ends the attempt by closing the upload dialog.
            view.dismissUploadDialog();
        }
    }


}
