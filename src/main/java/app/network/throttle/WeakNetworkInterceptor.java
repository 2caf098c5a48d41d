/*
 * An OkHttp interceptor that hands each call to the NetworkStateManager singleton while that
 * manager reports it is enabled. Its type selects one of three handlers: type 1, type 2, or any
 * other value. When the manager is not enabled, the request passes on unchanged.
 */
package app.network.throttle;

import java.io.IOException;

import BaseForm.NetworkStateManager;

import okhttp3.Interceptor;
import okhttp3.Response;

import org.jetbrains.annotations.NotNull;

public class WeakNetworkInterceptor implements Interceptor {
    public static final String TAG = "WeakNetworkInterceptor";

    @NotNull
    @Override
    public Response intercept(@NotNull Chain chain) throws IOException {
        boolean connected = NetworkStateManager.getInstance().isEnabled();
        if (connected){
            int type = NetworkStateManager.getInstance().getType();
            switch (type){
                case 1:
                    return NetworkStateManager.getInstance().handleFirstType(chain);
                case 2:
                    return NetworkStateManager.getInstance().handleSecondType(chain);
                default:
                    return NetworkStateManager.getInstance().handleOtherType(chain);
            }
        }
        else return chain.proceed(chain.request());
    }
}
