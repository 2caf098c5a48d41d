// Stand-in for the Umeng push 6.x callback names missing from the served push 6.0.1: only what this app calls.
// It is the 6.0.1 register callback (IUmengRegisterCallback) under its newer name, so PushAgent.register takes it.
package com.umeng.message.api;

import com.umeng.message.IUmengRegisterCallback;

public interface UPushRegisterCallback extends IUmengRegisterCallback {
}
