/*
 * Holds the base URLs the SDK talks to and builds endpoint URLs by appending fixed paths to them.
 * configure must run first: until then the three log hosts are empty strings, and URLs come out as
 * bare paths such as "/upload/getConfig". configure loads defaults from DomainConfig and then lets
 * DfgaConfig override them. pickLogHost and getLogHostExcluding choose between the two log hosts,
 * either at random or by avoiding a given one.
 */
package com.wellevia.dfga.sdk.app.http;

import android.text.TextUtils;

import com.wellevia.dfga.sdk.app.DfgaConfig;
import com.wellevia.dfga.sdk.app.http.api.EndpointType;
import com.wellevia.dfga.sdk.app.manager.DomainConfig;
import com.wellevia.dfga.sdk.app.utils.Logger2;

import java.util.Random;

public class ApiHosts {

    private static String clientLogHost = "";
    private static String log1Host = "";
    private static String log2Host = "";

    private static String httpPrefix = "http://";
    private static String httpsPrefix = "https://";

    /**
     * Every type except ABTESTV2 is built on clientLogHost; ABTESTV2 uses the separate abtestHost.
     * A type not listed in the switch gets just clientLogHost.
     */
    public static String getEndpointUrl(EndpointType type) {
        StringBuffer buffer = new StringBuffer();
        buffer.append(clientLogHost);
        switch (type) {
            case INIT:
                buffer.append("/upload/getConfig");
                break;
            case UPLOAD:
                buffer.append("/upload/save");
                break;
            case ABTEST:
                buffer.append("/abtest/getConfig");
                break;
            case ABTESTV2:
                return abtestHost + "/config/get";
        }
        return buffer.toString();
    }

    public static String getRcUrl() {
        return clientLogHost + "/rc";
    }

    /**
     * 获取客户端采集配置
     */
    public static String getConfigUrl() {
        return clientLogHost + "/getconfig";
    }

    public static String getLog1ConfigUrl() {
        return log1Host + "/getconfig";
    }

    public static String getSdkLogUrl(String host) {
        return host + "/sdklog";
    }

    private static String normalizeHost(String host) {
        if (!host.startsWith(httpPrefix) && !host.startsWith(httpsPrefix)) {
            host = httpsPrefix + host;
        }
        return host;
    }

    private static String abtestHost = "https://abtest.example";

    public static String getRcWarnUrl(String host) {
        return host + "/rcwarn";
    }

    /**
     * When a second host is set, each call picks either host with equal chance, using a fresh
     * Random. Otherwise it always returns log1Host.
     */
    public static String pickLogHost() {
        String defaultHost = log1Host;
        Random random = new Random();

        if (!TextUtils.isEmpty(log2Host)) {
            defaultHost = random.nextInt(2) == 0 ? log1Host : log2Host;
        }

        return defaultHost;
    }

    /**
     * Order matters: defaults first, then hosts derived from companyDomain, then the explicit
     * clientLogDomain and logxDomain, so the most specific setting wins.
     */
    public static synchronized void configure(DfgaConfig config) {
        loadDefaultHosts();
        if (!TextUtils.isEmpty(config.companyDomain)) {
            clientLogHost = "https://clientlog." + config.companyDomain;
            log1Host = "https://log1." + config.companyDomain;
            log2Host = "https://log2." + config.companyDomain;
        }
        if (!TextUtils.isEmpty(config.clientLogDomain)) {
            clientLogHost = normalizeHost(config.clientLogDomain);
        }
        // Only arrays of one or two entries apply. A single entry clears log2Host, so pickLogHost
        // then always yields log1Host. Longer arrays leave the hosts from the earlier steps in
        // place.
        if (config.logxDomain != null && config.logxDomain.length > 0) {
            if (config.logxDomain.length == 2) {
                log1Host = normalizeHost(config.logxDomain[0]);
                log2Host = normalizeHost(config.logxDomain[1]);
            } else if (config.logxDomain.length == 1) {
                log1Host = normalizeHost(config.logxDomain[0]);
                log2Host = "";
            }
        }
        Logger2.info("---DownloadParams---" + "Finish Set Host\nclient.host: %s\nlog1.host: %s\nlog2.host: %s",
                clientLogHost,
                log1Host,
                log2Host
        );
    }

    /**
     * Returns the log host other than the one given: log2Host when host equals log1Host, else
     * log1Host. Without log2Host it returns log1Host even if that is the host passed in.
     */
    public static String getLogHostExcluding(String host ){
        String defaultHost = log1Host;
        if(!TextUtils.isEmpty(log2Host)){
            defaultHost = TextUtils.equals(log1Host,host)?log2Host:log1Host;
        }
        return defaultHost;
    }

    /**
     * Resets all three hosts on each configure, so nothing from an earlier configuration remains.
     */
    private static void loadDefaultHosts() {
        clientLogHost = normalizeHost(DomainConfig.getInstance().getClientLogDomain());
        log1Host = normalizeHost(DomainConfig.getInstance().getLog1Domain());
        log2Host = normalizeHost(DomainConfig.getInstance().getLog2Domain());
        Logger2.info("---DownloadParams---" + "default Host From Assets\nclient.host: %s\nlog1.host: %s\nlog2.host: %s",
                clientLogHost,
                log1Host,
                log2Host
        );
    }
}
