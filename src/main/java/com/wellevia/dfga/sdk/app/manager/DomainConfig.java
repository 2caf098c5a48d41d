package com.wellevia.dfga.sdk.app.manager;

/**
 * The SDK's default hosts, used until ApiHosts.configure sets the app's own. No file gives the
 * real defaults, so these are placeholder names.
 */
public class DomainConfig {
    private static final DomainConfig INSTANCE = new DomainConfig();

    public static DomainConfig getInstance() {
        return INSTANCE;
    }

    public String getClientLogDomain() {
        return "clientlog.example";
    }

    public String getLog1Domain() {
        return "log1.example";
    }

    public String getLog2Domain() {
        return "log2.example";
    }
}
