/*
 * Builds one swipeable page per bookmark for a ViewPager. Each page shows a thumbnail, prefix
 * icons with an indented title, a struck-through earlier price, the current price, a price-change
 * end time and a campaign label. instantiateItem inflates a fresh layout for every page, adds it
 * to the container and returns the view itself as the page key. isViewFromObject matches that key,
 * and destroyItem removes it. Taps on a page's thumbnail or discount description go to the single
 * click listener given to the constructor. The prefix, campaign, indent and date helpers repeat
 * those of the list adapter.
 */
package com.galratix.app.vplayer.adapter.digitalbookmark;

import android.content.Context;
import android.graphics.Paint;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.style.LeadingMarginSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;
import com.galratix.app.common.DmmCommonUtil;
import com.galratix.app.vplayer.R;
import com.galratix.app.vplayer.entity.connection.digitalbookmark.GetDigitalBookMarkListEntity;
import com.galratix.app.vplayer.parts.PrefixView;
import com.galratix.app.vplayer.utility.BookmarkUtil;
import com.galratix.app.vplayer.utility.ConvertUtil;
import com.galratix.app.movieplayer.utility.ImageUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;

public class DigitalBookmarkPagerAdapter extends PagerAdapter  {

	/**
	 * Kept as passed, so getCount follows the list's current size. The ViewPager still needs a
	 * data-set change notification to rebuild its pages.
	 */
	private List<GetDigitalBookMarkListEntity.BookMark> mData;
	private ImageLoader mImageLoader;
	private Context mContext;
	/**
	 * Title indent gap in pixels, converted from 3dp and added to the prefix icons' measured
	 * width.
	 */
	private int mMarginLeft;
	/**
	 * Shared by every page's thumbnail and description area. Only the view passed to onClick tells
	 * the taps apart; the bookmark is not passed.
	 */
	private OnClickListener mListener; 

	public DigitalBookmarkPagerAdapter(Context context, List<GetDigitalBookMarkListEntity.BookMark> datas, ImageLoader loader, OnClickListener listener){
		mImageLoader = loader;
		mData = datas;
		mContext = context;
		mMarginLeft = ConvertUtil.dpToPx(context, 3);
		mListener = listener; 
	}
	
	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		final GetDigitalBookMarkListEntity.BookMark data = mData.get(position);

		LayoutInflater mInflater = (LayoutInflater)mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// A new layout per page with no recycling, so each view only needs setting where it should
		// differ from the layout's defaults.
		LinearLayout layout = (LinearLayout) mInflater.inflate(R.layout.listitem_digital_discount_bookmark, null);

		NetworkImageView thumbnail = ((NetworkImageView) layout.findViewById(R.id.bookmark_thumbnail));
		thumbnail.setErrorImageResId(R.drawable.noimage);
		if(data.packageImageUrl != null && mImageLoader != null){
			thumbnail.setImageUrl(
					ImageUtil.getHighQualityThumbnailUrl(data.packageImageUrl), 
					mImageLoader);
		}

		final PrefixView prefixView = ((PrefixView) layout.findViewById(R.id.bookmark_content_prefix));
		final Map<String, Boolean> prefix = normalizePrefix(data.prefix);
		prefixView.showPrefix(prefix);
		final TextView titleView = ((TextView) layout.findViewById(R.id.bookmark_content_title));
		final String title = data.title;
		// indent the title past the prefix icons once the prefix view has been measured
		titleView.post(new Runnable() {

			@Override
			public void run() {
				titleView.setText(createIndentedText(title,
						prefixView.getMeasuredWidth() + mMarginLeft,
						0));
			}
		});

		BookmarkUtil.setTransferTypeIconText((TextView) layout.findViewById(R.id.transferTypeTextView), data);

		TextView bookmarkPriceTextView = (TextView) layout.findViewById(R.id.bookmarkPriceTextView);
		// Here the earlier price shows whenever its string differs from activePrice. Unlike the
		// list adapter, both higher and lower values qualify, and the price is shown without money
		// formatting.
		if (data.enableFlag && (data.bookmarkPrice != null) &&
				(data.activePrice != null) && !data.bookmarkPrice.equals(data.activePrice)) {
			bookmarkPriceTextView.setText(data.bookmarkPrice + "円");
			TextPaint paint = bookmarkPriceTextView.getPaint();
			paint.setFlags(bookmarkPriceTextView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
			bookmarkPriceTextView.setVisibility(View.VISIBLE);
			paint.setAntiAlias(true);
		} else {
			bookmarkPriceTextView.setVisibility(View.GONE);
		}

		TextView priceTextView = (TextView) layout.findViewById(R.id.priceTextView);
		priceTextView.setText(data.getPrice());

		TextView campaignEndDateTimeTextView = (TextView) layout.findViewById(R.id.campaignEndDateTimeTextView);
		// The end time comes from priceChangeEndDate rather than the campaign map, and no period
		// check is made. When the value is null, the view keeps the visibility set in the layout.
		if (data.priceChangeEndDate != null) {
			campaignEndDateTimeTextView.setVisibility(View.VISIBLE);
			campaignEndDateTimeTextView.setText(getFormatedCampaignEndDateTime(data.priceChangeEndDate));
		}

		TextView campaignTextView = (TextView) layout.findViewById(R.id.campaignTextView);
		// Hidden by default. It is shown only when the first discount campaign has a
		// campaign_keyword_name, with no begin or end check.
		campaignTextView.setVisibility(View.GONE);
		Map<String, String> campaignMap = getCampaignMap(data);
		if (campaignMap != null) {
			if (campaignMap.containsKey("campaign_keyword_name")) {
				campaignTextView.setVisibility(View.VISIBLE);
				campaignTextView.setText(campaignMap.get("campaign_keyword_name"));
			}
		}
		LinearLayout discountDescriptionLayout = (LinearLayout) layout.findViewById(R.id.bookmark_discount_description_view);

		// Both areas share one listener, so the same handler runs for either tap.
		thumbnail.setOnClickListener(mListener);
		discountDescriptionLayout.setOnClickListener(mListener);

		// The page must be attached to the container here. The same view is returned and later
		// compared by isViewFromObject.
		container.addView(layout);
		return layout;
	}

	@Override
	public int getCount() {
		return mData.size();
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view.equals(object);
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		// Removes the view that instantiateItem returned as the page object.
		container.removeView((View) object);
	}


	private String getFormatedCampaignEndDateTime(String nonformatedDateTime) {
		// Empty or unparsable input gives an empty string. A valid value is reformatted to month,
		// day, weekday and hour:minute in the default locale and time zone.
		if (DmmCommonUtil.isEmpty(nonformatedDateTime)) {
			return "";
		}
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		Date d;
		try {
			d = sdf.parse(nonformatedDateTime);
		} catch (ParseException e) {
			return "";
		}
		SimpleDateFormat formatedSdf = new SimpleDateFormat("※MM月dd日（E）HH:mmまで");
		return formatedSdf.format(d);
	}

	/**
	 * Keeps only Boolean-valued entries and returns an empty map for null input.
	 */
	private static Map<String, Boolean> normalizePrefix(Map<String, Object> prefix){
		Map<String, Boolean> normalized = new HashMap<String, Boolean>();
		if(prefix == null){ return normalized; }

		Set<Entry<String,Object>> entrySet = prefix.entrySet();
		for (Entry<String, Object> entry : entrySet) {
			if(entry == null){ continue; }
			if(!(entry.getValue() instanceof Boolean)){ continue; }
			normalized.put(entry.getKey(), (Boolean)entry.getValue());
		}

		return normalized;		
	}

	private static SpannableString createIndentedText(String text, int marginFirstLine, int marginNextLines) {
		SpannableString result = new SpannableString(text);
		result.setSpan(new LeadingMarginSpan.Standard(marginFirstLine, marginNextLines), 0, text.length(), 0);
		return result;
	}

	/**
	 * Returns the first non-null inner map of discount_campaign, in that map's iteration order, or
	 * null when none exists.
	 */
	private static Map<String, String> getCampaignMap(GetDigitalBookMarkListEntity.BookMark bookmark) {
		if (bookmark == null) {
			return null;
		}
		if (bookmark.prefix == null) {
			return null;
		}

		@SuppressWarnings("unchecked")
		Map<String, Map<String, String>> discountCampaign = 
			(Map<String, Map<String, String>>)bookmark.prefix.get("discount_campaign");

		if (discountCampaign == null) {
			return null;
		}

		if (discountCampaign.size() == 0) {
			return null;
		}

		Set<Entry<String, Map<String, String>>> discountCampaigns = 
			discountCampaign.entrySet();

		for (Entry<String, Map<String, String>> campaign : discountCampaigns) {
			Map<String, String> campaignMap = campaign.getValue();
			if (campaignMap == null) {
				continue;
			}
			return campaignMap;
		}

		return null;
	}

}
