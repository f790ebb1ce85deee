// Stand-in for mobile-ffmpeg's FFmpeg (com.arthenica.mobileffmpeg): runs the system's ffmpeg binary with the given
// arguments on a background thread; its stderr lines go to the log callback, its exit code to the ExecuteCallback.
package com.arthenica.mobileffmpeg;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

public class FFmpeg {
    static final Map<Long, Process> running = new ConcurrentHashMap<>();
    static final Map<Long, Boolean> cancelled = new ConcurrentHashMap<>();
    static final AtomicLong executionIdCounter = new AtomicLong(3000);

    /**
     * Runs an ffmpeg program found on the PATH as a separate process, whereas mobile-ffmpeg runs
     * its bundled native library inside the app.
     */
    public static long executeAsync(final String[] arguments, final ExecuteCallback callback) {
        final long executionId = executionIdCounter.incrementAndGet();
        new Thread(() -> {
            int returnCode = execute(executionId, arguments);
            new Handler(Looper.getMainLooper()).post(() -> callback.apply(executionId, returnCode));
        }, "ffmpeg-" + executionId).start();
        return executionId;
    }

    static void cancel(long executionId) {
        cancelled.put(executionId, true);
        Process process = running.get(executionId);
        if (process != null) {
            process.destroy();
        }
    }

    static int execute(long executionId, String[] arguments) {
        List<String> command = new ArrayList<>();
        command.add("ffmpeg");
        for (String argument : arguments) {
            command.add(argument);
        }
        int returnCode;
        try {
            Process process = new ProcessBuilder(command)
                    .redirectInput(ProcessBuilder.Redirect.from(new File("/dev/null")))
                    .redirectOutput(ProcessBuilder.Redirect.DISCARD).start();
            running.put(executionId, process);
            if (cancelled.containsKey(executionId)) {
                process.destroy();
            }
            try (BufferedReader reader = new BufferedReader(new InputStreamReader(process.getErrorStream()))) {
                String line;
                while ((line = reader.readLine()) != null) {
                    Log.d("mobile-ffmpeg", line);
                    LogCallback logCallback = Config.logCallback;
                    if (logCallback != null) {
                        logCallback.apply(new LogMessage(line));
                    }
                }
            }
            returnCode = process.waitFor();
        } catch (Exception e) {
            Log.e("mobile-ffmpeg", "ffmpeg failed to run", e);
            returnCode = 1;
        }
        running.remove(executionId);
        if (cancelled.remove(executionId) != null) {
            returnCode = Config.RETURN_CODE_CANCEL;
        }
        return returnCode;
    }
}
