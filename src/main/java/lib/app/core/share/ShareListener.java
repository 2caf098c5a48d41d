package lib.app.core.share;

/**
 * Result of a share started from the share dialogs (com.zenritec.recite.share): the first int is
 * the media/third-party code the dialog shared to, the last one the platform's code.
 */
public interface ShareListener {

    void onSuccess(int media, int platform);

    void onCancel(int media, int platform);

    void onError(int media, String errorDescribe, int platform);
}
