package com.zenritec.recite.net.monitor;

import java.io.BufferedReader;
import java.io.InputStreamReader;

/**
 * Pings one host with the system ping and gives its output for the ping log.
 */
public class PingProbe {

    public final String host;

    public PingProbe(String host) {
        this.host = host;
    }

    /**
     * One ping (2 s timeout); the command's output, or the error message when it cannot run.
     */
    public String getPingResult() {
        StringBuilder output = new StringBuilder();
        try {
            Process process = Runtime.getRuntime().exec(new String[]{"ping", "-c", "1", "-W", "2", host});
            try (BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()))) {
                String line;
                while ((line = reader.readLine()) != null) {
                    output.append(line).append('\n');
                }
            }
            process.waitFor();
        } catch (Exception e) {
            output.append(e.getMessage());
        }
        return output.toString();
    }
}
