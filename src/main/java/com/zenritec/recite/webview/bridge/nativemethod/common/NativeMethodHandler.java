package com.zenritec.recite.webview.bridge.nativemethod.common;

import android.content.Context;

import com.github.lzyzsd.jsbridge.CallBackFunction;

import app.jsbridge.JsBridgeBase;
import io.reactivex.disposables.Disposable;

/**
 * Each method receives the page's request string and a CallBackFunction whose onCallBack sends the
 * reply back to the page. EmptyCallBackFunction.INSTANCE serves callers that need no reply.
 */
public interface NativeMethodHandler extends JsBridgeBase {
    void onAlfa(String data, CallBackFunction function);

    void onBravo(String data, CallBackFunction function);

    void onBravoZero(String data, CallBackFunction function);

    void onCharlie(String data, CallBackFunction function);

    void onDelta(String data, CallBackFunction function);

    void onEcho(String data, CallBackFunction function);

    void onFoxtrot(String data, CallBackFunction function);

    void onGolf(String data, CallBackFunction function);

    /**
     * Callback-only methods take no input from the page.
     */
    void onIndia(CallBackFunction function);

    void onLima(CallBackFunction function);

    void onMike(String data, CallBackFunction function);

    void onOscar(String data, CallBackFunction function);

    void onPapa(CallBackFunction function);

    void onQuebec(String data, CallBackFunction function);

    /**
     * No callback is passed, so the page gets no reply. handleJuliett is the same.
     */
    void onSierra(String data);

    void onTango(String data, CallBackFunction function);

    void onWhiskey(String data, CallBackFunction function);

    void onXray(String data, CallBackFunction function);

    void onZulu(String data, CallBackFunction function);

    void handleAlfa(String data, CallBackFunction function);

    void handleBravo(String data, CallBackFunction function);

    void handleCharlieZero(String data, CallBackFunction function);

    void handleDelta(String data, CallBackFunction function);

    void handleDeltaZero(String data, CallBackFunction function);

    void handleEchoZero(String data, CallBackFunction function);

    /**
     * Takes a Context in place of request data. handlePapa does too.
     */
    void handleFoxtrot(Context context, CallBackFunction function);

    void handleFoxtrotZero(String data, CallBackFunction function);

    void handleHotel(String data, CallBackFunction function);

    void handleHotelZero(String data, CallBackFunction function);

    void handleIndia(String data, CallBackFunction function);

    void handleIndiaZero(String data, CallBackFunction function);

    void handleJuliett(String data);

    void handleJuliettZero(String data, CallBackFunction function);

    void handleKiloZero(CallBackFunction function);

    void handleLima(String data, CallBackFunction function);

    void handleMike(CallBackFunction function);

    void handleMikeZero(String data, CallBackFunction function);

    void handleNovember(String data, CallBackFunction function);

    void handleNovemberZero(String data, CallBackFunction function);

    void handleOscarZero(String data, CallBackFunction function);

    void handlePapa(Context context, CallBackFunction function);

    void handlePapaZero(CallBackFunction function);

    void handleQuebec(String data, CallBackFunction function);

    void handleQuebecZero(String data, CallBackFunction function);

    void handleRomeo(String data, CallBackFunction function);

    void handleRomeoZero(String data, CallBackFunction function);

    void handleSierra(String data, CallBackFunction function);

    void handleTango(CallBackFunction function);

    /**
     * The only method that returns a value besides replying through the callback.
     */
    Disposable handleTangoZero(String data, CallBackFunction function);

    void handleVictorZero(String data, CallBackFunction function);

    void handleWhiskey(String data, CallBackFunction function);

    void handleWhiskeyZero(String data, CallBackFunction function);

    void handleXray(String data, CallBackFunction function);

    void handleXrayZero(CallBackFunction function);

    void handleYankee(String data, CallBackFunction function);

    void handleYankeeZero(String data, CallBackFunction function);

    void handleZuluZero(String data, CallBackFunction function);
}
