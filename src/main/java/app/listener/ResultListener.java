/*
 * Callback that receives one answer event, which may be null.
 */
package app.listener;

import androidx.annotation.Nullable;

import answer.AnswerEvent;

public interface ResultListener {
    void onResult(@Nullable AnswerEvent result);
}
