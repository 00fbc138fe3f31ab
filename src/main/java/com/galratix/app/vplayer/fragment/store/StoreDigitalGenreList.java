/*
 * Builds a genre screen from two network requests: one fills an accordion of genre categories, the
 * other a list of recommended genres. onCreateView inflates the layout, reads shop_name from the
 * arguments and starts both requests. Each success callback maps its response into an entity list
 * held in a field and then builds views from it. Each failure clears that list and shows a toast
 * with its own error code. Taps on an accordion sub-item go to the listener given to
 * setOnClickGenreListener, which must be set before onCreateView to also reach the
 * recommended-genre view.
 */
package com.galratix.app.vplayer.fragment.store;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.galratix.app.common.DmmCommonUtil;
import com.galratix.app.connection.core.DmmApiError;
import com.galratix.app.connection.core.DmmListener;
import com.galratix.app.vplayer.R;
import com.galratix.app.vplayer.activity.MainActivity;
import com.galratix.app.vplayer.connection.search.GetGenreConnection;
import com.galratix.app.vplayer.connection.search.GetRecommendGenreConnection;
import com.galratix.app.vplayer.entity.AccordionMenuEntity;
import com.galratix.app.vplayer.entity.ContentListEntity;
import com.galratix.app.vplayer.entity.connection.search.GetGenreConnectionEntity;
import com.galratix.app.vplayer.entity.connection.search.GetRecommendGenreConnectionEntity;
import com.galratix.app.vplayer.fragment.search.GenreFragment;
import com.galratix.app.vplayer.parts.search.AccordionMenu;
import com.galratix.app.vplayer.parts.search.RecommendGenreView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * ジャンル一覧画面
 */
public class StoreDigitalGenreList extends Fragment implements AccordionMenu.OnClickListener {
    /**
     * Container for the accordion menus; one AccordionMenu is appended per category when the genre
     * response succeeds.
     */
    private LinearLayout mGenreView;
    private LinearLayout mRecommendGenreListView;
    /**
     * A single view reused for the recommended genres; it is created in onCreateView and
     * re-attached to mRecommendGenreListView by showMenu.
     */
    private RecommendGenreView mRecommendGenreView;

    /**
     * Sent as shop_name in both requests; taken from the arguments, and left as it was when they
     * are empty.
     */
    public String mShopName;

    /**
     * Receives genre clicks; it is handed to mRecommendGenreView at view creation and read again
     * at click time in onClickSubMenu.
     */
    private GenreFragment.OnClickGenreListener mListener;

    /** 通信タグ */
    private static final String CONNECTION_TAG = "StoreDigitalGenreList";
    /** エラーコード */
    private static final String ERROR_BASE_CODE = "66";

    /** アコーディオンメニューデータ */
    private List<AccordionMenuEntity> sAccordionMenuEntities;

    /** 推奨ジャンルメニューデータ */
    private List<RecommendGenreView.GenreMenuEntity> sGenreMenuEntities;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.activity_genre_list, container, false);

        mGenreView = view.findViewById(R.id.genre_list);
        mRecommendGenreListView = view.findViewById(R.id.recommend_genre_list);

        // 推奨ジャンルビュー設定
        mRecommendGenreView = new RecommendGenreView(getActivity());
        // The listener is copied at this point, so a listener set later reaches onClickSubMenu but
        // not the recommended-genre view.
        mRecommendGenreView.setGenreFragmentListener(mListener);

        // The arguments must be read before the two requests below, because both put mShopName
        // into their parameters.
        final Bundle bundle = getArguments();
        // Bundle パラメータ
        if (!DmmCommonUtil.isEmpty(bundle)) {
            mShopName = bundle.getString("shop_name");
        }

        // Each request's callbacks fill only their own section, so neither request depends on the
        // other's result.
        getRecommendGenre();
        getGenreList();

        return view;
    }

    public void setOnClickGenreListener(final GenreFragment.OnClickGenreListener listener) {
        this.mListener = listener;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Runs on every resume, so the toolbar is shown again whenever this screen comes back to
        // the foreground.
        initHeader();
    }

    /**
     * ヘッダ情報準備
     */
    private void initHeader() {
        // Only a MainActivity host exposes the toolbar controller; any other host leaves the
        // toolbar untouched.
        if (getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).getToolbarController().setToolBarVisibility(true);
        }
    }

    /**
     * ジャンル一覧取得
     */
    private void getGenreList() {
        // Without an attached activity there is no context for the connection, so no request is
        // sent.
        if (getActivity() == null) {
            return;
        }

        final FragmentActivity context = getActivity();

        final Map<String, Object> parameters = new HashMap<>();
        parameters.put("shop_name", mShopName);

        // Fixed value; the recommend request sends the same one.
        parameters.put("user_agent", "sp");

        // Success goes to the listener's onResponse, API-level errors go to its onErrorResponse,
        // and transport errors go to the Volley ErrorListener; each error path shows its own code.
        final GetGenreConnection<GetGenreConnectionEntity> conn = new GetGenreConnection<>(context,
                "Digital_Api_Genre.getGenre", parameters,
                GetGenreConnectionEntity.class,
                new DmmListener<GetGenreConnectionEntity>() {
                    @Override
                    public void onResponse(final GetGenreConnectionEntity response) {
                        // A new list replaces any earlier one. Each category becomes one entity
                        // whose genres are added in response order; for example, categories with 3
                        // and 1 genres give two entities and two accordion menus.
                        sAccordionMenuEntities = new ArrayList<>();

                        for (GetGenreConnectionEntity.Category category : response.data.categories) {
                            final AccordionMenuEntity entity = new AccordionMenuEntity();
                            entity.title = category.title;
                            for (GetGenreConnectionEntity.Category.Genre genre : category.genres) {
                                entity.setGenre(genre.id, genre.title);
                            }
                            sAccordionMenuEntities.add(entity);
                        }

                        showAccordionMenu();
                    }

                    @Override
                    public void onErrorResponse(final DmmApiError error) {
                        // Clears the list. The isAdded guard avoids calling getString on a
                        // detached fragment, which would throw. The toast shows code 6601 here (66
                        // followed by 01).
                        sAccordionMenuEntities = null;
                        if (isAdded()) {
                            Toast.makeText(getActivity(), getString(R.string.error_msg_toast, ERROR_BASE_CODE + "01"), Toast.LENGTH_LONG).show();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(final VolleyError error) {
                // Network-level Volley failures get the same handling and are shown as code 6602.
                sAccordionMenuEntities = null;
                if (isAdded()) {
                    Toast.makeText(getActivity(), getString(R.string.error_msg_toast, ERROR_BASE_CODE + "02"), Toast.LENGTH_LONG).show();
                }
            }
        });
        conn.connection(CONNECTION_TAG);
    }

    /**
     * 推奨ジャンル情報取得
     */
    private void getRecommendGenre() {
        if (getActivity() == null) {
            return;
        }

        final FragmentActivity context = getActivity();

        final Map<String, Object> parameters = new HashMap<>();
        parameters.put("shop_name", mShopName);

        parameters.put("user_agent", "sp");

        // Constant flags sent with every recommend request; the genre request does not carry them.
        parameters.put("is_adult", "1");

        parameters.put("is_ios", "0");
        parameters.put("is_android", "1");

        final GetRecommendGenreConnection<GetRecommendGenreConnectionEntity> conn = new GetRecommendGenreConnection<>(context,
                "Digital_Api_Genre.getRecommendGenre", parameters,
                GetRecommendGenreConnectionEntity.class,
                new DmmListener<GetRecommendGenreConnectionEntity>() {
                    @Override
                    public void onResponse(final GetRecommendGenreConnectionEntity response) {
                        sGenreMenuEntities = new ArrayList<>();

                        for (GetRecommendGenreConnectionEntity.Genre genre : response.data.genres) {
                            final RecommendGenreView.GenreMenuEntity entity = new RecommendGenreView.GenreMenuEntity();
                            entity.title = genre.title;
                            entity.url = genre.url;

                            sGenreMenuEntities.add(entity);
                        }

                        showMenu();
                    }

                    @Override
                    public void onErrorResponse(final DmmApiError error) {
                        // An API error on the recommend request is shown as 6603; a Volley failure
                        // below is shown as 6604.
                        sGenreMenuEntities = null;
                        if (isAdded()) {
                            Toast.makeText(getActivity(), getString(R.string.error_msg_toast, ERROR_BASE_CODE + "03"), Toast.LENGTH_LONG).show();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(final VolleyError error) {
                sGenreMenuEntities = null;
                if (isAdded()) {
                    Toast.makeText(getActivity(), getString(R.string.error_msg_toast, ERROR_BASE_CODE + "04"), Toast.LENGTH_LONG).show();
                }
            }
        });
        conn.connection(CONNECTION_TAG);
    }

    /**
     * アコーディオンメニュー表示
     */
    private void showAccordionMenu() {
        // A response can arrive after the fragment is detached; in that case no menus are built.
        if (getActivity() == null) {
            return;
        }

        final FragmentActivity context = getActivity();

        if (sAccordionMenuEntities != null) {

            for (final AccordionMenuEntity entity : sAccordionMenuEntities) {
                final AccordionMenu menu = new AccordionMenu(context);
                menu.show(entity, this);
                mGenreView.addView(menu);
            }

            // The listener unregisters itself on the first layout pass after the menus are added,
            // so it runs at most once per call and does nothing else.
            mGenreView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    mGenreView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
            });
        }
    }

    /**
     * 推奨ジャンルメニュー表示
     */
    private void showMenu() {
        // The list is null after a failed request; in that case the section keeps its
        // layout-defined visibility.
        if (sGenreMenuEntities != null) {
            mRecommendGenreListView.setVisibility(View.VISIBLE);
            mRecommendGenreView.show(sGenreMenuEntities);

            // addView throws if the child already has a parent, so the reused view is detached
            // first; removing a view that is not a child does nothing.
            mRecommendGenreListView.removeViewInLayout(mRecommendGenreView);
            mRecommendGenreListView.addView(mRecommendGenreView);

            mRecommendGenreListView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    mRecommendGenreListView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
            });
        }
    }

    @Override
    public void onClickSubMenu(final ContentListEntity entity) {
        // Without a listener, a sub-menu tap is ignored.
        if (mListener != null) {
            mListener.onClick(entity);
        }
    }
}
