/*
 * Holds the properties of one legacy event that OneTrackReporter.reportLegacy sends as an event
 * named legacy, keeping only the fields that were given.
 */
package com.xiaomi.gamecenter.appjoint.utils;

import java.util.HashMap;

public final class LegacyEventMap extends HashMap<String, Object> {
    public final String legacyCode;
    public final String legacyType;
    public final String legacyStep;
    public final String legacyScene;

    public LegacyEventMap(final String legacyCode, final String legacyType, final String legacyStep, final String legacyScene) {
        super();
        this.legacyCode = legacyCode;
        this.legacyType = legacyType;
        this.legacyStep = legacyStep;
        this.legacyScene = legacyScene;
        // Null arguments become missing keys, not null values; for example reportLegacyEvent
        // passes a null step and scene, which gives a map with only legacy_code and legacy_type.
        if (legacyCode != null) {
            put("legacy_code", legacyCode);
        }
        if (legacyType != null) {
            put("legacy_type", legacyType);
        }
        if (legacyStep != null) {
            put("legacy_step", legacyStep);
        }
        if (legacyScene != null) {
            put("legacy_scene", legacyScene);
        }
    }
}
