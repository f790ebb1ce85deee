// Stand-in for Firebase Database's ParsedUrl (com.google.firebase.database.core.utilities.ParsedUrl): the repo info
// and the path part of a URL.
package com.google.firebase.database.core.utilities;

import com.google.firebase.database.core.Path;
import com.google.firebase.database.core.RepoInfo;

public class ParsedUrl {

    public final RepoInfo repoInfo;

    public final Path path;

    public ParsedUrl(RepoInfo repoInfo, Path path) {
        this.repoInfo = repoInfo;
        this.path = path;
    }
}
