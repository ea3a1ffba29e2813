/*
 * Bottom-sheet base fragment that inflates a list layout. When the sheet's view contains a
 * RecyclerView with id list, it fills that list with rows numbered from 0 up to the count stored
 * by newInstance. The view binding exists only between onCreateView and onDestroyView. The
 * analytics handle is set in onViewCreated, so setFirebaseEventLog does nothing before then.
 */
package com.norrevik.zabanyad.ui.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.norrevik.zabanyad.R
import com.norrevik.zabanyad.databinding.FragmentBaseDialogListDialogBinding
import com.norrevik.zabanyad.databinding.FragmentBaseDialogListDialogItemBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.firebase.analytics.FirebaseAnalytics

open class BaseDialogFragment : BottomSheetDialogFragment() {

    private var _binding: FragmentBaseDialogListDialogBinding? = null
    private var mFirebaseAnalytics: FirebaseAnalytics? = null


    companion object {

        /**
         * Stores the row count under ARG_ITEM_COUNT. For example, newInstance(3) yields rows "0",
         * "1" and "2".
         */
        fun newInstance(itemCount: Int): BaseDialogFragment =
            BaseDialogFragment().apply {
                arguments = Bundle().apply {
                    putInt(ARG_ITEM_COUNT, itemCount)
                }
            }
    }


    // This property is only valid between onCreateView and
    // onDestroyView.
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        _binding = FragmentBaseDialogListDialogBinding.inflate(inflater, container, false)
        return binding.root

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The list is looked up in this sheet's own view. When no list is
        // found, both lines do nothing.
        view.findViewById<RecyclerView>(R.id.list)?.layoutManager = LinearLayoutManager(requireActivity())
        // Without arguments the adapter is set to null. With arguments but no count key, getInt
        // returns 0 and the list is empty.
        view.findViewById<RecyclerView>(R.id.list)?.adapter = this.arguments?.getInt(ARG_ITEM_COUNT)
            ?.let { ItemAdapter(it) }

        if (activity != null)
            mFirebaseAnalytics = FirebaseAnalytics.getInstance(requireActivity())

    }

    /**
     * Holds the row's TextView from the item binding.
     */
    inner class ViewHolder internal constructor(binding: FragmentBaseDialogListDialogItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        internal val text: TextView = binding.text

    }

    inner class ItemAdapter internal constructor(private val mItemCount: Int) :
        RecyclerView.Adapter<ViewHolder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {

            return ViewHolder(
                FragmentBaseDialogListDialogItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            // Each row shows its own adapter position as text.
            holder.text.text = position.toString()
        }

        override fun getItemCount(): Int {
            return mItemCount
        }


    }

    fun setFirebaseEventLog(eventKey: String, paramKey: String, paramValue: String) {
        val bundle = Bundle()
        bundle.putString(paramKey, paramValue)


        if (mFirebaseAnalytics != null)
            mFirebaseAnalytics?.logEvent(eventKey, bundle)
    }

    /**
     * Clearing the binding drops the reference to the destroyed view. Reading binding after this
     * throws.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

}
