/*
 * Displays a list of image URLs in a ViewPager2, loading each page's image with Glide. Callers
 * build it through newInstance, which rejects an empty list and packs the list, start page and
 * notes flag into the arguments bundle. onCreate unpacks those values, and onCreateView wires the
 * pager, the notice text visibility and the close button. The adapter diffs items by string
 * equality, and onDestroyView detaches it from the pager.
 */
package com.galratix.app.ui

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

import com.bumptech.glide.Glide
import com.galratix.app.common.R
import com.galratix.app.common.databinding.ViewImageViewerBinding

class ImagePagerFragment : Fragment() {
    lateinit var urlList: ArrayList<String>
    var currentPosition = FIRST_IMAGE_POSITION
    var isShownNotes = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The non-null assertions mean the fragment must be created through newInstance; without
        // arguments this throws before any view exists.
        urlList = arguments!!.getSerializable(ARG_URL_IMAGE_LIST) as ArrayList<String>
        currentPosition = arguments!!.getInt(ARG_FIRST_POSITION)
        isShownNotes = arguments!!.getBoolean(ARG_IS_SHOWN_NOTES)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_image_pager, container, false)

        val pager = view.findViewById<ViewPager2>(R.id.pager)!!

        val textView = view.findViewById<View>(R.id.notice_text_view)!!
        // INVISIBLE hides the notice but keeps its space in the layout, so the rest of the layout
        // does not shift when notes are off.
        textView.visibility = if (isShownNotes) View.VISIBLE else View.INVISIBLE

        view.findViewById<View>(R.id.close_button)!!
            .setOnClickListener {
                // Closing pops the most recent back-stack entry, so this fragment is expected to
                // have been shown as that entry.
                requireFragmentManager().popBackStack()
            }

        pager.adapter = ImagePagerAdapter(requireContext()).apply {
            submitList(urlList)
        }
        // Runs after submitList so the adapter already holds the items. With no animation, the
        // pager opens directly on the requested page.
        pager.setCurrentItem(currentPosition, false)

        return view
    }

    override fun onDestroyView() {
        // Dropping the adapter when the view is destroyed keeps the pager and its view holders
        // from outliving the view. The fragment instance itself can stay on the back stack.
        requireView().findViewById<ViewPager2>(R.id.pager)!!.adapter = null
        super.onDestroyView()
    }

    class ImagePagerAdapter(private val context: Context) :
        ListAdapter<String, ImageViewerViewHolder>(ITEM_CALLBACK) {

        companion object {
            /**
             * Both identity and content are plain URL equality, so two equal URLs count as the
             * same item.
             */
            private val ITEM_CALLBACK = object : DiffUtil.ItemCallback<String>() {
                override fun areItemsTheSame(oldItem: String, newItem: String): Boolean {
                    return oldItem == newItem
                }

                override fun areContentsTheSame(oldItem: String, newItem: String): Boolean {
                    return oldItem == newItem
                }
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImageViewerViewHolder {
            val binding = ViewImageViewerBinding.inflate(
                LayoutInflater.from(context),
                parent,
                false
            )
            return ImageViewerViewHolder(binding)
        }

        override fun onBindViewHolder(holder: ImageViewerViewHolder, position: Int) {
            holder.bind(getItem(position))
        }
    }

    class ImageViewerViewHolder(
        private val binding: ViewImageViewerBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(imageUrl: String?) {
            Glide.with(itemView.context)
                .load(imageUrl ?: "")
                .into(binding.photoView)
        }
    }

    interface OnCloseButtonPressedListener {
        fun onCloseButtonPressed()
    }

    companion object {
        private const val FIRST_IMAGE_POSITION = 0
        private const val ARG_URL_IMAGE_LIST = "arg_url_image_list"
        private const val ARG_FIRST_POSITION = "arg_first_position"
        private const val ARG_IS_SHOWN_NOTES = "arg_is_shown_notes"

        fun newInstance(
            urlList: ArrayList<String>,
            firstPosition: Int = FIRST_IMAGE_POSITION,
            isShownNotes: Boolean = false
        ) = ImagePagerFragment().apply {
            // Fails fast on an empty list, so the pager always has at least one page.
            if (urlList.isEmpty()) {
                throw IllegalStateException("urlList is NOT empty!!!")
            }
            arguments = Bundle().apply {
                // ArrayList is Serializable, which is why the parameter is an ArrayList and not a
                // List.
                putSerializable(ARG_URL_IMAGE_LIST, urlList)
                putInt(ARG_FIRST_POSITION, firstPosition)
                putBoolean(ARG_IS_SHOWN_NOTES, isShownNotes)
            }
        }
    }

}
