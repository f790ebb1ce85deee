// Stand-in for Firebase Database's Path (com.google.firebase.database.core.Path, shrunk as g.n.d.r.r.k_2): the keys
// from the root; h is EMPTY, D() is getBack (the last key, null at the root).
package g.n.d.r.r;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import g.n.d.r.t.b;

public class k_2 {

    public static final k_2 h = new k_2("");

    final String[] keys;

    public k_2(String path) {
        List<String> list = new ArrayList<>();
        for (String key : path.split("/"))
            if (!key.isEmpty())
                list.add(key);
        keys = list.toArray(new String[0]);
    }

    public k_2 child(String child) {
        return new k_2(this + "/" + child);
    }

    public b D() {
        return keys.length == 0 ? null : new b(keys[keys.length - 1]);
    }

    public boolean isEmpty() {
        return keys.length == 0;
    }

    @Override
    public String toString() {
        return "/" + TextUtils.join("/", Arrays.asList(keys));
    }
}
