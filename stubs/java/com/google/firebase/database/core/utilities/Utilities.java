// Stand-in for Firebase Database's Utilities (com.google.firebase.database.core.utilities.Utilities): parseUrl splits
// a database URL into its repo info (host, https) and path.
package com.google.firebase.database.core.utilities;

import com.google.firebase.database.DatabaseException;
import com.google.firebase.database.core.Path;
import com.google.firebase.database.core.RepoInfo;

import java.net.URI;
import java.net.URISyntaxException;

public class Utilities {

    public static ParsedUrl parseUrl(String url) {
        try {
            URI uri = new URI(url);
            if (uri.getHost() == null)
                throw new DatabaseException("Invalid Firebase Database url specified: " + url);
            String host = uri.getPort() == -1 ? uri.getHost() : uri.getHost() + ":" + uri.getPort();
            String path = uri.getPath() == null ? "" : uri.getPath();
            // Only https counts as secure here; Firebase also accepts wss and reads a namespace
            // query parameter.
            return new ParsedUrl(new RepoInfo(host, "https".equals(uri.getScheme())), new Path(path));
        } catch (URISyntaxException e) {
            throw new DatabaseException("Invalid Firebase Database url specified: " + url);
        }
    }
}
