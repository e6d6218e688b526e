package app.ads

/** The remove-ads product's price, as the store reports it. */
sealed interface Price

/** Nothing known yet: the product's details have not come from the store. */
data object InitialProductsState : Price

/** The store's formatted price, e.g. "€1.99". */
data class PriceState(@JvmField val price: String) : Price
