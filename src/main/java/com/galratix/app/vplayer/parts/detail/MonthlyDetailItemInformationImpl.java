/*
 * Fills a detail-information table from a DetailItemInformation. The table's rows are performers,
 * directors, series, maker, label, viewing type, genres, start, play time and device. A ViewHolder
 * stored as this view's tag caches every row, and each public method reads it back through getTag.
 * setValue first calls initView to clear the rows, hide the view and apply detail or summary mode.
 * It then adds one TextView per entry, and clickable entries forward their stored id to the empty
 * on...Click methods. Opening the table is deferred by 500 ms through the pendingOpen runnable,
 * which toggleContents can cancel.
 */
package com.galratix.app.vplayer.parts.detail;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.galratix.app.vplayer.R;
import com.galratix.app.vplayer.utility.ContentsUtil;
import com.galratix.app.vplayer.utility.LayoutUtil;
import com.galratix.app.vplayer.utility.TimeUtil;

import java.util.ArrayList;

/**
 * デジタルのコンテンツ詳細画面詳細アイテム情報部品
 */
@SuppressWarnings({"LineLength"})
public class MonthlyDetailItemInformationImpl extends LinearLayout {
    // Selects which multi-item row makeLayout(int) and setVisibility(int, int) act on; any other
    // value hits the default branch and does nothing.
    public static final int TYPE_ACTRESS = 1;
    public static final int TYPE_DIRECTOR = 2;
    public static final int TYPE_GENRE = 3;

    // Bases added to an item's list index to form its view id; for example, the third actress
    // (index 2) gets id 102 and the first genre gets id 300.
    public static final int TAG_ACTRESS = 100;
    public static final int TAG_DIRECTOR = 200;
    public static final int TAG_GENRE = 300;
    // Maker content type for which the whole maker row is hidden in setValue.
    private static final String AMATEUR_ACTRESS_CONTENT_TYPE = "girl";

    // Delegates to the two-argument constructor with no attributes, so both creation paths build
    // the same ViewHolder.
    public MonthlyDetailItemInformationImpl(Context context) {
        this(context, null);
    }

    public MonthlyDetailItemInformationImpl(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Because this view is passed as the root, inflate attaches the layout's children to this
        // view and returns this view itself, so the tag set next lands on this view.
        View view = LayoutInflater.from(this.getContext()).inflate(R.layout.listitem_digital_detail_item_information, this);
        // The holder is created once here, and every method fetches it with getTag and casts it,
        // so setting another tag on this view would break those casts.
        view.setTag(new ViewHolder(view));
    }

    /**
     * データデータを取り込みます.
     * @param data 設定するデータ
     * @param accordionFlag 詳細情報の展開フラグ
     * @param isDetail 詳細表示かどうか
     */
    @SuppressWarnings({"CyclomaticComplexity", "ConstantConditions"})
    public void setValue(DetailItemInformation data, boolean accordionFlag, boolean isDetail) {

        final Context context = this.getContext();

        // The holder keeps the row containers found at construction, so setValue can refill them
        // on each call without searching the hierarchy again.
        final MonthlyDetailItemInformationImpl.ViewHolder holder = (MonthlyDetailItemInformationImpl.ViewHolder) this.getTag();

        // Clearing first keeps repeated setValue calls from stacking entries. It also hides this
        // view until the final setVisibility(VISIBLE) at the end of this method.
        this.initView(holder, isDetail);

        // The performer row shows actresses if that list has entries. Otherwise it shows actors,
        // and only when both are null or empty does it show a single placeholder.
        if (holder.contentActress != null) {
            if (data.actresses != null && data.actresses.size() != 0) {
                final int size = data.actresses.size();
                for (int i = 0; i < size; i++) {
                    // An entry counts as missing when it is null, has a null or empty name, or has
                    // a name equal to the no-data string. Missing entries get a non-clickable
                    // placeholder, so a list of [A, null] shows one link and one placeholder.
                    if (data.actresses.get(i) != null && data.actresses.get(i).name != null && !data.actresses.get(i).name.equals(context.getString(R.string.digital_detail_nodata)) && !data.actresses.get(i).name.isEmpty()) {
                        final TextView view = (TextView) inflate(context, R.layout.listitem_digital_detail_item_information_item, null);
                        view.setText(data.actresses.get(i).name);
                        // The id string goes into the view tag, and the click listener reads it
                        // back from there and passes it to onActressClick.
                        view.setId(TAG_ACTRESS + i);
                        view.setTag(data.actresses.get(i).id);
                        view.setOnClickListener(v -> {
                            String actressId = (String) v.getTag();
                            onActressClick(actressId);
                        });
                        holder.contentActress.addView(view);
                    } else {
                        final TextView view = (TextView) inflate(context, R.layout.listitem_digital_detail_item_information_item_black, null);
                        view.setText(context.getString(R.string.digital_detail_nodata));
                        holder.contentActress.addView(view);
                    }
                }
                // Waits for the next global layout pass, then arranges the row's children once
                // with makeMultiTextLayout. The listener unregisters itself so it runs only once
                // per setValue call; until then the row stays INVISIBLE from initView.
                holder.contentActress.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        LayoutUtil.makeMultiTextLayout(holder.contentActress, getResources());
                        holder.contentActress.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    }
                });
            } else  if (data.actors != null && data.actors.size() != 0) {
                final int size = data.actors.size();
                for (int i = 0; i < size; i++) {
                    if (data.actors.get(i) != null && data.actors.get(i).name != null && !data.actors.get(i).name.equals(context.getString(R.string.digital_detail_nodata)) && !data.actors.get(i).name.isEmpty()) {
                        final TextView view = (TextView) inflate(context, R.layout.listitem_digital_detail_item_information_item, null);
                        view.setText(data.actors.get(i).name);
                        view.setId(TAG_ACTRESS + i);
                        view.setTag(data.actors.get(i).id);
                        view.setOnClickListener(v -> {
                            String actorId = (String) v.getTag();
                            onActorClick(actorId);
                        });
                        holder.contentActress.addView(view);
                    } else {
                        final TextView view = (TextView) inflate(context, R.layout.listitem_digital_detail_item_information_item_black, null);
                        view.setText(context.getString(R.string.digital_detail_nodata));
                        holder.contentActress.addView(view);
                    }
                }
                holder.contentActress.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        LayoutUtil.makeMultiTextLayout(holder.contentActress, getResources());
                        holder.contentActress.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    }
                });
            } else {
                // No multi-item layout pass is scheduled on this path, so the row is made VISIBLE
                // here directly.
                final TextView view = (TextView) inflate(context, R.layout.listitem_digital_detail_item_information_item_black, null);
                view.setText(context.getString(R.string.digital_detail_nodata));
                holder.contentActress.addView(view);
                holder.contentActress.setVisibility(View.VISIBLE);
            }
        }

        // Directors follow the same rules as performers, with ids from TAG_DIRECTOR and clicks
        // sent to onDirectorClick.
        if (holder.contentDirector != null) {
            if (data.directors != null && data.directors.size() != 0) {
                final int size = data.directors.size();
                for (int i = 0; i < size; i++) {
                    if (data.directors.get(i) != null && data.directors.get(i).name != null && !data.directors.get(i).name.equals(context.getString(R.string.digital_detail_nodata)) && !data.directors.get(i).name.isEmpty()) {
                        View view = inflate(context, R.layout.listitem_digital_detail_item_information_item, null);
                        ((TextView) view).setText(data.directors.get(i).name);
                        view.setId(TAG_DIRECTOR + i);
                        view.setTag(data.directors.get(i).id);
                        view.setOnClickListener(v -> {
                            String directorId = (String) v.getTag();
                            onDirectorClick(directorId);
                        });
                        holder.contentDirector.addView(view);
                    } else {
                        final TextView view = (TextView) inflate(context, R.layout.listitem_digital_detail_item_information_item_black, null);
                        view.setText(context.getString(R.string.digital_detail_nodata));
                        holder.contentDirector.addView(view);
                    }
                }

                // Same deferred one-shot arrangement as the performer row.
                holder.contentDirector.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        LayoutUtil.makeMultiTextLayout(holder.contentDirector, getResources());
                        holder.contentDirector.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    }
                });
            } else {
                // With no directors, a single placeholder is shown and the row is made VISIBLE
                // immediately.
                final TextView view = (TextView) inflate(context, R.layout.listitem_digital_detail_item_information_item_black, null);
                view.setText(context.getString(R.string.digital_detail_nodata));
                holder.contentDirector.addView(view);
                holder.contentDirector.setVisibility(View.VISIBLE);
            }
        }

        // Series holds at most one entry and is given no view id. A usable name gives a link to
        // onSeriesClick, and a null series or an unusable name gives the placeholder.
        if (holder.contentSeries != null) {
            if (data.series != null && data.series.name != null && !data.series.name.equals(context.getString(R.string.digital_detail_nodata)) && !data.series.name.isEmpty()) {
                final TextView view = (TextView) inflate(context, R.layout.listitem_digital_detail_item_information_item, null);
                view.setText(data.series.name);
                view.setTag(data.series.id);
                view.setOnClickListener(v -> {
                    String seriesId = (String) v.getTag();
                    onSeriesClick(seriesId);
                });
                holder.contentSeries.addView(view);
            } else {
                final TextView view = (TextView) inflate(context, R.layout.listitem_digital_detail_item_information_item_black, null);
                view.setText(context.getString(R.string.digital_detail_nodata));
                holder.contentSeries.addView(view);
            }
        }

        if (holder.contentMaker != null) {
            // The maker row is shown only when maker is non-null and its contentType is non-null
            // and not the amateur value. A null maker or null contentType hides the row (GONE),
            // just like the amateur value does.
            if (data.maker != null && data.maker.contentType != null && !data.maker.contentType.equals(AMATEUR_ACTRESS_CONTENT_TYPE)) {
                // Inside a shown maker row, the name check chooses between a link to onMakerClick
                // and the placeholder.
                if (data.maker.name != null && !data.maker.name.equals(context.getString(R.string.digital_detail_nodata)) && !data.maker.name.isEmpty()) {
                    final TextView view = (TextView) inflate(context, R.layout.listitem_digital_detail_item_information_item, null);
                    view.setText(data.maker.name);
                    view.setTag(data.maker.id);
                    view.setOnClickListener(v -> {
                        String makerId = (String) v.getTag();
                        onMakerClick(makerId);
                    });
                    holder.contentMaker.addView(view);
                } else {
                    final TextView view = (TextView) inflate(context, R.layout.listitem_digital_detail_item_information_item_black, null);
                    view.setText(context.getString(R.string.digital_detail_nodata));
                    holder.contentMaker.addView(view);
                }
                holder.makerItemContainerView.setVisibility(View.VISIBLE);
            } else {
                holder.makerItemContainerView.setVisibility(View.GONE);
            }
        }

        if (holder.contentLabel != null) {
            // Label uses the same single-item rules as series, with clicks sent to onLabelClick.
            if (data.label != null && data.label.name != null && !data.label.name.equals(context.getString(R.string.digital_detail_nodata)) && !data.label.name.isEmpty()) {
                final TextView view = (TextView) inflate(context, R.layout.listitem_digital_detail_item_information_item, null);
                view.setText(data.label.name);
                view.setTag(data.label.id);
                view.setOnClickListener(v -> {
                    String labelId = (String) v.getTag();
                    onLabelClick(labelId);
                });
                holder.contentLabel.addView(view);
            } else {
                final TextView view = (TextView) inflate(context, R.layout.listitem_digital_detail_item_information_item_black, null);
                view.setText(context.getString(R.string.digital_detail_nodata));
                holder.contentLabel.addView(view);
            }
        }

        if (holder.contentType != null) {
            // A non-empty recommendedViewingType shows its container. The text is the panorama
            // string for "panorama" and the 3D string for any other value. An empty or null type
            // hides the container, overriding the VISIBLE that initView sets in detail mode.
            if (!TextUtils.isEmpty(data.recommendedViewingType)) {
                findViewById(R.id.digital_detail_item_information_content_type_container).setVisibility(View.VISIBLE);
                final TextView view = (TextView) inflate(context, R.layout.listitem_digital_detail_item_information_item_black, null);
                view.setText(context.getString(data.recommendedViewingType.equals("panorama") ? R.string.digital_detail_panorama : R.string.digital_detail_3d));
                holder.contentType.addView(view);
            } else {
                findViewById(R.id.digital_detail_item_information_content_type_container).setVisibility(View.GONE);
            }
        }

        if (holder.contentGenre != null) {
            // Genres follow the performer pattern, except that the tag holds the whole Data object
            // so the click can pass both type and id.
            if (data.keywords != null && data.keywords.size() != 0) {
                final int size = data.keywords.size();
                for (int i = 0; i < size; i++) {
                    if (data.keywords.get(i) != null && data.keywords.get(i).name != null && !data.keywords.get(i).name.equals(context.getString(R.string.digital_detail_nodata)) && !data.keywords.get(i).name.isEmpty()) {
                        final TextView view = (TextView) inflate(context, R.layout.listitem_digital_detail_item_information_item, null);
                        view.setText(data.keywords.get(i).name);
                        view.setId(TAG_GENRE + i);
                        view.setTag(data.keywords.get(i));
                        view.setOnClickListener(v -> {
                            // The cast holds because only entries carrying a Data tag get this
                            // listener; placeholders have no listener.
                            DetailItemInformation.Data keyword = (DetailItemInformation.Data) v.getTag();
                            onGenreClick(keyword.type, keyword.id);
                        });
                        holder.contentGenre.addView(view);
                    } else {
                        final TextView view = (TextView) inflate(context, R.layout.listitem_digital_detail_item_information_item_black, null);
                        view.setText(context.getString(R.string.digital_detail_nodata));
                        holder.contentGenre.addView(view);
                    }
                }

                // Same deferred one-shot arrangement as the performer row.
                holder.contentGenre.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        LayoutUtil.makeMultiTextLayout(holder.contentGenre, getResources());
                        holder.contentGenre.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    }
                });
            } else {
                // With no keywords, a single placeholder is shown and the row is made VISIBLE
                // immediately.
                final TextView view = (TextView) inflate(context, R.layout.listitem_digital_detail_item_information_item_black, null);
                view.setText(context.getString(R.string.digital_detail_nodata));
                holder.contentGenre.addView(view);
                holder.contentGenre.setVisibility(View.VISIBLE);
            }
        }

        if (holder.contentStart != null) {
            // A stage-live item with a non-empty liveBegin shows the live streaming span built
            // from TimeUtil's slash format. Otherwise a non-empty playBegin is converted by
            // ContentsUtil. With neither, the placeholder is used, so a stage-live item with empty
            // liveBegin falls back to playBegin.
            if (data.isStageLiveContentFlag && !TextUtils.isEmpty(data.liveBegin)) {
                final TextView view = (TextView) inflate(context, R.layout.listitem_digital_detail_item_information_item_black, null);
                view.setText(getResources().getString(R.string.digital_detail_stage_live_streaming_span, TimeUtil.dateConvertSlashFormat(data.liveBegin)));
                holder.contentStart.addView(view);
            } else if (data.playBegin != null && !data.playBegin.isEmpty()) {
                final TextView view = (TextView) inflate(context, R.layout.listitem_digital_detail_item_information_item_black, null);
                view.setText(ContentsUtil.convertExpireStr(ContentsUtil.convertDate(data.playBegin)));
                holder.contentStart.addView(view);
            } else {
                final TextView view = (TextView) inflate(context, R.layout.listitem_digital_detail_item_information_item_black, null);
                view.setText(context.getString(R.string.digital_detail_nodata));
                holder.contentStart.addView(view);
            }
        }

        if (holder.contentTime != null) {
            // A playTime of 0 means no data. For example, playTime 120 and hdPlayTime 90 produce
            // "120" plus the minute string, followed by the HD text formatted with "90". An
            // hdPlayTime of 0 leaves the HD part off.
            if (data.playTime != 0) {
                final TextView view = (TextView) inflate(context, R.layout.listitem_digital_detail_item_information_item_black, null);
                StringBuilder sb = new StringBuilder();
                sb.append(data.playTime);
                sb.append(context.getString(R.string.digital_detail_minute));
                if (data.hdPlayTime != 0) {
                    sb.append(context.getString(R.string.digital_detail_item_information_hd_minute, context.getString(R.string.digital_detail_hd), String.valueOf(data.hdPlayTime), context.getString(R.string.digital_detail_minute)));
                }
                view.setText(sb.toString());
                holder.contentTime.addView(view);
            } else {
                final TextView view = (TextView) inflate(context, R.layout.listitem_digital_detail_item_information_item_black, null);
                view.setText(context.getString(R.string.digital_detail_nodata));
                holder.contentTime.addView(view);
            }
        }

        if (holder.contentDevice != null) {
            // The device text uses the link-style layout but gets no per-item listener. The click
            // listener is set on the whole row afterwards, even when only the placeholder is
            // shown.
            if (data.device != null && !data.device.isEmpty()) {
                View view = inflate(context, R.layout.listitem_digital_detail_item_information_item, null);
                ((TextView) view).setText(data.device);
                holder.contentDevice.addView(view);
            } else {
                final TextView view = (TextView) inflate(context, R.layout.listitem_digital_detail_item_information_item_black, null);
                view.setText(context.getString(R.string.digital_detail_nodata));
                holder.contentDevice.addView(view);
            }
            holder.contentDevice.setOnClickListener(v -> onContentDeviceClick());
        }

        if (holder.tableLayout != null) {
            // Restores the open or closed state the caller tracks, replacing the open default set
            // by initView.
            if (accordionFlag) {
                holder.tableLayout.setVisibility(View.VISIBLE);
                holder.arrowImage.setSelected(true);
            } else {
                holder.tableLayout.setVisibility(View.GONE);
                holder.arrowImage.setSelected(false);
            }
        }

        // Pairs with the INVISIBLE set in initView, so the view appears only after every row has
        // been filled.
        this.setVisibility(View.VISIBLE);
    }

    // Public form that resets the rows and applies detail or summary mode without loading any
    // data.
    public void initView(boolean isDetail) {
        ViewHolder holder = (ViewHolder) getTag();
        this.initView(holder, isDetail);
    }

    // Empties every row and, for the three multi-item rows, also hides them until the deferred
    // layout or a placeholder makes them visible. The other rows are only emptied.
    @SuppressWarnings("ConstantConditions")
    private void initView(ViewHolder holder, boolean isDetail) {
        // レイアウトを消す
        this.setVisibility(View.INVISIBLE);

        // Resets the accordion to open with the arrow selected. setValue then overrides this from
        // accordionFlag.
        if (holder.tableLayout != null) {
            holder.tableLayout.setVisibility(View.VISIBLE);
            holder.arrowImage.setSelected(true);
        }

        if (holder.contentActress != null) {
            holder.contentActress.removeAllViews();
            holder.contentActress.setVisibility(View.INVISIBLE);
        }

        if (holder.contentDirector != null) {
            holder.contentDirector.removeAllViews();
            holder.contentDirector.setVisibility(View.INVISIBLE);
        }

        if (holder.contentSeries != null) {
            holder.contentSeries.removeAllViews();
        }

        if (holder.contentMaker != null) {
            holder.contentMaker.removeAllViews();
        }

        if (holder.contentLabel != null) {
            holder.contentLabel.removeAllViews();
        }

        if (holder.contentType != null) {
            holder.contentType.removeAllViews();
        }

        if (holder.contentGenre != null) {
            holder.contentGenre.removeAllViews();
            holder.contentGenre.setVisibility(View.INVISIBLE);
        }

        if (holder.contentStart != null) {
            holder.contentStart.removeAllViews();
        }

        if (holder.contentTime != null) {
            holder.contentTime.removeAllViews();
        }

        if (holder.contentDevice != null) {
            holder.contentDevice.removeAllViews();
        }

        // Detail mode shows the six director, label, start, time, device and content type
        // containers; summary mode removes them with GONE. The performer, series, maker and genre
        // containers are not touched here.
        if (isDetail) {
            findViewById(R.id.digital_detail_item_information_director_container).setVisibility(VISIBLE);
            findViewById(R.id.digital_detail_item_information_label_container).setVisibility(VISIBLE);
            findViewById(R.id.digital_detail_item_information_start_container).setVisibility(VISIBLE);
            findViewById(R.id.digital_detail_item_information_time_container).setVisibility(VISIBLE);
            findViewById(R.id.digital_detail_item_information_device_container).setVisibility(VISIBLE);
            findViewById(R.id.digital_detail_item_information_content_type_container).setVisibility(VISIBLE);
        } else {
            findViewById(R.id.digital_detail_item_information_director_container).setVisibility(GONE);
            findViewById(R.id.digital_detail_item_information_label_container).setVisibility(GONE);
            findViewById(R.id.digital_detail_item_information_start_container).setVisibility(GONE);
            findViewById(R.id.digital_detail_item_information_time_container).setVisibility(GONE);
            findViewById(R.id.digital_detail_item_information_device_container).setVisibility(GONE);
            findViewById(R.id.digital_detail_item_information_content_type_container).setVisibility(GONE);
        }
    }

    // An INVISIBLE table, as during a pending delayed open, counts as closed, and so does a
    // missing table.
    public boolean isOpened() {
        final MonthlyDetailItemInformationImpl.ViewHolder holder = (MonthlyDetailItemInformationImpl.ViewHolder) this.getTag();
        return (holder.tableLayout != null && holder.tableLayout.getVisibility() == View.VISIBLE);
    }

    // Hides the table with INVISIBLE and posts a runnable for 500 ms later. That runnable re-runs
    // makeLayout on the three multi-item rows, then shows the table. The runnable is kept in
    // pendingOpen so toggleContents can cancel it.
    public void openContents() {
        final MonthlyDetailItemInformationImpl.ViewHolder holder = (MonthlyDetailItemInformationImpl.ViewHolder) this.getTag();

        holder.tableLayout.setVisibility(View.INVISIBLE);
        holder.pendingOpen = () -> {
            this.makeLayout(holder);
            holder.tableLayout.setVisibility(View.VISIBLE);
        };
        holder.tableLayout.postDelayed(holder.pendingOpen, 500);
        holder.arrowImage.setSelected(true);
    }

    // The toggle button only invokes the given listener; what toggling does is left to the caller,
    // for example calling toggleContents.
    public void setToggleListener(OnClickListener listener) {
        final MonthlyDetailItemInformationImpl.ViewHolder holder = (MonthlyDetailItemInformationImpl.ViewHolder) getTag();
        holder.togglebutton.setOnClickListener(listener);
    }

    // Returns true when it starts opening and false when it closes or no table exists. Only a GONE
    // table opens, and any other state, including INVISIBLE during a pending open, closes. So a
    // second toggle within 500 ms cancels the open.
    public boolean toggleContents() {
        final MonthlyDetailItemInformationImpl.ViewHolder holder = (MonthlyDetailItemInformationImpl.ViewHolder) this.getTag();

        if (holder.tableLayout != null) {
            if (holder.tableLayout.getVisibility() == View.GONE) {
                holder.tableLayout.setVisibility(View.INVISIBLE);
                holder.pendingOpen = () -> {
                    this.makeLayout(holder);
                    holder.tableLayout.setVisibility(View.VISIBLE);
                };
                holder.tableLayout.postDelayed(holder.pendingOpen, 500);
                holder.arrowImage.setSelected(true);
                return true;
            } else {
                holder.tableLayout.removeCallbacks(holder.pendingOpen);
                holder.tableLayout.setVisibility(View.GONE);
                holder.arrowImage.setSelected(false);
                return false;
            }
        }
        return false;
    }

    // Returns makeMultiTextLayout's result for the chosen row, or false for an unknown type.
    public boolean makeLayout(int type) {
        final MonthlyDetailItemInformationImpl.ViewHolder holder = (MonthlyDetailItemInformationImpl.ViewHolder) this.getTag();
        switch(type) {
            case TYPE_ACTRESS:
                return LayoutUtil.makeMultiTextLayout(holder.contentActress, getResources());
            case TYPE_DIRECTOR:
                return LayoutUtil.makeMultiTextLayout(holder.contentDirector, getResources());
            case TYPE_GENRE:
                return LayoutUtil.makeMultiTextLayout(holder.contentGenre, getResources());
            default:
                break;
        }
        return false;
    }

    /**
     * レイアウトを再調整します.
     * @param holder ViewHolder
     */
    public void makeLayout(MonthlyDetailItemInformationImpl.ViewHolder holder) {
        // Called from the delayed open runnable before the table becomes VISIBLE. Only the
        // performer, director and genre rows are arranged; single-item rows are left as they are.
        LayoutUtil.makeMultiTextLayout(holder.contentActress, getResources());
        LayoutUtil.makeMultiTextLayout(holder.contentDirector, getResources());
        LayoutUtil.makeMultiTextLayout(holder.contentGenre, getResources());
    }

    // Applies the same visibility to the inner information container and to this view. That way
    // the INVISIBLE from initView and the VISIBLE at the end of setValue cover both.
    @Override
    public void setVisibility(int visibility) {
        this.findViewById(R.id.digital_detail_information_container).setVisibility(visibility);
        super.setVisibility(visibility);
    }

    // Changes visibility of one multi-item row chosen by a TYPE_ constant; any other type is
    // ignored.
    public void setVisibility(int type, int visibility) {
        final MonthlyDetailItemInformationImpl.ViewHolder holder = (MonthlyDetailItemInformationImpl.ViewHolder) this.getTag();

        switch (type) {
            case TYPE_ACTRESS:
                holder.contentActress.setVisibility(visibility);
                break;
            case TYPE_DIRECTOR:
                holder.contentDirector.setVisibility(visibility);
                break;
            case TYPE_GENRE:
                holder.contentGenre.setVisibility(visibility);
                break;
            default:
                break;
        }
    }

    // Caches child lookups once per view. Most sections of setValue and initView check a row for
    // null before using it.
    private static class ViewHolder {
        private ImageView arrowImage;
        private LinearLayout togglebutton;

        private TableLayout tableLayout;
        private RelativeLayout contentActress;
        private RelativeLayout contentDirector;
        private RelativeLayout contentSeries;
        private RelativeLayout contentMaker;
        private RelativeLayout contentLabel;
        private RelativeLayout contentType;
        private RelativeLayout contentGenre;
        private RelativeLayout contentStart;
        private RelativeLayout contentTime;
        private RelativeLayout contentDevice;
        private TableRow makerItemContainerView;
        /**
         * The most recent delayed open posted by openContents or toggleContents, kept so that
         * closing can remove it from the table's queue.
         */
        private Runnable pendingOpen;

        ViewHolder(View view) {
            this.arrowImage = (ImageView) view.findViewById(R.id.digital_detail_item_information_arrow);
            this.togglebutton = (LinearLayout) view.findViewById(R.id.digital_detail_information_button);

            this.tableLayout = (TableLayout) view.findViewById(R.id.digital_detail_item_information_table);
            this.contentActress = (RelativeLayout) view.findViewById(R.id.digital_detail_item_information_actress);
            this.contentDirector = (RelativeLayout) view.findViewById(R.id.digital_detail_item_information_director);
            this.contentSeries = (RelativeLayout) view.findViewById(R.id.digital_detail_item_information_series);
            this.contentMaker = (RelativeLayout) view.findViewById(R.id.digital_detail_item_information_maker);
            this.contentLabel = (RelativeLayout) view.findViewById(R.id.digital_detail_item_information_label);
            this.contentType = (RelativeLayout) view.findViewById(R.id.digital_detail_item_information_content_type);
            this.contentGenre = (RelativeLayout) view.findViewById(R.id.digital_detail_item_information_genre);
            this.contentStart = (RelativeLayout) view.findViewById(R.id.digital_detail_item_information_start);
            this.contentTime = (RelativeLayout) view.findViewById(R.id.digital_detail_item_information_time);
            this.contentDevice = (RelativeLayout) view.findViewById(R.id.digital_detail_item_information_device);
            this.makerItemContainerView = view.findViewById(R.id.digital_detail_item_information_maker_container);
        }
    }

    /**
     * Display data of the detail information.
     */
    public static class DetailItemInformation {
        /**
         * Read only when isStageLiveContentFlag is set and the value is non-empty; otherwise
         * playBegin supplies the start row.
         */
        public String liveBegin;
        public String playBegin;
        /**
         * The lists start non-null, but setValue still checks for null because the public fields
         * can be reassigned.
         */
        public ArrayList<Data> actresses = new ArrayList<>();
        public ArrayList<Data> actors = new ArrayList<>();
        public ArrayList<Data> directors = new ArrayList<>();
        public ArrayList<Data> keywords = new ArrayList<>();
        /**
         * Single entries that may be null; a null entry shows the placeholder, or for maker hides
         * the row.
         */
        public Data series;
        public Data maker;
        public Data label;
        public String device;
        /**
         * Shown with the minute string appended; a value of 0 means no data, and hdPlayTime 0
         * omits the HD part.
         */
        public int playTime;
        public int hdPlayTime;
        public boolean isStageLiveContentFlag;
        /**
         * "panorama" selects the panorama text, and any other non-empty value selects the 3D text.
         */
        public String recommendedViewingType;

        /**
         * Metadata of the items displayed on the publication details (actress, genre, etc.).
         */
        public static class Data {
            /**
             * name is displayed and id is passed to the click methods. type is read only for
             * genres and contentType only for maker.
             */
            public String name;
            public String id;
            public String type;
            public String contentType;
        }
    }

    // The click methods do nothing here unless overridden. Each receives the string stored in the
    // tapped view's tag, which is null when the entry's id is null.
    public void onActressClick(String actressId) {
    }

    public void onActorClick(String actorId) {
    }

    public void onDirectorClick(String data) {
    }

    public void onSeriesClick(String data) {
    }

    public void onMakerClick(String data) {
    }

    public void onLabelClick(String data) {
    }

    // Receives the genre entry's type and id together, both taken from the Data object stored in
    // the view tag.
    public void onGenreClick(String type, String data) {
    }

    // Called for a tap anywhere on the device row, whether it shows a device name or the
    // placeholder.
    public void onContentDeviceClick() {
    }
}
