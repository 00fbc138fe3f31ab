/*
 * Shows the current app notice. Dagger injects the ViewModel factory on attach, then the view is
 * inflated. Each notice the ViewModel's LiveData emits is written into the binding variable.
 */
package com.galratix.app.digital.settings.ui.others.notice

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

import com.galratix.app.digital.settings.databinding.FragmentNoticeBinding

import dagger.android.support.AndroidSupportInjection

import javax.inject.Inject

class NoticeFragment : Fragment() {

    /**
     * Injection runs before super.onAttach, so viewModelFactory is set before onCreateView reads
     * it.
     */
    override fun onAttach(context: Context) {
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    @Inject
    lateinit var viewModelFactory: NoticeViewModelFactory

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        val binding = FragmentNoticeBinding.inflate(inflater, container, false)

        val noticeViewModel =
                ViewModelProvider(this, viewModelFactory).get(NoticeViewModel::class.java)
        // Tying the observer to viewLifecycleOwner makes the LiveData active only while the view
        // is started, which is what starts NoticeLiveData's fetch.
        noticeViewModel.noticeLiveData.observe(viewLifecycleOwner) {
            binding.bindingModel = it
        }

        return binding.root
    }

}
