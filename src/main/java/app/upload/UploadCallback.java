/*
 * Retrofit callback base that sorts responses into two paths: a non-2xx status or a null body
 * becomes onFailure with a generic Throwable, and any other response goes to handleSuccess.
 * Subclasses also get transfer progress through onProgress, which ProgressResponseBody calls.
 */
package app.upload;

import androidx.annotation.NonNull;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

abstract public class UploadCallback<T> implements Callback<T> {
    @Override
    public void onResponse(@NonNull Call<T> call, @NonNull Response<T> response) {
        // Because both checks pass before it runs, handleSuccess can rely on a successful response
        // with a non-null body.
        if (!response.isSuccessful() || response.body() == null) {
            onFailure(call, new Throwable("请求失败 || body 为空"));
            return;
        }
        handleSuccess(call, response);
    }

    /**
     * 回调进度监听
     *
     * @param totalSize 总大小
     * @param loadSize  已传输大小
     */
    public abstract void onProgress(long totalSize, long loadSize);

    /**
     * 处理成功后的结果
     *
     * @param call     call
     * @param response response
     */
    public abstract void handleSuccess(Call<T> call, Response<T> response);

}
