package com.zenritec.recite.config;

/**
 * A/B test switches read by the newcomer plan page.
 */
public final class AbTestConfig {

    private AbTestConfig() {
    }

    /**
     * Whether the plan page shows its surprise tip. No file gives this test's id or groups, so
     * every user is in the group without it.
     */
    public static boolean isSurpriseEnabled() {
        return false;
    }
}
