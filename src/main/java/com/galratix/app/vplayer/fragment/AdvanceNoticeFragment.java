/*
 * Shows a tappable advance-notice banner whose visibility follows the notice's display window.
 * setAdvance binds the icon, title, background and click target. Then it and updateVisibility
 * cancel pending work and take one of three paths: show the banner and post its expiry, hide it
 * and post both a show and an expiry, or hide it and mark the notice expired. All posted runnables
 * share one Handler, so resetSchedule and onDestroy clear them together. Tapping opens
 * NoticeActivity, and a confirmed result hides the banner.
 */
package com.galratix.app.vplayer.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;
import com.galratix.app.connection.core.DmmRequestHolder;
import com.galratix.app.vplayer.R;
import com.galratix.app.vplayer.activity.NoticeActivity;
import com.galratix.app.vplayer.define.Define;
import com.galratix.app.vplayer.firebase.model.Advance;
import com.galratix.app.movieplayer.utility.ImageUtil;
import com.galratix.app.vplayer.utility.NoticeUtil;

import java.util.Calendar;

public class AdvanceNoticeFragment extends Fragment {
    /**
     * Only this result code, together with Define.REQ_ADVANCE_NOTICE_DETAIL, makes
     * onActivityResult hide the banner.
     */
    public static final int RESULT_CODE_CONFIRMED = 2;

    private View root;
    private NetworkImageView iconImageView;
    private TextView titleTextView;

    private Handler handler = new Handler();
    private Runnable showRunnable = new Runnable() {
        @Override
        public void run() {
            show();
        }
    };
    private Runnable expireToHideRunnable = new Runnable() {
        @Override
        public void run() {
            hide();
            setExpired();
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        root = inflater.inflate(R.layout.fragment_advance_notice, container, false);
        iconImageView = root.findViewById(R.id.advance_notice_icon);
        titleTextView = root.findViewById(R.id.advance_notice_title);
        return root;
    }

    /**
     * A null notice hides the banner and cancels any pending show or hide.
     */
    public void setAdvance(Advance advance) {
        if (advance == null) {
            resetSchedule();
            hide();
            return;
        }

        // Needs onCreateView to have run, since setView uses the views without the null checks
        // that show and hide have.
        setView(advance);

        Calendar now = Calendar.getInstance();
        Calendar displayStart = Calendar.getInstance();
        displayStart.setTime(advance.getDisplayStart().toDate());
        Calendar displayEnd = Calendar.getInstance();
        displayEnd.setTime(advance.getDisplayEnd().toDate());

        // Drops both runnables from any earlier call, so only this notice's schedule stays
        // pending.
        resetSchedule();
        if (displayEnd.before(displayStart)) {
            // invalid duration
            hide();
        } else if (now.after(displayStart) && now.before(displayEnd)) {
            long remainingMs = displayEnd.getTimeInMillis() - now.getTimeInMillis();
            show();
            // postAtTime expects an uptime-based time, so the wall-clock gap is added to
            // SystemClock.uptimeMillis(); 30 minutes left posts the expiry 1,800,000 ms ahead in
            // uptime.
            scheduleExpireToHide(remainingMs + SystemClock.uptimeMillis());
        } else if (displayStart.before(displayEnd) && now.before(displayStart)) {
            hide();
            // With start 10:00, end 12:00 and now 09:30, the show is posted 30 minutes ahead and
            // the expiry 150 minutes ahead.
            scheduleToShow(displayStart.getTimeInMillis() - now.getTimeInMillis() + SystemClock.uptimeMillis());
            scheduleExpireToHide(displayEnd.getTimeInMillis() - now.getTimeInMillis() + SystemClock.uptimeMillis());
        } else {
            // Reached when now is at or past the end, or when start equals end; start and end both
            // 10:00 with now 09:00 lands here.
            hide();
            setExpired();
        }
    }

    /**
     * Same decision as setAdvance without rebinding the views, and an already-read notice stays
     * hidden; advance must be non-null because its dates are read unconditionally.
     */
    public void updateVisibility(Advance advance) {
        Calendar now = Calendar.getInstance();
        Calendar displayStart = Calendar.getInstance();
        displayStart.setTime(advance.getDisplayStart().toDate());
        Calendar displayEnd = Calendar.getInstance();
        displayEnd.setTime(advance.getDisplayEnd().toDate());

        boolean isLatestAdvanceAlreadyRead = NoticeUtil.isLatestAdvanceAlreadyRead(getContext());

        resetSchedule();
        if (displayEnd.before(displayStart) || isLatestAdvanceAlreadyRead) {
            // invalid duration or already read
            hide();
        } else if (now.after(displayStart) && now.before(displayEnd)) {
            long remainingMs = displayEnd.getTimeInMillis() - now.getTimeInMillis();
            show();
            scheduleExpireToHide(remainingMs + SystemClock.uptimeMillis());
        } else if (displayStart.before(displayEnd) && now.before(displayStart)) {
            hide();
            scheduleToShow(displayStart.getTimeInMillis() - now.getTimeInMillis() + SystemClock.uptimeMillis());
            scheduleExpireToHide(displayEnd.getTimeInMillis() - now.getTimeInMillis() + SystemClock.uptimeMillis());
        } else {
            hide();
            setExpired();
        }
    }

    private void setView(final Advance advance) {
        // Each call builds a new request queue for the activity and an ImageLoader over
        // ImageUtil's cache.
        RequestQueue requestQueue = DmmRequestHolder.newRequestQueue(getActivity());
        ImageUtil instance = ImageUtil.getInstance();
        ImageLoader imageLoader = new ImageLoader(requestQueue, instance.getCache());
        iconImageView.setImageUrl(advance.getIcon(), imageLoader);
        titleTextView.setText(advance.getTitle());

        int bgColor = advance.isBlueBackground() ? R.color.notice_bg_blue : R.color.notice_bg_red;
        root.setBackgroundResource(bgColor);

        root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The click can arrive after the fragment has detached, when there is no activity
                // to start from.
                if (getActivity() == null) {
                    return;
                }
                Intent intent = new Intent(getContext(), NoticeActivity.class);
                intent.putExtra("url", advance.getUrl());
                intent.putExtra("is_always_show", advance.isAlwaysShowFlag());
                intent.putExtra("is_blue_background", advance.isBlueBackground());
                // The request code must match the check in onActivityResult.
                getActivity().startActivityForResult(intent, Define.REQ_ADVANCE_NOTICE_DETAIL);
            }
        });
    }

    private void show() {
        // Calls before onCreateView has set root are ignored.
        if (root == null) {
            return;
        }
        root.setVisibility(View.VISIBLE);
    }

    private void scheduleToShow(long at) {
        handler.postAtTime(showRunnable, at);
    }

    private void hide() {
        if (root == null) {
            return;
        }
        root.setVisibility(View.GONE);
    }

    private void scheduleExpireToHide(long at) {
        handler.postAtTime(expireToHideRunnable, at);
    }

    private void resetSchedule() {
        // A null token removes every pending callback and message on this handler, meaning both
        // the show and the expiry runnables.
        handler.removeCallbacksAndMessages(null);
    }

    private void setExpired() {
        // getContext is null once detached, and then the expired flag is not written.
        Context context = getContext();
        if (context != null) {
            NoticeUtil.setLatestAdvanceExpired(true, context);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        boolean isRequestNoticeActivity = requestCode == Define.REQ_ADVANCE_NOTICE_DETAIL;
        boolean isConfirmedBg = resultCode == RESULT_CODE_CONFIRMED;
        // Hiding here leaves a pending expiry in place, so it can still run later and mark the
        // notice expired.
        if (isRequestNoticeActivity && isConfirmedBg) {
            hide();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Keeps posted runnables from touching the fragment after it is destroyed.
        resetSchedule();
    }
}
