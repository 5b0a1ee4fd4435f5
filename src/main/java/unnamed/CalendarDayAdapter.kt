/*
 * Renders each WorkoutSummary in days as one full-size page. onCreateViewHolder builds the page in
 * code: a horizontal row holding a vertical date column (the details binding above a bold weekday
 * label), followed by the card binding's card. onBindViewHolder fills that row from
 * days[position]. The CalendarDayCardHolder it returns carries both bindings and the label, so
 * binding reuses the same views without looking them up. The two date formats are shared by every
 * bind.
 */
package unnamed

import android.graphics.Typeface
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import io.sydarix.strong.R
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Locale

class CalendarDayAdapter(
    val days: ArrayList<WorkoutSummary>,
    val onDayClick: DayClickHandler,
    val dayDetails: DayDetailsListener
) : RecyclerView.Adapter<BaseViewHolder>() {

    /**
     * Formats the day of month with no leading zero, e.g. 5 rather than 05. Both formats read
     * Locale.getDefault() once, when the adapter is built.
     */
    val dayNumberFormat = SimpleDateFormat("d", Locale.getDefault())
    /**
     * Short weekday name in that locale, such as Mon under an English locale.
     */
    val weekdayFormat = SimpleDateFormat("EEE", Locale.getDefault())

    override fun getItemCount(): Int = days.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val context = parent.context

        val binding = TemplateCardBinding.inflate(
            LayoutInflater.from(context),
            parent
        )
        val details = ComponentHolder2.inflateBinding(
            LayoutInflater.from(context),
            null
        )

        // Add bottom margin to the date frame
        (details.tertiary as View).layoutParams = ((details.tertiary as View).layoutParams as RelativeLayout.LayoutParams).apply {
            // The 4f value goes through ContextUtils.dpToPx and is rounded to whole pixels. The
            // cast above requires tertiary to sit in a RelativeLayout, or it throws
            // ClassCastException.
            bottomMargin = MathUtils.roundToInt(ContextUtils.dpToPx(4f))
        }

        // Setup weekday label with bold typeface
        val dayLabel = TextView(context, null, 0, R.attr.weekdayLabelStyle)
        dayLabel.typeface = Typeface.DEFAULT_BOLD

        // Combine details and weekday label vertically
        val contentLayout = LinearLayout(context).apply {
            addView(details.primary as View)
            addView(dayLabel)
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER_HORIZONTAL
            // WRAP_CONTENT in both directions keeps the date column only as wide as its widest
            // child, the date block or the weekday label.
            layoutParams = RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            ).apply {
                // Only the right margin changes, to 16 converted and rounded, which spaces the
                // date column from the card; the other three margins keep their current values.
                setMargins(leftMargin, topMargin, MathUtils.roundToInt(ContextUtils.dpToPx(16f)), bottomMargin)
            }
        }

        // Hide top container and adjust label
        binding.headerRow.visibility = View.GONE
        binding.subtitle.layoutParams = (binding.subtitle.layoutParams as RelativeLayout.LayoutParams).apply {
            // The bottom margin is set to the top margin, so the subtitle is spaced evenly once
            // the header row is gone.
            setMargins(leftMargin, topMargin, rightMargin, topMargin)
        }

        // Main layout: content + card
        val mainLayout = LinearLayout(context).apply {
            orientation = LinearLayout.HORIZONTAL
            addView(contentLayout)
            // Order matters: the date column is added first, so it sits to the left of the card.
            addView(binding.card)
            setVerticalGravity(Gravity.CENTER_VERTICAL)
            // a page of the ViewPager2 must fill it
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }

        // The holder keeps the two bindings and the label so onBindViewHolder can reach every view
        // it fills.
        return CalendarDayCardHolder(mainLayout, binding, details, dayLabel)
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever returns CalendarDayCardHolder; any
        // other holder type would throw ClassCastException.
        holder as CalendarDayCardHolder

        val day = days[position]

        // Set title and subtitle
        holder.binding.title.text = day.title
        holder.binding.subtitle.text = day.subtitle

        val status = day.status

        // Set day number and weekday
        (holder.dateBinding.senary as TextView).text = dayNumberFormat.format(day.date)
        // day.date feeds both formats, so the number and the weekday always describe the same day.
        holder.weekdayLabel.text = weekdayFormat.format(day.date)

        // Set status icon and its tint
        (holder.dateBinding.quaternary as ImageView).setImageResource(StatusStyles.getIconRes(status))
        (holder.dateBinding.quaternary as ImageView).setColorFilter(
            holder.itemView.context.getColor(StatusStyles.getColorRes(status))
        )

        // Setup action button
        holder.binding.actionButton.visibility = View.VISIBLE
        // Listeners are set again on every bind because holders are recycled. The lambda captures
        // this position's day, so a reused view never reports the item it showed before.
        holder.binding.actionButton.setOnClickListener { onDayClick(day) }

        // Show status container and icon
        (holder.dateBinding.quinary as View).visibility = View.VISIBLE
        (holder.dateBinding.quaternary as ImageView).visibility = View.VISIBLE

        // Setup card click
        holder.binding.card.setOnClickListener(ActionClickListener2(this, day, 22))
    }
}
