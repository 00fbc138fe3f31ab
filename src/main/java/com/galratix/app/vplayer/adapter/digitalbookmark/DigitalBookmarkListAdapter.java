/*
 * Binds each bookmarked item into a reusable list row: thumbnail, prefix icons with an indented
 * title, five rating stars, a favourites count, a struck-through earlier price, the current price,
 * a campaign label and buy or basket buttons. getView resets every part of the row it touches on
 * each call, because the framework can hand back a recycled row that still holds another item's
 * state. Buy, add-to-basket and confirm-basket taps all go to one OnPurchaseClickListener set
 * through setOnPurchaseClickListener. When no listener is set, those taps do nothing. The static
 * helpers turn the bookmark's loosely typed prefix map into icon flags and a campaign map, and
 * reformat the campaign end time.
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
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;
import com.galratix.app.common.DmmCommonUtil;
import com.galratix.app.vplayer.DMMApplication;
import com.galratix.app.vplayer.R;
import com.galratix.app.vplayer.entity.connection.digitalbookmark.GetDigitalBookMarkListEntity;
import com.galratix.app.vplayer.entity.connection.digitalbookmark.GetDigitalBookMarkListEntity.BookMark;
import com.galratix.app.vplayer.parts.PrefixView;
import com.galratix.app.vplayer.utility.BookmarkUtil;
import com.galratix.app.vplayer.utility.ConvertUtil;
import com.galratix.app.movieplayer.utility.ImageUtil;
import com.galratix.app.vplayer.utility.StringUtil;
import com.galratix.app.vplayer.utility.TimeUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.EventListener;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;

public class DigitalBookmarkListAdapter extends ArrayAdapter<GetDigitalBookMarkListEntity.BookMark> {

	private LayoutInflater mLayoutInflater;
	private ImageLoader mImageLoader;
	/**
	 * Gap in pixels, converted from 3dp, that is added to the prefix icons' measured width to give
	 * the title's first-line indent.
	 */
	private int mMarginLeft;
	/**
	 * Receives the buy and basket taps. It may stay null, and every tap handler then returns
	 * early.
	 */
	private OnPurchaseClickListener mOnPurchaseClickListener;
	
	/**
	 * Passes 0 as the layout resource because getView inflates its own row layout. The list itself
	 * is handed to ArrayAdapter, which serves items through getItem.
	 */
	public DigitalBookmarkListAdapter(Context context, List<GetDigitalBookMarkListEntity.BookMark> bookmarks, ImageLoader loader) {
		super(context, 0, bookmarks);
		mLayoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		mImageLoader = loader;
		mMarginLeft = ConvertUtil.dpToPx(getContext(), 3);
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		final GetDigitalBookMarkListEntity.BookMark bookmark = getItem(position);
		View view = null;
		// Inflates only when no recycled row is offered. Otherwise the old row is reused, and each
		// section below overwrites whatever it last showed.
		if(convertView == null){
			view = mLayoutInflater.inflate(R.layout.listitem_digital_bookmark, null);
		}else{
			view = convertView;
		}
		
		final CheckBox isDeleteCb = (CheckBox) view.findViewById(R.id.isDeleteCheckbox);
		// The checked state is stored on the bookmark rather than the view, so it survives
		// scrolling. The listener is replaced on each bind, so a recycled checkbox writes to the
		// bookmark now shown and not to the one it held before.
		isDeleteCb.setChecked(bookmark.isDelete);
		isDeleteCb.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				bookmark.isDelete = isDeleteCb.isChecked();
			}
		});
		
		NetworkImageView thumbnail = ((NetworkImageView) view.findViewById(R.id.bookmark_thumbnail));
		thumbnail.setErrorImageResId(R.drawable.noimage);
		// Without a URL or a loader, a null URL is set so that a recycled row drops the previous
		// item's image request.
		if(bookmark.packageImageUrl != null && mImageLoader != null){
			thumbnail.setImageUrl(
					ImageUtil.getHighQualityThumbnailUrl(bookmark.packageImageUrl), 
					mImageLoader);
		}else{
			thumbnail.setImageUrl(null, mImageLoader);
		}
		
		final PrefixView prefixView = ((PrefixView) view.findViewById(R.id.bookmark_content_prefix));
		// Only Boolean entries of the prefix map become icon flags. Other values, such as the
		// nested discount campaign map, are left out.
		final Map<String, Boolean> prefix = normalizePrefix(bookmark.prefix);
		prefixView.showPrefix(prefix);
		final TextView titleView = ((TextView) view.findViewById(R.id.bookmark_content_title));
		final String title = bookmark.title;
		// indent the title past the prefix icons once the prefix view has been measured
		titleView.post(new Runnable() {
			
			@Override
			public void run() {
				// Only the first line is indented, so wrapped lines of a long title start at the
				// left edge beneath the icons.
				titleView.setText(createIndentedText(title,
						prefixView.getMeasuredWidth() + mMarginLeft, 
						0));
			}
		});
		
		LinearLayout purchaseLayout = (LinearLayout) view.findViewById(R.id.bookmark_purchase_layout);
		// Made visible first because a recycled row may have been hidden. INVISIBLE rather than
		// GONE keeps the layout's space for the purchase area.
		purchaseLayout.setVisibility(View.VISIBLE);
		if (bookmark.isToukenLimited) {
			purchaseLayout.setVisibility(View.INVISIBLE);
		}
		
		final TextView reviewCountTextView = (TextView) view.findViewById(R.id.reviewCountTextView);
		ImageView reviewStar1 = (ImageView) view.findViewById(R.id.review_star_1);
		ImageView reviewStar2 = (ImageView) view.findViewById(R.id.review_star_2);
		ImageView reviewStar3 = (ImageView) view.findViewById(R.id.review_star_3);
		ImageView reviewStar4 = (ImageView) view.findViewById(R.id.review_star_4);
		ImageView reviewStar5 = (ImageView) view.findViewById(R.id.review_star_5);
		
		// A zero review total hides the count and all five stars. Any other total shows them all
		// again, undoing a recycled row's hidden state.
		if (bookmark.reviewTotal == 0) {
			reviewCountTextView.setVisibility(View.GONE);
			reviewStar1.setVisibility(View.GONE);
			reviewStar2.setVisibility(View.GONE);
			reviewStar3.setVisibility(View.GONE);
			reviewStar4.setVisibility(View.GONE);
			reviewStar5.setVisibility(View.GONE);
		} else {
			reviewCountTextView.setVisibility(View.VISIBLE);
			reviewStar1.setVisibility(View.VISIBLE);
			reviewStar2.setVisibility(View.VISIBLE);
			reviewStar3.setVisibility(View.VISIBLE);
			reviewStar4.setVisibility(View.VISIBLE);
			reviewStar5.setVisibility(View.VISIBLE);
			
			reviewCountTextView.setText("("+String.valueOf(bookmark.reviewTotal)+")");
			// Each 0.5 band of reviewPoint adds half a star. For example, 3.2 falls in the
			// below-3.5 branch and gives three full and two grey stars. A value of 3.7 falls in
			// the below-4.0 branch and gives three full, one half and one grey star. Anything of
			// 5.0 or more fills all five, and anything below 0.5 leaves all five grey.
			double ratePoint = bookmark.reviewPoint;
			if (ratePoint < 0.5) {
				reviewStar1.setImageResource(R.drawable.icon_evaluation_glay);
				reviewStar2.setImageResource(R.drawable.icon_evaluation_glay);
				reviewStar3.setImageResource(R.drawable.icon_evaluation_glay);
				reviewStar4.setImageResource(R.drawable.icon_evaluation_glay);
				reviewStar5.setImageResource(R.drawable.icon_evaluation_glay);
			} else if (ratePoint < 1.0) {
				reviewStar1.setImageResource(R.drawable.icon_evaluation_half);
				reviewStar2.setImageResource(R.drawable.icon_evaluation_glay);
				reviewStar3.setImageResource(R.drawable.icon_evaluation_glay);
				reviewStar4.setImageResource(R.drawable.icon_evaluation_glay);
				reviewStar5.setImageResource(R.drawable.icon_evaluation_glay);
			} else if (ratePoint < 1.5) {
				reviewStar1.setImageResource(R.drawable.icon_evaluation_yellow);
				reviewStar2.setImageResource(R.drawable.icon_evaluation_glay);
				reviewStar3.setImageResource(R.drawable.icon_evaluation_glay);
				reviewStar4.setImageResource(R.drawable.icon_evaluation_glay);
				reviewStar5.setImageResource(R.drawable.icon_evaluation_glay);
			} else if (ratePoint < 2.0) {
				reviewStar1.setImageResource(R.drawable.icon_evaluation_yellow);
				reviewStar2.setImageResource(R.drawable.icon_evaluation_half);
				reviewStar3.setImageResource(R.drawable.icon_evaluation_glay);
				reviewStar4.setImageResource(R.drawable.icon_evaluation_glay);
				reviewStar5.setImageResource(R.drawable.icon_evaluation_glay);
			} else if (ratePoint < 2.5) {
				reviewStar1.setImageResource(R.drawable.icon_evaluation_yellow);
				reviewStar2.setImageResource(R.drawable.icon_evaluation_yellow);
				reviewStar3.setImageResource(R.drawable.icon_evaluation_glay);
				reviewStar4.setImageResource(R.drawable.icon_evaluation_glay);
				reviewStar5.setImageResource(R.drawable.icon_evaluation_glay);
			} else if (ratePoint < 3.0) {
				reviewStar1.setImageResource(R.drawable.icon_evaluation_yellow);
				reviewStar2.setImageResource(R.drawable.icon_evaluation_yellow);
				reviewStar3.setImageResource(R.drawable.icon_evaluation_half);
				reviewStar4.setImageResource(R.drawable.icon_evaluation_glay);
				reviewStar5.setImageResource(R.drawable.icon_evaluation_glay);
			} else if (ratePoint < 3.5) {
				reviewStar1.setImageResource(R.drawable.icon_evaluation_yellow);
				reviewStar2.setImageResource(R.drawable.icon_evaluation_yellow);
				reviewStar3.setImageResource(R.drawable.icon_evaluation_yellow);
				reviewStar4.setImageResource(R.drawable.icon_evaluation_glay);
				reviewStar5.setImageResource(R.drawable.icon_evaluation_glay);
			} else if (ratePoint < 4.0) {
				reviewStar1.setImageResource(R.drawable.icon_evaluation_yellow);
				reviewStar2.setImageResource(R.drawable.icon_evaluation_yellow);
				reviewStar3.setImageResource(R.drawable.icon_evaluation_yellow);
				reviewStar4.setImageResource(R.drawable.icon_evaluation_half);
				reviewStar5.setImageResource(R.drawable.icon_evaluation_glay);	
			} else if (ratePoint < 4.5) {
				reviewStar1.setImageResource(R.drawable.icon_evaluation_yellow);
				reviewStar2.setImageResource(R.drawable.icon_evaluation_yellow);
				reviewStar3.setImageResource(R.drawable.icon_evaluation_yellow);
				reviewStar4.setImageResource(R.drawable.icon_evaluation_yellow);
				reviewStar5.setImageResource(R.drawable.icon_evaluation_glay);
			} else if (ratePoint < 5.0) {
				reviewStar1.setImageResource(R.drawable.icon_evaluation_yellow);
				reviewStar2.setImageResource(R.drawable.icon_evaluation_yellow);
				reviewStar3.setImageResource(R.drawable.icon_evaluation_yellow);
				reviewStar4.setImageResource(R.drawable.icon_evaluation_yellow);
				reviewStar5.setImageResource(R.drawable.icon_evaluation_half);
			} else {
				reviewStar1.setImageResource(R.drawable.icon_evaluation_yellow);
				reviewStar2.setImageResource(R.drawable.icon_evaluation_yellow);
				reviewStar3.setImageResource(R.drawable.icon_evaluation_yellow);
				reviewStar4.setImageResource(R.drawable.icon_evaluation_yellow);
				reviewStar5.setImageResource(R.drawable.icon_evaluation_yellow);
			}
		}
		
		final TextView bookmarkCountTextView = (TextView) view.findViewById(R.id.bookmarkCountTextView);
		if (bookmark.othersBookmarkCount == 0) {
			bookmarkCountTextView.setVisibility(View.GONE);
		} else {
			bookmarkCountTextView.setVisibility(View.VISIBLE);
			// The leading separator is added only when the review count and stars are visible
			// before it. With no reviews, the text starts without it.
			if (bookmark.reviewTotal == 0) {
				bookmarkCountTextView.setText("お気に入り : " + StringUtil.moneyFormat(bookmark.othersBookmarkCount) + "人");
			} else {
				bookmarkCountTextView.setText(" | お気に入り : " + StringUtil.moneyFormat(bookmark.othersBookmarkCount) + "人");
			}
		}
		
		BookmarkUtil.setTransferTypeIconText((TextView) view.findViewById(R.id.transferTypeTextView), bookmark);
		
		TextView bookmarkPriceTextView = (TextView) view.findViewById(R.id.bookmarkPriceTextView);
		// The earlier price is shown struck through only for an enabled item whose bookmarkPrice,
		// read as an integer, is above activePrice. For example, 1980 against 1480 shows it. An
		// equal or lower value, or an empty bookmarkPrice, hides it.
		if (bookmark.enableFlag && (bookmark.bookmarkPrice != null) && (!bookmark.bookmarkPrice.isEmpty()) &&
				(bookmark.activePrice != null) && (Integer.valueOf(bookmark.bookmarkPrice)).compareTo(Integer.valueOf(bookmark.activePrice)) > 0) {
			bookmarkPriceTextView.setText(StringUtil.moneyFormat(bookmark.bookmarkPrice) + "円");
			TextPaint paint = bookmarkPriceTextView.getPaint();
			// Adds strike-through to the paint flags the view already has rather than replacing
			// them.
			paint.setFlags(bookmarkPriceTextView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
			bookmarkPriceTextView.setVisibility(View.VISIBLE);
			paint.setAntiAlias(true);
		} else {
			bookmarkPriceTextView.setVisibility(View.GONE);
		}
		
		TextView priceTextView = (TextView) view.findViewById(R.id.priceTextView);
		priceTextView.setText(bookmark.getPrice());
		
		TextView campaignTextView = (TextView) view.findViewById(R.id.campaignTextView);
		TextView campaignEndDateTimeTextView = (TextView) view.findViewById(R.id.campaignEndDateTimeTextView);
		// Null when the prefix holds no usable discount campaign; getCampaignMap explains how one
		// is chosen.
		Map<String, String> campaignMap = getCampaignMap(bookmark);
		TextView buyButton = (TextView) view.findViewById(R.id.purchaseImageButton);
		ImageView digitalBookmarkAddBasketButton = (ImageView) view.findViewById(R.id.digital_bookmark_add_basket_button);
		ImageView digitalBookmarkConfirmBasketButton = (ImageView) view.findViewById(R.id.digital_bookmark_confirm_basket_button);
		// Disabled items and items flagged isUnavailableForeign get no campaign text and no buy or
		// basket buttons, so all five views are hidden.
		if (!bookmark.enableFlag || bookmark.isUnavailableForeign) {
			campaignTextView.setVisibility(View.GONE);
			campaignEndDateTimeTextView.setVisibility(View.GONE);
			buyButton.setVisibility(View.GONE);
			digitalBookmarkAddBasketButton.setVisibility(View.GONE);
			digitalBookmarkConfirmBasketButton.setVisibility(View.GONE);
		} else {
			// The campaign label and end time appear only while TimeUtil.isValidPeriod accepts the
			// application's server time against the campaign's begin and end strings.
			if (campaignMap != null && TimeUtil.isValidPeriod(
					DMMApplication.serverTime,
					campaignMap.get("begin"),
					campaignMap.get("end")
					)) {
				campaignTextView.setVisibility(View.VISIBLE);
				campaignEndDateTimeTextView.setVisibility(View.VISIBLE);
				campaignTextView.setText(campaignMap.get("campaign_keyword_name"));
				campaignEndDateTimeTextView.setText(getFormatedCampaignEndDateTime(campaignMap.get("end")));
			} else {
				campaignTextView.setVisibility(View.GONE);
				campaignEndDateTimeTextView.setVisibility(View.GONE);
			}

			buyButton.setVisibility(View.VISIBLE);
			buyButton.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					fireOnPurchaseClick(bookmark);
				}
			});

			// addBasket decides which basket button an enabled item shows. Exactly one of the two
			// is visible.
			if (bookmark.addBasket) {
				digitalBookmarkAddBasketButton.setVisibility(View.GONE);
				digitalBookmarkConfirmBasketButton.setVisibility(View.VISIBLE);
				digitalBookmarkConfirmBasketButton.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						if (mOnPurchaseClickListener == null) {
							return;
						}
						mOnPurchaseClickListener.onConfirmBasketClick();
					}
				});
			} else {
				digitalBookmarkAddBasketButton.setVisibility(View.VISIBLE);
				// Re-enabled on every bind because an earlier tap disabled this view, possibly for
				// a different item before the row was recycled.
				digitalBookmarkAddBasketButton.setClickable(true);
				digitalBookmarkAddBasketButton.setFocusable(true);
				digitalBookmarkConfirmBasketButton.setVisibility(View.GONE);
				digitalBookmarkAddBasketButton.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						if (mOnPurchaseClickListener == null) {
							return;
						}
						if (bookmark == null) {
							return;
						}
						// Disabling the button before the callback stops repeated taps from adding
						// the item again. It becomes clickable only when the row is bound again.
						// The tapped view is passed on so the listener can act on it.
						v.setClickable(false);
						v.setFocusable(false);
						mOnPurchaseClickListener.onAddBasketClick(bookmark, v);
					}
				});
			}
		}

		return view;
	}
	
	public void setOnPurchaseClickListener(OnPurchaseClickListener listener){
		mOnPurchaseClickListener = listener;
	}
	
	/**
	 * Forwards a buy tap. It returns quietly when no listener is set or the bookmark is null.
	 */
	private void fireOnPurchaseClick(BookMark bookmark){
		if(mOnPurchaseClickListener == null){ return; }
		if(bookmark == null){ return; }
		mOnPurchaseClickListener.onPurchaseClick(bookmark);
	}

	/**
	 * Callbacks for the row's three action buttons. The buy callback receives the item. The
	 * add-to-basket callback receives the item and the tapped view, which arrives already
	 * disabled. The confirm-basket callback carries no item.
	 */
	public interface OnPurchaseClickListener extends EventListener{
		public void onPurchaseClick(BookMark bookmark);

		public void onAddBasketClick(BookMark bookmark, View clickedView);

		public void onConfirmBasketClick();
	}
	
	/**
	 * Returns a new map even for null input, so callers need no null check. Entries whose value is
	 * not a Boolean, including null values, are skipped.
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
	
	/**
	 * Returns the first non-null value in the prefix's discount_campaign map, following that map's
	 * iteration order. It returns null when the bookmark, its prefix or that map is null or empty.
	 * Callers read the begin, end and campaign_keyword_name keys from the result.
	 */
	private static Map<String, String> getCampaignMap(BookMark bookmark) {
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
	
	/**
	 * Parses a yyyy-MM-dd HH:mm:ss string and rewrites it as month, day, weekday and hour:minute,
	 * wrapped in the pattern's leading mark and trailing text. Weekday names follow the default
	 * locale. Both formats use the default time zone, so the clock time is not shifted. Empty or
	 * unparsable input gives an empty string, which leaves the label blank.
	 */
	private String getFormatedCampaignEndDateTime(String nonformatedDateTime) {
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
	 * Applies one LeadingMarginSpan over the whole text. The first line is pushed right by
	 * marginFirstLine pixels and every later line by marginNextLines.
	 */
	private static SpannableString createIndentedText(String text, int marginFirstLine, int marginNextLines) {
		SpannableString result = new SpannableString(text);
		result.setSpan(new LeadingMarginSpan.Standard(marginFirstLine, marginNextLines), 0, text.length(), 0);
		return result;
	}
}
