// Stand-in for mobile-ffmpeg's Config (com.arthenica.mobileffmpeg): return codes, the log callback and cancelling a run.
package com.arthenica.mobileffmpeg;

public class Config {
    public static final int RETURN_CODE_SUCCESS = 0;
    public static final int RETURN_CODE_CANCEL = 255;

    static volatile LogCallback logCallback;

    public static void enableLogCallback(LogCallback callback) {
        logCallback = callback;
    }

    public static void nativeFFmpegCancel(long executionId) {
        FFmpeg.cancel(executionId);
    }
}
