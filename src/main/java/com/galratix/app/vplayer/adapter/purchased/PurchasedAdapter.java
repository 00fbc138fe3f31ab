/*
 * Shows purchased library items in a RecyclerView as list rows or grid cells, plus a loading
 * footer row at the end while more items are fetched. Rows live in the adapter's own
 * AsyncListDiffer: submitList, getCurrentList, getItemCount and binding all go through it rather
 * than through the list kept by the ListAdapter superclass. getItemViewType picks the layout per
 * row from the footer identity and stored preferences, onCreateViewHolder inflates the matching
 * layout, and the holders hand binding to bindListItem or bindGridItem. Taps and the heart button
 * are forwarded to the two listeners, while download status and favorite flags are written onto
 * the models in place and their rows redrawn.
 */
package com.galratix.app.vplayer.adapter.purchased;

import android.content.Context;
import android.net.Uri;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.AsyncListDiffer;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.galratix.app.common.DmmCommonUtil;
import com.galratix.app.movieplayer.define.Define;
import com.galratix.app.util.TaskExecutor;
import com.galratix.app.util.UiTask;
import com.galratix.app.util.WorkerTask;
import com.galratix.app.vplayer.R;
import com.galratix.app.vplayer.data.datastore.PurchasedCachePreferenceEntity;
import com.galratix.app.vplayer.data.datastore.PurchasedCachingStatus;
import com.galratix.app.vplayer.download.DownloadStatus;
import com.galratix.app.vplayer.fragment.purchased.bindingmodel.PurchasedBindingModel;
import com.galratix.app.vplayer.utility.preference.PurchasedViewStyle;

import java.security.InvalidParameterException;
import java.util.ArrayList;
import java.util.List;

public class PurchasedAdapter extends ListAdapter<PurchasedBindingModel, RecyclerView.ViewHolder> {

    /**
     * Rows match only when they are the same instance; matched rows count as unchanged when their
     * myLibraryId is equal.
     */
    private static DiffUtil.ItemCallback<PurchasedBindingModel> itemCallback = new DiffUtil.ItemCallback<PurchasedBindingModel>() {
        @Override
        public boolean areItemsTheSame(PurchasedBindingModel oldItem, PurchasedBindingModel newItem) {
            return oldItem == newItem;
        }

        @Override
        public boolean areContentsTheSame(PurchasedBindingModel oldItem, PurchasedBindingModel newItem) {
            return oldItem.getMyLibraryId() == newItem.getMyLibraryId();
        }
    };
    /**
     * Placeholder instance that marks the footer row; getItemViewType finds it by identity, and
     * the footer methods find it with contains and remove.
     */
    private final PurchasedBindingModel loadingModel = new PurchasedBindingModel();
    /**
     * Set when a footer is submitted and cleared when it is removed or the list is cleared; it
     * changes when the list is submitted, not when the differ has applied it.
     */
    private boolean loading = false;

    private AsyncListDiffer<PurchasedBindingModel> asyncListDiffer;

    /**
     * The ordinals of these constants serve as the RecyclerView view type numbers, so reordering
     * them changes the numbers that onCreateViewHolder and the grid span lookup compare against.
     */
    public enum ViewType {
        LIST_ITEM_VIEW_TYPE_CONTENT,
        GRID_ITEM_VIEW_TYPE_CONTENT,
        ITEM_VIEW_TYPE_LOADING
    }

    public interface OnItemClickListener {
        void onItemClick(View view, PurchasedBindingModel model);
    }

    public interface OnMarkingButtonClickListener {
        void onMarkingButtonClick(View view, PurchasedBindingModel model);
    }

    private final Context context;

    private final OnItemClickListener onItemClickListener;

    private final OnMarkingButtonClickListener onMarkingButtonClickListener;

    /**
     * super receives the same callback, but rows are read from the differ created here.
     */
    public PurchasedAdapter(Context con, OnItemClickListener onItemClickListener, OnMarkingButtonClickListener onMarkingButtonClickListener) {
        super(itemCallback);
        asyncListDiffer = new AsyncListDiffer<>(this, itemCallback);
        context = con;
        this.onItemClickListener = onItemClickListener;
        this.onMarkingButtonClickListener = onMarkingButtonClickListener;
    }

    /**
     * Any view type other than the three ordinals is rejected with InvalidParameterException.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == ViewType.LIST_ITEM_VIEW_TYPE_CONTENT.ordinal()) {
            return new ItemViewHolder(LayoutInflater.from(context).inflate(R.layout.listitem_purchased, parent, false));
        } else if (viewType == ViewType.GRID_ITEM_VIEW_TYPE_CONTENT.ordinal()) {
            return new GridItemViewHolder(LayoutInflater.from(context).inflate(R.layout.griditem_purchased, parent, false));
        } else if (viewType == ViewType.ITEM_VIEW_TYPE_LOADING.ordinal()) {
            return new LoadingViewHolder(LayoutInflater.from(context).inflate(R.layout.purchased_list_footer, parent, false));
        } else {
            throw new InvalidParameterException("Unexpected type: " + viewType);
        }
    }

    /**
     * Loading holders get no binding; the footer layout is shown as inflated.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ItemViewHolder) {
            ((ItemViewHolder) holder).bind(asyncListDiffer.getCurrentList().get(position));
        } else if (holder instanceof GridItemViewHolder) {
            ((GridItemViewHolder) holder).bind(asyncListDiffer.getCurrentList().get(position));
        }
    }

    @Override
    public int getItemCount() {
        return asyncListDiffer.getCurrentList().size();
    }

    @Override
    public int getItemViewType(int position) {
        // The footer is the row holding the placeholder instance. View style and cache
        // status are read from preferences on every call, so a change applies only to rows laid
        // out afterwards.
        if (asyncListDiffer.getCurrentList().get(position) == loadingModel) {
            return ViewType.ITEM_VIEW_TYPE_LOADING.ordinal();
        } else {
            // グリッド表示はキャッシュ作成済みの場合のみ
            return (PurchasedViewStyle.getPurchasedViewStyle(context) != PurchasedViewStyle.ViewStyleEnum.LIST && PurchasedCachePreferenceEntity.getStatus(context) == PurchasedCachingStatus.DONE) ?
                    ViewType.GRID_ITEM_VIEW_TYPE_CONTENT.ordinal() : ViewType.LIST_ITEM_VIEW_TYPE_CONTENT.ordinal();
        }
    }

    private class ItemViewHolder extends RecyclerView.ViewHolder {
        ItemViewHolder(View itemView) {
            super(itemView);
        }

        void bind(PurchasedBindingModel content) {
            bindListItem(itemView, content);
        }
    }

    private class GridItemViewHolder extends RecyclerView.ViewHolder {
        GridItemViewHolder(View itemView) {
            super(itemView);
        }

        void bind(PurchasedBindingModel content) {
            bindGridItem(itemView, content);
        }
    }

    private class LoadingViewHolder extends RecyclerView.ViewHolder {
        LoadingViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Grid cells show only the cover image, and a tap on it reports the whole cell view to the
     * item listener. A null model leaves the recycled view as it was.
     */
    private void bindGridItem(final View itemView, final PurchasedBindingModel content) {

        if (content == null) {
            return;
        }

        ImageView coverImage = itemView.findViewById(R.id.mylistGridItemImage);
        coverImage.setOnClickListener(v -> onItemClickListener.onItemClick(itemView, content));

        String url = null;
        // Only a URL whose parsed form has a host is loaded; otherwise url stays null and Glide
        // falls back to the images set below.
        if (content.getPackageImageUrl() != null && Uri.parse(content.getPackageImageUrl()).getHost() != null) {
            url = content.getPackageImageUrl();
        }

        Glide.with(this.context)
                .load(url)
                .placeholder(R.drawable.pake_nowprinting)
                .error(R.drawable.noimage)
                .dontAnimate()
                .into(coverImage);

    }

    /**
     * Fills a list row with the title and its reservation and quality prefixes, the expiry or
     * actors, the cover, the heart state and, for download items, a status icon fetched in the
     * background. Views are recycled, so each field is set or hidden on every call. A null model
     * returns early and leaves the old contents.
     */
    private void bindListItem(final View itemView, final PurchasedBindingModel content) {

        if (content == null) {
            return;
        }

        TextView title = itemView.findViewById(R.id.mylibListItemTxtTitle);
        ImageView coverImage = itemView.findViewById(R.id.mylistItemImage);
        TextView expired = itemView.findViewById(R.id.mylibListItemTxtDl);
        TextView actors = itemView.findViewById(R.id.searchListItemTxtActors);

        final ImageView downloadStatusLoading = itemView.findViewById(R.id.downloadLoading);
        final ImageView downloadStatusFailed = itemView.findViewById(R.id.downloadFailed);

        final ImageView marking = itemView.findViewById(R.id.list_marking);
        final RelativeLayout markingArea = itemView.findViewById(R.id.list_marking_tap_area);

        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClickListener.onItemClick(itemView, content);
            }
        });

        SpannableStringBuilder spannableString = new SpannableStringBuilder();
        title.setText(content.getTitle());
        title.setTag(content.getMyLibraryId());
        // The builder starts from the plain title, and each prefix below is inserted at index 0,
        // so the last one inserted ends up first.
        spannableString.append(title.getText());

        // An expiry text takes the place of the actors line; when there is none, the actors are
        // shown.
        if (DmmCommonUtil.isEmpty(content.getExpireScreenView())) {
            expired.setVisibility(View.GONE);
            actors.setVisibility(View.VISIBLE);
            actors.setText(content.getActors());
        } else {
            expired.setVisibility(View.VISIBLE);
            expired.setText(content.getExpireScreenView());
            actors.setVisibility(View.GONE);
        }

        // 予約
        if (content.isReserveFlag()) {
            String reserve = context.getString(R.string.my_list_title_reservation);
            spannableString.insert(0, reserve);
            spannableString.setSpan(new ForegroundColorSpan(0xffcc0000), 0, reserve.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        // 画質アイコンを表示する
        if (content.is8K()) {
            // Only one quality icon is shown, chosen in the order 8K, 4K, HD, HQ. The single
            // inserted space carries the ImageSpan, so a reserved 4K item reads icon, reservation
            // label, title.
            spannableString.insert(0, " ");
            spannableString.setSpan(new ImageSpan(context, R.drawable.layeared_ic_8k), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else if (content.is4K()) {
            spannableString.insert(0, " ");
            spannableString.setSpan(new ImageSpan(context, R.drawable.layeared_ic_4k), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else if (content.isHDDL() || content.isHDST()) {
            spannableString.insert(0, " ");
            spannableString.setSpan(new ImageSpan(context, R.drawable.layeared_ic_hd), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else if (content.isHQDL() || content.isHQST()) {
            spannableString.insert(0, " ");
            spannableString.setSpan(new ImageSpan(context, R.drawable.layeared_ic_hq), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        title.setText(spannableString);

        String url = null;
        // Same host check as in bindGridItem.
        if (content.getPackageImageUrl() != null && Uri.parse(content.getPackageImageUrl()).getHost() != null) {
            url = content.getPackageImageUrl();
        }

        Glide.with(this.context)
                .load(url)
                .placeholder(R.drawable.pake_nowprinting)
                .error(R.drawable.noimage)
                .dontAnimate()
                .into(coverImage);

        marking.setImageResource(content.isMarking() ? R.drawable.btn_heart_on : R.drawable.btn_heart_off);

        markingArea.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onMarkingButtonClickListener.onMarkingButtonClick(itemView, content);
            }
        });

        // Both status icons start hidden and the loading icon is tagged with this model, so a
        // recycled row does not show the previous item's icon.
        downloadStatusLoading.setVisibility(View.GONE);
        downloadStatusFailed.setVisibility(View.GONE);
        downloadStatusLoading.setTag(content);
        // Only rows whose transType matches the download play type query the status; other rows
        // keep both icons hidden.
        if (content.getTransType() != null && content.getTransType().equals(Define.PlayType.download.toString())) {
            final DownloadStatus status = new DownloadStatus();

            // The status is filled in by the WorkerTask and read by the UiTask passed with it.
            TaskExecutor.getInstance().runTask(new WorkerTask<Object>() {
                @Override
                public Object execute() {
                    status.updateContentsStatus(context, content.getMyLibraryId(), content.getProductId());
                    return kotlin.Unit.INSTANCE;
                }
            }, new UiTask<Object>() {
                @Override
                public void execute(Object param) {

                    // Only loading or failed results are written to the model; otherwise the model
                    // keeps any status set earlier, for example by updateDownloadStatus.
                    if (status.isContentsLoading()) {
                        content.setDownloadStatus(DownloadStatus.Status.LOADING);
                    }
                    if (status.isContentsFailed()) {
                        content.setDownloadStatus(DownloadStatus.Status.FAILED);
                    }

                    // The row may have been rebound to another item while the query ran; the tag
                    // set above then differs, and the icons are left alone.
                    if (downloadStatusLoading.getTag() != content) {
                        return;
                    }

                    DownloadStatus.Status downloadStatus = content.getDownloadStatus();
                    // A model without a status is treated as NONE.
                    DownloadStatus.Status currentStatus = downloadStatus == null ? DownloadStatus.Status.NONE : downloadStatus;
                    switch (currentStatus) {
                        case LOADING:
                            downloadStatusLoading.setVisibility(View.VISIBLE);
                            downloadStatusFailed.setVisibility(View.GONE);
                            break;
                        case FAILED:
                            downloadStatusLoading.setVisibility(View.GONE);
                            downloadStatusFailed.setVisibility(View.VISIBLE);
                            break;
                        case NONE:
                        default:
                            downloadStatusLoading.setVisibility(View.GONE);
                            downloadStatusFailed.setVisibility(View.GONE);
                            break;
                    }
                }
            });
        }

    }

    /**
     * The model is found in the current list and updated in place, and its row is rebound without
     * submitting a new list; a model not in the list is ignored.
     */
    public void updateDownloadStatus(PurchasedBindingModel model, DownloadStatus.Status status) {

        if (asyncListDiffer.getCurrentList().contains(model)) {
            int index = asyncListDiffer.getCurrentList().indexOf(model);
            asyncListDiffer.getCurrentList().get(index).setDownloadStatus(status);
            notifyItemChanged(index);
        }
    }

    /**
     * The current list is copied because the differ's list is not modifiable, and the footer is
     * appended only once.
     */
    public void addLoadingFooter() {
        List<PurchasedBindingModel> newList = new ArrayList<>(asyncListDiffer.getCurrentList());
        if (!newList.contains(loadingModel)) {
            newList.add(loadingModel);
            submitList(newList);

            this.loading = true;
        }
    }

    /**
     * Removes the footer through a new copied list; when there is no footer, nothing is submitted
     * and loading is unchanged.
     */
    public void removeLoadingFooter() {
        List<PurchasedBindingModel> newList = new ArrayList<>(asyncListDiffer.getCurrentList());
        if (newList.contains(loadingModel)) {
            newList.remove(loadingModel);
            submitList(newList);

            this.loading = false;
        }
    }

    public boolean isLoading() {
        return loading;
    }

    /**
     * Drops every row, footer included, and resets loading.
     */
    public void clear() {
        this.loading = false;
        asyncListDiffer.submitList(new ArrayList<>());
    }

    /**
     * Overridden so every submitted list, including the footer changes above, goes to the
     * adapter's own differ that getItemCount and binding read.
     */
    @Override
    public void submitList(List<PurchasedBindingModel> arrayList) {
        asyncListDiffer.submitList(arrayList);
    }

    @Override
    public List<PurchasedBindingModel> getCurrentList() {
        return asyncListDiffer.getCurrentList();
    }

    /**
     * Updates the heart state of the first row with this myLibraryId in place and redraws that
     * row; with no match, nothing happens.
     */
    public void updateFavorite(int myLibraryId, boolean isFavorite) {
        List<PurchasedBindingModel> currentList = asyncListDiffer.getCurrentList();
        for (PurchasedBindingModel model : currentList) {
            if (model.getMyLibraryId() == myLibraryId) {
                model.setMarking(isFavorite);
                notifyItemChanged(currentList.indexOf(model));
                break;
            }
        }
    }
}
