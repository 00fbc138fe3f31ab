/*
 * RecyclerView adapter for the list of other/settings rows, built by OtherItemTypeListFactory and
 * diffed off the main thread by AsyncListDiffer. On phones every login or version change rebuilds
 * the whole list through initList. On tablets changes go through setSelectedItem, which builds the
 * new list from currentList plus a selected item. oldVersionBindingModel caches the last version
 * state so that later login updates keep it. Row taps pass through a debouncing listener before
 * reaching onClickOtherItemListener.
 */
package com.galratix.app.digital.settings.ui.others

import android.content.Context
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.galratix.app.digital.auth.hostservice.DMMAuthHostService
import com.galratix.app.digital.settings.R
import com.galratix.app.digital.settings.ui.others.bindingmodel.OtherItemType
import com.galratix.app.digital.settings.ui.others.bindingmodel.OtherItemTypeListFactory
import com.galratix.app.digital.settings.ui.others.bindingmodel.VersionBindingModel
import com.galratix.app.digital.settings.ui.others.viewholder.OtherItemViewHolder
import com.galratix.app.digital.settings.ui.others.viewholder.TermsChildItemViewHolder
import com.galratix.app.digital.settings.ui.others.viewholder.TermsItemViewHolder
import com.galratix.app.digital.settings.ui.others.viewholder.VersionItemViewHolder

internal class OtherAdapter(
    private val context: Context,
    private val dmmAuthHostService: DMMAuthHostService
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val inflater = LayoutInflater.from(context)
    /**
     * currentList only changes once a submitted list's diff has been committed, so a list still
     * being diffed is not yet visible through it.
     */
    private val asyncListDiffer = AsyncListDiffer(this, diffCallback)

    /**
     * Null until updateVersionStatus first accepts a model; it is passed to every later rebuild so
     * the version row keeps its state.
     */
    private var oldVersionBindingModel: VersionBindingModel? = null

    private val isTablet by lazy { context.resources.getBoolean(R.bool.isTablet) }

    var onClickOtherItemListener: OnClickOtherItemListener? = null

    /**
     * Shared by all rows, so the debounce applies across the whole adapter, not per item.
     */
    private var lastClickTime = 0L

    private val internalOnClickOtherItemListener = object : OnClickOtherItemListener {
        //連続クリック防御
        private val THRESHOLD_IN_MILLIS = 200L
        // Dropped taps do not move lastClickTime, so the window counts from the last accepted tap:
        // an accepted tap at 1000 ms means one at 1150 ms is ignored (150 < 200) and one at 1250
        // ms goes through.
        override fun onClick(otherItemType: OtherItemType) {
            if (SystemClock.elapsedRealtime() - lastClickTime < THRESHOLD_IN_MILLIS) {
                return
            }
            lastClickTime = SystemClock.elapsedRealtime()
            onClickOtherItemListener?.onClick(otherItemType)
        }
    }

    val currentList: List<OtherItemType>
        get() = asyncListDiffer.currentList

    /**
     * Phone path: the list is built only from login state, the tablet flag and the version model,
     * with no selection.
     */
    fun initList(versionBindingModel: VersionBindingModel? = null) {
        asyncListDiffer.submitList(
            OtherItemTypeListFactory.create(
                dmmAuthHostService.isLogin(),
                isTablet,
                versionBindingModel,
            ),
        )
    }

    /**
     * On tablets the shown list is kept and Login or Logout is marked selected to match the
     * current state; on phones the list is rebuilt with the cached version model.
     */
    fun updateLoginStatus() {
        if (isTablet) {
            this.setSelectedItem(
                if (dmmAuthHostService.isLogin()) {
                    OtherItemType.Login
                } else {
                    OtherItemType.Logout
                },
            )
        } else {
            initList(oldVersionBindingModel)
        }
    }

    fun updateVersionStatus(versionBindingModel: VersionBindingModel) {
        // Returns early when existsNewVersion and appUpdateNotify both match the cached model, so
        // repeating the same status causes no rebuild; otherwise the model is cached before the
        // list is refreshed.
        if (oldVersionBindingModel?.existsNewVersion == versionBindingModel.existsNewVersion &&
            oldVersionBindingModel?.appUpdateNotify == versionBindingModel.appUpdateNotify
        ) {
            return
        }
        oldVersionBindingModel = versionBindingModel
        if (isTablet) {
            this.setSelectedItem(
                OtherItemType.Version(versionBindingModel),
            )
        } else {
            initList(versionBindingModel)
        }
    }

    /**
     * Does nothing on phones. On tablets the factory receives currentList, so the new list is
     * derived from what is on screen.
     */
    fun setSelectedItem(selectedItemType: OtherItemType) {
        if (!isTablet) {
            return
        }
        asyncListDiffer.submitList(
            OtherItemTypeListFactory.create(
                dmmAuthHostService.isLogin(),
                selectedItemType,
                currentList,
                oldVersionBindingModel,
            ),
        )
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The keys here must match the values returned by getItemViewType; any other value throws.
        return when (viewType) {
            VIEW_TYPE_ITEM -> {
                OtherItemViewHolder.create(
                    inflater,
                    parent,
                    false,
                )
            }
            VIEW_TYPE_VERSION -> {
                VersionItemViewHolder.create(
                    inflater,
                    parent,
                    false,
                )
            }
            VIEW_TYPE_TERMS -> {
                TermsItemViewHolder.create(
                    inflater,
                    parent,
                    false,
                )
            }
            VIEW_TYPE_TERMS_CHILD -> {
                TermsChildItemViewHolder.create(
                    inflater,
                    parent,
                    false,
                )
            }
            else -> throw IllegalArgumentException("invalid viewType: $viewType")
        }
    }

    override fun getItemCount(): Int {
        return asyncListDiffer.currentList.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val model = asyncListDiffer.currentList[position] ?: return
        // The plain item and terms-child holders bind any model, but the version and terms holders
        // bind only their matching subtype and otherwise stay unbound.
        if (holder is OtherItemViewHolder) {
            holder.bindTo(model, internalOnClickOtherItemListener)
        } else if (holder is VersionItemViewHolder) {
            if (model is OtherItemType.Version) {
                holder.bindTo(model, internalOnClickOtherItemListener)
            }
        } else if (holder is TermsItemViewHolder) {
            if (model is OtherItemType.Terms) {
                holder.bindTo(model, internalOnClickOtherItemListener)
            }
        } else if (holder is TermsChildItemViewHolder) {
            holder.bindTo(model, internalOnClickOtherItemListener)
        }
    }

    override fun getItemViewType(position: Int): Int {
        val model = asyncListDiffer.currentList[position]
        // Order matters: the specific subtypes are tested before the fallback, which maps every
        // other item to the plain row.
        return when {
            // 利用規約系は先にチェック
            model is OtherItemType.Terms -> VIEW_TYPE_TERMS
            model is OtherItemType.TermsOfUse -> VIEW_TYPE_TERMS_CHILD
            model is OtherItemType.PrivacyPolicy -> VIEW_TYPE_TERMS_CHILD
            // バージョンチェック系
            model is OtherItemType.Version -> VIEW_TYPE_VERSION
            else -> VIEW_TYPE_ITEM
        }
    }

    companion object {
        /**
         * Each view type needs a distinct value; the numbers carry no other meaning.
         */
        private const val VIEW_TYPE_TERMS = 2
        private const val VIEW_TYPE_TERMS_CHILD = 3
        private const val VIEW_TYPE_VERSION = 1
        private const val VIEW_TYPE_ITEM = 0

        private val diffCallback = object : DiffUtil.ItemCallback<OtherItemType>() {
            override fun areItemsTheSame(
                oldItem: OtherItemType,
                newItem: OtherItemType,
            ): Boolean {
                // Rows are matched by name resource, so a Version item with a new model counts as
                // the same row changed in place, not a removal plus an insertion.
                return oldItem.nameResId == newItem.nameResId
            }

            override fun areContentsTheSame(
                oldItem: OtherItemType,
                newItem: OtherItemType,
            ): Boolean {
                // Content equality relies on toString showing every display-relevant field; a
                // change that toString does not show will not rebind the row.
                return oldItem.toString() == newItem.toString()
            }
        }
    }
}
