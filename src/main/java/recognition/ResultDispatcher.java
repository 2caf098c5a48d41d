/*
 * Static entry points that take a recognizer listener plus either a string or a structured result
 * and its recognition type.
 */
package recognition;

import speech.ResultInput;

public final class ResultDispatcher {

    public static void notifyStringResult(RecognizerListener listener, String res, int recoType) {
    }

    public static void notifyResult(RecognizerListener listener, ResultInput res, int recoType) {
    }
}
