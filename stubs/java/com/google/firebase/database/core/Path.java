// Stand-in for Firebase Database's Path (com.google.firebase.database.core.Path): the keys from the root; getBack()
// is the last key (null at the root).
package com.google.firebase.database.core;

import android.text.TextUtils;

import com.google.firebase.database.snapshot.ChildKey;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class Path {

    public static final Path EMPTY = new Path("");

    final String[] keys;

    public Path(String path) {
        List<String> list = new ArrayList<>();
        for (String key : path.split("/"))
            if (!key.isEmpty())
                list.add(key);
        keys = list.toArray(new String[0]);
    }

    public Path child(String child) {
        return new Path(this + "/" + child);
    }

    public ChildKey getBack() {
        return keys.length == 0 ? null : new ChildKey(keys[keys.length - 1]);
    }

    public boolean isEmpty() {
        return keys.length == 0;
    }

    @Override
    public String toString() {
        return "/" + TextUtils.join("/", Arrays.asList(keys));
    }
}
