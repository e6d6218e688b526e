/*
 * Holds the keypad's eleven buttons as fields set once from the constructor; getRoot returns the
 * CrazyPicker widget itself. The constructor takes the keys in its own order, not digit order. All
 * the keys are MaterialButton, so swapped arguments still compile and bind the wrong key.
 */
package databinding

import androidx.viewbinding.ViewBinding
import com.google.android.material.button.MaterialButton
import net.fenrero.bingocaller.widgets.CrazyPicker

/** Views of the CrazyPicker keypad (crazy_keypad): its ten digit keys and the erase key. */
class CrazyPickerBinding(
    @JvmField val root: CrazyPicker,
    @JvmField val eight: MaterialButton,
    @JvmField val five: MaterialButton,
    @JvmField val four: MaterialButton,
    @JvmField val nine: MaterialButton,
    @JvmField val one: MaterialButton,
    @JvmField val erase: MaterialButton,
    @JvmField val seven: MaterialButton,
    @JvmField val six: MaterialButton,
    @JvmField val three: MaterialButton,
    @JvmField val two: MaterialButton,
    @JvmField val zero: MaterialButton,
) : ViewBinding {
    override fun getRoot(): CrazyPicker = root
}
