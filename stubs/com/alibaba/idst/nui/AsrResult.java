// Stand-in for the Aliyun NUI speech SDK (not served by the registry): only what this app calls.
package com.alibaba.idst.nui;

/** A recognition result (JSON text). */
public class AsrResult {
    public String asrResult;
}
