/*
 * Shows one pickup item of the free video list: a network thumbnail, a play icon, a title and a
 * play count whose number is drawn bold and larger. The constructor inflates the item layout into
 * the view itself and stores a ViewHolder of its children as the view's tag. setValue reads that
 * tag back and fills the children from a PickupData entry, loading the thumbnail through the given
 * ImageLoader. Taps on the thumbnail or the play icon both call onClickPickup with the entry's
 * content id.
 */
package com.galratix.app.vplayer.parts.freevideo;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.StyleSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;
import com.galratix.app.vplayer.R;
import com.galratix.app.vplayer.entity.connection.freevideo.GetFreeTopEntity;
import com.galratix.app.vplayer.utility.StringUtil;

public class FreeVideoPickupImpl extends LinearLayout {

    /**
     * One bold span shared by every instance, created by the first constructor call and reused by
     * each play count label.
     */
    private static StyleSpan sBoldStyle;

    public FreeVideoPickupImpl(final Context context) {
        this(context, null);
    }

    public FreeVideoPickupImpl(final Context context, final AttributeSet attrs) {
        super(context, attrs);

        if (sBoldStyle == null) {
            sBoldStyle = new StyleSpan(Typeface.BOLD);
        }

        // With this view as parent and attachment on, inflate returns this view itself, so the tag
        // set next is the one getTag() reads in setValue.
        final View root = LayoutInflater.from(context).inflate(
                R.layout.listitem_free_video_pickup, this);
        root.setTag(new ViewHolder(root));
    }

    /**
     * Receives the content id from both click listeners set in setValue; it does nothing here.
     */
    public void onClickPickup(final String contentId) {

    }

    /**
     * セットする内容はコンテナー側からセットする.
     * クリックリスナー/サムネイル/ヘッディング名
     *
     * @param data
     */
    public void setValue(final GetFreeTopEntity.PickupData data, final ImageLoader imageUtil) {
        // Relies on the ViewHolder stored by the constructor; children are null-checked because
        // findViewById returns null for an id absent from the inflated layout.
        final ViewHolder holder = (ViewHolder) getTag();

        if (holder.imageView != null) {
            // The error image is set before the URL so a failed load already has a fallback
            // drawable.
            holder.imageView.setErrorImageResId(R.drawable.noimage);
            holder.imageView.setImageUrl(data.thumbnailUrl, imageUtil);
            holder.imageView.setOnClickListener(
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            onClickPickup(data.getContentId());
                        }
                    }
            );

            // プレイアイコンにもリスナーを
            holder.playIcon.setOnClickListener(
                    new View.OnClickListener() {
                        @Override
                        public void onClick(final View v) {
                            onClickPickup(data.getContentId());
                        }
                    }
            );
        }

        // タイトルのセット
        if (holder.titleText != null) {
            holder.titleText.setText(data.title);
        }

        // 再生回数を太字・大きめの文字で強調
        if (holder.playCount != null) {
            StringBuilder sb = new StringBuilder();
            sb.append(getResources().getString(R.string.free_pickup_play_count_label)).append(" ");

            // The count sits between the label plus a space and a space plus the unit, and start
            // and end bracket only the formatted number. For a 4-character label start is 5, and a
            // 5-character formatted count gives end 10, so both spans cover indices 5 to 9.
            final int start = sb.length();
            sb.append(StringUtil.moneyFormat(data.count));
            final int end = sb.length();
            final String labelText =
                    sb.append(" ").append(getResources().getString(R.string.free_pickup_play_count_unit)).toString();

            final Spannable span = new SpannableString(labelText);
            // EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge of the number outside the
            // styling.
            span.setSpan(sBoldStyle, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // getDimension returns pixels and AbsoluteSizeSpan(int) takes pixels, so the cast only
            // drops the fraction.
            span.setSpan(
                    new AbsoluteSizeSpan((int) getResources().getDimension(R.dimen.vplayer_text_size_medium)),
                    start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            holder.playCount.setText(span);
        }
    }

    /**
     * Looks up the child views once per item so setValue does not search the hierarchy on every
     * bind.
     */
    private static class ViewHolder {
        private NetworkImageView imageView;
        private ImageView playIcon;
        private TextView playCount;
        private TextView titleText;

        ViewHolder(final View v) {
            imageView = (NetworkImageView) v.findViewById(R.id.free_pickup_thumbnail);
            playIcon = (ImageView) v.findViewById(R.id.free_pickup_play_icon);
            titleText = (TextView) v.findViewById(R.id.free_pickup_title);
            playCount = (TextView) v.findViewById(R.id.free_pickup_play_count);
        }
    }
}
