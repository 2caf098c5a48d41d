/*
 * Holds, as a lazily created singleton, a map from word to SpecialCharacter parsed from an asset
 * JSON file on a background executor. load must be called before getCharacter, which otherwise
 * throws IllegalArgumentException. loaded is set before parsing finishes, so getCharacter returns
 * null until the map arrives, and keeps returning null if reading or parsing fails, since that
 * exception is swallowed. characters is volatile so the map written by the background thread is
 * visible to callers.
 */
package com.zenritec.recite.ui.speech;

import com.google.gson.reflect.TypeToken;
import com.zenritec.recite.LearnApp;
import com.zenritec.recite.ui.speech.model.SpecialCharacter;
import app.config.env.EnvironmentManager;
import com.torlalin.enviornment.utils.FileUtils;
import com.torlalin.enviornment.utils.GsonUtils;

import java.util.Map;

/**
 * Desc 语音合成的特殊词
 **/
public class SpecialCharacterHelper {

    private static SpecialCharacterHelper instance;

    private volatile Map<String, SpecialCharacter> characters;

    private boolean loaded;

    private SpecialCharacterHelper() {
    }

    public static SpecialCharacterHelper getInstance() {
        if (instance == null) {
            synchronized (SpecialCharacterHelper.class) {
                if (instance == null) {
                    instance = new SpecialCharacterHelper();
                }
            }
        }

        return instance;
    }

    public SpecialCharacter getCharacter(String word) {
        if (!loaded) {
            throw new IllegalArgumentException("must be init before use");
        }
        if (characters != null) {
            return characters.get(word);
        }
        return null;
    }

    public void load() {
        loaded = true;
        EnvironmentManager.getInstance().getExecutors().backgroundExecutor().execute(new Runnable() {
            @Override
            public void run() {
                try {
                    String str = FileUtils.readAssetFile(LearnApp.getInstance(), "xunfei/special_character.json");
                    characters = (Map) GsonUtils.fromJsonType(str, new TypeToken<Map<String, SpecialCharacter>>() {
                    }.getType());

                } catch (Exception e) {
                }
            }
        });
    }
}
