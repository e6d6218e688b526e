// Stand-in for custom-qr-generator's vector options and their builder DSL (not served here):
// createQrVectorOptions { colors { dark = QrVectorColor.Solid(c) } }. Only the colours the app
// sets; light modules default to transparent, dark ones to black.
package com.github.alexzhirkevich.customqrgenerator.vector

import android.graphics.Color
import com.github.alexzhirkevich.customqrgenerator.vector.style.QrVectorColor

class QrVectorOptions internal constructor(val colors: QrVectorColors)

class QrVectorColors internal constructor(val dark: QrVectorColor, val light: QrVectorColor)

fun createQrVectorOptions(block: QrVectorOptionsBuilderScope.() -> Unit): QrVectorOptions =
    QrVectorOptionsBuilderScope().apply(block).build()

class QrVectorOptionsBuilderScope internal constructor() {
    private var colors = QrVectorColorsBuilderScope()

    fun colors(block: QrVectorColorsBuilderScope.() -> Unit) {
        colors.block()
    }

    internal fun build() = QrVectorOptions(QrVectorColors(colors.dark, colors.light))
}

class QrVectorColorsBuilderScope internal constructor() {
    var dark: QrVectorColor = QrVectorColor.Solid(Color.BLACK)
    var light: QrVectorColor = QrVectorColor.Solid(Color.TRANSPARENT)
}
