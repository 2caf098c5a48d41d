/*
 * Builds QR code bitmaps, with or without a center icon, and caches them as files. Work runs on
 * the RxJava io scheduler, where a cache name is derived from the url, size, icon hash and icon
 * size. A cached file is decoded if one exists; otherwise the code is generated and saved. The
 * result travels as a single-entry map of file path to bitmap to an observer on the main thread,
 * which hands it to the callback and disposes the subscription.
 */
package com.zenritec.library.accountsdk.modular.qrcode;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import com.zenritec.library.accountsdk.BaseReal;
import com.zenritec.library.accountsdk.ainterface.qrcode.ZenriTecQrCreateCallback;
import com.zenritec.library.accountsdk.ainterface.qrcode.PublicQrInterface;
import com.zenritec.library.accountsdk.utils.FileEncrypt;
import com.zenritec.library.accountsdk.utils.PicCacheUtil;
import com.zenritec.library.accountsdk.utils.QRCodeUtils;
import com.zenritec.library.accountsdk.utils.Utils;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

public class RealQrcodeApi extends BaseReal implements PublicQrInterface {

    @Override
    public void createQrCode(final String url, final int size, final Bitmap iconBitmap, final int iconSize, final ZenriTecQrCreateCallback callback) {
        // A repeat request for the same url inside the debounce window returns with no callback at
        // all.
        if (Utils.isFastDoubleClick(url)) {
            return;
        }
        Observable.create(new ObservableOnSubscribe<Map<String, Bitmap>>() {
            @Override
            public void subscribe(ObservableEmitter<Map<String, Bitmap>> emitter) throws Exception {
                Map<String, Bitmap> map = new HashMap<>();
                // The icon hash goes into the name so that different icons for the same url and
                // size get separate files.
                String md5 = FileEncrypt.getBitmapMD5(iconBitmap);
                // For url "a", size 300, icon hash h and icon size 0, the name is the MD5 of
                // "a300h0". The same inputs find the same file next time.
                String picName = Utils.createMd5Name(url + size + md5 + iconSize);
                String filePath = PicCacheUtil.isExist(picName);
                if (!TextUtils.isEmpty(filePath)) {
                    Bitmap src = BitmapFactory.decodeFile(filePath);
                    // A file that exists but fails to decode falls through to regeneration.
                    if (src != null) {
                        map.put(filePath, src);
                        emitter.onNext(map);
                        emitter.onComplete();
                        return;
                    }
                }
                Bitmap contents;
                String path = "";
                if (null != iconBitmap) {
                    // A size of 0 or below becomes 600 pixels. iconSize is used only in the cache
                    // name, not in generation.
                    int out = size > 0 ? size : 600;
                    contents = QRCodeUtils.createQRCodeWithLogo5(url, out, iconBitmap);
                    if (null != contents) {
                        path = PicCacheUtil.saveFile(picName, contents);
                    }
                } else {
                    int out = size > 0 ? size : 600;
                    contents = QRCodeUtils.createQRCode(url, out);
                    if (null != contents) {
                        path = PicCacheUtil.saveFile(picName, contents);
                    }
                }
                // If generation fails, the map holds "" mapped to null, which the callback
                // receives as an empty path and a null bitmap.
                map.put(path, contents);
                emitter.onNext(map);
                emitter.onComplete();
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Map<String, Bitmap>>() {
            Disposable disposable;

            @Override
            public void onSubscribe(Disposable d) {
                disposable = d;
            }

            @Override
            public void onNext(Map<String, Bitmap> mapIn) {
                if (null != callback) {
                    if (null != mapIn && !mapIn.isEmpty()) {
                        // The map always holds exactly one entry, so its first entry is the whole
                        // result.
                        callback.onResult(mapIn.entrySet().iterator().next().getKey(), mapIn.entrySet().iterator().next().getValue());
                    } else {
                        callback.onResult("", null);
                    }
                }
                // The single value is the whole result, so the subscription is disposed here
                // rather than waiting for onComplete.
                if (null != disposable) {
                    if (!disposable.isDisposed()) {
                        disposable.dispose();
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                if (null != callback) {
                    // Exceptions thrown while hashing, decoding or saving arrive here and are
                    // reported like a failed generation.
                    callback.onResult("", null);
                }
                if (null != disposable) {
                    if (!disposable.isDisposed()) {
                        disposable.dispose();
                    }
                }
            }

            @Override
            public void onComplete() {
                if (null != disposable) {
                    if (!disposable.isDisposed()) {
                        disposable.dispose();
                    }
                }
            }
        });
    }

    @Override
    public void createQrCode(String url, int size, ZenriTecQrCreateCallback callback) {
        // A null icon takes the plain generation branch.
        createQrCode(url, size, null, 0, callback);
    }
}
