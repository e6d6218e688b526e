package app.ads

/** Whether the remove-ads product is bought. */
sealed interface PurchaseStatus

/** No remove-ads purchase seen. */
data object InitialPurchasesState : PurchaseStatus

/** The remove-ads purchase is processed: the user is ad-free. */
data object ProcessedPurchasesState : PurchaseStatus
