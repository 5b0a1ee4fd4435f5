/*
 * Opens an image passed by Uri in the launching intent, decodes it upright according to its EXIF
 * orientation, and hosts a Compose crop screen around it. onCreate reads the source Uri and
 * options extras first, and finishes with result code 0 if either is absent or the bitmap cannot
 * be decoded. Otherwise the bitmap goes into a CropState, and that state, the options, the
 * activity and the bitmap are handed to CropScreenContent. The content is then set either on a
 * ComposeView already first in the content frame, or on a new one added once the decor view has
 * its owner tags.
 */
package io.sydarix.strong.ui.image_crop

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.net.Uri
import android.os.Bundle
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.SystemBarStyle
import androidx.activity.enableEdgeToEdge
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.platform.ComposeView
import androidx.exifinterface.media.ExifInterface
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.findViewTreeViewModelStoreOwner
import androidx.savedstate.findViewTreeSavedStateRegistryOwner
import io.sydarix.strong.R
import unnamed.ComposeViewContent
import unnamed.CropScreenContent
import unnamed.CropState
import unnamed.ImageCropOptions
import unnamed.ViewLayoutParams

class ImageCropActivity : ComponentActivity() {
    companion object {
        /**
         * Result code set whenever the activity ends before any crop UI is shown; the value 0
         * equals Activity.RESULT_CANCELED.
         */
        const val NO_RESULT_CODE = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Edge-to-edge is enabled before super.onCreate, with dark status and navigation bar
        // styles whose scrim colour 0 is fully transparent.
        enableEdgeToEdge(SystemBarStyle.dark(0), SystemBarStyle.dark(0))
        super.onCreate(savedInstanceState)

        val sourceUri = intent.getParcelableExtra<Uri>("io.sydarix.strong.image_crop.SOURCE_URI")
        val options = intent.getParcelableExtra<ImageCropOptions>("io.sydarix.strong.image_crop.OPTIONS")

        // Both extras are required, so a missing one ends the activity at once rather than showing
        // an empty screen.
        if (sourceUri == null || options == null) {
            setResult(NO_RESULT_CODE)
            finish()
            return
        }

        // Decoding runs synchronously inside onCreate, and any failure arrives here as null
        // because loadOrientedBitmap catches every Exception.
        val bitmap = loadOrientedBitmap(sourceUri)
        if (bitmap == null) {
            setResult(NO_RESULT_CODE)
            finish()
            return
        }

        // The crop state is built from the already oriented bitmap, and the same bitmap is also
        // passed to the screen content.
        val imageCropper = CropState(bitmap)
        val content = composableLambdaInstance(
            -1975585201,
            true,
            CropScreenContent(imageCropper, options, this, bitmap, 0.toByte())
        )

        // Reuse an existing ComposeView in the content frame, otherwise attach a new one
        val existingView = window.decorView.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as? ComposeView
        // When the content frame's first child is already a ComposeView, only its content is
        // replaced; setContentView is not called and the owner tags are left as they are.
        if (existingView != null) {
            existingView.setParentCompositionContext(null)
            ComposeViewContent.set(existingView, content)
        } else {
            val composeView = ComposeView(this)
            composeView.setParentCompositionContext(null)
            ComposeViewContent.set(composeView, content)
            val decorView = window.decorView
            // The activity is set as the lifecycle, ViewModel-store and saved-state owner only
            // where none is found, so Compose inside the new view can resolve them without
            // overwriting owners that already exist.
            if (decorView.findViewTreeLifecycleOwner() == null) {
                decorView.setTag(R.id.view_tree_lifecycle_owner, this)
            }
            if (decorView.findViewTreeViewModelStoreOwner() == null) {
                decorView.setTag(R.id.view_tree_view_model_store_owner, this)
            }
            if (decorView.findViewTreeSavedStateRegistryOwner() == null) {
                decorView.setTag(R.id.view_tree_saved_state_registry_owner, this)
            }
            setContentView(composeView, ViewLayoutParams.wrapContentParams)
        }
    }

    /**
     * Loads the source bitmap and applies the EXIF flip and rotation. Without either,
     * the bitmap is returned as-is; null when the image can't be read.
     */
    private fun loadOrientedBitmap(sourceUri: Uri): Bitmap? {
        return try {
            // The stream is opened twice because ExifInterface consumes the first one;
            // BitmapFactory needs a fresh stream, and use closes each of them.
            val exifOrientation = contentResolver.openInputStream(sourceUri)?.use { stream ->
                ExifInterface(stream)
            }
            // A null stream, or data BitmapFactory cannot decode, makes the whole function return
            // null through the elvis return.
            val bitmap = contentResolver.openInputStream(sourceUri)?.use { stream ->
                BitmapFactory.decodeStream(stream)
            } ?: return null

            val matrix = if (exifOrientation == null) {
                null
            } else {
                val degrees = exifOrientation.rotationDegrees
                val isFlipped = exifOrientation.isFlipped
                if (degrees == 0 && !isFlipped) {
                    null
                } else {
                    // postScale and then postRotate mirror the image first and rotate it
                    // afterwards. For example, a flipped 4000x3000 image with rotationDegrees 90
                    // is mirrored left to right, then turned, giving a 3000x4000 result.
                    Matrix().apply {
                        if (isFlipped) {
                            postScale(-1f, 1f)
                        }
                        if (degrees != 0) {
                            postRotate(degrees.toFloat())
                        }
                    }
                }
            }

            if (matrix == null) {
                bitmap
            } else {
                // createBitmap shifts the transformed bounds back to 0,0, and the true filter flag
                // smooths pixels during rotation or mirroring.
                Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
            }
        } catch (e: Exception) {
            // Errors from opening, EXIF parsing, decoding or createBitmap all map to null, which
            // onCreate treats like a missing extra.
            null
        }
    }
}
