/*
 * Shows Time entries in a RecyclerView and tracks one selected position for them. The constructor
 * takes the starting selection from the list, each bind rewrites an item's isSelected from that
 * position, and a tap reports the item to OnClick, then moves the selection and redraws the old
 * and new rows.
 */
package com.norrevik.zabanyad.ui.goal.edit

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.norrevik.zabanyad.databinding.LayoutGoalTimeBinding

class GoalTimesAdapter(
    private val times: ArrayList<Time>,
    private val mOnClick: OnClick
) : RecyclerView.Adapter<GoalTimeViewHolder>() {
    private var lastSelectedPosition = -1

    /**
     * If several entries arrive selected, the last one wins; if none do, the position stays -1.
     */
    init{
        for (i in times.indices) {
            if (times[i].isSelected) {
                lastSelectedPosition = i
            }
        }
    }

    interface OnClick {
        fun clicked(time: Time?)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GoalTimeViewHolder {
        val itemBinding =
            LayoutGoalTimeBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        return GoalTimeViewHolder(itemBinding)
    }

    override fun onBindViewHolder(holder: GoalTimeViewHolder, position: Int) {
        val item = times[position]
        item.isSelected = position == lastSelectedPosition
        holder.bind(item)
        holder.itemView.setOnClickListener {
            mOnClick.clicked(item)
            val previousPosition: Int = lastSelectedPosition
            // Reads the holder's current position rather than the captured one, which can be stale
            // once the list shifts.
            lastSelectedPosition = holder.adapterPosition
            notifyItemChanged(previousPosition)
            notifyItemChanged(lastSelectedPosition)
        }
    }

    override fun getItemCount(): Int = times.size
}
