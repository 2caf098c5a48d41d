/*
 * Plain AppCompatActivity version of the word-detail screen. It inflates activity_sujika, looks up
 * its header views, tabs and pager by id, and wires the pager to WordDetailsPagerAdapter with
 * titled tabs. It attaches no offset listener of its own.
 */
package com.zenritec.recite.ui.learn.sujika

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.zenritec.recite.R

class SujikaActivity : AppCompatActivity() {
    lateinit var appBarLayout: AppBarLayout
    lateinit var fullWordCard: View
    lateinit var imageSection: ImageView
    lateinit var tabLayout: TabLayout
    lateinit var viewPager: ViewPager2
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must come before the findViewById calls below, which would otherwise find nothing to
        // assign to the non-null lateinit fields.
        setContentView(R.layout.activity_sujika)

        // 初始化控件
        appBarLayout = findViewById(R.id.appBarLayout)
        fullWordCard = findViewById(R.id.fullWordCard)
        imageSection = findViewById(R.id.imageSection)
        tabLayout = findViewById(R.id.tabLayout)
        viewPager = findViewById(R.id.viewPager)

        // 设置 ViewPager
        setupViewPager()
    }

    /**
     * Each call creates a fresh adapter and attaches a new TabLayoutMediator, which builds one tab
     * for each of the adapter's four items using the titles below.
     */
    fun setupViewPager() {
        // 设置 ViewPager2 的适配器
        val adapter = WordDetailsPagerAdapter(this)
        viewPager.adapter = adapter

        // 绑定 TabLayout 和 ViewPager2
        TabLayoutMediator(tabLayout, viewPager) { tab, position ->
            // 根据需求设置 Tab 的标题
            tab.text = when (position) {
                0 -> "词组"
                1 -> "词根"
                2 -> "派生词"
                3 -> "助记"
                else -> "Tab ${position + 1}"
            }
        }.attach()
    }

    companion object {
        /**
         * Starts SujikaActivity with an explicit intent and no extras.
         */
        fun start(context: Context) {
            val intent = Intent(context, SujikaActivity::class.java)
            context.startActivity(intent)
        }
    }
}
