package app.dialog;

@SuppressWarnings("all")
public final class ProgressDialogs {

    /**
     * Takes no context and nothing dismisses it (GeneralSettingItem.clearCache calls it before a
     * clear and never hides it), so, like BaseDialogs.bindListener, the body is empty.
     */
    public static void show() {
    }
}
