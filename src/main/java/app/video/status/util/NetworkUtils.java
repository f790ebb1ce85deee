package app.video.status.util;

public class NetworkUtils extends app.utils.NetworkUtils {
}
