/*
 * Wraps ZXing's MultiFormatWriter with a fixed square size, making a new writer for each encode.
 */
package app.util

import com.google.zxing.BarcodeFormat
import com.google.zxing.MultiFormatWriter
import com.google.zxing.WriterException
import com.google.zxing.common.BitMatrix

/** Encodes text as a barcode matrix with ZXing, [size] modules-and-pixels square. */
class QrCodeEncoder(private val size: Int = DEFAULT_SIZE) {

    /** The matrix of [contents] in [format]; fails with WriterException when it cannot be encoded. */
    @Throws(WriterException::class)
    fun encode(contents: String, format: BarcodeFormat): BitMatrix =
        MultiFormatWriter().encode(contents, format, size, size)

    /**
     * size is passed as both width and height, so the default asks for a 512 by 512 matrix.
     */
    companion object {
        /** Large enough that the image is not scaled up (and blurred) on a TV screen. */
        const val DEFAULT_SIZE = 512
    }
}
