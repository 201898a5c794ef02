// Stand-in for Coil 1's BlurTransformation, which the served Coil 2 no longer has: the members that the app calls,
// on Coil 2's Transformation interface. It scales the bitmap down by `sampling` and box-blurs it with `radius`.
package coil.transform

import android.content.Context
import android.graphics.Bitmap
import coil.size.Size
import kotlin.math.max
import kotlin.math.roundToInt

/**
 * Blurs the downscaled pixels in place, with a horizontal pass and then a vertical pass, into a
 * new ARGB_8888 bitmap. Coil 1's class rejects a radius outside 0 to 25 and a sampling of 0 or
 * less, and it uses the context. This stub checks neither value and never reads context.
 */
class BlurTransformation @JvmOverloads constructor(
    private val context: Context,
    private val radius: Float = 10f,
    private val sampling: Float = 1f,
) : Transformation {

    override val cacheKey: String = "${BlurTransformation::class.java.name}-$radius-$sampling"

    override suspend fun transform(input: Bitmap, size: Size): Bitmap {
        val width = max(1, (input.width / sampling).roundToInt())
        val height = max(1, (input.height / sampling).roundToInt())
        val scaled = Bitmap.createScaledBitmap(input, width, height, true)
        val pixels = IntArray(width * height)
        scaled.getPixels(pixels, 0, width, 0, 0, width, height)
        val r = radius.roundToInt().coerceAtLeast(1)
        boxBlur(pixels, width, height, r, horizontal = true)
        boxBlur(pixels, width, height, r, horizontal = false)
        val output = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        output.setPixels(pixels, 0, width, 0, 0, width, height)
        return output
    }

    private fun boxBlur(pixels: IntArray, width: Int, height: Int, r: Int, horizontal: Boolean) {
        val lines = if (horizontal) height else width
        val length = if (horizontal) width else height
        val line = IntArray(length)
        for (l in 0 until lines) {
            for (i in 0 until length) line[i] = pixels[if (horizontal) l * width + i else i * width + l]
            for (i in 0 until length) {
                var a = 0; var red = 0; var green = 0; var blue = 0
                val from = max(0, i - r)
                val to = minOf(length - 1, i + r)
                for (j in from..to) {
                    val c = line[j]
                    a += c ushr 24; red += (c shr 16) and 0xff; green += (c shr 8) and 0xff; blue += c and 0xff
                }
                val n = to - from + 1
                pixels[if (horizontal) l * width + i else i * width + l] =
                    ((a / n) shl 24) or ((red / n) shl 16) or ((green / n) shl 8) or (blue / n)
            }
        }
    }
}
