// Stand-in for the iFlytek MSC speech SDK (not served by the registry): only what this app calls.
package com.iflytek.cloud;

/** An evaluation's result: the service's XML (total_score on its 0 to 5 scale). */
public class EvaluatorResult {
    private final String result;

    public EvaluatorResult(String result) {
        this.result = result;
    }

    public String getResultString() {
        return result;
    }
}
