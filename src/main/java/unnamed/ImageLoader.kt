package unnamed

import android.net.Uri
import android.widget.ImageView
import com.squareup.picasso.Picasso
import com.squareup.picasso.RequestCreator

/**
 * The image loader of the views, on Picasso. StrongApplication builds it once and sets
 * [singleton]; get() and getInstance() return that instance.
 */
class ImageLoader(@JvmField val picasso: Picasso) {

    fun cancelRequest(view: ImageView) {
        picasso.cancelRequest(view)
    }

    fun load(path: String?): RequestCreator = picasso.load(path)

    fun load(uri: Uri?): RequestCreator = picasso.load(uri)

    companion object {

        @JvmField
        @Volatile
        var singleton: ImageLoader? = null

        /** Throws IllegalStateException before StrongApplication.onCreate has set [singleton]. */
        @JvmStatic
        fun get(): ImageLoader = singleton ?: throw IllegalStateException("Image loader not set up yet.")

        @JvmStatic
        fun getInstance(): ImageLoader = get()
    }
}
