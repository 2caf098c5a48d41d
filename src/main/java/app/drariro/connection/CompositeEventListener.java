/*
 * Fans each link event out to a list of listeners, so several observers can be registered as one
 * LinkEventListener. Each override first checks the list for null, then walks it in list order and
 * passes the same arguments to every non-null entry. A null list turns every callback into a
 * no-op. The list is kept by reference, not copied, so later changes to it change who receives
 * events. No listener exception is caught here, so one that throws stops delivery to the listeners
 * after it in that callback.
 */
package app.drariro.connection;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mi.drariro.core.LinkCall;
import com.mi.drariro.core.LinkEventListener;
import com.mi.drariro.core.Response;
import com.mi.drariro.core.exception.CoreException;

import java.util.List;

public class CompositeEventListener extends LinkEventListener {
    /**
     * May be null and may hold null entries, and every callback skips both. It is iterated with
     * for-each, so it must not be structurally changed during dispatch unless the list type allows
     * that.
     */
    public final List<LinkEventListener> listeners;

    public CompositeEventListener(@Nullable List<LinkEventListener> listeners) {
        this.listeners = listeners;
    }

    @Override
    public void callStart(@NonNull LinkCall call) {
        // A null list means there are no listeners; returning here keeps the for-each from
        // dereferencing it.
        if (listeners == null) {
            return;
        }
        for (LinkEventListener listener : listeners) {
            if (listener != null) {
                listener.callStart(call);
            }
        }
    }

    @Override
    public void callEnd(@NonNull LinkCall call, @NonNull Response response) {
        if (listeners == null) {
            return;
        }
        for (LinkEventListener listener : listeners) {
            if (listener != null) {
                listener.callEnd(call, response);
            }
        }
    }

    /**
     * The same CoreException instance reaches every listener, so a listener that changes it
     * changes what the listeners after it see.
     */
    @Override
    public void callFailed(@NonNull LinkCall call, @NonNull CoreException error) {
        if (listeners == null) {
            return;
        }
        for (LinkEventListener listener : listeners) {
            if (listener != null) {
                listener.callFailed(call, error);
            }
        }
    }

    @Override
    public void connectStart(@NonNull LinkCall call) {
        if (listeners == null) {
            return;
        }
        for (LinkEventListener listener : listeners) {
            if (listener != null) {
                listener.connectStart(call);
            }
        }
    }

    /**
     * timeOut is passed on as given; no unit or range is checked at this level.
     */
    @Override
    public void prepareRequestData(@NonNull LinkCall call, int timeOut) {
        if (listeners == null) {
            return;
        }
        for (LinkEventListener listener : listeners) {
            if (listener != null) {
                listener.prepareRequestData(call, timeOut);
            }
        }
    }

    @Override
    public void requestDataStart(@NonNull LinkCall call) {
        if (listeners == null) {
            return;
        }
        for (LinkEventListener listener : listeners) {
            if (listener != null) {
                listener.requestDataStart(call);
            }
        }
    }

    @Override
    public void requestDataEnd(@NonNull LinkCall call) {
        if (listeners == null) {
            return;
        }
        for (LinkEventListener listener : listeners) {
            if (listener != null) {
                listener.requestDataEnd(call);
            }
        }
    }

    @Override
    public void responseDataStart(@NonNull LinkCall call, int timeOut) {
        if (listeners == null) {
            return;
        }
        for (LinkEventListener listener : listeners) {
            if (listener != null) {
                listener.responseDataStart(call, timeOut);
            }
        }
    }

    @Override
    public void waitingResponseData(@NonNull LinkCall call, int timeOut) {
        if (listeners == null) {
            return;
        }
        for (LinkEventListener listener : listeners) {
            if (listener != null) {
                listener.waitingResponseData(call, timeOut);
            }
        }
    }

    /**
     * Both timestamps are passed on unchanged, and nothing here checks that the end is not before
     * the start.
     */
    @Override
    public void responseDataEnd(@NonNull LinkCall call, long responseDataStartTime,
                                long responseDataEndTime) {
        if (listeners == null) {
            return;
        }
        for (LinkEventListener listener : listeners) {
            if (listener != null) {
                listener.responseDataEnd(call, responseDataStartTime, responseDataEndTime);
            }
        }
    }

    @Override
    public void retryAndFlowUpFailed(@NonNull LinkCall call) {
        if (listeners == null) {
            return;
        }
        for (LinkEventListener listener : listeners) {
            if (listener != null) {
                listener.retryAndFlowUpFailed(call);
            }
        }
    }

    @Override
    public void connectSuccess(@NonNull LinkCall call) {
        if (listeners == null) {
            return;
        }
        for (LinkEventListener listener : listeners) {
            if (listener != null) {
                listener.connectSuccess(call);
            }
        }
    }

    @Override
    public void waitingResponseEnd(@NonNull LinkCall call, int aliveType) {
        if (listeners == null) {
            return;
        }
        for (LinkEventListener listener : listeners) {
            if (listener != null) {
                listener.waitingResponseEnd(call, aliveType);
            }
        }
    }

    @Override
    public void retryAndFlowUpEnd(@NonNull LinkCall call) {
        if (listeners == null) {
            return;
        }
        for (LinkEventListener listener : listeners) {
            if (listener != null) {
                listener.retryAndFlowUpEnd(call);
            }
        }
    }

    /**
     * This is the only callback with no call argument, so listeners get no context beyond the
     * event itself.
     */
    @Override
    public void enterRequest() {
        if (listeners == null) {
            return;
        }
        for (LinkEventListener listener : listeners) {
            if (listener != null) {
                listener.enterRequest();
            }
        }
    }
}
