package com.torlalin.netlib.util;

import app.upload.UploadCallback;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Download callback: progress through onLoading, a successful response with a body through onSuccess,
 * everything else through onFailure.
 */
public abstract class FileLoadCallBack<T> extends UploadCallback<T> {

    public abstract void onLoading(long total, long progress);

    public abstract void onSuccess(Call<T> call, Response<T> response);

    @Override
    public void onProgress(long totalSize, long loadSize) {
        onLoading(totalSize, loadSize);
    }

    @Override
    public void handleSuccess(Call<T> call, Response<T> response) {
        onSuccess(call, response);
    }
}
