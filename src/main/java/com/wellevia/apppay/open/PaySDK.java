/*
 * Public entry point to the payment SDK: getInstance returns one shared PaySDK whose IPaySDK
 * methods each forward to a java.lang.reflect proxy, which invokes the same method on a PaySdkImpl
 * created along with the singleton. When the implementation throws, the handler prints the stack
 * trace and rethrows the underlying cause, so callers see the implementation's exception type
 * rather than a reflection wrapper.
 */
package com.wellevia.apppay.open;

import android.content.Context;

import com.wellevia.apppay.core.PaySdkImpl;
import com.wellevia.apppay.open.request.ConsumeRequest;
import com.wellevia.apppay.open.request.LoginRequest;
import com.wellevia.apppay.open.request.PayRequest;
import com.wellevia.apppay.open.request.ProductListRequest;
import com.wellevia.apppay.open.result.DeviceInfo;
import com.wellevia.apppay.open.result.Product;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.List;

public class PaySDK implements IPaySDK{

    private PaySDK() {
        if (mProxy == null) {
            mProxy = getProxy(new PaySdkImpl());
        }
    }

    /**
     * Holder idiom: INSTANCE is created when this class is first initialized, normally on the
     * first getInstance call, and JVM class initialization runs that creation once.
     */
    public static class InstanceHolder {
        private static IPaySDK INSTANCE = new PaySDK();

        private InstanceHolder() {
        }
    }

    public static IPaySDK getInstance() {
        return InstanceHolder.INSTANCE;
    }

    private IPaySDK getProxy(final IPaySDK target) {
        return (IPaySDK) Proxy.newProxyInstance(getClass().getClassLoader(), new Class[]{IPaySDK.class}, new InvocationHandler() {
            @Override
            public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
                try {
                    return method.invoke(target, args);
                } catch (InvocationTargetException e) {
                    e.printStackTrace();
                    throw e.getCause();
                } catch (Exception e) {
                    e.printStackTrace();
                    throw e.getCause();
                }
            }
        });
    }

    /**
     * Proxy over PaySdkImpl that every public method of this class delegates to.
     */
    private IPaySDK mProxy;
    @Override
    public void init(Context context, String hwAppId, String hwAppKey, PaySDKConfig config) {
        mProxy.init(context, hwAppId, hwAppKey, config);
    }

    @Override
    public void getProductListByIds(ProductListRequest request, IPaySDKCallback<List<Product>> callback) {
        mProxy.getProductListByIds(request, callback);
    }

    @Override
    public void pay(PayRequest request, IPaySDKCallback<String> callback) {
        mProxy.pay(request, callback);
    }

    @Override
    public void callIapLogin(LoginRequest request, IPaySDKCallback<String> callback) {
        mProxy.callIapLogin(request, callback);
    }

    @Override
    public void consumePurchaseProduct(ConsumeRequest request) {
        mProxy.consumePurchaseProduct(request);
    }

    @Override
    public void getDeviceInfo(IPaySDKCallback<DeviceInfo> callback) {
        mProxy.getDeviceInfo(callback);
    }
}
