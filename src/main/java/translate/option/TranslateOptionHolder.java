/*
 * Keeps one process-wide translation setting and broadcasts it as JSON, so that subscribers of
 * HighlightWordEvent on the default EventBus can react to it.
 */
package translate.option;

import app.event.HighlightWordEvent;

import com.google.gson.Gson;
import com.zenritec.recite.ui.translate.TranslateConfig;
import com.torlalin.enviornment.utils.CollectionUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * 翻译设置持有类
 */
public class TranslateOptionHolder {
    public static volatile TranslateOptionHolder instance = null;

    /**
     * Double-checked locking: the volatile field makes a fully built instance visible to other
     * threads, and the lock stops two threads from both creating one.
     */
    public static TranslateOptionHolder getInstance() {
        if (null == instance) {
            synchronized (TranslateOptionHolder.class) {
                if (null == instance) {
                    instance = new TranslateOptionHolder();
                }
            }
        }
        return instance;
    }

    public TranslateConfig option;

    /**
     * @return 是否有有效的设置
     */
    public boolean hasValidOption() {
        if (option == null || CollectionUtils.isEmpty(option.getLevels())) {
            return false;
        }
        // A single level of -1 counts as no setting; for example, [-1] gives false while [-1, 3]
        // gives true.
        if (option.getLevels().size() == 1 && option.getLevels().get(0) == -1) {
            return false;
        }
        return true;
    }

    public void saveAndPublish() {
        if (option == null) {
            return;
        }
        // Gson serialises the option's fields, and the event carries only that JSON string, not
        // the object.
        String json = new Gson().toJson(option);
        HighlightWordEvent event = new HighlightWordEvent();
        event.json = json;
        EventBus.getDefault().post(event);
    }

    public TranslateConfig getOption() {
        return option;
    }

    public void setOption(TranslateConfig option) {
        this.option = option;
    }
}
