/*
 * Dispatches on the kind fixed at construction; the type of the value depends on that kind and is
 * cast unchecked.
 */
package callbacks

import databinding.RemoveAdsBinding

/**
 * A fragment's callback, by kind: 11 is the remove-ads screen's binding going with its view (its
 * button lets go of its click listener). LanguageDialog's kind 12 (a voice picked) belongs to the
 * other settings version, which is kept out.
 */
class FragmentCallback(private val fragment: Any, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            // Clearing the listener leaves the departing binding's purchase button with no click
            // handler; a value of any other type fails the cast.
            11 -> (value as RemoveAdsBinding).purchaseButton.setOnClickListener(null)
            else -> throw IllegalArgumentException("FragmentCallback kind $kind has no live caller")
        }
    }
}
