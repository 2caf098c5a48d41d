/*
 * Receives the result of an upload started by UploadSignatureConsumer and passes it back to the
 * owning VideoDubView through the consumer's view field. Completion and error both close the
 * upload progress dialog. Completion then registers the uploaded file with the server through
 * uploadVideoInfo2, passing on the consumer's share flag. Progress updates the dialog only while
 * it is showing.
 */
package com.zenritec.recite.ui.video.dub;

import com.torlalin.enviornment.utils.LogUtil;

import app.env.ErrorReporter;

import upload.PositionManager;

import org.json.JSONException;

public class UploadCallback implements PositionManager.UploadListener {

    public final UploadSignatureConsumer consumer;

    public UploadCallback(UploadSignatureConsumer consumer) {

        this.consumer = consumer;
    }

    @Override
    public void onUploadComplete(String result, String url, String id) {
        ErrorReporter.report("upload onComplete url ", url);
        if (consumer.view.uploadProgressDialog != null && consumer.view.uploadProgressDialog.isShowing()) {
            consumer.view.uploadProgressDialog.dismissSelf();
        }
        try {
            String fixUrl = consumer.view.replaceUrlScheme(url);
            consumer.view.uploadVideoInfo2(fixUrl, id, consumer.shouldShare);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onError(String error) {
        ErrorReporter.report("upload onError url ", error);
        if (consumer.view.uploadProgressDialog != null && consumer.view.uploadProgressDialog.isShowing()) {
            consumer.view.uploadProgressDialog.dismissSelf();
        }
        consumer.view.dismissUploadDialog();
    }

    @Override
    public void onProgress(long uploaded, long total) {
        LogUtil.error("upload " + uploaded + " total " + total);
        if (consumer.view.uploadProgressDialog != null && consumer.view.uploadProgressDialog.isShowing()) {
            // Multiplying before dividing keeps integer precision: 512 of 2048 bytes gives 51200 /
            // 2048 = 25, whereas 512 / 2048 first would give 0.
            int progress = (int) ((uploaded * 100) / total);
            consumer.view.uploadProgressDialog.updateProgress(progress);
        }
    }
}
