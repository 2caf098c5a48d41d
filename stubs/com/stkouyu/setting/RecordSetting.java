// Stand-in for the 17kouyu (stkouyu) speech scoring SDK (not served by the registry): only what this app calls.
package com.stkouyu.setting;

import com.stkouyu.CustomParam;

import java.util.List;

/** What to score (core type and reference text) and how, and where to keep the recording. */
public class RecordSetting {
    /**
     * The core type is stored but never read, so every core type is scored the same way, word by
     * word over refText, whereas the SDK chooses its kind of assessment by the core type.
     */
    private final String coreType;
    private final String refText;
    /**
     * slack, the dictionary settings, keypoints and their weight, the need flags, qType and
     * customized_sig are stored, but SkEgnManager never reads them, so they do not change the
     * recording or its score, unlike the SDK, which sends them with the request.
     */
    private float slack;
    private String dict_type;
    private String dict_dialect;
    private String recordFilePath;
    private String recordName;
    private String customized_pron;
    private String customized_sig;
    private String keypoints;
    private float keypoints_weight;
    private boolean needAttachAudioUrlInResult;
    private boolean needPhonemeOutputInWord;
    private boolean needRequestParamsInResult;
    private boolean needWordScoreInParagraph;
    private int qType;
    /**
     * SkEgnManager never reads these extra parameters, so they reach no engine in this stub.
     */
    private List<CustomParam> newParams;

    public RecordSetting(String coreType, String refText) {
        this.coreType = coreType;
        this.refText = refText;
    }

    public String getRefText() {
        return refText;
    }

    public void setSlack(float slack) {
        this.slack = slack;
    }

    public void setDict_type(String dictType) {
        this.dict_type = dictType;
    }

    public void setDict_dialect(String dictDialect) {
        this.dict_dialect = dictDialect;
    }

    public String getRecordFilePath() {
        return recordFilePath;
    }

    public void setRecordFilePath(String recordFilePath) {
        this.recordFilePath = recordFilePath;
    }

    public String getRecordName() {
        return recordName;
    }

    public void setRecordName(String recordName) {
        this.recordName = recordName;
    }

    public String getCustomized_pron() {
        return customized_pron;
    }

    public void setCustomized_pron(String customizedPron) {
        this.customized_pron = customizedPron;
    }

    public String getCustomized_sig() {
        return customized_sig;
    }

    public void setCustomized_sig(String customizedSig) {
        this.customized_sig = customizedSig;
    }

    public void setKeypoints(String keypoints) {
        this.keypoints = keypoints;
    }

    public void setKeypoints_weight(float weight) {
        this.keypoints_weight = weight;
    }

    public void setNeedAttachAudioUrlInResult(boolean need) {
        this.needAttachAudioUrlInResult = need;
    }

    public void setNeedPhonemeOutputInWord(boolean need) {
        this.needPhonemeOutputInWord = need;
    }

    public void setNeedRequestParamsInResult(boolean need) {
        this.needRequestParamsInResult = need;
    }

    public void setNeedWordScoreInParagraph(boolean need) {
        this.needWordScoreInParagraph = need;
    }

    public void setqType(int qType) {
        this.qType = qType;
    }

    public List<CustomParam> getNewParams() {
        return newParams;
    }

    public void setNewParams(List<CustomParam> newParams) {
        this.newParams = newParams;
    }
}
