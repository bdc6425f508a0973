// Stand-in for FFmpegKit's FFmpegSession (not served here). execute() runs Debian's
// /usr/bin/ffmpeg with the session's arguments, hands each log line to the log callback and each
// progress report (time reached) to the statistics callback, and keeps the return code: 0
// success, 255 when cancelled, ffmpeg's own code on failure.
package com.arthenica.ffmpegkit;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class FFmpegSession {
    private final String[] arguments;
    private final FFmpegSessionCompleteCallback completeCallback;
    private final LogCallback logCallback;
    private final StatisticsCallback statisticsCallback;
    private final StringBuffer output = new StringBuffer();
    private Process process;
    private boolean cancelled;
    private ReturnCode returnCode;

    public FFmpegSession(String[] arguments, FFmpegSessionCompleteCallback completeCallback,
                         LogCallback logCallback, StatisticsCallback statisticsCallback) {
        this.arguments = arguments;
        this.completeCallback = completeCallback;
        this.logCallback = logCallback;
        this.statisticsCallback = statisticsCallback;
    }

    public FFmpegSessionCompleteCallback getCompleteCallback() {
        return completeCallback;
    }

    /** Null until the session has ended. */
    public ReturnCode getReturnCode() {
        return returnCode;
    }

    /** Everything ffmpeg logged. */
    public String getOutput() {
        return output.toString();
    }

    /** Ends the ffmpeg process; the session then completes with return code 255. */
    public synchronized void cancel() {
        cancelled = true;
        if (process != null) {
            process.destroy();
        }
    }

    /** Runs ffmpeg to its end on the calling thread. */
    public void execute() {
        // These options send ffmpeg's progress blocks to stdout for readProgress and keep its log
        // on stderr for readLog; FFmpegKit runs ffmpeg in-process and gets statistics from native
        // callbacks instead.
        List<String> command = new ArrayList<>(Arrays.asList(
                "/usr/bin/ffmpeg", "-nostdin", "-hide_banner", "-nostats", "-progress", "pipe:1"));
        command.addAll(Arrays.asList(arguments));
        FFmpegKitConfig.running.add(this);
        int code;
        try {
            synchronized (this) {
                if (cancelled) {
                    throw new InterruptedException("cancelled");
                }
                process = new ProcessBuilder(command).start();
            }
            Thread logReader = new Thread(this::readLog, "ffmpeg-log");
            logReader.setDaemon(true);
            logReader.start();
            readProgress();
            code = process.waitFor();
            logReader.join();
        } catch (IOException e) {
            output.append(e).append('\n');
            code = 1;
        } catch (InterruptedException e) {
            code = ReturnCode.CANCEL;
        } finally {
            FFmpegKitConfig.running.remove(this);
        }
        synchronized (this) {
            returnCode = new ReturnCode(cancelled ? ReturnCode.CANCEL : code);
        }
    }

    private void readLog() {
        try (BufferedReader reader = new BufferedReader(
                new InputStreamReader(process.getErrorStream(), StandardCharsets.UTF_8))) {
            String line;
            while ((line = reader.readLine()) != null) {
                output.append(line).append('\n');
                if (logCallback != null) {
                    logCallback.apply(line);
                }
            }
        } catch (IOException ignored) {
            // the process was ended
        }
    }

    /** Reads ffmpeg's "-progress" blocks (key=value lines, each block ends with progress=...). */
    private void readProgress() {
        double timeMs = 0;
        try (BufferedReader reader = new BufferedReader(
                new InputStreamReader(process.getInputStream(), StandardCharsets.UTF_8))) {
            String line;
            while ((line = reader.readLine()) != null) {
                int eq = line.indexOf('=');
                if (eq < 0) {
                    continue;
                }
                String key = line.substring(0, eq).trim();
                String value = line.substring(eq + 1).trim();
                try {
                    if (key.equals("out_time_us")) {
                        timeMs = Long.parseLong(value) / 1000.0;
                    }
                } catch (NumberFormatException ignored) {
                    // "N/A" before the first frame
                }
                if (key.equals("progress") && statisticsCallback != null) {
                    statisticsCallback.apply(new Statistics(Math.max(0, timeMs)));
                }
            }
        } catch (IOException ignored) {
            // the process was ended
        }
    }
}
