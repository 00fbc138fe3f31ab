/*
 * Hosts the free video tab: a stack of page fragments (top, list, detail) in one container and an
 * optional player fragment in a second container laid over it. Every add or remove of these child
 * fragments is posted as a Message to the static FragmentHandler, which holds messages while this
 * fragment is paused and replays them in order on resume. Touches passed to onTouch let the user
 * drag the player between full width under the header and a small 16:9 box at the bottom right;
 * setMovieMove places each frame, and setMovieMax or setMovieMin animate the rest of the way. The
 * limits for that box are measured only after movieContainerVisible(true) shows the player
 * container, so drags and animations depend on that having run. Broadcasts from elsewhere in the
 * app and the back key drive page changes through the same handler.
 */
package com.galratix.app.vplayer.fragment.freevideo;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import androidx.activity.OnBackPressedCallback;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.galratix.app.digital.databinding.FragmentFreeVideoBinding;
import com.galratix.app.vplayer.R;
import com.galratix.app.vplayer.activity.MainActivity;
import com.galratix.app.vplayer.define.Define;
import com.galratix.app.vplayer.entity.ContentListEntity;
import com.galratix.app.vplayer.entity.MonthlyContentEntity;
import com.galratix.app.vplayer.parts.banner.BannerUrlParser;
import com.galratix.app.vplayer.parts.store.FloorData;
import com.galratix.app.vplayer.receiver.VplayerBroadcastReceiver;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * 無料動画画面フラグメント
 */
public class FreeVideoFragment extends Fragment {

    /**
     * View binding for the layout; set in onCreateView and set to null in onDestroyView, so view
     * access is only valid between those two calls.
     */
    private FragmentFreeVideoBinding mBinding;
    /**
     * Set lazily to getChildFragmentManager(), like mMovieFragmentManager, so both name the same
     * manager; this one is used for the page lookups and the back stack.
     */
    private FragmentManager mFragmentManager;
    /**
     * Used for lookups of the player fragment under the tag "tag_fragment_movie"; filled lazily
     * wherever it is first needed.
     */
    private FragmentManager mMovieFragmentManager;
    private OnBackPressedCallback mBackPressedCallback = null;
    /**
     * Static handler that every show or hide call posts to; created in onViewCreated and cleared
     * in onDestroyView, so the posting methods rely on being called between those two points.
     */
    private static FragmentHandler sHandler = null;
    /**
     * True while the finger is moving the player. Set when a touch starts inside the player bounds
     * (or by onScroll outside the player controls), and cleared on release, in onPause and at the
     * start of each animation.
     */
    private boolean mIsDrag;
    /**
     * True once the gesture is judged to belong to the content underneath (touch outside the
     * player, or on the player controls), so later move events skip the drag hit test. Reset on
     * release.
     */
    private boolean mIsScroll;
    private GestureDetector mGestureDetector;
    /**
     * True while the player is at full size under the header or full screen. On a tap release this
     * decides whether the tap goes to the activity (true) or restores the player (false).
     */
    public boolean mIsMax;
    /**
     * Float read from the x_scale_factor resource; the minimized player height is the header
     * height divided by this.
     */
    private float mMovieScale;
    /**
     * Minimized player width, 16:9 to mMovieHeight; also used as the width of the hit-test bounds
     * in setMovieMove.
     */
    private int mMovieWidth;
    private int mMovieHeight;
    /**
     * Largest translation of the player, i.e. its resting position at the bottom right, inside the
     * container minus the minimized size and the top_fragment_margin.
     */
    private int mMovieMaxX;
    private int mMovieMaxY;
    /**
     * mMovieMaxX / mMovieMaxY, so a vertical move of dy moves the player right by dy * rate and
     * keeps it on the diagonal from the top-left to the corner. For example 517 / 1590 gives about
     * 0.325.
     */
    private float mMovieXRate;
    /**
     * Offset between the finger and the player top, fixed when a drag starts, so y minus this
     * gives the player's new top.
     */
    private float mMovieTouchBaseY;
    /**
     * Last vertical distance from onScroll (previous minus current Y). On release a negative
     * value, meaning the finger moved down, minimizes the player; a positive one maximizes it;
     * zero is treated as a tap. It is reset to 0 when a drag starts.
     */
    private float mFlickTo;
    /**
     * Player bounds in freeVideoContainer coordinates used for the touch hit test. If X1 equals X2
     * or Y1 equals Y2 the bounds are treated as not yet measured and no drag can start.
     */
    private float mMovieContainerX1;
    private float mMovieContainerX2;
    private float mMovieContainerY1;
    private float mMovieContainerY2;
    /**
     * Registered in onViewCreated for the "broadcast_tab_fragment" action and unregistered in
     * onDestroyView. The sub-action is read from the "broadcast_action" extra.
     */
    private VplayerBroadcastReceiver broadcastReceiver = new VplayerBroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getStringExtra("broadcast_action");

            // Adult display toggle: stops the player, hides its container, empties the back stack
            // and shows the top page again.
            if ("toggle_adult_display".equals(action)) {
                hideMovie();
                movieContainerVisible(false);
                // Pops every back stack entry, so list and detail pages go away. The top page is
                // not on the back stack and is replaced by onReload; all of these messages run in
                // the order they were posted.
                sHandler.sendMessage(sHandler.obtainMessage(Define.WHAT_FRAGMENT_CLEAR_BACK_STACK, 0, 0));
                onReload();
            } else if ("show_free_list".equals(action)) {
                String navi     = intent.getStringExtra("navi2");
                String article  = intent.getStringExtra("article_id");
                String searchText  = intent.getStringExtra("search_text");

                // A missing or empty navi2 or article_id makes the broadcast do nothing.
                // search_text may still be null, and navi2 is passed as the article name.
                if (navi == null || navi.isEmpty() ||
                    article == null || article.isEmpty()) {
                } else {
                    // The sort type is always empty when the list is opened from a broadcast.
                    showListFragment(navi, article, searchText,"");
                }
            } else if ("show_free_detail".equals(action)) {
                String contentId = intent.getStringExtra("content_id");

                // A missing or empty content_id is ignored.
                if (contentId == null || contentId.isEmpty()) {
                } else {
                    showDetailFragment(contentId);
                }
            }
        }
    };

    /**
     * onCreateView
     * @param inflater inflater
     * @param container container
     * @param savedInstanceState savedInstanceState
     * @return view
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle 
        savedInstanceState) {
        // Inflated without attaching; the fragment framework adds the returned root to the
        // container.
        this.mBinding = FragmentFreeVideoBinding.inflate(inflater, container, false);
        return this.mBinding.getRoot();
    }

    /**
     * onViewCreated
     * @param view view
     * @param savedInstanceState savedInstanceState
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Touch state starts clear for each new view, since a view recreated after a drag must not
        // resume it.
        this.mIsDrag = false;
        this.mIsScroll = false;
        this.mMovieTouchBaseY = 0;
        // The new handler starts with no fragment attached, so the messages posted by onReload
        // below are held until onResume attaches this fragment and replays them.
        sHandler = new FragmentHandler();
        // Receiver is not exported, so it takes only broadcasts sent from inside the app; priority
        // 500 orders it among receivers of ordered broadcasts.
        IntentFilter intentFilter = new IntentFilter("broadcast_tab_fragment");
        intentFilter.setPriority(500);
        ContextCompat.registerReceiver(this.getActivity(), this.broadcastReceiver, intentFilter,
            ContextCompat.RECEIVER_NOT_EXPORTED);

        // This detector is fed only from onTouch while a drag is in progress and the player is
        // below full size. It is used to record mFlickTo and, before a drag is set, to check
        // whether the finger is on the player controls.
        this.mGestureDetector = new GestureDetector(this.getContext(), new GestureDetector.OnGestureListener() {
            @Override
            public boolean onDown(MotionEvent motionEvent) {
                return false;
            }

            @Override
            public void onShowPress(MotionEvent motionEvent) {
            }

            @Override
            public boolean onSingleTapUp(MotionEvent motionEvent) {
                return false;
            }

            @Override
            public boolean onScroll(MotionEvent downEvent, MotionEvent moveEvent, float distanceX, float distanceY) {
                if (mMovieFragmentManager == null) {
                    mMovieFragmentManager = getChildFragmentManager();
                }
                int[] position = new int[2];
                mBinding.freeVideoContainer.getLocationInWindow(position);
                // Converts the event Y into freeVideoContainer coordinates, the same frame that
                // onTouch and the bounds fields use.
                float eventY = moveEvent.getY() - position[1];
                // GestureDetector gives distanceY as the previous Y minus the current Y, so a
                // downward finger move gives a negative value.
                mFlickTo = distanceY;

                if (!mIsDrag) {
                    MovieFragment fragment = (MovieFragment) mMovieFragmentManager.findFragmentByTag("tag_fragment_movie");

                    if (fragment != null) {
                        if (mIsScroll) {
                            return false;
                        }

                        // The four values are used as left, top, right, bottom relative to the
                        // player container; adding the container position moves them into the same
                        // frame as the event.
                        float[] points = fragment.getControllerPoint();
                        points[0] += mBinding.freeVideoMovieContainer.getX();
                        points[1] += mBinding.freeVideoMovieContainer.getY();
                        points[2] += mBinding.freeVideoMovieContainer.getX();
                        points[3] += mBinding.freeVideoMovieContainer.getY();

                        // A move that lands on the controls marks the gesture as a scroll, so the
                        // controls keep it and it never becomes a drag.
                        if (points[0] <= moveEvent.getX() && points[2] >= moveEvent.getX()) {
                            if (points[1] <= eventY && points[3] >= eventY) {
                                mIsScroll = true;
                                return false;
                            }
                        }

                        // Any move outside the controls turns the gesture into a drag of the
                        // player.
                        mIsDrag = true;
                    }
                }

                return true;
            }

            @Override
            public void onLongPress(MotionEvent motionEvent) {
            }

            @Override
            public boolean onFling(MotionEvent downEvent, MotionEvent moveEvent, float velocityX, float velocityY) {
                return false;
            }
        });
        // With long press disabled, a finger held still and then moved still produces onScroll
        // calls instead of ending in a long press.
        this.mGestureDetector.setIsLongpressEnabled(false);

        // Shows the top page; its messages are held until onResume attaches the handler.
        this.onReload();
    }

    /**
     * onPause
     */
    @Override
    public void onPause() {
        // Detaches the handler so that messages posted while paused are buffered and their
        // fragment transactions wait until onResume.
        sHandler.pause();

        if (this.mFragmentManager == null) {
            this.mFragmentManager = this.getChildFragmentManager();
        }

        // Cancels a drag in progress, since the release event may never arrive while paused.
        this.mIsDrag = false;
        super.onPause();

        // Disabled while paused so another screen can handle the back key; addBackPressedCallback
        // enables it again on resume.
        if(this.mBackPressedCallback != null){
            this.mBackPressedCallback.setEnabled(false);
        }
    }

    /**
     * onResume
     */
    @Override
    public void onResume() {
        // Reattaches the handler and resends the buffered messages in their original order, before
        // the back stack check below runs.
        sHandler.resume(this);

        if (this.mFragmentManager == null) {
            this.mFragmentManager = this.getChildFragmentManager();
        }

        if (this.mMovieFragmentManager == null) {
            this.mMovieFragmentManager = this.getChildFragmentManager();
        }

        // An empty back stack means only the top page is shown, and that page never shows the
        // player.
        if (this.mFragmentManager.getBackStackEntryCount() == 0) {
            this.hideMovie();
            this.movieContainerVisible(false);
        }

        super.onResume();
        // Runs after super.onResume; creates the callback once, and later calls only enable it.
        this.addBackPressedCallback();
    }


    /**
     * backpressedコールバック設定
     */
    private void addBackPressedCallback() {
        // Created once and registered with this fragment as its lifecycle owner, so the dispatcher
        // drops it when the fragment is destroyed.
        if(this.mBackPressedCallback == null){
            this.mBackPressedCallback = new OnBackPressedCallback(true){
                @Override
                public void handleOnBackPressed(){
                    if (getActivity() == null) {
                        return;
                    }
                    // If the activity reports that it handled the back key itself, this callback
                    // does nothing.
                    if (((MainActivity) getActivity()).isOnBackPressed()) {
                        return;
                    }

                    if (mFragmentManager == null) {
                        mFragmentManager = getChildFragmentManager();
                    }

                    if (mMovieFragmentManager == null) {
                        mMovieFragmentManager = getChildFragmentManager();
                    }

                    // On a detail page in landscape, back only returns the player to portrait and
                    // leaves the page stack unchanged.
                    if (mFragmentManager.findFragmentByTag("tag_fragment_free_adult_detail") != null &&
                        getActivity().getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
                        MovieFragment fragment = (MovieFragment) mMovieFragmentManager.findFragmentByTag("tag_fragment_movie");

                        if (fragment != null) {
                            fragment.setOrientationPortrait();
                            fragment.showSystemUi();
                        }
                    } else {
                        int count = mFragmentManager.getBackStackEntryCount();

                        // With one entry or none, popping leads back to the top page, which shows
                        // no player, so the player is removed and its container hidden first.
                        if (count <= 1) {
                            hideMovie();
                            movieContainerVisible(false);
                        }

                        if (count > 0) {
                            // popBackStack runs later, so getFragments still holds the entry being
                            // popped. The fragment at index count - 1 is resumed by hand; for
                            // example, with 2 entries that is index 1.
                            mFragmentManager.popBackStack();
                            Fragment fragment = mFragmentManager.getFragments().get(count - 1);
                            if (fragment != null) {
                                fragment.onResume();
                            }
                        } else {
                            ((MainActivity) getActivity()).showFinishDialog();
                        }
                    }
                }
            };
            this.requireActivity().getOnBackPressedDispatcher().addCallback(this,this.mBackPressedCallback);
        }else {
            this.mBackPressedCallback.setEnabled(true);
        }
    }


    /**
     * onDestroyView
     */
    @Override
    public void onDestroyView() {
        // The handler is cleared together with the binding, so show and hide calls made after this
        // point have no handler to post to.
        sHandler = null;
        this.mBinding = null;
        super.onDestroyView();
        // The receiver is unregistered from the activity it was registered on in onViewCreated.
        this.getActivity().unregisterReceiver(this.broadcastReceiver);
    }

    /**
     * タッチ処理
     * @param event event
     * @return boolean タッチ処理の消費が済んだかどうか　true:消費を終了する false:消費を終了しない
     */
    public boolean onTouch(MotionEvent event) {
        // In landscape the player fills the screen, so no drag is done and every event goes on to
        // the caller.
        if (this.getActivity() != null &&
            this.getActivity().getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            return false;
        }

        int[] position = new int[2];
        this.mBinding.freeVideoContainer.getLocationInWindow(position);

        float x = event.getX();
        // X is used as given while Y is made relative to freeVideoContainer, to match the bounds
        // fields and mMovieMaxY.
        float y = event.getY() - position[1];
        boolean isShowMovie = this.mBinding.freeVideoMovieContainer.getVisibility() == View.VISIBLE;

        int action = event.getAction();
        // Down and move events; up and cancel are handled after this block.
        if (action != MotionEvent.ACTION_UP && action != MotionEvent.ACTION_CANCEL) {
            if (this.mIsDrag) {
                // X follows Y at mMovieXRate so the player slides along the diagonal toward the
                // corner.
                float moveY = y - this.mMovieTouchBaseY;
                float moveX = moveY * this.mMovieXRate;
                // 1 / mMovieScale is the smallest scale. For example, with mMovieScale 2 the
                // minimum is 0.5; moveY at half of mMovieMaxY gives 1 - 0.5 * 0.5 = 0.75; moveY at
                // or past mMovieMaxY stays at 0.5.
                float scale = 1 / this.mMovieScale;

                if ((1 - (moveY / this.mMovieMaxY * scale)) > scale) {
                    scale = 1 - (moveY / this.mMovieMaxY * scale);
                }

                // Scale reaches 1 when moveY is 0 or less, meaning the player is at or above its
                // full-size top; such moves leave the player where it is.
                if (scale < 1) {
                    int movieHeight = (int) (getResources().getDimension(R.dimen.top_fragment_height) * scale);
                    int movieWidth = (int) (movieHeight * 16.0F / 9);
                    this.setMovieMove(moveX, moveY, movieWidth, movieHeight);
                    this.mGestureDetector.onTouchEvent(event);
                }

                // The event is consumed even when the player did not move, so the content below
                // never sees a drag in progress.
                return true;
            }

            // A new gesture can start a drag only if it has not been given to the content, the
            // player is visible and its bounds have been measured.
            if (this.mIsDrag || (!this.mIsScroll && isShowMovie && this.mMovieContainerX1 != this.mMovieContainerX2 && this.mMovieContainerY1 != this.mMovieContainerY2)) {
                if (this.mIsDrag || (this.mMovieContainerX1 <= x && this.mMovieContainerX2 >= x && this.mMovieContainerY1 <= y && this.mMovieContainerY2 >= y)) {
                    this.mIsDrag = true;
                    this.mFlickTo = 0;
                    // Setting the base this way makes moveY equal mMovieContainerY1, so the player
                    // does not jump on the first frame.
                    this.mMovieTouchBaseY = y - this.mMovieContainerY1;
                    float moveY = y - this.mMovieTouchBaseY;
                    float moveX = moveY * this.mMovieXRate;
                    float scale = 1 / this.mMovieScale;

                    if ((1 - (moveY / this.mMovieMaxY * scale)) > scale) {
                        scale = 1 - (moveY / this.mMovieMaxY * scale);
                    }

                    if (scale < 1) {
                        int movieHeight = (int) (getResources().getDimension(R.dimen.top_fragment_height) * scale);
                        int movieWidth = (int) (movieHeight * 16.0F / 9);
                        this.setMovieMove(moveX, moveY, movieWidth, movieHeight);
                        this.mGestureDetector.onTouchEvent(event);
                    }

                    return true;
                }
                // A touch outside the player hands the rest of the gesture to the content until
                // release.
                this.mIsScroll = true;
            }
            // Event details are recorded as Crashlytics log lines before the event is passed on
            // unhandled.
            FirebaseCrashlytics.getInstance().log("MotionEvent Action: " + event.getAction());
            FirebaseCrashlytics.getInstance().log("MotionEvent PointerCount: " + event.getPointerCount());
            FirebaseCrashlytics.getInstance().log("MotionEvent Flags: " + event.getFlags());
            FirebaseCrashlytics.getInstance().log("MotionEvent X: " + event.getX());
            FirebaseCrashlytics.getInstance().log("MotionEvent Y: " + event.getY());
            FirebaseCrashlytics.getInstance().log("MotionEvent Orientation: " + event.getOrientation());
            return false;
        }

        // Release or cancel: the scroll claim ends and the final drag position decides where the
        // player settles.
        mIsScroll = false;
        float moveY = y - this.mMovieTouchBaseY;
        float moveX = moveY * this.mMovieXRate;

        if (this.mIsDrag) {
            this.mIsDrag = false;

            // No onScroll since the drag started, so the gesture counts as a tap on the player.
            if (this.mFlickTo == 0) {
                this.mIsScroll = false;

                if (this.mIsMax) {
                    // A tap on the full-size player is turned into an ACTION_DOWN at the same
                    // point, with the original times, and given to the activity; returning false
                    // lets the event go on.
                    MotionEvent ev = MotionEvent.obtain(
                        event.getDownTime(),
                        event.getEventTime(),
                        MotionEvent.ACTION_DOWN,
                        event.getX(),
                        event.getY(),
                        event.getMetaState());
                    ((MainActivity) this.getActivity()).handleEvent(ev);
                    return false;
                } else {
                    // A tap on the minimized player restores it to full size from where it is.
                    this.setMovieMax(moveX, moveY);
                }
            } else if (this.mFlickTo < 0) {
                // Finger was last moving down: finish shrinking into the corner.
                this.setMovieMin(moveX, moveY);
            } else {
                // Finger was last moving up: finish growing back to full size.
                this.setMovieMax(moveX, moveY);
            }

            return true;
        } else {
            // A release that was not a drag is left to the content.
            this.mIsDrag = false;
            return false;
        }
    }

    /**
     * 画面縦設定
     */
    public void setOrientationPortrait() {
        // Changes are posted to the UI thread, so callers on any thread get the same result;
        // nothing happens while detached.
        if (this.getActivity() != null) {
            this.getActivity().runOnUiThread(() -> {
                mIsMax = true;
                mIsDrag = false;
                // The page container is shown again and the player goes back to header height,
                // with drag state cleared.
                mBinding.freeVideoFragmentContainer.setVisibility(View.VISIBLE);
                mBinding.freeVideoMovieContainer.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, (int) getResources().getDimension(R.dimen.top_fragment_height)));
            });
        }
    }

    /**
     * 画面横設定
     */
    public void setOrientationLandscape() {
        if (this.getActivity() != null) {
            this.getActivity().runOnUiThread(() -> {
                mIsMax = true;
                mIsDrag = false;
                // The page list is hidden and the player fills the container; onTouch refuses
                // drags while the activity is in landscape.
                mBinding.freeVideoFragmentContainer.setVisibility(View.GONE);
                mBinding.freeVideoMovieContainer.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
            });
        }
    }

    /**
     * リロード処理
     */
    public void onReload() {
        // Both manager fields are filled here because onReload may run before onResume has set
        // them.
        if (this.mFragmentManager == null) {
            this.mFragmentManager = this.getChildFragmentManager();
        }

        if (this.mMovieFragmentManager == null) {
            this.mMovieFragmentManager = this.getChildFragmentManager();
        }

        this.showAdultTop();
    }

    /**
     * 一覧フラグメント表示
     */
    public void showListFragment(String article, String articleId, String searchText, String sortType) {
        // The is_adult flag is always true for lists opened from this screen.
        Bundle bundle = new Bundle();
        bundle.putString("article", article);
        bundle.putString("article_id", articleId);
        bundle.putString("search_text", searchText);
        bundle.putString("sort_type", sortType);
        bundle.putBoolean("is_adult", true);
        // The list page is pushed on the back stack.
        sHandler.sendMessage(sHandler.obtainMessage(Define.WHAT_FRAGMENT_FREE_ADULT_LIST, Define.WHAT_SHOW, 0, bundle));
    }

    /**
     * 詳細フラグメント表示
     * @param contentId id
     */
    public void showDetailFragment(String contentId) {
        // The player is first restored to full size, starting from the corner position.
        this.setMovieMax();
        Bundle bundle = new Bundle();
        bundle.putString("content_id", contentId);
        // The detail page goes on the back stack, so back returns to the page under it.
        sHandler.sendMessage(sHandler.obtainMessage(Define.WHAT_FRAGMENT_FREE_ADULT_DETAIL, Define.WHAT_SHOW, 0, bundle));
    }

    /**
     * Adult TOP表示
     */
    public void showAdultTop() {
        // HIDE and then SHOW are handled in that order, so an old top page is removed before a new
        // instance is added. The top page is not put on the back stack.
        sHandler.sendMessage(sHandler.obtainMessage(Define.WHAT_FRAGMENT_FREE_ADULT_TOP, Define.WHAT_HIDE, 0));
        sHandler.sendMessage(sHandler.obtainMessage(Define.WHAT_FRAGMENT_FREE_ADULT_TOP, Define.WHAT_SHOW, 0));
    }

    /**
     * Movie画面最大化
     */
    public void setMovieMax() {
        // Animates from the corner (mMovieMaxX, mMovieMaxY). For example, with mMovieMaxY 1590
        // that gives 15 steps, and the final layout runs after 160 ms.
        this.setMovieMax(this.mMovieMaxX, this.mMovieMaxY);
    }

    /**
     * Movie画面最大化
     * @param orgX x
     * @param orgY y
     */
    public void setMovieMax(float orgX, float orgY) {
        // The animation steps Y down by 100 px every 10 ms and X by an equal share. For example,
        // orgX 175 and orgY 350 give cnt 3 and valX 58, with steps at (117, 250), (59, 150) and
        // (1, 50), then the final layout after 40 ms.
        int cnt = 0;
        this.mIsDrag = false;

        // At (0, 0) no steps are posted and only the final layout runs, after 0 ms.
        if (orgX != 0 || orgY != 0) {
            cnt = (int) (orgY / 100);
            int valX = (int) (orgX / cnt);

            for (int ii = 0; ii < cnt; ii++) {
                float moveX = orgX - (valX * (ii + 1));
                float moveY = orgY - (100 * (ii + 1));

                // Steps are clamped at 0 so rounding never moves the player past the top-left.
                if (moveX < 0) {
                    moveX = 0;
                }
                if (moveY < 0) {
                    moveY = 0;
                }

                float scale = 1 / this.mMovieScale;

                // Same scale rule as in onTouch, so the size keeps matching the position during
                // the animation.
                if ((1 - (moveY / this.mMovieMaxY * scale)) > scale) {
                    scale = 1 - (moveY / this.mMovieMaxY * scale);
                }

                int movieHeight = (int) (getResources().getDimension(R.dimen.top_fragment_height) * scale);
                int movieWidth = (int) (movieHeight * 16.0F / 9);

                int waitTime = ii * 10;
                float finalMoveX = moveX;
                float finalMoveY = moveY;
                // Steps are posted with delays 0, 10, 20 ... ms so they run in order on the view's
                // message queue.
                mBinding.freeVideoMovieContainer.postDelayed(() -> {
                    setMovieMove(finalMoveX, finalMoveY, movieWidth, movieHeight);
                }, waitTime);
            }

            // The final layout is scheduled one slot after the last step.
            cnt++;
        }

        mBinding.freeVideoMovieContainer.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (getActivity() == null) {
                    return;
                }
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mIsMax = true;
                        // Full width at header height, with no translation; the page container's
                        // top margin is set to the header height so the page starts under the
                        // player.
                        mBinding.freeVideoMovieContainer.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, (int) getResources().getDimension(R.dimen.top_fragment_height)));
                        mBinding.freeVideoMovieContainer.setTranslationX(0F);
                        mBinding.freeVideoMovieContainer.setTranslationY(0F);
                        FrameLayout.LayoutParams Margin =
                            (FrameLayout.LayoutParams) mBinding.freeVideoFragmentContainer.getLayoutParams();
                        Margin.setMargins(0, (int) getResources().getDimension(R.dimen.top_fragment_height), 0,
                            0);
                        mBinding.freeVideoFragmentContainer.setLayoutParams(Margin);

                        if (mMovieFragmentManager == null) {
                            mMovieFragmentManager = getChildFragmentManager();
                        }

                        MovieFragment fragment = (MovieFragment) mMovieFragmentManager.findFragmentByTag("tag_fragment_movie");

                        if (fragment != null) {
                            // Player buttons are turned on only at full size; setMovieMove turns
                            // them off when the player reaches the corner.
                            fragment.enableButton(true);
                        }

                        // The bounds are read on the next layout pass, since the new layout params
                        // are only applied then.
                        mBinding.freeVideoMovieContainer.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                            @Override
                            public void onGlobalLayout() {
                                mMovieContainerX1 = mBinding.freeVideoMovieContainer.getX();
                                mMovieContainerX2 = mMovieContainerX1 + mBinding.freeVideoMovieContainer.getWidth();
                                mMovieContainerY1 = mBinding.freeVideoMovieContainer.getY();
                                mMovieContainerY2 = mMovieContainerY1 + mBinding.freeVideoMovieContainer.getHeight();

                                Fragment fragment = mFragmentManager.findFragmentByTag("tag_fragment_free_adult_list");

                                // The list page's search tab is hidden while the player is at full
                                // size.
                                if (fragment != null) {
                                    ((FreeVideoListFragment) fragment).setSearchTabVisibility(View.GONE);
                                }

                                // Removed after the first call so the bounds are measured only
                                // once per restore.
                                mBinding.freeVideoMovieContainer.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                            }
                        });
                    }
                });
            }
        }, cnt * 10);
    }

    /**
     * Movie画面最小化
     * @param orgX x
     * @param orgY y
     */
    public void setMovieMin(float orgX, float orgY) {
        // Mirror of setMovieMax toward the corner. For example, with mMovieMaxX 517, mMovieMaxY
        // 1590 and start (0, 0): cnt 15 and valX 34, steps (34, 100) to (510, 1500), then the
        // final frame at (517, 1590) after 160 ms.
        int cnt = 0;
        this.mIsDrag = false;

        // Starting at the corner posts no steps, so only the final frame runs, after 0 ms.
        if (orgX != this.mMovieMaxX || orgY != this.mMovieMaxY) {
            cnt = (int) ((this.mMovieMaxY - orgY) / 100);
            int valX = (int) ((this.mMovieMaxX - orgX) / cnt);

            for (int ii = 0; ii < cnt; ii++) {
                float moveX = (valX * (ii + 1)) + orgX;
                float moveY = (100 * (ii + 1)) + orgY;

                // Steps are clamped at the corner so rounding never overshoots it.
                if (moveX > this.mMovieMaxX) {
                    moveX = this.mMovieMaxX;
                }
                if (moveY > this.mMovieMaxY) {
                    moveY = this.mMovieMaxY;
                }

                float scale = 1 / this.mMovieScale;

                if ((1 - (moveY / this.mMovieMaxY * scale)) > scale) {
                    scale = 1 - (moveY / this.mMovieMaxY * scale);
                }

                int movieHeight = (int) (getResources().getDimension(R.dimen.top_fragment_height) * scale);
                int movieWidth = (int) (movieHeight * 16.0F / 9);

                int waitTime = ii * 10;
                float finalMoveX = moveX;
                float finalMoveY = moveY;
                mBinding.freeVideoMovieContainer.postDelayed(() -> {
                    setMovieMove(finalMoveX, finalMoveY, movieWidth, movieHeight);
                }, waitTime);
            }

            cnt++;
        }

        mBinding.freeVideoMovieContainer.postDelayed(() -> {
            // The final frame always uses the smallest scale, 1 / mMovieScale, and the exact
            // corner position.
            float scale = 1 / this.mMovieScale;
            int movieHeight = (int) (getResources().getDimension(R.dimen.top_fragment_height) * scale);
            int movieWidth = (int) (movieHeight * 16.0F / 9);
            setMovieMove(mMovieMaxX, mMovieMaxY, movieWidth, movieHeight);

            // Without a page manager the player is still moved, but the search tab is left as it
            // is.
            if (this.mFragmentManager == null) {
                return;
            }

            Fragment fragment = mFragmentManager.findFragmentByTag("tag_fragment_free_adult_list");

            // Once the player is minimized, the list page's search tab is shown again.
            if (fragment != null) {
                ((FreeVideoListFragment) fragment).setSearchTabVisibility(View.VISIBLE);
            }
        }, cnt * 10);
    }

    /**
     * Movie画面移動
     * @param orgX x
     * @param orgY y
     * @param width width
     * @param height height
     */
    public synchronized void setMovieMove(float orgX, float orgY, int width, int height) {
        // Synchronized because posted animation steps and touch moves all call it. X and Y are
        // clamped to the range 0 to max.
        if (orgX < 0) {
            orgX = 0;
        } else {
            if (orgX > this.mMovieMaxX) {
                orgX = this.mMovieMaxX;
            }
        }

        float moveY = orgY;
        if (moveY < 0) {
            moveY = 0;
        } else {
            if (moveY > this.mMovieMaxY) {
                moveY = this.mMovieMaxY;
            }
        }

        // 上余白は範囲補正前の位置から求める
        int topMargin = (int) (getResources().getDimension(R.dimen.top_fragment_height) * (this.mMovieMaxY - orgY) / this.mMovieMaxY);

        if (topMargin < 0) {
            topMargin = 0;
        } else {
            if (topMargin > (int) getResources().getDimension(R.dimen.top_fragment_height)) {
                topMargin = (int) getResources().getDimension(R.dimen.top_fragment_height);
            }
        }

        // The position is computed first, but nothing is applied while the fragment is detached.
        if (this.getActivity() == null) {
            return;
        }

        int finalTopMargin = topMargin;
        float finalOrgX = orgX;
        float finalOrgY = moveY;
        this.getActivity().runOnUiThread(() -> {
            // The container is sized to the scaled width and height passed in.
            mBinding.freeVideoMovieContainer.setLayoutParams(new FrameLayout.LayoutParams(width, height));

            // A top margin of 0 means the player has reached the corner: it counts as minimized,
            // its buttons are turned off and the list search tab is hidden.
            if (finalTopMargin == 0) {
                mIsMax = false;
                MovieFragment fragment = (MovieFragment) mMovieFragmentManager.findFragmentByTag("tag_fragment_movie");

                if (fragment != null) {
                    fragment.enableButton(false);
                }

                Fragment fragmentList = mFragmentManager.findFragmentByTag("tag_fragment_free_adult_list");

                if (fragmentList != null) {
                    ((FreeVideoListFragment) fragmentList).setSearchTabVisibility(View.GONE);
                }
            }

            // The page container's top margin shrinks with the player, so the page slides up under
            // it as it moves down.
            FrameLayout.LayoutParams Margin = (FrameLayout.LayoutParams) mBinding.freeVideoFragmentContainer.getLayoutParams();
            Margin.setMargins(0, finalTopMargin, 0, 0);
            mBinding.freeVideoFragmentContainer.setLayoutParams(Margin);

            if (mMovieFragmentManager == null) {
                mMovieFragmentManager = getChildFragmentManager();
            }

            // The hit-test bounds are set from the clamped position plus the minimized size, not
            // the width and height passed in.
            this.mMovieContainerX1 = finalOrgX;
            this.mMovieContainerX2 = finalOrgX + this.mMovieWidth;
            this.mMovieContainerY1 = finalOrgY;
            this.mMovieContainerY2 = finalOrgY + this.mMovieHeight;
            // Moves the player by translation, not by changing its layout params.
            mBinding.freeVideoMovieContainer.setTranslationX(finalOrgX);
            mBinding.freeVideoMovieContainer.setTranslationY(finalOrgY);
        });
    }

    /**
     * 動画再生
     * @param bundle info
     */
    public void showMovie(Bundle bundle) {
        if (this.mFragmentManager == null) {
            this.mFragmentManager = this.getChildFragmentManager();
        }

        // The player is only opened while a list or detail page is on the back stack; on the top
        // page the request is dropped.
        if (this.mFragmentManager.getBackStackEntryCount() > 0) {
            sHandler.sendMessage(sHandler.obtainMessage(Define.WHAT_FRAGMENT_MOVIE, Define.WHAT_SHOW, 0, bundle));
        }
    }

    /**
     * 動画停止
     */
    public void hideMovie() {
        // Handled in order after earlier messages; removes the player fragment if there is one and
        // hides its container either way.
        sHandler.sendMessage(sHandler.obtainMessage(Define.WHAT_FRAGMENT_MOVIE, Define.WHAT_HIDE, 0));
    }

    /**
     * 動画画面表示
     * @param isVisible 表示の有無
     */
    public void movieContainerVisible(boolean isVisible) {
        // Hiding clears the page container's top margin, so the page fills the space the player
        // used.
        if (!isVisible) {
            FrameLayout.LayoutParams Margin = (FrameLayout.LayoutParams) mBinding.freeVideoFragmentContainer.getLayoutParams();
            Margin.setMargins(0, 0, 0, 0);
            mBinding.freeVideoFragmentContainer.setLayoutParams(Margin);
            this.mIsMax = false;
        } else {
            // Showing measures the drag limits on the next layout, once freeVideoContainer has its
            // final size.
            mBinding.freeVideoMovieContainer.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    TypedValue typedValue = new TypedValue();
                    // Resolves the resource and reads it as a float.
                    getResources().getValue(R.dimen.x_scale_factor, typedValue, true);
                    mMovieScale = typedValue.getFloat();
                    // For example, a header height of 600 and a scale of 2 give a 300 x 533 box.
                    // In a 1080 x 1920 container with a margin of 30, mMovieMaxX is 517 and
                    // mMovieMaxY is 1590.
                    mMovieHeight = (int) (getResources().getDimension(R.dimen.top_fragment_height) / mMovieScale);
                    mMovieWidth = (int) (mMovieHeight / 9f * 16f);
                    mMovieMaxX = mBinding.freeVideoContainer.getWidth() - mMovieWidth - (int) getResources().getDimension(R.dimen.top_fragment_margin);
                    mMovieMaxY = mBinding.freeVideoContainer.getHeight() - mMovieHeight - (int) getResources().getDimension(R.dimen.top_fragment_margin);
                    // A float cast is needed so the integer division does not drop the fraction.
                    mMovieXRate = (float) (mMovieMaxX) / mMovieMaxY;
                    mMovieContainerX1 = mBinding.freeVideoMovieContainer.getX();
                    mMovieContainerX2 = mMovieContainerX1 + mBinding.freeVideoMovieContainer.getWidth();
                    mMovieContainerY1 = mBinding.freeVideoMovieContainer.getY();
                    mMovieContainerY2 = mMovieContainerY1 + mBinding.freeVideoMovieContainer.getHeight();
                    // A newly shown player starts at full size; the listener is removed so this
                    // runs once per show.
                    mIsMax = true;
                    mBinding.freeVideoMovieContainer.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
            });
        }

        // Visibility changes at once, and the listener above runs on the layout pass that follows.
        mBinding.freeVideoMovieContainer.setVisibility(isVisible ? View.VISIBLE : View.GONE);


    }

    /**
     * ユーザーによるバナータップ時の処理
     * @param bup urlParser
     */
    public void clickBanner(BannerUrlParser bup) {
        // Banner routing needs MainActivity; with any other host the tap is ignored.
        if (!(getActivity() instanceof MainActivity)) {
            return;
        }
        MainActivity activity = (MainActivity)getActivity();
        FloorData floorData = bup.getFloorData();

        // A page banner opens its URI with ACTION_VIEW, using request code 1000, and skips the
        // floor routing.
        if (bup.isPageBanner()) {
            Intent intent = new Intent(Intent.ACTION_VIEW, bup.getUri());
            activity.startActivityForResult(intent, 1000);
            return;
        }
        // Monthly service banners use getMonthlyParams and their own set of banner types.
        if (bup.isMonthlyService()) {
            Map<String, String> params = bup.getMonthlyParams();
            activity.changeHeaderType(floorData.isAdult());

            switch (bup.getBannerType()) {
                case MONTHLY_CHANNEL_TOP:
                    activity.showMonthlyChannelTop(
                        floorData.getNavi2(), floorData.getNavi3());
                    break;
                case MONTHLY_LIST: // 一覧
                    ContentListEntity contentlist = new ContentListEntity(params);
                    activity.showMonthlyChannelList(
                        floorData.getNavi1(), floorData.getNavi2(), floorData.getNavi3(),
                        contentlist.article, contentlist.articleId
                    );
                    break;
                case MONTHLY_DETAIL: // 商品詳細
                    // Falls back to an empty id when the parameters have no cid.
                    String cid = "";
                    if (params.get("cid") != null) {
                        cid = params.get("cid");
                    }
                    activity.showDigitalMonthlyDetail(new MonthlyContentEntity(cid, floorData.getShopName(), floorData.getNavi3()));
                    break;
                case GENERAL_MONTHLY_LIST:
                    activity.showStoreMonthlyChannelList(
                        floorData.getNavi2(), floorData.getNavi3(), bup.isR18(), true);
                    break;
                case GENERAL_MONTHLY_DETAIL:
                    activity.showDigitalDetail(params.get("cid"), floorData.getShopName());
                    break;
                default:
                    // Other monthly banner types switch to the monthly floor only when the banner
                    // is R18; otherwise the tap does nothing.
                    if (bup.isR18()) {
                        activity.switchFloor("monthly", null, true);
                    }
                    break;
            }
            return;
        }

        // Banners that are neither pages nor monthly use getParams, parsed into a
        // ContentListEntity for id and article lookups.
        Map<String, String> params = bup.getParams();
        ContentListEntity contentlist = new ContentListEntity(params);
        activity.changeHeaderType(floorData.isAdult());

        switch (bup.getBannerType()) {
        case DETAIL: // 商品詳細
            activity.showDigitalDetail(contentlist.contentId, floorData.getShopName());
            break;
        case LIST: // 一覧
            activity.showDigitalList(floorData.getShopName(), contentlist.article, contentlist.articleId);
            break;
        case TOP: // フロアTOP
            activity.switchFloor(floorData.getShopName());
            break;
        case ROD_LIST:
            activity.showDigitalRodListWithParams(floorData.getShopName(), params, floorData);
            break;
        default:
            // Any other type switches to the floor named by navi1 and the shop name.
            activity.switchFloor(floorData.getNavi1(), floorData.getShopName(), false);
            break;
        }
    }


    /**
     * FragmentHandler
     */
    private static class FragmentHandler extends Handler {
        /**
         * FIFO buffer of messages that arrived while no fragment was attached; synchronized so
         * adding and draining from different calls do not conflict.
         */
        private final List<Message> messageQueueBuffer = Collections.synchronizedList(new ArrayList<>());
        /**
         * The fragment that messages act on; null while paused, which makes handleMessage buffer
         * instead of process.
         */
        private FreeVideoFragment sFragment;

        /**
         * resume
         * @param fragment FreeVideoFragment
         */
        private final synchronized void resume(FreeVideoFragment fragment) {
            // The fragment is set first and the messages are resent oldest first. Each one goes
            // back through handleMessage, so a pause before it runs buffers it again.
            this.sFragment = fragment;

            while (this.messageQueueBuffer.size() > 0) {
                Message msg = this.messageQueueBuffer.get(0);
                this.messageQueueBuffer.remove(0);
                this.sendMessage(msg);
            }
        }

        /**
         * pause
         */
        private final synchronized void pause() {
            // Only detaches the fragment; messages already queued are buffered when they arrive.
            this.sFragment = null;
        }

        @Override
        public final synchronized void handleMessage(Message msg) {
            if (this.sFragment == null) {
                // A copy is stored because the Looper recycles the original Message once
                // handleMessage returns.
                Message message = new Message();
                message.copyFrom(msg);
                this.messageQueueBuffer.add(message);
            } else {
                this.processMessage(msg);
            }
        }

        /**
         * processMessage
         * @param msg Message
         */
        private final void processMessage(Message msg) {
            // Checked again because processMessage may be reached after a pause.
            if (this.sFragment == null) {
                return;
            }

            FragmentManager fragmentManager = this.sFragment.getChildFragmentManager();

            // arg1: 11=追加 12,13=削除
            switch (msg.what) {
                case Define.WHAT_FRAGMENT_MOVIE: // 動画
                    FragmentManager fragmentManagerMovie = this.sFragment.getChildFragmentManager();

                    switch (msg.arg1) {
                        case Define.WHAT_SHOW:
                            Fragment fragment = fragmentManagerMovie.findFragmentByTag("tag_fragment_movie");

                            // The first show adds a MovieFragment without the back stack and then
                            // shows its container, which starts the limit measurement.
                            if (fragment == null) {
                                fragment = new MovieFragment();
                                fragment.setArguments((Bundle) msg.obj);
                                FragmentTransaction ft = fragmentManagerMovie.beginTransaction();
                                ft.add(R.id.free_video_movie_container, fragment, "tag_fragment_movie");
                                ft.commit();
                                this.sFragment.movieContainerVisible(true);
                            } else {
                                ((MovieFragment) fragment).changePlayMovie((Bundle) msg.obj, true);
                            }

                            break;
                        case Define.WHAT_HIDE:
                            fragment = fragmentManagerMovie.findFragmentByTag("tag_fragment_movie");

                            if (fragment != null) {
                                FragmentTransaction ft = fragmentManagerMovie.beginTransaction();
                                ft.remove(fragment);
                                ft.commit();
                            }

                            // The container is hidden even when there was no player fragment to
                            // remove.
                            this.sFragment.movieContainerVisible(false);
                            break;
                        default:
                            break;
                    }

                    break;
                case Define.WHAT_FRAGMENT_CLEAR_BACK_STACK: // バックスタックを全て戻す
                    if (fragmentManager.getBackStackEntryCount() > 0) {
                        // Popping to the first entry with POP_BACK_STACK_INCLUSIVE removes every
                        // entry; an empty back stack is left as it is.
                        int id = fragmentManager.getBackStackEntryAt(0).getId();
                        fragmentManager.popBackStack(id, FragmentManager.POP_BACK_STACK_INCLUSIVE);
                    }

                    break;
                case Define.WHAT_FRAGMENT_FREE_ADULT_TOP: // Adult TOP
                    switch (msg.arg1) {
                        case Define.WHAT_SHOW:
                            // Added with its own transaction and no back stack entry, so back
                            // never pops the top page.
                            Fragment fragment = new FreeVideoAdultTopFragment();
                            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                            fragmentTransaction.add(R.id.free_video_fragment_container, fragment, "tag_fragment_free_adult_top");
                            fragmentTransaction.commit();
                            break;
                        case Define.WHAT_HIDE:
                            this.removeFragment(fragmentManager, "tag_fragment_free_adult_top");
                            break;
                    }

                    break;
                case Define.WHAT_FRAGMENT_FREE_ADULT_DETAIL: // 詳細
                    switch (msg.arg1) {
                        case Define.WHAT_SHOW:
                            Fragment fragment = new FreeVideoDetailFragment();
                            fragment.setArguments((Bundle) msg.obj);
                            this.addFragment(fragmentManager, fragment, R.id.free_video_fragment_container, "tag_fragment_free_adult_detail");
                            break;
                        case Define.WHAT_HIDE:
                            this.removeFragment(fragmentManager, "tag_fragment_free_adult_detail");
                            break;
                        // REMOVE behaves the same as HIDE for detail pages.
                        case Define.WHAT_REMOVE:
                            this.removeFragment(fragmentManager, "tag_fragment_free_adult_detail");
                            break;
                    }

                    break;
                case Define.WHAT_FRAGMENT_FREE_ADULT_LIST: // 一覧
                    switch (msg.arg1) {
                        case Define.WHAT_SHOW:
                            Fragment fragment = new FreeVideoListFragment();
                            fragment.setArguments((Bundle) msg.obj);
                            this.addFragment(fragmentManager, fragment, R.id.free_video_fragment_container, "tag_fragment_free_adult_list");
                            break;
                        case Define.WHAT_HIDE:
                            this.removeFragment(fragmentManager, "tag_fragment_free_adult_list");
                            break;
                        // REMOVE behaves the same as HIDE for list pages.
                        case Define.WHAT_REMOVE:
                            this.removeFragment(fragmentManager, "tag_fragment_free_adult_list");
                            break;
                    }

                    break;
            }
        }

        /**
         * addFragment
         * @param fragmentManager fragmentManager
         * @param fragment fragment
         * @param id id
         * @param tag tag
         */
        private void addFragment(FragmentManager fragmentManager, Fragment fragment, int id, String tag) {
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.add(id, fragment, tag);

            // Only pages in the page container get a back stack entry; the back key and onResume
            // count these entries.
            if (id == R.id.free_video_fragment_container) {
                fragmentTransaction.addToBackStack(null);
            }

            fragmentTransaction.commit();
        }

        /**
         * removeFragment
         * @param fragmentManager fragmentManager
         * @param tag tag
         */
        private void removeFragment(FragmentManager fragmentManager, String tag) {
            // A tag with no fragment is ignored, so removing twice is harmless.
            Fragment fragment = fragmentManager.findFragmentByTag(tag);

            if (fragment != null) {
                FragmentTransaction ft = fragmentManager.beginTransaction();
                ft.remove(fragment);
                ft.commit();
            }
        }
    }

    /**
     * インスタンス生成
     * @return FreeVideoFragment
     */
    public static FreeVideoFragment newInstance() {
        // Takes no arguments; the screen gets all of its content through broadcasts and onReload.
        return new FreeVideoFragment();
    }
}
