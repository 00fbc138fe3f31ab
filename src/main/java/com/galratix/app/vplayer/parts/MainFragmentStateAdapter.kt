/*
 * Gives ViewPager2 one page per Define.TabENum constant, in declaration order, with each
 * position's fragment taken from that constant's fragment property.
 */
package com.galratix.app.vplayer.parts

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.galratix.app.vplayer.define.Define

/*
 * ViewPager2で管理する表示ページのリストアダプター
 *
 * ファイル               : MainFragmentStateAdapter.kt
 */
class MainFragmentStateAdapter(
    fragmentActivity: FragmentActivity
) : FragmentStateAdapter(fragmentActivity) {

    override fun getItemCount(): Int {
        return Define.TabENum.values().count()
    }

    override fun createFragment(position: Int): Fragment {
        // Position must be below the constant count, which getItemCount guarantees.
        return Define.TabENum.values()[position].fragment
    }
}
