// Stand-in for anjlab In-App Billing's TransactionDetails (com.anjlab.android.iab.v3.TransactionDetails): one
// verified purchase, handed to the billing handler and kept in the subscription cache.
package com.anjlab.android.iab.v3;

import java.util.Date;

public class TransactionDetails {

    public final String productId;

    public final Date purchaseTime;

    public TransactionDetails(String productId, Date purchaseTime) {
        this.productId = productId;
        this.purchaseTime = purchaseTime;
    }
}
