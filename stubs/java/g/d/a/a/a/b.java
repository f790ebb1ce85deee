// Stand-in for anjlab In-App Billing's BillingCache (shrunk as g.d.a.a.a.b): the subscribed product ids, kept in a
// SharedPreferences file; h() reloads them from it (reload), map b holds them.
package g.d.a.a.a;

import android.content.Context;
import android.content.SharedPreferences;

import com.anjlab.android.iab.v3.TransactionDetails;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class b {

    public final Map<String, TransactionDetails> b = new HashMap<>();

    private final SharedPreferences preferences;

    public b(Context context, String name) {
        preferences = context.getSharedPreferences(context.getPackageName() + "_" + name, Context.MODE_PRIVATE);
        h();
    }

    public void h() {
        b.clear();
        for (Map.Entry<String, ?> entry : preferences.getAll().entrySet())
            b.put(entry.getKey(), new TransactionDetails(entry.getKey(), new Date((Long) entry.getValue())));
    }

    void clear() {
        preferences.edit().clear().commit();
        b.clear();
    }

    void put(TransactionDetails details) {
        preferences.edit().putLong(details.productId, details.purchaseTime.getTime()).commit();
        b.put(details.productId, details);
    }
}
