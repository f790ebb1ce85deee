// Stand-in for mobile-ffmpeg's FFmpeg class under its shrunk name (g.e.a.b): the execution id counter.
package g.e.a;

import java.util.concurrent.atomic.AtomicLong;

public class b {
    public static final AtomicLong a = new AtomicLong(3000);
}
