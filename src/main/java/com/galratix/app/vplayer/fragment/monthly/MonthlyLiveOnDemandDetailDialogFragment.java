/*
 * Shows a cancellable dialog that lists the stream choices of one live-on-demand item in two lists
 * and opens the streaming player for the choice tapped. newInstance stores the image URL, image
 * loader and context in static fields shared by every instance, and puts the detail entity into
 * the arguments as JSON. onCreateView parses that JSON back and builds the two adapters;
 * generateStreamArea then passes each entry of the live and fixedPointLive maps to display, which
 * builds the request parameters and adds a row to the matching list. A row's button calls
 * connectGetProxyURL, which requests a redirect URL and starts StreamingPlayerActivity with it.
 * userSecretsHostService must be injected in onAttach before onCreateView, because display reads
 * it.
 */
package com.galratix.app.vplayer.fragment.monthly;

import android.app.ProgressDialog;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;
import com.galratix.app.common.DmmCommonUtil;
import com.galratix.app.connection.core.DmmApiError;
import com.galratix.app.connection.core.DmmListener;
import com.galratix.app.entity.GetUrlEntity;
import com.galratix.app.digital.auth.hostservice.UserSecretsHostService;
import com.galratix.app.digital.player.ui.streaming.StreamingPlayerActivity;
import com.galratix.app.vplayer.R;
import com.galratix.app.vplayer.adapter.StreamingAdapter;
import com.galratix.app.vplayer.connection.GetMonthlyProxyConnection;
import com.galratix.app.vplayer.entity.activity.MovieURLEntity;
import com.galratix.app.vplayer.entity.connection.GetLiveOnDemandDetailEntity;
import com.galratix.app.movieplayer.utility.ImageUtil;
import com.galratix.app.vplayer.utility.IntegerUtil;
import com.google.gson.Gson;

import dagger.android.support.AndroidSupportInjection;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import javax.inject.Inject;

public class MonthlyLiveOnDemandDetailDialogFragment extends DialogFragment {

    /**
     * Prefix of the toast error codes: "01" is appended for API errors reported through
     * DmmListener and "02" for Volley errors, giving "2401" and "2402".
     */
    public static final String      ERROR_BASE_CODE             = "24";
    private static final String     PRODUCT_KEY                 = "product_id";
    private static final String     CONTENTS_KEY                = "contents";

    /**
     * Used both as the tag the proxy request is sent and cancelled under and as the transfer_type
     * request parameter.
     */
    private static final String     CONN_STREAM_TAG             = "stream";

    private static final int        LINEAR_MATCH                = LinearLayout.LayoutParams.MATCH_PARENT;
    private static final int        LINEAR_WRAP                 = LinearLayout.LayoutParams.WRAP_CONTENT;

    /**
     * These three static fields are not kept in the arguments Bundle, so they hold whatever the
     * most recent newInstance call set, for every instance.
     */
    private static Context          mContext;
    private static ImageLoader      mImageLoader;
    private static String           mImageURL;
    private Button                  mCloseBtn;

    private TextView                mTitleView;
    private ListView                mListView;
    private ListView                mLiveListView;

    private StreamingAdapter        mLiveAdapter;
    private StreamingAdapter        mAdapter;

    private ProgressDialog          mProgressDialog;

    @Inject
    UserSecretsHostService userSecretsHostService;

    /**
     * Only the entity goes into the arguments; image URL, loader and context go into the static
     * fields above.
     */
    public static MonthlyLiveOnDemandDetailDialogFragment newInstance(GetLiveOnDemandDetailEntity contents, String imageURL,
                                                                      ImageLoader imageLoader, Context context) {
        MonthlyLiveOnDemandDetailDialogFragment f = new MonthlyLiveOnDemandDetailDialogFragment();
        mImageLoader = imageLoader;
        mContext = context;
        mImageURL = imageURL;

        Gson gson = new Gson();
        String json = gson.toJson(contents);
        Bundle args = new Bundle();
        args.putString(CONTENTS_KEY, json);
        f.setArguments(args);

        return f;
    }

    @Override
    public void onAttach(Context context) {
        // Injection runs before super.onAttach so userSecretsHostService is set before
        // onCreateView reaches display.
        AndroidSupportInjection.inject(this);
        super.onAttach(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCancelable(true);
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.detail_dialog);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Bundle args = getArguments();
        Gson gson = new Gson();
        // A fresh entity is parsed from the stored JSON each time the view is created; the click
        // handlers below capture this copy.
        final GetLiveOnDemandDetailEntity contents = gson.fromJson(args.getString(CONTENTS_KEY), GetLiveOnDemandDetailEntity.class);

        View view = inflater.inflate(R.layout.dialog_monthly_pack_detail, container, false);

        // The area is hidden only when the inflated layout contains it.
        LinearLayout detailArea = view.findViewById(R.id.dialog_pack_detail_48_area);
        if (detailArea != null) {
            view.findViewById(R.id.dialog_pack_detail_48_area).setVisibility(View.GONE);
        }


        // The hosting activity's application context replaces whatever context newInstance stored.
        // With no activity, the view is returned with no lists filled.
        mContext = getActivity() != null ? getActivity().getApplicationContext() : null;

        if (mContext == null) {
            return view;
        }

        mCloseBtn = (Button) view.findViewById(R.id.detailCloseBtn);
        mCloseBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissAllowingStateLoss();
            }
        });

        LinearLayout rateantList = view.findViewById(R.id.packList);


        LayoutInflater layoutInflater = getActivity().getLayoutInflater();
        // Inflated with no parent, so it gets its layout params when addView attaches it to the
        // packList container below.
        View rateantView = layoutInflater.inflate(R.layout.dialog_monthly_live_on_demand, null);
        mListView = (ListView) rateantView.findViewById(R.id.detailLiveStreamList);
        mLiveListView = (ListView) rateantView.findViewById(R.id.detailLiveFixedStreamList);

        // Both adapters route a tap to connectGetProxyURL with the item's title, which is later
        // joined with the row's label to form the player title.
        mAdapter = new StreamingAdapter(getActivity(), R.layout.listitem_detail_streaming, new StreamingAdapter.OnClickStreamingButton() {
            @Override
            public void onClick(View v, MovieURLEntity movie) {
                connectGetProxyURL(movie, contents.data.liveData.title);
            }
        });
        mLiveAdapter = new StreamingAdapter(getActivity(), R.layout.listitem_detail_streaming, new StreamingAdapter.OnClickStreamingButton() {
            @Override
            public void onClick(View v, MovieURLEntity movie) {
                connectGetProxyURL(movie, contents.data.liveData.title);
            }
        });
        mListView.setAdapter(mAdapter);
        mLiveListView.setAdapter(mLiveAdapter);

        NetworkImageView imageView = (NetworkImageView) rateantView.findViewById(R.id.detailThumbnail);
        imageView.setErrorImageResId(R.drawable.noimage);
        imageView.setImageUrl(mImageURL, mImageLoader);

        mTitleView = (TextView) rateantView.findViewById(R.id.detailTitle);
        rateantList.addView(rateantView);

        // Runs after the adapters, list views and title view are set up, because display writes to
        // all of them.
        generateStreamArea(rateantView, contents);

            ScrollView scrollView = (ScrollView) view.findViewById(R.id.dialog_pack_detail_scroll_view);
            scrollView.smoothScrollTo(0, 0);


        return view;
    }

    /**
     * One ProgressDialog per fragment instance is created on first use and reused;
     * connectGetProxyURL shows it and its listeners dismiss it.
     */
    private void showLoading() {
        if (mProgressDialog == null) {
            mProgressDialog = new ProgressDialog(getActivity());
            mProgressDialog.setMessage("Loading");
            mProgressDialog.setCanceledOnTouchOutside(false);
        }
        mProgressDialog.show();
    }

    /**
     * Entries of the live map become rows of mAdapter and entries of the fixedPointLive map become
     * rows of mLiveAdapter, in each map's iteration order. Null entries are skipped, and a null
     * map leaves its list empty.
     */
    private void generateStreamArea(View rateantView, final GetLiveOnDemandDetailEntity contents) {
        LinearLayout mStreamArea = (LinearLayout) rateantView.findViewById(R.id.detailStreamArea);
        mStreamArea.setOrientation(LinearLayout.HORIZONTAL);

        LinearLayout mStreamLiveArea = (LinearLayout) rateantView.findViewById(R.id.detailStreamLiveArea);
        mStreamLiveArea.setOrientation(LinearLayout.HORIZONTAL);


        if ((contents != null) && (contents.data != null) && (contents.data.liveData != null) && (contents.data.liveData.live != null)) {
            Set<Map.Entry<String, Map<String, String>>> mapEntries = contents.data.liveData.live.entrySet();
            if (mapEntries != null) {
                for (Map.Entry<String, Map<String, String>> mapEntry : mapEntries) {
                    if (mapEntry == null) {
                        continue;
                    }
                    Map<String, String> rateInfo = mapEntry.getValue();
                    String rate = mapEntry.getKey();
                    display(false, contents, rateInfo, rate);
                }
            }
        }
        if ((contents != null) && (contents.data != null) && (contents.data.liveData != null) && (contents.data.liveData.fixedPointLive != null)) {
            Set<Map.Entry<String, Map<String, String>>> mapEntries = contents.data.liveData.fixedPointLive.entrySet();
            if (mapEntries != null) {
                for (Map.Entry<String, Map<String, String>> mapEntry : mapEntries) {
                    if (mapEntry == null) {
                        continue;
                    }
                    Map<String, String> rateInfo = mapEntry.getValue();
                    String rate = mapEntry.getKey();
                    display(true, contents, rateInfo, rate);
                }
            }
        }
    }

    /**
     * Returns early with no context or activity. An entry without a product_id adds no row, though
     * the title view is still set on every call.
     */
    private void display(boolean isLive, GetLiveOnDemandDetailEntity contents, Map<String, String> rateInfo, String rate) {
        if (mContext == null) {
            return;
        }
        if (getActivity() == null) {
            return;
        }
        String productId = rateInfo.get(PRODUCT_KEY);
        // The user secret is fetched again for each entry and sent as the exploit_id parameter.
        String mCampaignToken = userSecretsHostService.fetchUserSecrets().getExploitId();

        mTitleView.setText(contents.data.liveData.title);
        if (productId != null) {
            LinearLayout rateantView = new LinearLayout(getActivity());
            rateantView.setLayoutParams(new LinearLayout.LayoutParams(LINEAR_MATCH, LINEAR_WRAP, 1.0f));

            // These parameters are stored in the row and later sent unchanged as the proxy
            // request; category and shop both take the entry's "shop" value.
            Map<String, Object> params = new HashMap<String, Object>();
            params.put("HTTP_SMARTPHONE_APP", "DMM-APP");
            params.put("transfer_type", CONN_STREAM_TAG);
            params.put("bitrate", "0");
            params.put("HTTP_USER_AGENT", DmmCommonUtil.getUserAgent(mContext.getString(R.string.app_user_agent), mContext));
            params.put("device", "android");
            params.put("exploit_id", mCampaignToken);
            params.put("product_id", rateInfo.get(PRODUCT_KEY));
            params.put("pid", rateInfo.get("pid"));
            params.put("category", rateInfo.get("shop"));
            params.put("shop", rateInfo.get("shop"));
            params.put("adult_flag", "0");

            // The row label is a fixed prefix followed by the map key, so a key such as "1500" is
            // shown with that prefix.
            MovieURLEntity movie = new MovieURLEntity("本編" + rate, params, contents, rateInfo, 0, 0);

            // false adds the row to mAdapter in mListView (the live map), and true adds it to
            // mLiveAdapter in mLiveListView (the fixedPointLive map).
            if (!isLive) {
                mAdapter.add(movie);
                setHeight(mAdapter, mListView);
            } else {
                mLiveAdapter.add(movie);
                setHeight(mLiveAdapter, mLiveListView);
            }
        }
    }

    /**
     * Sets the list height to the sum of every row's measured height, so the whole list shows
     * without scrolling inside the dialog's scroll view. measure(0, 0) measures each row
     * unconstrained. For 3 rows of 120 px and a 1 px divider, the height is 2 + 360 + 1 × 2 = 364.
     * display calls this only after adding a row, so the count is at least 1.
     */
    private void setHeight(ArrayAdapter<MovieURLEntity> adapter, ListView listview) {
        int height = 2;
        for (int i = 0; i < adapter.getCount(); i++) {
            View listItem = adapter.getView(i, null, listview);
            listItem.measure(0, 0);
            height += listItem.getMeasuredHeight();
        }

        ViewGroup.LayoutParams layout = listview.getLayoutParams();
        layout.height = height + (listview.getDividerHeight() * (adapter.getCount() - 1));
        listview.setLayoutParams(layout);

        // Tells the list to redraw, so the row just added appears.
        adapter.notifyDataSetChanged();
    }

    /**
     * Shows the loading dialog and sends one proxy request built from the row's parameters; the
     * success and error listeners each dismiss the dialog.
     */
    private void connectGetProxyURL(final MovieURLEntity movie, String title) {
        showLoading();
        String productId = (String) movie.params.get(PRODUCT_KEY);
        String contentId = movie.rateInfo.get("pid");
        String category = movie.rateInfo.get("shop");
        String genre = String.valueOf(movie.params.get("category"));
        // display puts no "part" key into the parameters, so for rows built here the value comes
        // from the fallback argument 0.
        int part = IntegerUtil.parseInt((String) movie.params.get("part"), 0);
        // The player title is the item title followed by the row label.
        final String titleText = title + movie.title;
        final Context context = mContext.getApplicationContext();
        final Map<String, Object> params = movie.params;

        final DmmListener<GetUrlEntity> listener = new DmmListener<GetUrlEntity>() {
            @Override
            public void onResponse(GetUrlEntity response) {
                String url = response.getData().getRedirect();
                // When the fragment is no longer attached to a context, it returns before starting
                // the player.
                Context activity = MonthlyLiveOnDemandDetailDialogFragment.this.getContext();
                if (activity == null) {
                    return;
                }
                // A null thumbnail URL is passed to the player as an empty string.
                String thumbnailUrl = ImageUtil.getHighQualityThumbnailUrl(mImageURL);
                if (thumbnailUrl == null) {
                    thumbnailUrl = "";
                }
                StreamingPlayerActivity.startActivityForMonthly(activity, Uri.parse(url), titleText, productId, 0,
                        category, genre, contentId, part, false, true, thumbnailUrl, movie.totalPart);

                mProgressDialog.dismiss();
            }

            @Override
            public void onErrorResponse(DmmApiError error) {
                // Both the dismiss and the toast run only while the fragment is attached.
                if (isAdded()) {
                    mProgressDialog.dismiss();
                    Toast.makeText(getActivity(), getString(R.string.error_msg_toast, ERROR_BASE_CODE + "01"), Toast.LENGTH_LONG).show();
                }
            }
        };

        final Class<GetUrlEntity> entityClass = GetUrlEntity.class;

        final Response.ErrorListener errorListener = new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Dismisses even when detached; only the toast needs the fragment to be attached.
                mProgressDialog.dismiss();
                if (isAdded()) {
                    Toast.makeText(getActivity(), getString(R.string.error_msg_toast, ERROR_BASE_CODE + "02"), Toast.LENGTH_LONG).show();
                }
            }
        };
        GetMonthlyProxyConnection<GetUrlEntity> getUrlConn = new GetMonthlyProxyConnection<GetUrlEntity>(context, "Digital_Api_Proxy.getURL", params, entityClass, listener, errorListener);
        // cancelAll runs with the same tag the new request is then sent under.
        getUrlConn.cancelAll(CONN_STREAM_TAG);
        getUrlConn.connection(CONN_STREAM_TAG);
    }

}
