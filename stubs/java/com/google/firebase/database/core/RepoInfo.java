// Stand-in for Firebase Database's RepoInfo (com.google.firebase.database.core.RepoInfo): the host of one database and
// whether it is reached over https.
package com.google.firebase.database.core;

public class RepoInfo {

    public final String host;

    public final boolean secure;

    public RepoInfo(String host, boolean secure) {
        this.host = host;
        this.secure = secure;
    }

    @Override
    public String toString() {
        return (secure ? "https://" : "http://") + host;
    }
}
