/*
 * Shows an exercise thumbnail: an image from a URL or drawable resource, or a text placeholder,
 * plus a background image that marks selection. The constructor inflates the thumbnail layout into
 * this FrameLayout and requires three children. The private setVisibility(Boolean) keeps image and
 * text mutually exclusive, and both bind and init end with the selection background hidden. In
 * bind the image stays hidden after its load starts; switching to it takes show, which Java code
 * can call statically.
 */
package io.sydarix.strong.common

import androidx.viewbinding.ViewBindings
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import io.sentry.m
import io.sydarix.strong.R
import unnamed.CircleCropTransform
import unnamed.ImageLoadCallback
import unnamed.ImageLoader
import unnamed.ThumbnailBinding

class ThumbnailView(context: Context, attrs: AttributeSet) : FrameLayout(context, attrs, 0) {

    @JvmField
    val binding: ThumbnailBinding

    init {

        LayoutInflater.from(context).inflate(R.layout.thumbnail, this)

        val view = this

        val thumbnailImage = ViewBindings.findChildViewById(view, R.id.thumbnail_image) as ImageView?

        if (thumbnailImage == null) {
            view.resources
                .getResourceName(R.id.thumbnail_image)
                .let { id -> m.l("Missing required view with ID: $id") }
            throw NullPointerException()
        }

        val thumbnailText = ViewBindings.findChildViewById(view, R.id.thumbnail_text) as TextView?

        if (thumbnailText == null) {
            view.resources
                .getResourceName(R.id.thumbnail_text)
                .let { id -> m.l("Missing required view with ID: $id") }
            throw NullPointerException()
        }

        val thumbnailBackground = ViewBindings.findChildViewById(view, R.id.thumbnail_background) as ImageView?

        if (thumbnailBackground == null) {
            view.resources
                .getResourceName(R.id.thumbnail_background)
                .let { id -> m.l("Missing required view with ID: $id") }
            throw NullPointerException()
        }

        binding = ThumbnailBinding(view, thumbnailImage, thumbnailText, thumbnailBackground)
    }

    /**
     * Overloads View.setVisibility(Int) by parameter type; true shows the image and hides the
     * text, false the reverse, and the hidden one is GONE, not INVISIBLE.
     */
    private fun setVisibility(hasThumbnail: Boolean) {
        val binding = this.binding

        (binding.thumbnailText as TextView).visibility = if(!hasThumbnail) View.VISIBLE else View.GONE

        (binding.thumbnailImage as ImageView).visibility = if(hasThumbnail) View.VISIBLE else View.GONE
    }

    fun bind(thumbnailUrl: String?, exerciseName: String?) {
        val creator = ImageLoader.getInstance();

        val binding = this.binding

        // Cancelling first stops a load started by an earlier bind from landing in this view once
        // it is reused.
        creator.cancelRequest(binding.thumbnailImage as ImageView)

        setVisibility(false)

        if (thumbnailUrl != null) {

            var url = thumbnailUrl;

            if(thumbnailUrl.startsWith("/")){
                url = "file://$thumbnailUrl"
            }

            val builder = ImageLoader.getInstance().load(url);

            builder.transform(CircleCropTransform());

            builder.noFade()

            // The image view is still GONE from setVisibility(false) above, and the text view
            // keeps whatever text it held.
            builder.into(binding.thumbnailImage, ImageLoadCallback(this, 25))

        } else {

            // With no URL the name is shown as text; a null exerciseName leaves it empty.
            val textView = binding.thumbnailText as TextView;

            textView.text = exerciseName;

        }

        (binding.thumbnailBackground as ImageView).visibility = View.GONE
    }

    /** The old list rows' form: a drawable thumbnail id (0 or -1 when there is none), else the letter. */
    fun init(thumbnailRes: Int, letter: String?) {
        setVisibility(thumbnailRes > 0)
        if (thumbnailRes > 0) (binding.thumbnailImage as ImageView).setImageResource(thumbnailRes)
        else (binding.thumbnailText as TextView).text = letter
        (binding.thumbnailBackground as ImageView).visibility = View.GONE
    }

    /**
     * Goes through the overridden setSelected, so the background follows the new state.
     */
    fun toggleSelected() {
        isSelected = !isSelected
    }

    /**
     * The super call keeps the selected and drawable state in step. bind and init hide the
     * background without touching isSelected, so setSelected(isSelected) after them shows it
     * again.
     */
    override fun setSelected(selected: Boolean) {
        super.setSelected(selected)
        val binding = this.binding

        (binding.thumbnailBackground as ImageView).visibility = if(selected) View.VISIBLE else View.GONE
    }

    companion object {
        @JvmStatic
        fun show(view: ThumbnailView) {
            view.setVisibility(true)
        }
    }

}
