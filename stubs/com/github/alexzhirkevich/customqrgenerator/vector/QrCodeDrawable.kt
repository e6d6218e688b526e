// Stand-in for custom-qr-generator's QrCodeDrawable (not served here): encodes the data with ZXing
// (QRCodeWriter, error correction M, UTF-8 by default) and paints the modules as squares, with a
// four-module quiet zone, scaled to the drawable's bounds.
package com.github.alexzhirkevich.customqrgenerator.vector

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable
import com.github.alexzhirkevich.customqrgenerator.QrData
import com.github.alexzhirkevich.customqrgenerator.vector.style.QrVectorColor
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.common.BitMatrix
import com.google.zxing.qrcode.QRCodeWriter
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel
import java.nio.charset.Charset

class QrCodeDrawable @JvmOverloads constructor(
    data: QrData,
    private val options: QrVectorOptions = createQrVectorOptions { },
    charset: Charset? = null,
) : Drawable() {

    private val matrix: BitMatrix = QRCodeWriter().encode(
        data.encode(), BarcodeFormat.QR_CODE, 0, 0,
        mapOf(
            EncodeHintType.CHARACTER_SET to (charset ?: Charsets.UTF_8).name(),
            EncodeHintType.ERROR_CORRECTION to ErrorCorrectionLevel.M,
            EncodeHintType.MARGIN to 0,
        )
    )
    private val darkPaint = Paint().apply { style = Paint.Style.FILL; color = colorOf(options.colors.dark) }
    private val lightPaint = Paint().apply { style = Paint.Style.FILL; color = colorOf(options.colors.light) }
    private val path = Path()

    override fun draw(canvas: Canvas) {
        val cells = matrix.width + 2 * QUIET_ZONE
        val size = minOf(bounds.width(), bounds.height()).toFloat()
        if (size <= 0f) return
        val module = size / cells
        val left = bounds.left + (bounds.width() - size) / 2f + QUIET_ZONE * module
        val top = bounds.top + (bounds.height() - size) / 2f + QUIET_ZONE * module
        canvas.drawRect(left - QUIET_ZONE * module, top - QUIET_ZONE * module,
            left - QUIET_ZONE * module + size, top - QUIET_ZONE * module + size, lightPaint)
        path.rewind()
        for (y in 0 until matrix.height) {
            for (x in 0 until matrix.width) {
                if (matrix[x, y]) {
                    path.addRect(left + x * module, top + y * module,
                        left + (x + 1) * module, top + (y + 1) * module, Path.Direction.CW)
                }
            }
        }
        canvas.drawPath(path, darkPaint)
    }

    override fun getIntrinsicWidth(): Int = INTRINSIC_SIZE

    override fun getIntrinsicHeight(): Int = INTRINSIC_SIZE

    override fun setAlpha(alpha: Int) {
        darkPaint.alpha = alpha * (colorOf(options.colors.dark) ushr 24) / 255
        lightPaint.alpha = alpha * (colorOf(options.colors.light) ushr 24) / 255
        invalidateSelf()
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        darkPaint.colorFilter = colorFilter
        lightPaint.colorFilter = colorFilter
        invalidateSelf()
    }

    @Deprecated("Deprecated in Java")
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT

    private companion object {
        const val QUIET_ZONE = 4
        const val INTRINSIC_SIZE = 512

        /**
         * Only Solid exists in this stub, so every module gets a flat colour. The library's
         * QrVectorColor also has gradient kinds, which its drawable paints with shaders.
         */
        fun colorOf(color: QrVectorColor): Int = when (color) {
            is QrVectorColor.Solid -> color.color
        }
    }
}
