/*
 * Static SDK helpers for clearing a cached link client whose credentials still match a given one,
 * for reflective construction, for posting to the UI thread, and for reachability checks. ping
 * tries the system ping command and falls back to InetAddress.isReachable when that path throws.
 * Both paths fill a PingResult with reachability, elapsed time and an error text.
 */
package com.mi.drariro.sdk.utils;

import android.os.SystemClock;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mi.drariro.core.utils.CoreUtils;
import com.mi.drariro.sdk.data.PingResult;
import com.mi.drariro.sdk.dispatch.DeviceInfoHelper;
import com.mi.drariro.sdk.security.LinkClient;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.Inet6Address;
import java.net.InetAddress;

public class DrariRoUtils {
    /**
     * Throws so the class cannot be instantiated, even through reflection.
     */
    private DrariRoUtils() {
        throw new UnsupportedOperationException("don't instantiate me..");
    }

    /**
     * A null argument, an unknown client type or a missing cached client ends the call without any
     * change.
     */
    public static void evictB2TokenAndSecurity(@Nullable DeviceInfoHelper drariRoDataHelper,@Nullable LinkClient linkClient) {
        if (linkClient == null || drariRoDataHelper == null) {
            return;
        }

        int type = linkClient.getType();
        LinkClient cache = null;
        // Type 2 maps to the default client, and type 1 maps to the long-link client.
        if (type == 2) {
            cache = drariRoDataHelper.getDefaultClient();
        } else if (type == 1) {
            cache = drariRoDataHelper.getLongLinkClient();
        }

        if (cache == null) {
            return;
        }

        String token = cache.getToken();
        String tokenOld = linkClient.getToken();
        String security = cache.getSecurity();
        String securityOld = linkClient.getSecurity();
        String b2token = cache.getB2Token();
        String b2tokenOld = linkClient.getB2Token();
        String b2timestamp = cache.getB2Timestamp();
        String b2timestampOld = linkClient.getB2Timestamp();

        // Evicts only when the token, security, b2 token and b2 timestamp all match the given
        // client, so a cache that already holds different credentials survives; TextUtils.equals
        // counts two nulls as equal.
        if (TextUtils.equals(token, tokenOld) && TextUtils.equals(security, securityOld) && TextUtils.equals(b2token, b2tokenOld) && TextUtils.equals(b2timestamp, b2timestampOld)) {
            cache.evict();
        }
    }

    @Nullable
    public static <T> T newInstance(final String className) {
        try {
            return (T) Class.forName(className).newInstance();
        } catch (Throwable thr) {
            return null;
        }
    }

    public static void runOnUI(@NonNull Runnable r) {
        CoreUtils.runOnUiThread(r);
    }

    /**
     * timeout is in milliseconds. shellPing returns normally when the host does not resolve or the
     * command exits non-zero, so the local fallback runs only when shellPing throws.
     */
    public static PingResult ping(@NonNull String url, int timeout){
        // try shell first.
        try{
            return shellPing(url, timeout);
        }catch(Throwable ignore){
        }
        // fallback to local ping.
        return localPing(url, timeout);
    }

    /**
     * local ping
     */
    @NonNull
    private static PingResult localPing(@NonNull String url, int timeout) {
        InetAddress address = null;
        try {
            // resolve host IP
            address = InetAddress.getByName(url);
        } catch (Throwable e) {
            e.printStackTrace();
        }
        // A PingResult is created even for an unresolved host and carries a null address.
        PingResult result = new PingResult(address);
        if (address == null) {
            // failed to resolve
            result.isReachable = false;
            return result;
        }

        try {
            long start = SystemClock.elapsedRealtime();
            // Time is measured with elapsedRealtime, so wall-clock changes do not skew it, and it
            // is recorded whether or not the host answered.
            boolean reachable = address.isReachable(timeout);
            long end = SystemClock.elapsedRealtime();
            long timeTaken = end - start;
            result.timeTaken = timeTaken;
            result.isReachable = reachable;
            if (!reachable) {
                result.error = "timeout.";// 返回false有两个可能，一个是ip地址不可达，另一个是由于超时。
            }
        } catch (Throwable e) {
            result.isReachable = false;
            result.error = "error:" +  e;
        }
        return result;
    }


    /**
     * shell ping
     */
    @NonNull
    private static PingResult shellPing(@NonNull String url, int timeout) {
        InetAddress address = null;
        try {
            // resolve host IP
            address = InetAddress.getByName(url);
        } catch (Throwable e) {
            e.printStackTrace();
        }

        PingResult result = new PingResult(address);
        if (address == null) {
            // failed to resolve
            result.isReachable = false;
            return result;
        }

        boolean ipv6 = address instanceof Inet6Address;
        String pingCommand = ipv6 ? "ping6" : "ping";
        String hostname = address.getHostName();
        // Converts milliseconds to whole seconds for -W by truncation: 1500 becomes 1 and 999
        // becomes 0.
        timeout = timeout/1000;
        Process ps = null;
        try {
            // Sends one echo request to the resolved host name and blocks until the process exits.
            ps = Runtime.getRuntime().exec(pingCommand + " -c 1 -W " + timeout + " " + hostname);
            ps.waitFor();

            int fn;
            // For ping, exit code 0 means a reply arrived; only then is standard output read and
            // parsed.
            if ((fn = ps.exitValue()) == 0) {
                InputStream input = ps.getInputStream();
                InputStreamReader inputReader = new InputStreamReader(input);
                BufferedReader bufReader = new BufferedReader(inputReader);
                StringBuilder output = new StringBuilder();

                String line = "";
                while ((line = bufReader.readLine()) != null) {
                    output.append(line);
                    output.append("\n");
                }
                bufReader.close();
                return getPingResult(result, output.toString());
            } else {
                result.error ="ping failed,exit = " + fn +".";
                ps.destroy();
            }
        } catch (Throwable e) {
            e.printStackTrace();
            // Rethrown so that ping falls back to localPing; the finally block still destroys the
            // process.
            throw new RuntimeException(e);
        } finally {
            if (ps != null) {
                ps.destroy();
            }
        }
        return result;
    }


    public static PingResult getPingResult(PingResult result, String pingOutput) {
        // leading space keeps "100% packet loss" and "10% packet loss" out of this branch
        boolean containsZeroPacketLoss = pingOutput.contains(" 0% packet loss");
        if(containsZeroPacketLoss){
            // The summary line reads like 'rtt min/avg/max/mdev = 1.2/3.4/5.6/0.7 ms'. The 8
            // skipped characters are '/mdev = ', which leaves '1.2/3.4/5.6/0.7', and its second
            // field, 3.4, becomes timeTaken.
            int start = pingOutput.indexOf("/mdev = ");
            int end = pingOutput.indexOf(" ms\n", start);

            result.fullString = pingOutput;

            // Zero loss without a parsable summary leaves isReachable as it was and reports the
            // raw output as the error.
            if (start == -1 || end == -1) {
                result.error ="Error: " + pingOutput;
                return result;
            }
            String stats = pingOutput.substring(start + 8, end);

            String[] tokens = stats.split("/");
            result.isReachable = true;
            result.result = stats;
            result.timeTaken = Float.parseFloat(tokens[1]);
            return result;
        }

        // Checked before the generic '% packet loss' test, which would also match this text.
        if(pingOutput.contains("100% packet loss")){
            result.error = "100% packet loss";
            return result;
        }

        if(pingOutput.contains("% packet loss")){
            result.error = "partial packet loss";
            return result;
        }
        if(pingOutput.contains("unknown host")){
            result.error = "unknown host";
            return result;
        }

        result.error = "unknown error in getPingStats";
        return result;
    }
}
