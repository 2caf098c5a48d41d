/*
 * Receives messages posted from JavaScript in a WebView page and turns "track" messages into
 * analytics events. Each message is a JSON string. Its "type" field picks the action and its
 * "data" field is parsed into H5EventData. Only "track" is acted on; other types are parsed and
 * then ignored. A tracked event is marked as coming from the page and sent to EventManager under
 * its project name. If that project has no registered config, the event is recorded as an
 * invalid-project event instead.
 */
package com.wellevia.dfga.sdk.app.utils.h5;

import android.text.TextUtils;
import android.webkit.JavascriptInterface;

import com.wellevia.dfga.sdk.app.bean.H5EventData;
import com.wellevia.dfga.sdk.app.event.EventManager;
import com.wellevia.dfga.sdk.app.http.JsonParser2;
import com.wellevia.dfga.sdk.app.manager.ConfigRegistry;
import com.wellevia.dfga.sdk.app.manager.DfgaPreferences;
import com.wellevia.dfga.sdk.app.utils.AppContextProvider;
import com.wellevia.dfga.sdk.app.utils.AppEventKey;
import com.wellevia.dfga.sdk.app.utils.DataConverter;
import com.wellevia.dfga.sdk.app.utils.IProguard;
import com.wellevia.dfga.sdk.app.utils.Logger2;
import com.torlalin.enviornment.utils.StringUtils;
import com.google.gson.reflect.TypeToken;

class WebViewInterface implements IProguard {

  public WebViewInterface() {
  }

  @JavascriptInterface
  public void postMessage(String message) {
    if (TextUtils.isEmpty(message)) {
      Logger2.d("Empty message!");
      return;
    }
    Logger2.d("message:" + message);
    String messageType = JsonParser2.getStringField(message, "type");
    String infoStr = JsonParser2.getStringField(message, "data");
    if (TextUtils.isEmpty(messageType)) {
      Logger2.w("Empty messageType:", messageType);
      return;
    }
    // Parsing happens before the switch, so a null result from missing or malformed data is only
    // checked inside the "track" branch.
    H5EventData h5EventData = JsonParser2.fromJson(infoStr, new TypeToken<H5EventData>(){});
    switch (messageType) {
      case "track":
        if (h5EventData == null) return;
        // The page-origin flag is added before the project check, so both the valid and the
        // invalid-project event carry it.
        h5EventData.getData().put(AppEventKey.KEY_IS_H5, String.valueOf(true));
        String projectName = h5EventData.getData().get(AppEventKey.KEY_PROJECT_NAME);
        if (!StringUtils.isEmpty(projectName) && ConfigRegistry.getInstance().hasConfig(projectName)) {
          // Using remove means the event name is not also sent as an ordinary property.
          String eventName = h5EventData.getData().remove(AppEventKey.KEY_EVENT_NAME);
          EventManager.getInstance().track(projectName, eventName, DataConverter.toObjectMap(h5EventData.getData()), h5EventData.getPriority());
        } else {
          // The rejected name, even null or empty, is kept as a property. The stored default
          // project is used only when no name was given, so an unknown non-empty name is still the
          // project for the invalid event.
          h5EventData.getData().put("$invalid_project_name", projectName);
          if (StringUtils.isEmpty(projectName)) {
            projectName = DfgaPreferences.getProjectName(AppContextProvider.getContext());
          }
          // This call passes no priority, unlike the valid-project branch.
          EventManager.getInstance().track(projectName, "$AppSDKInvalidProject", DataConverter.toObjectMap(h5EventData.getData()));
        }
        break;
    }
  }
}
