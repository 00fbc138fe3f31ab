/*
 * Shows a cancelable, untitled dialog listing search buttons and category rows for one floor.
 * onCreateView inflates the layout, routes search menu taps to MenuFragmentListener with an
 * analytics event, and reads FloorData from the arguments; without it the view is returned empty
 * and nothing is requested. Otherwise loadButtonDefinition fetches button definitions, filters the
 * search buttons, records their labels, fills the search menu and adds one row per allowed
 * category button. Category taps are turned into a content list or a search type for the
 * GenreFragment listener, and failures show a toast whose code tells API errors from network
 * errors.
 */
package com.galratix.app.vplayer.fragment.search;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.galratix.app.connection.core.DmmApiError;
import com.galratix.app.connection.core.DmmListener;
import com.galratix.app.vplayer.R;
import com.galratix.app.vplayer.connection.search.GetButtonDefinetionConnectionParams;
import com.galratix.app.vplayer.connection.search.GetButtonDefinitionConnection;
import com.galratix.app.vplayer.entity.ContentListEntity;
import com.galratix.app.vplayer.entity.connection.search.GetButtonDefinitionConnectionEntity;
import com.galratix.app.vplayer.parts.search.SearchMenu;
import com.galratix.app.vplayer.parts.search.SearchMenuItem;
import com.galratix.app.vplayer.parts.store.FloorData;
import com.galratix.app.vplayer.utility.FirebaseUtil;
import com.galratix.app.vplayer.utility.UrlParser;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public class MenuDialogFragment extends DialogFragment {
    /*エラーコード*/
    public static final String ERROR_BASE_CODE = "63";
    /**
     * Maps each search button link to its label in response order; a repeated link keeps the later
     * label. It stays null until a response arrives.
     */
    private Map<String,String> mSearchButtonList;
    private MenuFragment.MenuFragmentListener mListener;
    private GenreFragment.OnClickGenreListener mGenreListener;
    private SearchMenu mSearchMenu;
    private FloorData mFloorData;
    private LinearLayout mCategoryWrapper;

    public static MenuDialogFragment newInstance(Bundle args) {
        MenuDialogFragment fragment = new MenuDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //タップ・BACKキーで閉じるようにする
        setCancelable(true);
        // setStyle has to run before the dialog is created, which is why it sits in onCreate.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.detail_dialog);
    }

    public void setMenuFragmentListener(MenuFragment.MenuFragmentListener listener) {
        mListener = listener;
    }

    public void setOnClickGenreListener(GenreFragment.OnClickGenreListener listener) {
        mGenreListener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_search_menu_dialog, container, false);
        mSearchMenu = (SearchMenu) view.findViewById(R.id.search_menu_list);
        mSearchMenu.setMenuFragmentListener(new MenuFragment.MenuFragmentListener() {
            @Override
            public void onClick(String url) {
                // The label lookup scans every entry and keeps the last match; an unknown url
                // leaves the label empty.
                dismissAllowingStateLoss();
                String label = "";
                for (Map.Entry<String, String> entry : mSearchButtonList.entrySet()) {
                    if (entry.getKey().equals(url)) {
                        label = entry.getValue();
                    }
                }
                Bundle bundle = new Bundle();
                // The menu is only filled by a response, which is only requested after mFloorData
                // is set, so it is present here.
                bundle.putString(getString(R.string.floor_name),mFloorData.getNavi2());
                bundle.putString(getString(R.string.item),label);
                FirebaseUtil.sendEvent(getContext(),getString(R.string.store_top_menu),bundle);
                // mListener is called without a null check, so setMenuFragmentListener must run
                // first.
                mListener.onClick(url);
            }
        });
        mCategoryWrapper = (LinearLayout) view.findViewById(R.id.search_category_wrapper);
        Bundle arg = getArguments();
        // Without floor data no request is made and the dialog stays empty.
        if (arg == null || arg.getSerializable("floordata_serializable_key") == null) {
            return view;
        } else {
            mFloorData = (FloorData) arg.getSerializable("floordata_serializable_key");
        }

        loadButtonDefinition();

        return view;
    }

    /**
     * Depends on mFloorData being set; connection() starts the request, and the two listeners
     * handle API errors and network errors separately.
     */
    public void loadButtonDefinition() {
        final Activity activity = getActivity();
        new GetButtonDefinitionConnection<>(activity,
                "Digital_Api_Top.getButtonDefinition",
                GetButtonDefinetionConnectionParams.getProxyParameterWithFloorData(mFloorData),
                GetButtonDefinitionConnectionEntity.class,
                new DmmListener<GetButtonDefinitionConnectionEntity>() {

                    @Override
                    public void onErrorResponse(DmmApiError error) {
                        if (getActivity() == null) {
                            return;
                        }
                        // The activity check and isAdded keep getString from running on a detached
                        // fragment; the toast code is ERROR_BASE_CODE plus a suffix, so this path
                        // shows 6301 and the network path 6302.
                        if (isAdded()) {
                            Toast.makeText(getActivity(), getString(R.string.error_msg_toast, ERROR_BASE_CODE + "01"), Toast.LENGTH_LONG).show();
                        }
                    }

                    @Override
                    public void onResponse(GetButtonDefinitionConnectionEntity getButtonDefinitionConnectionEntity) {
                        if (getActivity() == null) {
                            return;
                        }
                        mSearchButtonList = new LinkedHashMap<>();

                        // An explicit iterator makes removal during the loop possible, and since
                        // the entity's own list is changed, the search menu below receives the
                        // filtered list.
                        Iterator<GetButtonDefinitionConnectionEntity.SearchButton> iter = getButtonDefinitionConnectionEntity.data.searchButtons.iterator();
                        while (iter.hasNext()) {
                            GetButtonDefinitionConnectionEntity.SearchButton b = iter.next();
                            // On the cinema floor, buttons whose label contains 無料 are dropped
                            // from both the menu and the label map.
                            if (mFloorData.getNavi2().equals("cinema") &&
                                    b.label.contains("無料")) {
                                iter.remove();
                            }else {
                                mSearchButtonList.put(b.link,b.label);
                            }
                        }

                        mSearchMenu.show(getButtonDefinitionConnectionEntity.data.searchButtons);

                        // Category buttons with the two listed labels get no row; every other one
                        // gets a horizontal row with a bottom border holding one SearchMenuItem.
                        for (GetButtonDefinitionConnectionEntity.SearchButton button : getButtonDefinitionConnectionEntity.data.categoryButtons) {
                            if (!button.label.equals("声優・俳優から探す")
                                    && !button.label.equals("メーカー名から探す")) {
                                LinearLayout layout = new LinearLayout(getActivity());
                                LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(
                                        LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                                layout.setBackgroundResource(R.drawable.bg_border_bottom);
                                layout.setOrientation(LinearLayout.HORIZONTAL);

                                SearchMenuItem item = new SearchMenuItem(activity);
                                item.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // The dialog closes on every tap, even when no genre
                                        // listener is set.
                                        dismissAllowingStateLoss();

                                        if (mGenreListener != null) {
                                            // The link was stored on the item as a tag when the
                                            // row was built, so each item carries its own target.
                                            String link = (String)v.getTag(R.string.key_tag_menu_message);
                                            UrlParser.FragmentType type = UrlParser.getFragmentType(link);

                                            if (type.equals(UrlParser.FragmentType.LIST)) {
                                                Map<String, String> map = UrlParser.toParams(link);
                                                // The parameter is renamed for ContentListEntity, so
                                                // a link whose params hold id=5 arrives as
                                                // article_id=5.
                                                if (map.get("id") != null) {
                                                    map.put("article_id",map.get("id"));
                                                    map.remove("id");
                                                }
                                                mGenreListener.onClick(new ContentListEntity(map));
                                            } else {
                                                mGenreListener.onClickSearchWithType(type);
                                            }
                                        }

                                    }
                                });
                                item.setTag(R.string.key_tag_menu_message, button.link);
                                item.setTitle(button.label);
                                layout.addView(item);
                                mCategoryWrapper.addView(layout, param);
                            }
                        }
                    }
                },
                new Response.ErrorListener() {

                    @Override
                    public void onErrorResponse(VolleyError volleyError) {
                        if (getActivity() == null) {
                            return;
                        }
                        if (isAdded()) {
                            Toast.makeText(getActivity(), getString(R.string.error_msg_toast, ERROR_BASE_CODE + "02"), Toast.LENGTH_LONG).show();
                        }
                    }
                }
        ).connection();
    }
}
