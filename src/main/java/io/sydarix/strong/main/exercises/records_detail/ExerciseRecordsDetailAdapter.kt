/*
 * Renders a mixed list of rows in a RecyclerView. Items of class Type become section headers
 * showing their text, and every other item is bound as a Record showing its value and a formatted
 * date. setData replaces the whole list and redraws it, and getItemViewType picks the holder for
 * each row.
 */
package io.sydarix.strong.main.exercises.records_detail

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import io.sydarix.strong.databinding.RecordDetailDetailRecordBinding
import io.sydarix.strong.databinding.RecordDetailHeaderHolderBinding
import java.text.SimpleDateFormat
import java.util.Locale

class ExerciseRecordsDetailAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var VIEW_HEADER = 0
    private val VIEW_ITEM = 1

    private val records = arrayListOf<Any>()

    /**
     * Created once on first use and then reused; it takes the device's default locale, so month
     * names follow the system language.
     */
    private val formatter by lazy { SimpleDateFormat("MMM d, y", Locale.getDefault()) }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val holder: RecyclerView.ViewHolder = if (viewType == VIEW_HEADER) {
            val binding = RecordDetailHeaderHolderBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
            ExerciseRecordsDetailHeaderViewHolder(binding)
        } else {
            val binding = RecordDetailDetailRecordBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
            ExerciseRecordsDetailViewHolder(binding)
        }

        return holder
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ExerciseRecordsDetailHeaderViewHolder) {
            val record = records[holder.adapterPosition]
            holder.bind(record as Type)
        } else if (holder is ExerciseRecordsDetailViewHolder) {
            val record = records[holder.adapterPosition]
            // Any row that is not a Type is cast to Record here, so a list item of another class
            // makes this cast throw.
            holder.bind(record as Record)
        }
    }

    override fun getItemCount(): Int {
        return records.size
    }

    override fun getItemViewType(position: Int): Int {
        // Example: rows [Type, Record, Record, Type, Record] give view types 0, 1, 1, 0, 1, so
        // each section starts with a header holder.
        return if (records[position] is Type) VIEW_HEADER else VIEW_ITEM
    }

    fun setData(records: List<Any>) {
        // The items are copied into this adapter's own list, so later changes to the caller's list
        // do not show until setData runs again.
        this.records.clear()
        this.records.addAll(records)
        notifyDataSetChanged()
    }

    inner class ExerciseRecordsDetailHeaderViewHolder(val binding: RecordDetailHeaderHolderBinding) :
        RecyclerView.ViewHolder(binding.root) {

            fun bind(type: Type) {
                binding.header.text = type.type
            }
        }

    inner class ExerciseRecordsDetailViewHolder(val binding: RecordDetailDetailRecordBinding) :
        RecyclerView.ViewHolder(binding.root) {

            fun bind(record: Record) {
                binding.personalRecordTypeLabel.text = record.record
                binding.personalRecordValue.text =
                    formatter.format(record.date)
            }
        }
}
