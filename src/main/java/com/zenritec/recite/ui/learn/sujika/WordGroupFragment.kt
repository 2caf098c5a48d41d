/*
 * A page fragment that inflates fragment_word_group. Once the view exists, it fills the view's
 * RecyclerView with a hard-coded list of six phrases, shown as a vertical list.
 */
package com.zenritec.recite.ui.learn.sujika

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zenritec.recite.R

class WordGroupFragment : Fragment() {
    lateinit var recyclerView: RecyclerView
    private lateinit var adapter: WordGroupAdapter
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_word_group, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // 初始化 RecyclerView
        recyclerView = view.findViewById(R.id.recyclerView)
        // LinearLayoutManager lays rows out vertically by default, and the fragment's context is
        // available here because the view is being created.
        recyclerView.layoutManager = LinearLayoutManager(context)

        // 绑定数据
        val wordGroups = listOf(
            "a perfect example",
            "perfect timing",
            "practice makes perfect",
            "the perfect crime",
            "a perfect fit",
            "in perfect condition"
        )
        // A new adapter is built on every onViewCreated call, so a recreated view gets fresh rows.
        adapter = WordGroupAdapter(wordGroups)
        recyclerView.adapter = adapter
    }
}
