/*
 * Loads asset files as a drawable, a parsed SVG or a UTF-8 string. The drawable and string readers
 * catch IOException, print it and return null, while getVector lets parse and I/O errors reach the
 * caller.
 */
package cyvizo.worker.utils

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.TypedValue
import com.caverock.androidsvg.SVG
import com.caverock.androidsvg.SVGParseException
import java.io.IOException
import kotlin.text.Charsets

/**
 * Helper class to read assets at run time
 */
object AssetsReader {

    fun getDrawableFromAssets(context: Context, url: String): Drawable? {
        var drawable: Drawable? = null
        try {
            val value = TypedValue()
            // Paths are relative to the assets folder, not the res tree.
            val stream = context.resources.assets.open(url)
            drawable =
                Drawable.createFromResourceStream(context.resources, value, stream, null)
            stream.close()
        } catch (e: IOException) {
            e.printStackTrace()
        }
        // Null when the asset can't be opened or read.
        return drawable
    }

    /**
     * @throws SVGParseException if the asset can't be parsed as SVG
     */
    @Throws(SVGParseException::class, IOException::class)
    fun getVector(context: Context, url: String): SVG {
        return SVG.getFromAsset(context.assets, url)
    }

    fun loadJSONStringFromAsset(context: Context, url: String): String? {
        var json: String? = null
        try {
            val `is` = context.assets.open(url)

            // The buffer is sized from available() and then filled by a single read call.
            val size = `is`.available()

            val buffer = ByteArray(size)

            `is`.read(buffer)

            `is`.close()

            json = String(buffer, Charsets.UTF_8)
        } catch (ex: IOException) {
            ex.printStackTrace()
            // Returns null on any I/O failure, so callers must handle a missing or unreadable
            // asset.
            return null
        }

        return json
    }

}
