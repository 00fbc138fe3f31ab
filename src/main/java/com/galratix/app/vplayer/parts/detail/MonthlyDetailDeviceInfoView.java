/*
 * Builds a device-support table for the monthly detail screen. For each device item it shows a
 * title and stacked playback rows (format icons plus a bitrate or quality label, with a file size
 * for downloads) in one of three row containers: main, sub or sub2. setValue and its PS and Meta
 * Quest wrappers fill the containers directly. setTvValue instead stores three TV items and lets
 * the device spinner drive generateTvBitrateTable, which sets titles per TV maker and hands off to
 * setActvilaValue for the main container and setHtml5TvValue for the sub container. The format
 * legend, the unsupported notice and the cast description are shared by every path, so each fill
 * resets them first. Click listeners are bound only during a fill, so they must be set before it.
 */
package com.galratix.app.vplayer.parts.detail;

import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galratix.app.vplayer.R;
import com.galratix.app.vplayer.adapter.detail.TvDevice;
import com.galratix.app.vplayer.adapter.detail.TvDeviceAdapter;
import com.galratix.app.vplayer.listener.TvDeviceSpinnerListener;
import com.galratix.app.vplayer.parts.store.TvDeviceSpinner;
import com.galratix.app.vplayer.utility.StringUtil;
import com.galratix.app.vplayer.utility.preference.TvDevicePreferenceUtil;

import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

/**
 * 定額詳細画面の対応状況を管理するクラス.
 */
public class MonthlyDetailDeviceInfoView extends LinearLayout {
  /** TOP1つ目 */
  private TextView mTextView;
  /** TOP2つ目 */
  private TextView mSubTextView;
  /** Sub2つ目のtitleを表示するview */
  private TextView mSub2TextView;
  /** 詳細説明 */
  private TextView mAttentionView;
  /** 対応しないText */
  private TextView mUnSupportedView;
  /** HDダウンロード画質をしめすView */
  private RelativeLayout mHdDownloadView;
  /** HDストリーミング画質をしめすView */
  private RelativeLayout mHdStreamingView;
  /** ダウンロード画質をしめすView */
  private RelativeLayout mDownloadView;
  /** ストリーミング画質をしめすView */
  private RelativeLayout mStreamingView;
  /** TOP1つ目のView */
  private RelativeLayout mRateView;
  /** Sub1つ目のView */
  private RelativeLayout mSubRateView;
  /** Sub2つ目のView */
  private RelativeLayout mSub2RateView;
  /** ps5プレイ時の注意書き */
  private TextView mCopyRightView;
  /** cast説明の表示View */
  private RelativeLayout mCastDescriptionView;
  /** キャスト対応説明のリンク説明表示テキスト */
  private TextView mChromeCastDescriptionText;
  /** Html5TVの説明表示ビュー */
  private RelativeLayout mHtml5TVDescriptionView;
  /** Html5TVの説明表示テキスト */
  private TextView mHtml5TVDescriptionText;
  /** Html5TVのサブタイトル */
  private TextView mHtml5TVSubTitle;
  /** セレクトアレイを保持したレイアウト */
  private LinearLayout mTvOptionLayout;
  /** selectを表示するスピナー */
  private TvDeviceSpinner mTvDeviceSpinner;
  /** キャスト説明テキストのクリックリスナー */
  public OnClickListener mCastOnClickListener;
  /**
   * Bound to the HTML5 TV description text only inside generateTvBitrateTable, so a listener set
   * later reaches the text at the next spinner selection, not before.
   */
  public OnClickListener mHtml5TVOnClickListener;

  /**
   * The TV items are kept by setTvValue for later spinner callbacks. generateTvBitrateTable
   * dereferences them and overwrites their title fields, so they are null until setTvValue runs
   * and are changed by each selection.
   */
  private MonthlyDetailDeviceImpl.MonthlyDetailDeviceItem actvilaItem;
  /**
   * html5TVItem is read only for its streaming flags, which decide HTML5-only mode and whether any
   * TV streaming exists. The sub-container rows come from html5TV4kItem.
   */
  private MonthlyDetailDeviceImpl.MonthlyDetailDeviceItem html5TVItem;
  private MonthlyDetailDeviceImpl.MonthlyDetailDeviceItem html5TV4kItem;
  /** html5TV only の作品かどうか */
  private boolean isHtml5TvOnly = false;
  /** context */
  private Context mContext;

  /**
   * Both constructors go through init, so the inflated children exist whether the view is built in
   * code or from XML.
   */
  public MonthlyDetailDeviceInfoView(Context context) {
    super(context);
    init(context);
  }

  public MonthlyDetailDeviceInfoView(Context context, AttributeSet attrs) {
    super(context, attrs);
    init(context);
  }

  private void init(Context context) {
    mContext = context;
    LayoutInflater inflater = LayoutInflater.from(context);

    // Inflating with this as root attaches the layout's children to this LinearLayout. The lookups
    // below therefore search those children.
    View layout = inflater.inflate(R.layout.view_monthly_device_info, this);

    mTextView = (TextView) layout.findViewById(R.id.device_title);
    mSubTextView = (TextView) layout.findViewById(R.id.sub_device_title);
    mSubTextView.setVisibility(GONE);

    mSub2TextView = (TextView) layout.findViewById(R.id.sub2_device_title);
    mSub2TextView.setVisibility(GONE);

    mAttentionView = (TextView) layout.findViewById(R.id.attention_title);
    mAttentionView.setVisibility(GONE);
    mUnSupportedView = (TextView) layout.findViewById(R.id.unsupported_view);

    mHdDownloadView = (RelativeLayout) layout.findViewById(R.id.view_hd_download);
    mHdStreamingView = (RelativeLayout) layout.findViewById(R.id.view_hd_streaming);
    mDownloadView = (RelativeLayout) layout.findViewById(R.id.view_download);
    mStreamingView = (RelativeLayout) layout.findViewById(R.id.view_streaming);
    mRateView = (RelativeLayout) layout.findViewById(R.id.rate_view);
    mSubRateView = (RelativeLayout) layout.findViewById(R.id.sub_rate_view);
    mSubRateView.setVisibility(GONE);
    mSub2RateView = (RelativeLayout) layout.findViewById(R.id.sub2_rate_view);
    mSub2RateView.setVisibility(GONE);

    mCopyRightView = (TextView) layout.findViewById(R.id.monthly_detail_device_copyright_ps);
    mCopyRightView.setVisibility(GONE);

    // Castアプリの対応状況の説明Viewを取得
    mCastDescriptionView = layout.findViewById(R.id.device_info_description_chrome_cast);
    mChromeCastDescriptionText = layout.findViewById(R.id.monthly_device_info_chrome_cast_description);

    // Html5TVの説明Viewを取得
    mHtml5TVDescriptionView = layout.findViewById(R.id.device_info_description_tv);
    mHtml5TVDescriptionText = layout.findViewById(R.id.monthly_device_info_tv_description);
    mHtml5TVSubTitle = layout.findViewById(R.id.sub_device_html5tv_title);
    mHtml5TVSubTitle.setVisibility(GONE);
    // TV機器対応絞り込みのスピナー
    mTvOptionLayout = layout.findViewById(R.id.tv_option_layout);
    mTvDeviceSpinner = layout.findViewById(R.id.tv_spinner);
    // Each spinner selection rebuilds the TV table for the chosen maker from the items stored by
    // setTvValue.
    mTvDeviceSpinner.setOnItemSelectedListener(new TvDeviceSpinnerListener() {
      @Override
      public void onTvDeviceSelected(TvDevice tvDevice) {
        generateTvBitrateTable(tvDevice);
      }
    });
  }

  /**
   * Single-device form that fills the main container, unless the item's title routes it to sub2.
   */
  public void setValue(MonthlyDetailDeviceImpl.MonthlyDetailDeviceItem monthlyDetailDeviceItem) {
    setValue(monthlyDetailDeviceItem, false);
  }

  /**
   * An item whose title equals "Meta Quest Pro" always goes to the sub2 container, whatever isTop2
   * says. Otherwise isTop2 picks the sub container and false picks the main one. The chosen
   * container is emptied first, so a repeat call replaces its rows rather than appending. title,
   * and subTitle on the isTop2 path, must be non-null because equals and length are called on
   * them.
   */
  public void setValue(MonthlyDetailDeviceImpl.MonthlyDetailDeviceItem monthlyDetailDeviceItem, boolean isTop2) {
    // Hiding the TV option layout here means a TV item drawn through this method leaves the
    // spinner hidden, as in the fallback of generateTvBitrateTable.
    mTvOptionLayout.setVisibility(GONE);
    if (monthlyDetailDeviceItem.title.equals("Meta Quest Pro")) {
      mSub2RateView.removeAllViews();
      mSub2TextView.setText(monthlyDetailDeviceItem.title);
      mSub2TextView.setVisibility(VISIBLE);
      mSub2RateView.setVisibility(VISIBLE);
    } else {
      if (isTop2) {
        mSubRateView.removeAllViews();
        mSubTextView.setText(monthlyDetailDeviceItem.title);
        mSubTextView.setVisibility(VISIBLE);

        // Only the isTop2 path touches the HTML5 subtitle. With an empty subTitle, the subtitle
        // stays as an earlier call left it.
        if(monthlyDetailDeviceItem.subTitle.length()>0) {
          Pattern p = Pattern.compile("こちら");
          String url = getResources().getString(R.string.url_html5tv_detail_adult);
          mHtml5TVSubTitle.setText(monthlyDetailDeviceItem.subTitle);
          mHtml5TVSubTitle.setVisibility(VISIBLE);
          StringUtil.setTextUrl(mHtml5TVSubTitle, p, url);
        }
        mSubRateView.setVisibility(VISIBLE);
      } else {
        mRateView.removeAllViews();
        mTextView.setText(monthlyDetailDeviceItem.title);
        mRateView.setVisibility(VISIBLE);
      }
    }
    // The legend and notice views are shared by all containers. Each call hides them all and
    // re-shows only those the current item supports, so after several calls they reflect the last
    // item.
    mHdDownloadView.setVisibility(GONE);
    mHdStreamingView.setVisibility(GONE);
    mUnSupportedView.setVisibility(GONE);
    mDownloadView.setVisibility(GONE);
    mStreamingView.setVisibility(GONE);
    mCastDescriptionView.setVisibility(GONE);
    // For an unsupported item the notice takes the place of the rate container. Rows are still
    // built into that container below, but it stays hidden.
    if (!monthlyDetailDeviceItem.isSupported) {
      mUnSupportedView.setVisibility(VISIBLE);
      if (isTop2) {
        mSubRateView.setVisibility(GONE);
      } else {
        mRateView.setVisibility(GONE);
      }
    }
    // The four blocks below fold the per-format maps into bitRate, keyed by bitrate string, so one
    // Rate per key collects every format that offers it. Example: dlBitrate {"3000"} and stBitrate
    // {"3000","1500"} yield Rate "3000" with hasDownload and hasStreaming, and Rate "1500" with
    // hasStreaming only. Existing Rates are reused and flags are only ever set to true, so entries
    // from an earlier call on the same item stay in the map.
    if (monthlyDetailDeviceItem.canDownLoad && monthlyDetailDeviceItem.dlBitrate != null) {
      mDownloadView.setVisibility(VISIBLE);
      Iterator<String> it = monthlyDetailDeviceItem.dlBitrate.keySet().iterator();
      String key;
      MonthlyDetailDeviceImpl.MonthlyDetailDeviceItem.Rate rate;
      while (it.hasNext()) {
        key = it.next();
        if (monthlyDetailDeviceItem.bitRate.get(key) == null) {
          rate = new MonthlyDetailDeviceImpl.MonthlyDetailDeviceItem.Rate();
        } else {
          rate = monthlyDetailDeviceItem.bitRate.get(key);
        }
        rate.rate = key;
        rate.hasDownload = true;
        monthlyDetailDeviceItem.bitRate.put(key, rate);
      }
    }
    if (monthlyDetailDeviceItem.canStreaming && monthlyDetailDeviceItem.stBitrate != null) {
      mStreamingView.setVisibility(VISIBLE);
      Iterator<String> it = monthlyDetailDeviceItem.stBitrate.keySet().iterator();
      String key;
      MonthlyDetailDeviceImpl.MonthlyDetailDeviceItem.Rate rate;
      while (it.hasNext()) {
        key = it.next();
        if (monthlyDetailDeviceItem.bitRate.get(key) == null) {
          rate = new MonthlyDetailDeviceImpl.MonthlyDetailDeviceItem.Rate();
        } else {
          rate = monthlyDetailDeviceItem.bitRate.get(key);
        }
        rate.rate = key;
        // Only the streaming maps supply qualityDisplayName. A key found only in dlBitrate gets no
        // display name from these blocks, yet the non-VR download text below prints it.
        rate.qualityDisplayName = monthlyDetailDeviceItem.stBitrate.get(key).qualityDisplayName;
        rate.hasStreaming = true;
        monthlyDetailDeviceItem.bitRate.put(key, rate);
      }
    }

    if (monthlyDetailDeviceItem.canHdDownLoad && monthlyDetailDeviceItem.dl6Bitrate != null) {
      mHdDownloadView.setVisibility(VISIBLE);
      Iterator<String> it = monthlyDetailDeviceItem.dl6Bitrate.keySet().iterator();
      String key;
      MonthlyDetailDeviceImpl.MonthlyDetailDeviceItem.Rate rate;
      while (it.hasNext()) {
        key = it.next();
        if (monthlyDetailDeviceItem.bitRate.get(key) == null) {
          rate = new MonthlyDetailDeviceImpl.MonthlyDetailDeviceItem.Rate();
        } else {
          rate = monthlyDetailDeviceItem.bitRate.get(key);
        }
        rate.rate = key;
        rate.hasHd6Download = true;
        monthlyDetailDeviceItem.bitRate.put(key, rate);
      }
    }

    if (monthlyDetailDeviceItem.canHdStreaming && monthlyDetailDeviceItem.st6Bitrate != null) {
      mHdStreamingView.setVisibility(VISIBLE);
      Iterator<String> it = monthlyDetailDeviceItem.st6Bitrate.keySet().iterator();
      String key;
      MonthlyDetailDeviceImpl.MonthlyDetailDeviceItem.Rate rate;
      while (it.hasNext()) {
        key = it.next();
        if (monthlyDetailDeviceItem.bitRate.get(key) == null) {
          rate = new MonthlyDetailDeviceImpl.MonthlyDetailDeviceItem.Rate();
        } else {
          rate = monthlyDetailDeviceItem.bitRate.get(key);
        }
        rate.rate = key;
        // For a key present in both stBitrate and st6Bitrate, the HD name set here overwrites the
        // SD name, because this block runs later.
        rate.qualityDisplayName = monthlyDetailDeviceItem.st6Bitrate.get(key).qualityDisplayName;
        rate.hasHd6Streaming = true;
        monthlyDetailDeviceItem.bitRate.put(key, rate);
      }
    }

    // The entries are copied into a list so they can be sorted with BitrateComparatorMap without
    // touching the map. Rows appear in the comparator's order.
    List entries = new LinkedList<>(monthlyDetailDeviceItem.bitRate.entrySet());
    Collections.sort(entries, new StringUtil.BitrateComparatorMap());

    // The cast listener is bound only here, so setCastOnClickListener must be called before the
    // fill for the text to respond.
    if (monthlyDetailDeviceItem.canChromeCast) {
      // 対応状況にキャストの対応状況の説明Viewを追加
      mCastDescriptionView.setVisibility(VISIBLE);

      // リスナーが設定されている場合は、テキストに紐付ける。
      if (mCastOnClickListener != null) {
        mChromeCastDescriptionText.setOnClickListener(mCastOnClickListener);
      }
    }

    // textBefore and cnt chain the rows. Each row's views are placed BELOW the previous row's
    // text, found through the id given to that text at the end of the previous iteration.
    TextView textBefore = null;
    Object obj;
    int cnt = 0;
    for (Map.Entry entry : (List<Map.Entry>) entries) {
      obj = entry.getValue();
      // Values that are not Rate objects are skipped and add no row.
      if (obj instanceof MonthlyDetailDeviceImpl.MonthlyDetailDeviceItem.Rate) {
        MonthlyDetailDeviceImpl.MonthlyDetailDeviceItem.Rate rate = (MonthlyDetailDeviceImpl.MonthlyDetailDeviceItem.Rate) obj;
        ImageView stIcon = new ImageView(mContext);
        ImageView hdStIcon = new ImageView(mContext);
        ImageView dlIcon = new ImageView(mContext);
        ImageView hdDlIcon = new ImageView(mContext);
        TextView textView = new TextView(mContext);
        // The size is applied in pixels from getDimensionPixelSize, so the dimension resource
        // alone fixes the on-screen size.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, this.getResources().getDimensionPixelSize(R.dimen.vplayer_text_size_small));

        int width = (int) this.getResources().getDimension(R.dimen.detail_monthly_device_info_icon_image_width);
        int margin = (int) this.getResources().getDimension(R.dimen.vplayer_margin_base);

        // Each row has three columns: the download icon at left 0, the streaming icon shifted
        // right by width/2 + margin/2, and the text at width. Example: width 40 px and margin 8 px
        // put the streaming icon at 24 px and the text at 40 px. Both icons get a top margin of 8
        // px. Integer division drops the half pixel of an odd width or margin.
        RelativeLayout.LayoutParams txt_param_margin = new RelativeLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT);
        txt_param_margin.setMargins(width, 0, 0, 0);
        RelativeLayout.LayoutParams img_param_margin2 =
                new RelativeLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT);
        img_param_margin2.setMargins(width / 2 + margin / 2, margin, 0, 0);
        RelativeLayout.LayoutParams img_param_margin =
                new RelativeLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT);
        img_param_margin.setMargins(0, margin, 0, 0);
        // The first row has no BELOW rule, so it sits at the top of the container.
        if (textBefore != null) {
          txt_param_margin.addRule(RelativeLayout.BELOW, textBefore.getId());
          img_param_margin2.addRule(RelativeLayout.BELOW, textBefore.getId());
          img_param_margin.addRule(RelativeLayout.BELOW, textBefore.getId());
        }

        stIcon.setImageResource(R.drawable.icon_format_st);
        hdStIcon.setImageResource(R.drawable.icon_format_hdst);
        hdDlIcon.setImageResource(R.drawable.icon_format_hddl);
        dlIcon.setImageResource(R.drawable.icon_format_dl);
        // Rows with download show " : label / size MB", with the size from getFileSize with false.
        // Streaming-only rows show " : label". VR items take the label from convertBitrateTextVR
        // of the bitrate key; other items use qualityDisplayName. Example: a non-VR Rate "3000"
        // with both flags and display name X reads " : X / sizeMB".
        if (rate.hasDownload && rate.hasStreaming) {
          if (monthlyDetailDeviceItem.title.equals("Meta Quest Pro")) {
            mSub2RateView.addView(stIcon, img_param_margin2);
            mSub2RateView.addView(dlIcon, img_param_margin);
          } else if (isTop2) {
            mSubRateView.addView(stIcon, img_param_margin2);
            mSubRateView.addView(dlIcon, img_param_margin);
          } else {
            mRateView.addView(stIcon, img_param_margin2);
            mRateView.addView(dlIcon, img_param_margin);
          }
          if (monthlyDetailDeviceItem.isVr) {
            String quality = rate.rate;
            textView.setText(" : " + convertBitrateTextVR(quality) + " / " +
                    monthlyDetailDeviceItem.getFileSize((String) entry.getKey(),false) + "MB");
          } else {
            String quality = rate.qualityDisplayName;
            textView.setText(" : " + quality + " / " +
                    monthlyDetailDeviceItem.getFileSize((String) entry.getKey(),false) + "MB");
          }
        } else if (rate.hasDownload) {
          if (monthlyDetailDeviceItem.title.equals("Meta Quest Pro")) {
            mSub2RateView.addView(dlIcon, img_param_margin);
          } else if (isTop2) {
            mSubRateView.addView(dlIcon, img_param_margin);
          } else {
            mRateView.addView(dlIcon, img_param_margin);
          }
          if (monthlyDetailDeviceItem.isVr) {
            String quality = rate.rate;
            textView.setText(" : " + convertBitrateTextVR(quality) + " / " +
                    monthlyDetailDeviceItem.getFileSize((String) entry.getKey(),false) + "MB");
          } else {
            String quality = rate.qualityDisplayName;
            textView.setText(" : " + quality + " / " +
                    monthlyDetailDeviceItem.getFileSize((String) entry.getKey(),false) + "MB");
          }
        } else if (rate.hasStreaming) {
          if (monthlyDetailDeviceItem.title.equals("Meta Quest Pro")) {
            mSub2RateView.addView(stIcon, img_param_margin2);
          } else if (isTop2) {
            mSubRateView.addView(stIcon, img_param_margin2);
          } else {
            mRateView.addView(stIcon, img_param_margin2);
          }
          if (monthlyDetailDeviceItem.isVr) {
            String quality = rate.rate;
            textView.setText(" : " + convertBitrateTextVR(quality));
          } else {
            String quality = rate.qualityDisplayName;
            textView.setText(" : " + quality);
          }
        }

        // HD streaming replaces the SD streaming icon in the same slot. removeView does nothing
        // when stIcon was never added, as in rows without SD streaming.
        if (rate.hasHd6Streaming) {
          if (monthlyDetailDeviceItem.title.equals("Meta Quest Pro")) {
            mSub2RateView.removeView(stIcon);
            mSub2RateView.addView(hdStIcon, img_param_margin2);
          } else if (isTop2) {
            mSubRateView.removeView(stIcon);
            mSubRateView.addView(hdStIcon, img_param_margin2);
          } else {
            mRateView.removeView(stIcon);
            mRateView.addView(hdStIcon, img_param_margin2);
          }
          // HD streaming overwrites any text set above. A file size added for a download flag is
          // dropped here.
          String quality = rate.qualityDisplayName;
          textView.setText(" : " + quality);
        }

        // HD download adds its icon in the download column and sets the text with the HD file
        // size, from getFileSize with true. It runs last, so its text wins. Example: a Rate with
        // hasHd6Streaming and hasHd6Download shows the HD streaming icon, the HD download icon and
        // " : name / sizeMB".
        if (rate.hasHd6Download) {
          if (monthlyDetailDeviceItem.title.equals("Meta Quest Pro")) {
            mSub2RateView.addView(hdDlIcon, img_param_margin);
          } else if (isTop2) {
            mSubRateView.addView(hdDlIcon, img_param_margin);
          } else {
            mRateView.addView(hdDlIcon, img_param_margin);
          }
          String quality = rate.qualityDisplayName;
          textView.setText(" : " + quality + " / " +
                  monthlyDetailDeviceItem.getFileSize((String) entry.getKey(),true) + "MB");
        }

        if (monthlyDetailDeviceItem.title.equals("Meta Quest Pro")) {
          mSub2RateView.addView(textView, txt_param_margin);
        } else if (isTop2) {
          mSubRateView.addView(textView, txt_param_margin);
        } else {
          mRateView.addView(textView, txt_param_margin);
        }

        // The id is set after the view is added but before the next iteration reads it. Ids run 1,
        // 2, 3 within each call. BELOW rules resolve among siblings of one container, so different
        // containers can reuse the same numbers.
        textBefore = textView;
        cnt++;
        textView.setId(cnt);
      }
    }
  }

  public void setPsValue(MonthlyDetailDeviceImpl.MonthlyDetailDeviceItem ps5Item, MonthlyDetailDeviceImpl.MonthlyDetailDeviceItem ps4Item) {
    setValue(ps5Item, false);
    setValue(ps4Item, true);
    if(mCopyRightView != null){
      mCopyRightView.setVisibility(VISIBLE);
    }
  }

  /**
   * Routing follows titles, not parameter position. MetaQuestProItem lands in sub2 only if its
   * title equals "Meta Quest Pro". Otherwise it and MetaQuest2Item both target the sub container,
   * and the later call replaces the earlier rows and title.
   */
  public void setMetaQuestValue(MonthlyDetailDeviceImpl.MonthlyDetailDeviceItem MetaQuest3Item, MonthlyDetailDeviceImpl.MonthlyDetailDeviceItem MetaQuestProItem, MonthlyDetailDeviceImpl.MonthlyDetailDeviceItem MetaQuest2Item) {
    setValue(MetaQuest3Item, false);
    setValue(MetaQuestProItem, true);
    setValue(MetaQuest2Item, true);
  }


  /**
   * Must run before the spinner reports a selection, because the callback reads the fields set
   * here. This method only prepares the spinner and shows the option layout; the table itself is
   * drawn by the selection callback.
   */
  public void setTvValue(MonthlyDetailDeviceImpl.MonthlyDetailDeviceItem actvilaItem,
                         MonthlyDetailDeviceImpl.MonthlyDetailDeviceItem html5TVItem,
                         MonthlyDetailDeviceImpl.MonthlyDetailDeviceItem html5TV4kItem) {
    this.actvilaItem = actvilaItem;
    this.html5TVItem = html5TVItem;
    this.html5TV4kItem = html5TV4kItem;

    // HTML5-only mode means actvilaItem cannot stream in SD while html5TVItem can. Example:
    // actvila canStreaming false with html5 canStreaming true gives true; both true gives false.
    // HD flags play no part here.
    isHtml5TvOnly = !actvilaItem.canStreaming && html5TVItem.canStreaming;

    TextView optionTitle = mTvOptionLayout.findViewById(R.id.tv_device_name_list);
    if(isHtml5TvOnly){
      optionTitle.setText(R.string.digital_detail_dialog_device_only_html5tv_title);
    }
    else{
      optionTitle.setText(R.string.digital_detail_dialog_device_tv_title);
    }


    // スピナーのアダプター設定
    TvDeviceAdapter tvDeviceAdapter = new TvDeviceAdapter(getContext(), isHtml5TvOnly);
    mTvDeviceSpinner.setAdapter(tvDeviceAdapter);

    // 保存済みのidを取得する
    long id = TvDevicePreferenceUtil.getSelectedTvDeviceId(mContext);
    // The saved device id is mapped to a position in the newly set adapter. What an id missing
    // from the list maps to is up to getTvDeviceListPosition.
    int positionFromDb = ((TvDeviceAdapter) mTvDeviceSpinner.getAdapter()).getTvDeviceListPosition(id);
    mTvDeviceSpinner.setSelection(positionFromDb);
    mTvOptionLayout.setVisibility(VISIBLE);
  }

  /**
   * Clears the main and sub containers, the titles and the subtitle first, so no rows from an
   * earlier selection survive.
   */
  private void generateTvBitrateTable(TvDevice tvDevice){
    mTextView.setVisibility(GONE);
    mRateView.removeAllViews();
    mSubTextView.setVisibility(GONE);
    mHtml5TVSubTitle.setVisibility(GONE);
    mSubRateView.removeAllViews();
    mStreamingView.setVisibility(GONE);
    mHdStreamingView.setVisibility(GONE);

    boolean hasActvilaStreaming = actvilaItem.canStreaming || actvilaItem.canHdStreaming;
    boolean hasHtml5TvStreaming = html5TVItem.canStreaming || html5TVItem.canHdStreaming;

    // When neither item streams in SD or HD, one generic TV row is drawn through setValue in the
    // main container. setValue hides the option layout, and this returns before the layout is
    // shown again.
    if(!hasActvilaStreaming && !hasHtml5TvStreaming) {
      actvilaItem.title = this.getResources().getString(R.string.monthly_detail_dialog_device_tv);
      mTextView.setVisibility(VISIBLE);
      setValue(actvilaItem, false);
      return;
    }

    // テーブルに表示するデバイス名を設定する
    switch(tvDevice) {
      // Titles are written into the stored items. BRAVIA sets no HTML5 title, and a maker outside
      // these cases keeps whatever titles the items already carry, including ones from an earlier
      // selection.
      case REGZA:
        actvilaItem.title = this.getResources().getString(R.string.digital_detail_dialog_device_actvila_title_dmm_com_app);
        html5TV4kItem.title = this.getResources().getString(R.string.digital_detail_dialog_device_html5tv_title_dmm_tv_app);
        break;
      case BRAVIA:
        actvilaItem.title = this.getResources().getString(R.string.digital_detail_dialog_device_actvila_title_bravia);
        break;
      case AQUOS:
        actvilaItem.title = this.getResources().getString(R.string.digital_detail_dialog_device_actvila_title_dmm_com_app);
        html5TV4kItem.title = this.getResources().getString(R.string.digital_detail_dialog_device_html5tv_title_aquos);
        break;
      case VIERA:
        actvilaItem.title = this.getResources().getString(R.string.digital_detail_dialog_device_actvila_title_viera);
        html5TV4kItem.title = this.getResources().getString(R.string.digital_detail_dialog_device_html5tv_title_viera);
        break;
      case HISENSE:
        actvilaItem.title = this.getResources().getString(R.string.digital_detail_dialog_device_actvila_title_dmm_com_app);
        html5TV4kItem.title = this.getResources().getString(R.string.digital_detail_dialog_device_html5tv_title_dmm_tv_app);
        break;
    }

    // HD_DOWNLOAD
    mHdDownloadView.setVisibility(GONE);
    // HD_STREAMING
    mHdStreamingView.setVisibility(GONE);
    // 非対応VIEW
    mUnSupportedView.setVisibility(GONE);
    // DOWNLOAD
    mDownloadView.setVisibility(GONE);
    // STREAMING
    mStreamingView.setVisibility(GONE);
    // Cast
    mCastDescriptionView.setVisibility(GONE);

    // With isViera true, setActvilaValue always shows the unsupported line in the main container,
    // whatever the bitrates, and setHtml5TvValue adds its attention subtitle.
    mTextView.setVisibility(VISIBLE);
    setActvilaValue(actvilaItem, tvDevice == TvDevice.VIERA);

    // The sub container is filled only for makers whose TvDevice reports HTML5 support. Otherwise
    // it stays empty after the clearing above.
    if(tvDevice.getHasHtml5()){
      mSubTextView.setVisibility(VISIBLE);
      setHtml5TvValue(html5TV4kItem, tvDevice == TvDevice.VIERA);
    } else {
      mHtml5TVSubTitle.setVisibility(GONE);
    }
    // The HTML5 description is shown for every maker table, and its listener is bound only here,
    // so setHtml5TVOnClickListener must run before the selection.
    mHtml5TVDescriptionView.setVisibility(VISIBLE);
    if (mHtml5TVOnClickListener != null) {
      mHtml5TVDescriptionText.setOnClickListener(mHtml5TVOnClickListener);
    }
    mTvOptionLayout.setVisibility(VISIBLE);
  }

  /**
   * Fills the main container with at most one HD and one SD streaming row. The rows carry fixed
   * HD/SD labels instead of bitrates or file sizes.
   */
  private void setActvilaValue(MonthlyDetailDeviceImpl.MonthlyDetailDeviceItem monthlyDetailDeviceItem,boolean isViera){
    // 全てのViewを削除
    mRateView.removeAllViews();

    // title
    mTextView.setText(monthlyDetailDeviceItem.title);
    mRateView.setVisibility(VISIBLE);

    // 対応作品かどうか
    // 1.作品プレイ対応端末では無い
    if(!monthlyDetailDeviceItem.isSupported){
      mUnSupportedView.setVisibility(VISIBLE);
      mRateView.setVisibility(GONE);
    }

    // For Viera, or an item without SD bitrates, one unsupported line is added and the method
    // returns before merging. Example: an empty stBitrate still gives the unsupported line even
    // when st6Bitrate has entries.
    if (isViera
            || monthlyDetailDeviceItem.stBitrate == null
            || monthlyDetailDeviceItem.stBitrate.size() == 0
    ) {
      TextView textView = new TextView(mContext);
      textView.setText(R.string.digital_detail_unsupported_tv_text);
      textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, this.getResources().getDimensionPixelSize(R.dimen.vplayer_text_size_small));

      RelativeLayout.LayoutParams txt_param_margin = new RelativeLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT);
      mRateView.addView(textView, txt_param_margin);
      return;
    }

    // Unlike in setValue, these merges set no qualityDisplayName, because the rows below use fixed
    // labels.
    if (monthlyDetailDeviceItem.canStreaming && monthlyDetailDeviceItem.stBitrate != null) {
      mStreamingView.setVisibility(VISIBLE);
      Iterator<String> it = monthlyDetailDeviceItem.stBitrate.keySet().iterator();
      String key;
      MonthlyDetailDeviceImpl.MonthlyDetailDeviceItem.Rate rate;
      while (it.hasNext()) {
        key = it.next();
        if (monthlyDetailDeviceItem.bitRate.get(key) == null) {
          rate = new MonthlyDetailDeviceImpl.MonthlyDetailDeviceItem.Rate();
        } else {
          rate = monthlyDetailDeviceItem.bitRate.get(key);
        }
        rate.rate = key;
        rate.hasStreaming = true;
        monthlyDetailDeviceItem.bitRate.put(key, rate);
      }
    }

    if (monthlyDetailDeviceItem.canHdStreaming && monthlyDetailDeviceItem.st6Bitrate != null) {
      mHdStreamingView.setVisibility(VISIBLE);
      Iterator<String> it = monthlyDetailDeviceItem.st6Bitrate.keySet().iterator();
      String key;
      MonthlyDetailDeviceImpl.MonthlyDetailDeviceItem.Rate rate;
      while (it.hasNext()) {
        key = it.next();
        if (monthlyDetailDeviceItem.bitRate.get(key) == null) {
          rate = new MonthlyDetailDeviceImpl.MonthlyDetailDeviceItem.Rate();
        } else {
          rate = monthlyDetailDeviceItem.bitRate.get(key);
        }
        rate.rate = key;
        rate.hasHd6Streaming = true;
        monthlyDetailDeviceItem.bitRate.put(key, rate);
      }
    }

    List entries = new LinkedList<>(monthlyDetailDeviceItem.bitRate.entrySet());
    Collections.sort(entries, new StringUtil.BitrateComparatorMap());

    if (monthlyDetailDeviceItem.canChromeCast) {
      // 対応状況にキャストの対応状況の説明Viewを追加
      mCastDescriptionView.setVisibility(VISIBLE);

      // リスナーが設定されている場合は、テキストに紐付ける。
      if (mCastOnClickListener != null) {
        mChromeCastDescriptionText.setOnClickListener(mCastOnClickListener);
      }
    }

    TextView textBefore = null;
    int cnt = 0;
    boolean hasHdStreaming = false;
    boolean hasStreaming = false;
    // After the first HD row, further HD rows are skipped, and the loop ends at the entry after
    // the first SD row. Example: sorted [HD a, HD b, SD c, SD d] shows HD a and SD c; sorted [SD
    // c, HD a] shows only SD c. A Rate with both flags counts as HD.
    for (Map.Entry entry : (List<Map.Entry>) entries) {
      MonthlyDetailDeviceImpl.MonthlyDetailDeviceItem.Rate rate = (MonthlyDetailDeviceImpl.MonthlyDetailDeviceItem.Rate) entry.getValue();

      //HDとSDはそれぞれ一つのみ表示させる
      if(rate.hasHd6Streaming && hasHdStreaming){
        continue;
      }

      if(hasStreaming){
        //SD表示済なので処理を抜ける。
        break;
      }

      int width = (int) this.getResources().getDimension(R.dimen.detail_monthly_device_info_icon_image_width);
      int margin = (int) this.getResources().getDimension(R.dimen.vplayer_margin_base);

      RelativeLayout.LayoutParams txt_param_margin = new RelativeLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT);
      // There is one icon column here: the icon sits at 0 and the text at width/2. Example: width
      // 40 px puts the text at 20 px.
      txt_param_margin.setMargins(width / 2, 0, 0, 0);
      RelativeLayout.LayoutParams img_param_margin =
          new RelativeLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT);
      img_param_margin.setMargins(0, margin, 0, 0);

      ImageView imageView = new ImageView(mContext);
      TextView  textView  = new TextView(mContext);
      textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, this.getResources().getDimensionPixelSize(R.dimen.vplayer_text_size_small));

      if (textBefore != null) {
        txt_param_margin.addRule(RelativeLayout.BELOW, textBefore.getId());
        img_param_margin.addRule(RelativeLayout.BELOW, textBefore.getId());
      }

      if(rate.hasHd6Streaming) {
        imageView.setImageResource(R.drawable.icon_format_hdst);
        mRateView.addView(imageView, img_param_margin);
        textView.setText(R.string.monthly_detail_bitrate_text_hd);
        mRateView.addView(textView, txt_param_margin);
        mHdStreamingView.setVisibility(VISIBLE);
        hasHdStreaming = true;
      } else {
        imageView.setImageResource(R.drawable.icon_format_st);
        mRateView.addView(imageView, img_param_margin);
        textView.setText(R.string.monthly_detail_bitrate_text_sd);
        mRateView.addView(textView, txt_param_margin);
        hasStreaming =  true;
      }

      textBefore = textView;
      cnt++;
      textView.setId(cnt);
    }
  }

  /**
   * Fills the sub container with one row per non-empty bitrate key, labelled by quality display
   * name. Every such row is shown, unlike the one-HD-one-SD limit in setActvilaValue.
   */
  private void setHtml5TvValue(MonthlyDetailDeviceImpl.MonthlyDetailDeviceItem monthlyDetailDeviceItem, boolean isViera){
    // Vieraの場合は、追加で注意喚起の文章を入れる
    if(isViera) {
      Pattern p = Pattern.compile("こちら");
      String url = getResources().getString(R.string.url_html5tv_detail_adult);
      mHtml5TVSubTitle.setText(R.string.digital_detail_dialog_device_html5tv_attention);
      StringUtil.setTextUrl(mHtml5TVSubTitle, p, url);
      mHtml5TVSubTitle.setVisibility(VISIBLE);
    } else {
      mHtml5TVSubTitle.setVisibility(GONE);
    }

    // 全てのViewを削除
    mSubRateView.removeAllViews();

    // title
    mSubTextView.setText(monthlyDetailDeviceItem.title);
    mSubRateView.setVisibility(VISIBLE);

    // 対応作品かどうか
    // 1.作品プレイ対応端末では無い
    if(!monthlyDetailDeviceItem.isSupported){
      mUnSupportedView.setVisibility(VISIBLE);
      mSubRateView.setVisibility(GONE);
    }

    // Same early exit as setActvilaValue: without SD bitrates, one unsupported line is added and
    // nothing is merged.
    if ( monthlyDetailDeviceItem.stBitrate == null
        || monthlyDetailDeviceItem.stBitrate.size() == 0) {
      TextView textView = new TextView(mContext);
      textView.setText(R.string.digital_detail_unsupported_tv_text);
      textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, this.getResources().getDimensionPixelSize(R.dimen.vplayer_text_size_small));

      RelativeLayout.LayoutParams txt_param_margin = new RelativeLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT);
      mSubRateView.addView(textView, txt_param_margin);
      return;
    }

    if (monthlyDetailDeviceItem.canStreaming && monthlyDetailDeviceItem.stBitrate != null) {
      mStreamingView.setVisibility(VISIBLE);
      Iterator<String> it = monthlyDetailDeviceItem.stBitrate.keySet().iterator();
      String key;
      MonthlyDetailDeviceImpl.MonthlyDetailDeviceItem.Rate rate;
      while (it.hasNext()) {
        key = it.next();
        if (monthlyDetailDeviceItem.bitRate.get(key) == null) {
          rate = new MonthlyDetailDeviceImpl.MonthlyDetailDeviceItem.Rate();
        } else {
          rate = monthlyDetailDeviceItem.bitRate.get(key);
        }
        rate.rate = key;
        rate.qualityDisplayName = monthlyDetailDeviceItem.stBitrate.get(key).qualityDisplayName;
        rate.hasStreaming = true;
        monthlyDetailDeviceItem.bitRate.put(key, rate);
      }
    }

    if (monthlyDetailDeviceItem.canHdStreaming && monthlyDetailDeviceItem.st6Bitrate != null) {
      mHdStreamingView.setVisibility(VISIBLE);
      Iterator<String> it = monthlyDetailDeviceItem.st6Bitrate.keySet().iterator();
      String key;
      MonthlyDetailDeviceImpl.MonthlyDetailDeviceItem.Rate rate;
      while (it.hasNext()) {
        key = it.next();
        if (monthlyDetailDeviceItem.bitRate.get(key) == null) {
          rate = new MonthlyDetailDeviceImpl.MonthlyDetailDeviceItem.Rate();
        } else {
          rate = monthlyDetailDeviceItem.bitRate.get(key);
        }
        rate.rate = key;
        rate.qualityDisplayName = monthlyDetailDeviceItem.st6Bitrate.get(key).qualityDisplayName;
        rate.hasHd6Streaming = true;
        monthlyDetailDeviceItem.bitRate.put(key, rate);
      }
    }

    List entries = new LinkedList<>(monthlyDetailDeviceItem.bitRate.entrySet());
    Collections.sort(entries, new StringUtil.BitrateComparatorMap());

    if (monthlyDetailDeviceItem.canChromeCast) {
      // 対応状況にキャストの対応状況の説明Viewを追加
      mCastDescriptionView.setVisibility(VISIBLE);

      // リスナーが設定されている場合は、テキストに紐付ける。
      if (mCastOnClickListener != null) {
        mChromeCastDescriptionText.setOnClickListener(mCastOnClickListener);
      }
    }

    TextView textBefore = null;
    int cnt = 0;
    for (Map.Entry entry : (List<Map.Entry>) entries) {
      MonthlyDetailDeviceImpl.MonthlyDetailDeviceItem.Rate rate = (MonthlyDetailDeviceImpl.MonthlyDetailDeviceItem.Rate) entry.getValue();

      // Empty keys are skipped, which also keeps the parseInt below away from them.
      if (rate.rate.isEmpty()) {
        continue;
      }

      ImageView imageView = new ImageView(mContext);
      TextView textView = new TextView(mContext);
      textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, this.getResources().getDimensionPixelSize(R.dimen.vplayer_text_size_small));

      int width = (int) this.getResources().getDimension(R.dimen.detail_monthly_device_info_icon_image_width);
      int margin = (int) this.getResources().getDimension(R.dimen.vplayer_margin_base);

      RelativeLayout.LayoutParams txt_param_margin = new RelativeLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT);
      txt_param_margin.setMargins(width / 2, 0, 0, 0);
      RelativeLayout.LayoutParams img_param_margin =
              new RelativeLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT);
      img_param_margin.setMargins(0, margin, 0, 0);
      if (textBefore != null) {
        txt_param_margin.addRule(RelativeLayout.BELOW, textBefore.getId());
        img_param_margin.addRule(RelativeLayout.BELOW, textBefore.getId());
      }

      // A row gets the HD icon and turns on the HD legend when its Rate has the HD flag or its key
      // parses to 4000 or more. Example: "6000" with only the SD flag gets the HD icon; "3000"
      // gets the SD icon. A key without the HD flag must parse as an integer or parseInt throws
      // NumberFormatException. The HD flag short-circuits the parse.
      if(rate.hasHd6Streaming || Integer.parseInt(rate.rate) >= 4000) {
        imageView.setImageResource(R.drawable.icon_format_hdst);
        mHdStreamingView.setVisibility(VISIBLE);
      } else {
        imageView.setImageResource(R.drawable.icon_format_st);
      }
      mSubRateView.addView(imageView, img_param_margin);

      String quality = rate.qualityDisplayName;
      textView.setText(" : " + quality);
      mSubRateView.addView(textView, txt_param_margin);

      textBefore = textView;
      cnt++;
      textView.setId(cnt);
    }
  }



  /**
   * Sets the public listener field. It takes effect at the next fill that binds it to the cast
   * description text.
   */
  public void setCastOnClickListener(OnClickListener mCastOnClickListener) {
    this.mCastOnClickListener = mCastOnClickListener;
  }

  public void setHtml5TVOnClickListener(OnClickListener listener) {
    this.mHtml5TVOnClickListener = listener;
  }

  /**
   * Maps VR quality keys to display labels and returns any other key unchanged. Example: "6000"
   * gives the middle-bitrate label, while "3000" comes back as "3000". A null argument throws
   * NullPointerException, as a String switch does.
   */
  public String convertBitrateTextVR(String bitrate) {
    switch (bitrate) {
      case "uhq":
        return getResources().getString(R.string.monthly_detail_quality_uhq);
      case "hq":
        return getResources().getString(R.string.monthly_detail_quality_hq);
      case "12000":
        return getResources().getString(R.string.monthly_detail_bitrate_high);
      case "6000":
        return getResources().getString(R.string.monthly_detail_bitrate_middle);
      case "4000":
        return getResources().getString(R.string.monthly_detail_bitrate_low);
      default:
        return bitrate;
    }
  }



}
