// Stand-in for mobile-ffmpeg's LogCallback (com.arthenica.mobileffmpeg): receives each log line of a run.
package com.arthenica.mobileffmpeg;

public interface LogCallback {
    void apply(LogMessage message);
}
