/*
 * Turns each new login code from the view model's state into a QR bitmap, and shows it alongside
 * the code text split into groups. Encoding fills a row-major pixel array from the bit matrix.
 * That array is then copied into an ARGB bitmap.
 */
package app.screens

import android.graphics.Bitmap
import android.graphics.Color
import app.util.QrCodeEncoder
import com.google.zxing.BarcodeFormat
import com.google.zxing.WriterException
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import app.screens.LoginQrFragment as QrLoginFragment

internal suspend fun QrLoginFragment.bindQrCode() {
    // Only a change of code triggers rendering. A null code leaves the previous image and text in
    // place.
    viewModel.state.map { it.code }.distinctUntilChanged().collect { code ->
        code?.let {
            try {
                val bitMatrix = QrCodeEncoder().encode(it.toString(), BarcodeFormat.QR_CODE)

                val matrixWidth = bitMatrix.width
                val matrixHeight = bitMatrix.height
                val pixels = IntArray(matrixWidth * matrixHeight)

                for (y in 0 until matrixHeight) {
                    val offset = y * matrixWidth
                    for (x in 0 until matrixWidth) {
                        // Row-major index: with width 25, the cell at x=3, y=2 goes to 53.
                        pixels[offset + x] = if (bitMatrix[x, y]) Color.BLACK else Color.WHITE
                    }
                }

                val bitmap = Bitmap.createBitmap(matrixWidth, matrixHeight, Bitmap.Config.ARGB_8888).apply {
                    // The stride equals the width, matching the layout of the pixel array.
                    setPixels(pixels, 0, matrixWidth, 0, 0, matrixWidth, matrixHeight)
                }

                binding.qrImage.setImageBitmap(bitmap)
            } catch (e: WriterException) {
                e.printStackTrace()
            }
            // For example, 12345678 becomes "1234 5678".
            binding.codeText.text = "$it".chunked(4).joinToString(" ")
        }
    }
}
