/*
 * Fills the top block of a monthly-subscription detail screen: thumbnail, release date, play time,
 * title with an optional campaign keyword, review stars, actress links, a sample-video link and
 * previous/next navigation. The constructor inflates the layout into this view and keeps a
 * ViewHolder as its tag. setValue first calls initView to clear text left from earlier data, then
 * binds one detail record. Clicks are forwarded to empty public hook methods that a subclass can
 * override. The star rating is handed to MonthlyDetailTopReviewImpl.setValue.
 */
package com.galratix.app.vplayer.parts.detail;

import android.app.Activity;
import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;
import com.galratix.app.vplayer.R;
import com.galratix.app.vplayer.entity.connection.monthly.GetMonthlyDetailEntity;

import java.util.ArrayList;

/**
 * 月額動画詳細トップコンテンツView
 *
 */
public class MonthlyDetailTopContentsImpl extends LinearLayout {

    /**
     * Children found once in the constructor; one is null when the layout lacks its id, so
     * setValue checks each before use. imageUrls is the only field changed after construction.
     */
    private static class ViewHolder {

        private final TextView titleText;
        private final TextView beginDate;
        private final TextView playeTimeText;
        private final MonthlyDetailTopReviewImpl review;
        private final TextView actress;
        private final TextView actressMore;
        private final ImageButton linkFreevideo;

        private final LinearLayout nextPrev;
        private final FrameLayout prevButton;
        private final FrameLayout nextButton;


        /**
         * Reused across setValue calls, where it is cleared rather than replaced; the thumbnail
         * listener reads it at click time, so it sees the images of the record bound last.
         */
        private ArrayList<String> imageUrls;

        ViewHolder(View view) {
            titleText = view.findViewById(R.id.digital_detail_title);
            beginDate = view.findViewById(R.id.digital_detail_start_date);
            playeTimeText = view.findViewById(R.id.digital_detail_total_time);
            review = view.findViewById(R.id.digital_detail_review_star);
            actress = view.findViewById(R.id.digital_detail_actress);
            actressMore = view.findViewById(R.id.digital_detail_actress_more);
            linkFreevideo = view.findViewById(R.id.digital_detail_link_freevideo);

            nextPrev = view.findViewById(R.id.digital_detail_prev_next);
            prevButton = view.findViewById(R.id.digital_detail_prev_story);
            nextButton = view.findViewById(R.id.digital_detail_next_story);
        }
    }

    private final NetworkImageView mImageView;

    public MonthlyDetailTopContentsImpl(Context context) {
        this(context, null);
    }

    public MonthlyDetailTopContentsImpl(Context context, AttributeSet attrs) {
        super(context, attrs);
        View rootView = LayoutInflater.from(context).inflate(R.layout.listitem_monthly_detail_top_contents, this);
        ViewHolder holder = new ViewHolder(rootView);
        mImageView = rootView.findViewById(R.id.digital_detail_thumbnail);
        rootView.setTag(holder);

    }

    /**
     * 表示を設定する
     *
     * @param monthlyContentDetail
     */
    public void setValue(final GetMonthlyDetailEntity.Data monthlyContentDetail, ImageLoader imageLoader, final Activity parentActivity) {
        final ViewHolder tag = (ViewHolder) getTag();
        // Resets title, review and actress first so values from a previously bound record do not
        // linger.
        initView();
        if (tag.imageUrls != null) {
            tag.imageUrls.clear();
        } else {
            tag.imageUrls = new ArrayList<>();
        }

        // サムネイル画像を表示する
        if (mImageView != null) {
            mImageView.setErrorImageResId(R.drawable.noimage);
            // Volley loads the image through the supplied ImageLoader, and the noimage drawable is
            // shown if loading fails.
            mImageView.setImageUrl(monthlyContentDetail.packageImageUrl, imageLoader);
            // The listener reads imageUrls when clicked, so the large image added below is
            // included; with no large image the click does nothing.
            mImageView.setOnClickListener(v -> {
                // サムネイル押下
                if (tag.imageUrls != null && !tag.imageUrls.isEmpty()) {
                    onThumbnailClick(tag.imageUrls);
                }
            });
        }

        if (monthlyContentDetail.largePackageImageUrl != null && !monthlyContentDetail.largePackageImageUrl.isEmpty()) {
            if (tag.imageUrls == null) {
                tag.imageUrls = new ArrayList<>();
            }
            tag.imageUrls.add(monthlyContentDetail.largePackageImageUrl);
        }

        //配信開始
        if (tag.beginDate != null) {
            // Takes the date part of begin and turns hyphens into slashes, e.g. "YYYY-MM-DD
            // hh:mm:ss" becomes "YYYY/MM/DD"; begin must be non-null and have at least three
            // hyphen-separated parts.
            String[] array = monthlyContentDetail.begin.split(" ")[0].split("-");
            tag.beginDate.setText(array[0] + "/" + array[1] + "/" + array[2]);
        }

        // 再生時間
        if (tag.playeTimeText != null) {
            // playTime is shown as minutes with the 分 suffix.
            String playTime = String.valueOf(monthlyContentDetail.playTime);
            tag.playeTimeText.setText(playTime + "分");
        }

        // タイトル、キーワード名
        if (tag.titleText != null) {
            // キャンペーン情報を取得する
            GetMonthlyDetailEntity.CampaignInfo info = monthlyContentDetail.getNowCampaignInfo();
            // With an active campaign the title becomes "【keyword】 title".
            if (info != null) {
                // キャンペーン名
                final StringBuilder sb = new StringBuilder();
                sb.append("【").append(info.campaignKeywordName).append("】");
                // length is taken before the space and title are appended, so the colour span
                // covers only the bracketed keyword; for keyword "ABC" it spans characters 0 to 5.
                int length = sb.length();
                final SpannableString title = new SpannableString(sb.append(" ").append(monthlyContentDetail.title).toString());
                title.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.orangered)), 0, length,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                tag.titleText.setText(title);

            } else {
                tag.titleText.setText(monthlyContentDetail.title);
            }
        }
        // レビュー
        if (tag.review != null) {
            tag.review.setValue(monthlyContentDetail.reviewPoint, monthlyContentDetail.reviewTotal, parentActivity);
        }
        // 女優名
        if (tag.actress != null) {
            // actressesがnullの可能性あり
            if (monthlyContentDetail.actresses != null && monthlyContentDetail.actresses.length > 0) {
                // Only the first actress is named; her id is kept as the view tag and cast back to
                // String on click, so it must be a String.
                tag.actress.setText(monthlyContentDetail.actresses[0].name);
                tag.actress.setVisibility(View.VISIBLE);
                tag.actress.setTag(monthlyContentDetail.actresses[0].id);
                tag.actress.setOnClickListener(v -> {
                    // 女優名
                    onActressClick((String) v.getTag());
                });

            } else {
                tag.actress.setVisibility(View.GONE);
                tag.actress.setOnClickListener(null);
            }
        }
        if (tag.actressMore != null) {
            // actressesがnullの可能性あり
            if (monthlyContentDetail.actresses != null && monthlyContentDetail.actresses.length > 1) {
                // The "more" link appears only with two or more actresses; otherwise it is hidden
                // and its listener removed.
                tag.actressMore.setVisibility(View.VISIBLE);
                tag.actressMore.setOnClickListener(v -> {
                    // 女優名（他） 押下ハンドラ
                    onActressMoreClick();
                });

            } else {
                tag.actressMore.setOnClickListener(null);
                tag.actressMore.setVisibility(View.GONE);
            }
        }
        if (tag.linkFreevideo != null) {
            // Hidden until the end of setValue, where sampleMovieFlag decides whether it shows;
            // the click reaches the hook only when a flash sample URL exists.
            tag.linkFreevideo.setVisibility(View.GONE);
            tag.linkFreevideo.setOnClickListener(v -> {
                // 無料動画へリンク
                if (monthlyContentDetail.sampleMovieFlagDetail != null && monthlyContentDetail.sampleMovieFlagDetail.flashSampleMovie != null) {
                    onClickLinkFreevideo(monthlyContentDetail.sampleMovieFlagDetail.flashSampleMovie, monthlyContentDetail.title);
                }
            });
        }
        // 前へ、次へ
        if (tag.nextPrev != null) {
            // The container starts hidden and is shown if either neighbour exists; a missing
            // neighbour's button becomes INVISIBLE rather than GONE, so it still keeps its space.
            tag.nextPrev.setVisibility(View.GONE);
            if (tag.prevButton != null) {
                if (monthlyContentDetail.prevContentId == null || monthlyContentDetail.prevContentId.isEmpty()) {
                    tag.prevButton.setVisibility(View.INVISIBLE);

                } else {
                    // Shop and id are read from the bound record when clicked, so content must be
                    // non-null by then.
                    tag.prevButton.setOnClickListener(v -> {
                        // 前へ
                        onClickPrev(monthlyContentDetail.content.shop, monthlyContentDetail.prevContentId);
                    });
                    tag.prevButton.setVisibility(View.VISIBLE);
                    tag.nextPrev.setVisibility(View.VISIBLE);
                }
            }
            if (tag.nextButton != null) {
                if (monthlyContentDetail.nextContentId == null || monthlyContentDetail.nextContentId.isEmpty()) {
                    tag.nextButton.setVisibility(View.INVISIBLE);

                } else {
                    tag.nextButton.setOnClickListener(v -> {
                        // 次へ
                        onClickNext(monthlyContentDetail.content.shop, monthlyContentDetail.nextContentId);
                    });
                    tag.nextButton.setVisibility(View.VISIBLE);
                    tag.nextPrev.setVisibility(View.VISIBLE);
                }
            }
        }
        if (monthlyContentDetail.sampleMovieFlag) {
            if (tag.linkFreevideo != null) {
                tag.linkFreevideo.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Blanks title and actress and resets the review stars; setValue calls it first, and an owner
     * can call it to clear the view without data.
     */
    public void initView() {
        ViewHolder holder = (ViewHolder) getTag();

        if (holder.titleText != null) {
            holder.titleText.setText("");
        }
        if (holder.review != null) {
            holder.review.initView();
        }
        if (holder.actress != null) {
            holder.actress.setText("");
            holder.actress.setVisibility(View.GONE);
        }
    }

    public void onThumbnailClick(ArrayList<String> imageUrls) {
    }

    public void onActressClick(String actressId) {
    }

    public void onActressMoreClick() {
    }

    public void onClickLinkFreevideo(String url, String title) {
    }

    public void onClickPrev(String shopName, String contentId) {
    }

    public void onClickNext(String shopName, String contentId) {
    }

}
