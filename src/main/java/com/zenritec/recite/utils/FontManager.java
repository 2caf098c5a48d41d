package com.zenritec.recite.utils;

import android.content.res.AssetManager;
import android.graphics.Typeface;

import java.util.HashMap;
import java.util.Map;

import app.config.env.EnvironmentManager;

/**
 * The app's custom typefaces, loaded once from assets/font and kept. A font file that is not in
 * the assets gives the matching system typeface instead.
 */
public final class FontManager {

    private static volatile FontManager instance;

    private final Map<String, Typeface> cache = new HashMap<>();

    private FontManager() {
    }

    public static FontManager getInstance() {
        if (instance == null) {
            synchronized (FontManager.class) {
                if (instance == null) {
                    instance = new FontManager();
                }
            }
        }
        return instance;
    }

    private synchronized Typeface load(String file, int fallbackStyle) {
        Typeface typeface = cache.get(file);
        if (typeface == null) {
            try {
                AssetManager assets = EnvironmentManager.getInstance().getContext().getAssets();
                typeface = Typeface.createFromAsset(assets, "font/" + file);
            } catch (RuntimeException e) {
                typeface = Typeface.create(Typeface.DEFAULT, fallbackStyle);
            }
            cache.put(file, typeface);
        }
        return typeface;
    }

    /** The font words are shown in on cards and captions. */
    public Typeface getWordTypeface() {
        return load("word.ttf", Typeface.BOLD);
    }

    /** Digits of day counters. */
    public Typeface getDayFont() {
        return getDinAlternateBoldFont();
    }

    /** Digits of the check-in (sign-in) counts. */
    public Typeface getSignNumberFont() {
        return getDinCondensedBoldFont();
    }

    public Typeface getDinCondensedBoldFont() {
        return load("DINCondensed-Bold.ttf", Typeface.BOLD);
    }

    public Typeface getDinAlternateBoldFont() {
        return load("DINAlternate-Bold.ttf", Typeface.BOLD);
    }

    public Typeface getRobotoBlackItalicFont() {
        return load("Roboto_BlackItalic.ttf", Typeface.BOLD_ITALIC);
    }

    public Typeface getSemiBoldItalicFont() {
        return load("SemiBoldItalic.ttf", Typeface.BOLD_ITALIC);
    }

    public Typeface getPlusJakartaExtraBoldItalicFont() {
        return load("PlusJakartaSans-ExtraBoldItalic.ttf", Typeface.BOLD_ITALIC);
    }
}
