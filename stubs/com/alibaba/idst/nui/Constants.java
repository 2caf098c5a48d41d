// Stand-in for the Aliyun NUI speech SDK (not served by the registry): only what this app calls.
package com.alibaba.idst.nui;

public final class Constants {
    private Constants() {
    }

    public enum AudioState { STATE_OPEN, STATE_PAUSE, STATE_CLOSE }

    public enum NuiEvent { EVENT_SENTENCE_END, EVENT_TRANSCRIBER_COMPLETE, EVENT_ASR_ERROR, EVENT_MIC_ERROR }

    public enum NuiVprEvent { EVENT_VPR_NONE }

    public enum LogLevel { LOG_LEVEL_NONE }

    public enum VadMode { TYPE_P2T }
}
