// Stand-in for RxPermissions 2 (tbruyelle; not served by the registry): only what this app calls.
package com.tbruyelle.rxpermissions2;

import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

/** Asks for runtime permissions through a hidden fragment; emits true when all were granted. */
public class RxPermissions {
    private static final String TAG = "RxPermissionsFragment";
    private final FragmentActivity activity;

    public RxPermissions(@NonNull FragmentActivity activity) {
        this.activity = activity;
    }

    /**
     * Unlike RxPermissions, which asks only once the returned Observable is subscribed to, this
     * stub launches the request at call time whenever any permission is missing.
     */
    public Observable<Boolean> request(final String... permissions) {
        boolean granted = true;
        for (String p : permissions) {
            granted &= ContextCompat.checkSelfPermission(activity, p) == PackageManager.PERMISSION_GRANTED;
        }
        if (granted) return Observable.just(true);
        FragmentManager fm = activity.getSupportFragmentManager();
        RequestFragment fragment = (RequestFragment) fm.findFragmentByTag(TAG);
        if (fragment == null) {
            fragment = new RequestFragment();
            fm.beginTransaction().add(fragment, TAG).commitNow();
        }
        PublishSubject<Boolean> result = PublishSubject.create();
        fragment.request(permissions, result);
        return result;
    }

    /** One Permission per name, after asking for those not yet granted. */
    public Observable<Permission> requestEach(final String... permissions) {
        return request(permissions).flatMap(ignored -> {
            List<Permission> result = new ArrayList<>();
            for (String p : permissions) {
                boolean granted = ContextCompat.checkSelfPermission(activity, p) == PackageManager.PERMISSION_GRANTED;
                result.add(new Permission(p, granted,
                        !granted && ActivityCompat.shouldShowRequestPermissionRationale(activity, p)));
            }
            return Observable.fromIterable(result);
        });
    }

    public static class RequestFragment extends Fragment {
        private PublishSubject<Boolean> pending;
        private final ActivityResultLauncher<String[]> launcher = registerForActivityResult(
                new ActivityResultContracts.RequestMultiplePermissions(), this::onResult);

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setRetainInstance(true);
        }

        void request(String[] permissions, PublishSubject<Boolean> result) {
            pending = result;
            launcher.launch(permissions);
        }

        private void onResult(Map<String, Boolean> grants) {
            if (pending == null) return;
            boolean all = !grants.isEmpty();
            for (Boolean g : grants.values()) all &= Boolean.TRUE.equals(g);
            PublishSubject<Boolean> subject = pending;
            pending = null;
            subject.onNext(all);
            subject.onComplete();
        }
    }
}
