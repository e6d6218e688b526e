// Stand-in for custom-qr-generator's QrVectorColor (not served here): the colour a QR code's
// modules are painted with. Only solid colours.
package com.github.alexzhirkevich.customqrgenerator.vector.style

import androidx.annotation.ColorInt

sealed interface QrVectorColor {
    data class Solid(@ColorInt val color: Int) : QrVectorColor
}
