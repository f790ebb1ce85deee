// Stand-in for mobile-ffmpeg's LogMessage (com.arthenica.mobileffmpeg): one line ffmpeg wrote to its log (stderr).
package com.arthenica.mobileffmpeg;

public class LogMessage {
    private final String text;

    public LogMessage(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
