/*
 * Interns flag combinations. of packs kind, level, stage, mode, phase, count and enabled into one
 * long key and returns the cached instance for that key, creating and storing it on first use.
 * Every caller that passes the same values shares a single object, so the setters change that
 * shared object.
 */
package pool;

import java.util.Map;

import app.mp4.muxer.ValueMarker;

public class PackedFlags implements ValueMarker {
    /**
     * Static and never cleared, so every distinct combination stays cached.
     */
    public static Map<Long, PackedFlags> instances = new java.util.HashMap<>();

    public byte kind;
    public int count;
    public byte level;
    public byte mode;
    public byte stage;
    public byte phase;
    public boolean enabled;

    /**
     * Builds an instance outside the cache; of never consults objects made this way.
     */
    public PackedFlags() {

    }

    /**
     * Keys stay distinct only while kind, level, stage and mode fit in 2 bits, phase in 3 bits and
     * count in 16 bits; wider values overlap neighbouring fields. The shifts are done in int
     * before the cast to long. Example: kind 1, level 2, stage 0, mode 1, phase 3, count 5,
     * enabled gives 1+8+0+64+768+10240+134217728 = 134228809.
     */
    public static PackedFlags of(byte kind, byte level, byte stage, byte mode, byte phase, boolean enabled, int count) {
        // all fields packed into one cache key
        long id = kind
                + (long) (level << 2)
                + (long) (stage << 4)
                + (long) (mode << 6)
                + (long) (phase << 8)
                + (long) (count << 11)
                + (long) ((enabled ? 1 : 0) << 27);

        PackedFlags flags = instances.get(id);

        if (flags == null) {
            flags = new PackedFlags();
            flags.kind = kind;
            flags.level = level;
            flags.stage = stage;
            flags.mode = mode;
            flags.phase = phase;
            flags.enabled = enabled;
            flags.count = count;
            instances.put(id, flags);
        }

        return flags;
    }


    public byte getKind() {
        return kind;
    }

    public int getCount() {
        return count;
    }

    public byte getLevel() {
        return level;
    }

    public byte getMode() {
        return mode;
    }

    public byte getStage() {
        return stage;
    }

    public byte getPhase() {
        return phase;
    }

    public boolean isEnabled() {
        return this.enabled;
    }

    public boolean isDisabled() {
        return !this.enabled;
    }

    /**
     * Setters change the cached object in place but not its map key, so a later of() call with the
     * original values returns the altered object.
     */
    public void setKind(byte kind) {
        this.kind = kind;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setLevel(byte level) {
        this.level = level;
    }

    public void setMode(byte mode) {
        this.mode = mode;
    }

    public void setStage(byte stage) {
        this.stage = stage;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setPhase(byte phase) {
        this.phase = phase;
    }
}
