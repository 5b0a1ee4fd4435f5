/*
 * Shows one image or video full screen, taken from the "uri" and "isVideo" intent extras. onCreate
 * looks up four child views one after another and builds the binding and content only when all
 * exist. Video goes to an ExoPlayer that repeats the item, and its controller's visibility drives
 * the overlay; for an image, PhotoView taps toggle the overlay. setControlsVisible keeps
 * controlsVisible, the overlay and the system bars in step. onResume and onPause play and pause
 * the player, and onDestroy releases it.
 */
package io.sydarix.strong.ui.media

import androidx.viewbinding.ViewBindings
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageButton
import androidx.media3.ui.PlayerView
import com.github.chrisbanes.photoview.PhotoView
import io.sentry.m
import io.sydarix.strong.R
import java.util.Collections
import android.graphics.Color
import androidx.activity.ComponentActivity
import androidx.activity.SystemBarStyle
import androidx.activity.enableEdgeToEdge
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import unnamed.ImageLoader
import androidx.media3.common.MediaItem
import androidx.media3.exoplayer.ExoPlayer
import unnamed.WorkoutCsvImporter

class MediaViewerActivity : ComponentActivity() {

    /**
     * Stays null for images and is set back to null in onDestroy, so the lifecycle methods reach
     * it through safe calls only.
     */
    var player: ExoPlayer? = null
    lateinit var binding: WorkoutCsvImporter

    /**
     * Starts true, so a first setControlsVisible(true) returns at once without animating.
     */
    @JvmField var controlsVisible = true

    /**
     * Lazy, so the controller is built on first use in onCreate, after the window exists.
     */
    val insetsController: WindowInsetsControllerCompat by lazy {
        WindowInsetsControllerCompat(window, window.decorView)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // A transparent status bar; the navigation bar keeps the default scrims.
        enableEdgeToEdge(SystemBarStyle.auto(Color.TRANSPARENT, Color.TRANSPARENT))

        super.onCreate(savedInstanceState)
        val view = layoutInflater.inflate(R.layout.activity_media_viewer, null, false)
        // Set to each id just before it is looked up, so when a lookup returns null it names the
        // first missing view. If the photo view is absent, for example, it holds R.id.photo_view.
        var missingId = R.id.close_button
        val closeButton = ViewBindings.findChildViewById(view, R.id.close_button) as ImageButton?
        if (closeButton != null) {
            missingId = R.id.photo_view
            val photoView = ViewBindings.findChildViewById(view, R.id.photo_view) as PhotoView?
            if (photoView != null) {
                missingId = R.id.player_view
                val playerView = ViewBindings.findChildViewById(view, R.id.player_view) as PlayerView?
                if (playerView != null) {
                    missingId = R.id.controls
                    val controls = ViewBindings.findChildViewById(view, R.id.controls) as FrameLayout?
                    if (controls != null) {
                        val root = view as FrameLayout
                        binding = WorkoutCsvImporter(root, closeButton, photoView, playerView, controls, 4.toByte())
                        setContentView(root)
                        // Lets the window draw behind the system bars, as edge-to-edge needs; the
                        // two flags below ask for light icons over the dark media.
                        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                        insetsController.isAppearanceLightStatusBars = false
                        insetsController.isAppearanceLightNavigationBars = false
                        // Bars hidden by setControlsVisible(false) come back for a moment when the
                        // user swipes from a screen edge.
                        insetsController.systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
                        // The controls keep clear of the system bars.
                        ViewCompat.setOnApplyWindowInsetsListener(binding.fourth as FrameLayout) { v, insets ->
                            val bars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
                            // The insets become padding, so the close button stays clear of the
                            // bars; the insets are returned unconsumed.
                            v.setPadding(bars.left, bars.top, bars.right, bars.bottom)
                            insets
                        }
                        (binding.first as ImageButton).setOnClickListener { finish() }
                        // Without a "uri" extra the activity finishes without showing anything.
                        val url = intent.getStringExtra("uri")
                        if (url != null) {
                            val uri = Uri.parse(url)
                            val isVideo = intent.getBooleanExtra("isVideo", false)
                            if (isVideo) {
                                (binding.second as PhotoView).visibility = View.GONE
                                (binding.third as PlayerView).visibility = View.VISIBLE
                                (binding.third as PlayerView).setControllerVisibilityListener(PlayerView.ControllerVisibilityListener {
                                    // The overlay and the system bars follow the player
                                    // controller, so they show and hide together.
                                    setControlsVisible(it == View.VISIBLE)
                                })
                                val exoPlayer = ExoPlayer.Builder(this).build()
                                // A media item with only the uri set; the rest keeps its defaults.
                                exoPlayer.setMediaItem(MediaItem.fromUri(uri))
                                // Repeat the current item
                                exoPlayer.setRepeatMode(1)
                                // prepare starts loading and play starts playback once the item is
                                // ready; the field lets onPause, onResume and onDestroy reach this
                                // player.
                                exoPlayer.prepare()
                                exoPlayer.play()
                                player = exoPlayer
                                (binding.third as PlayerView).player = exoPlayer
                            } else {
                                (binding.second as PhotoView).visibility = View.VISIBLE
                                (binding.third as PlayerView).visibility = View.GONE
                                (binding.second as PhotoView).setOnViewTapListener { _, _, _ ->
                                    setControlsVisible(!controlsVisible)
                                }

                                // Images need no player, so the player field stays null on this
                                // path.
                                val imageLoader = ImageLoader.get()
                                val request = imageLoader.load(uri)
                                request.into(binding.second as PhotoView, null)
                            }
                        } else {
                            finish()
                        }
                        // Returns on every path where all four views exist, so only a failed
                        // lookup reaches the report below.
                        return
                    }
                }
            }
        }
        // getResourceName turns the id in missingId into its resource name for the message.
        m.l("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    /**
     * Returns early when nothing changes, so repeated calls with the same value start no
     * animation.
     */
    fun setControlsVisible(visible: Boolean) {
        if (controlsVisible == visible) {
            return
        }
        controlsVisible = visible

        // The overlay is made visible before fading in from its current alpha.
        if (visible) {
            (binding.fourth as FrameLayout).visibility = View.VISIBLE
            insetsController.show(519)
        } else {
            insetsController.hide(WindowInsetsCompat.Type.systemBars())
        }

        val alpha = if (visible) {
            1f
        } else {
            0f
        }
        (binding.fourth as FrameLayout).animate()
            .alpha(alpha)
            .setDuration(200L)
            .withEndAction {
                // The field is checked again when the 200 ms fade ends. If a tap sets it back to
                // true during a fade-out, the overlay is not hidden.
                if (!controlsVisible) {
                    (binding.fourth as FrameLayout).visibility = View.GONE
                }
            }
            .start()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the player's resources; nulling the field stops any later call from reaching
        // the released player.
        player?.release()
        player = null
    }

    override fun onResume() {
        super.onResume()
        // Restarts video that onPause paused.
        player?.play()
    }

    override fun onPause() {
        super.onPause()
        player?.also {
            it.pause()
        }
    }

    companion object {
        const val DEFAULT_FLAGS = 0
    }
}
