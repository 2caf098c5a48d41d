/*
 * Shows a fixed list of strings in a RecyclerView, one text row per item.
 */
package com.zenritec.recite.ui.learn.sujika

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zenritec.recite.R

class WordGroupAdapter(private val wordGroups: List<String>) : RecyclerView.Adapter<WordGroupAdapter.ViewHolder>() {

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * The cast requires the root of word_group_item to be a TextView; any other root throws
         * ClassCastException when a holder is created.
         */
        val textView: TextView = view as TextView
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.word_group_item, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // RecyclerView passes positions below getItemCount, which is the list size, so the index
        // stays in range.
        holder.textView.text = wordGroups[position]
    }

    override fun getItemCount(): Int = wordGroups.size
}
