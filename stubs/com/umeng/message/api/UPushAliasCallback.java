// Stand-in for the Umeng push 6.x callback names missing from the served push 6.0.1: only what this app calls.
// It is the 6.0.1 alias callback (UTrack.ICallBack) under its newer name, so PushAgent.setAlias/deleteAlias take it.
package com.umeng.message.api;

import com.umeng.message.UTrack;

public interface UPushAliasCallback extends UTrack.ICallBack {
}
