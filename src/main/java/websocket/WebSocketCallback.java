/*
 * Callbacks for socket events: connecting, connected, each message, close with a code, and
 * failure.
 */
package websocket;

import speech.SpeechMessage;

public interface WebSocketCallback {
  void onConnecting();

  void onConnected();

  void onMessage(SpeechMessage bookUserState);

  void onClosed(int code, String reason);

  void onFailure(int code, String response);
}
