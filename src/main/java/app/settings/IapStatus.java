/*
 * Immutable pair of a purchase status and a price with value equality, so two instances holding
 * equal parts compare equal and have the same hash.
 */
package app.settings;

import app.ads.Price;
import app.ads.PurchaseStatus;

import kotlin.jvm.internal.Intrinsics;

public final class IapStatus {

    public final Price price;
    public final PurchaseStatus purchaseStatus;

    public IapStatus(PurchaseStatus purchaseStatus, Price price) {
        Intrinsics.checkNotNullParameter(purchaseStatus, "purchaseStatus");
        Intrinsics.checkNotNullParameter(price, "price");
        this.purchaseStatus = purchaseStatus;
        this.price = price;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof IapStatus)) {
            return false;
        }
        IapStatus iapStatus = (IapStatus) obj;
        if (!Intrinsics.areEqual(this.purchaseStatus, iapStatus.purchaseStatus)) {
            return false;
        }
        return Intrinsics.areEqual(this.price, iapStatus.price);
    }

    @Override
    public final int hashCode() {
        // Uses the usual multiply-by-31 combination. For parts whose hashes are 2 for the status
        // and 5 for the price, the result is 2 × 31 + 5 = 67.
        return this.price.hashCode() + (this.purchaseStatus.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "IapStatus(purchaseStatus=" + this.purchaseStatus + ", price=" + this.price + ")";
    }
}
