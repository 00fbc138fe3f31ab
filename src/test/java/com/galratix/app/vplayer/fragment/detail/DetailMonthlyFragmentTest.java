package com.galratix.app.vplayer.fragment.detail;

import static com.galratix.app.vplayer.MainLooper.await;
import static com.galratix.app.vplayer.MainLooper.until;
import static com.galratix.app.vplayer.Screens.body;
import static com.galratix.app.vplayer.Screens.find;
import static com.galratix.app.vplayer.Screens.heldBy;
import static com.galratix.app.vplayer.Screens.shown;
import static com.galratix.app.vplayer.Screens.tap;
import static com.galratix.app.vplayer.Screens.wordShown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ContextWrapper;
import android.content.Intent;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.test.core.app.ApplicationProvider;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;
import com.galratix.android.lib.auth.SignedIn;
import com.galratix.app.connection.core.DmmRequestHolder;
import com.galratix.app.connection.core.ServerSetting;
import com.galratix.app.vplayer.R;
import com.galratix.app.vplayer.Screens;
import com.galratix.app.digital.player.ui.streaming.StreamingPlayerActivity;
import com.galratix.app.vplayer.activity.MainActivity;
import com.galratix.app.vplayer.fragment.store.StoreMainFragment;
import com.galratix.app.vplayer.fragment.store.StoreMonthlyChannelTop;
import com.galratix.app.vplayer.fragment.store.StoreMonthlyRankingList;
import com.galratix.app.vplayer.fragment.store.StoreMonthlyTop;
import com.galratix.app.vplayer.fragment.store.StoreMonthlyFragment;
import com.galratix.app.vplayer.fragment.store.StoreScreensTest;
import com.galratix.app.vplayer.parts.store.FloorFlickAreaView;
import com.galratix.stub.server.StubServer;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;


/**
 * A channel work's monthly detail opened from the store's monthly floor, with its data from the
 * server stand-in: member 100001 has joined the channel, member 100002 has not.
 */
@RunWith(RobolectricTestRunner.class)
public class DetailMonthlyFragmentTest {

    private static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = StubServer.start(0);
        System.setProperty(ServerSetting.PROPERTY, server.url());
    }

    /** The member's store on its monthly floor, from whose lists a detail is opened. */
    private static MainActivity monthlyFloor(String member) {
        SignedIn.INSTANCE.member(ApplicationProvider.getApplicationContext(), member);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        FragmentManager fm = activity.getSupportFragmentManager();
        ((BottomNavigationView) activity.findViewById(R.id.bottom_tab)).setSelectedItemId(R.id.tab_store);
        until(() -> find(fm, StoreMainFragment.class) != null && find(fm, StoreMainFragment.class).isResumed());
        find(fm, StoreMainFragment.class).performClickWithFloorType(FloorFlickAreaView.FloorType.MONTHLY);
        until(() -> find(fm, StoreMonthlyFragment.class) != null && find(fm, StoreMonthlyFragment.class).isResumed());
        return activity;
    }

    /** Opens prm00401's detail for the member and returns its list, laid out in full. */
    private static View openDetail(String member) {
        MainActivity activity = monthlyFloor(member);
        FragmentManager fm = activity.getSupportFragmentManager();

        // What MainActivity.showDigitalMonthlyDetail sends to the store tab, sent plainly as in
        // DetailNormalFragmentTest.
        activity.sendBroadcast(new Intent("broadcast_tab_fragment").putExtra("broadcast_action", "show_monthly_detail")
                .putExtra("content_id", "prm00401").putExtra("shop_name", "premium").putExtra("dream_type", "")
                .putExtra("category_name", "プレミアムチャンネル").putExtra("price", "550").putExtra("from_free_video", false));
        until(() -> find(fm, DetailMonthlyFragment.class) != null && find(fm, DetailMonthlyFragment.class).getView() != null
                && shown(find(fm, DetailMonthlyFragment.class).getView()).contains("Premium Harbor Special"));
        View list = find(fm, DetailMonthlyFragment.class).getView().findViewById(R.id.digital_detail_monthly_list);
        // laid out in full, until the reviews that load last are in
        until(() -> layOut(list) && shown(list).contains("平均評価"));
        return list;
    }

    /** Lays the detail's list out in full. */
    private static boolean layOut(View list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        return true;
    }

    /** The control shows a shape that can be seen, and the word over it (or in it) reads. */
    private static void showsWithWord(View control, View word, String text) {
        assertTrue(control.isShown() && control.getWidth() > 0 && control.getHeight() > 0);
        assertTrue(control instanceof ImageView ? ((ImageView) control).getDrawable() != null : control.getBackground() != null);
        assertTrue(word.isShown() && word.getWidth() > 0);
        assertEquals(text, ((TextView) word).getText().toString());
    }

    /** The colour of the art's state that the view shows now. */
    private static int shownColour(Drawable art) {
        return ((GradientDrawable) art.getCurrent()).getColor().getDefaultColor();
    }

    /**
     * Each device icon reads its device's name; the devices the work plays on (Android, iOS, PC)
     * look different from those it does not (Fire TV, PS4, TV), and an icon opens its device's
     * information.
     */
    @Test
    public void theDeviceIconsReadTheirDevicesAndOpenTheirInformation() throws Exception {
        View detail = openDetail("100001");
        int[] icons = {R.id.btn_android_icon, R.id.btn_android_tv_icon, R.id.btn_android_vr_icon, R.id.btn_fire_tv_icon,
                R.id.btn_ios_icon, R.id.btn_ios_vr_icon, R.id.btn_oculus_gear_vr_icon, R.id.btn_oculus_go_icon,
                R.id.btn_oculus_quest_icon, R.id.btn_pc_icon, R.id.btn_pc_vr_icon, R.id.btn_pico4_vr_icon,
                R.id.btn_ps4_icon, R.id.btn_ps_vr_icon, R.id.btn_tv_icon, R.id.btn_xperia_vr_icon};
        String[] names = {"Android", "Android TV", "Android（VR）", "Fire TV", "iOS", "iOS（VR）", "Gear VR", "Oculus Go",
                "Oculus Quest", "PC", "PC（VR）", "PICO 4", "PS4", "PS VR", "テレビ", "Xperia（VR）"};
        for (int i = 0; i < icons.length; i++) {
            ImageView icon = detail.findViewById(icons[i]);
            showsWithWord(icon, ((ViewGroup) icon.getParent()).getChildAt(1), names[i]);
        }
        ImageView android = detail.findViewById(R.id.btn_android_icon);
        ImageView fireTv = detail.findViewById(R.id.btn_fire_tv_icon);
        assertTrue(android.isSelected() && !fireTv.isSelected());
        assertNotEquals(shownColour(android.getDrawable()), shownColour(fireTv.getDrawable()));
        assertNotEquals(shownColour(((ImageView) detail.findViewById(R.id.btn_pc_icon)).getDrawable()),
                shownColour(android.getDrawable()));
        // the TV icon's art is the code's; its edge tells whether the work plays there
        ImageView tv = detail.findViewById(R.id.btn_tv_icon);
        int tvNow = shownColour(tv.getBackground());
        tv.setSelected(!tv.isSelected());
        assertNotEquals(tvNow, shownColour(tv.getBackground()));
        tv.setSelected(!tv.isSelected());

        // the devices' information is closed until an icon is tapped; a tap on PC's word opens
        // PC's alone, and one more closes it and brings back the description
        int[] panels = {R.id.android_device_view, R.id.android_tv_device_view, R.id.android_vr_device_view,
                R.id.fire_tv_device_view, R.id.gear_vr_device_view, R.id.iphone_device_view, R.id.iphone_vr_device_view,
                R.id.oculus_go_device_view, R.id.oculus_quest_device_view, R.id.pc_device_view, R.id.pc_vr_device_view,
                R.id.pico4_vr_device_view, R.id.ps4_device_view, R.id.ps_vr_device_view, R.id.tv_device_view,
                R.id.xperia_vr_device_view};
        for (int panel : panels) {
            assertFalse(detail.findViewById(panel).isShown());
        }
        View pcPanel = detail.findViewById(R.id.pc_device_view);
        View description = detail.findViewById(R.id.device_description);
        assertTrue(description.isShown());
        View pcWord = ((ViewGroup) detail.findViewById(R.id.btn_pc_icon).getParent()).getChildAt(1);
        tapIn(detail, pcWord);
        // (the list lays its rows out again at the window's height: laid out in full once more)
        until(() -> layOut(detail) && pcPanel.isShown());
        assertFalse(description.isShown());
        for (int panel : panels) {
            assertEquals(panel == R.id.pc_device_view, detail.findViewById(panel).isShown());
        }
        tapIn(detail, pcWord);
        until(() -> layOut(detail) && !pcPanel.isShown() && description.isShown());
    }


    /** A finger's tap on the middle of the word, handed to the laid-out list that holds it. */
    private static void tapIn(View list, View word) {
        int[] listAt = new int[2];
        int[] at = new int[2];
        list.getLocationInWindow(listAt);
        word.getLocationInWindow(at);
        for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            list.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, at[0] - listAt[0] + word.getWidth() / 2f,
                    at[1] - listAt[1] + word.getHeight() / 2f, 0));
        }
    }

    /**
     * The buttons in the detail's text read their words on a shape of their own: 再生ガイドはこちら and
     * 再生テストはこちら open their pages, the actresses' もっと見る opens the work information, and
     * レビューを書く opens the review form for the work.
     */
    @Test
    public void theGuideTestActressAndReviewButtonsShowAsButtonsAndDoTheirJobs() throws Exception {
        View detail = openDetail("100001");
        Application app = ApplicationProvider.getApplicationContext();
        View guide = Screens.wordShown(detail, "再生ガイドはこちら");
        assertEquals(R.id.monthly_detail_guide_button, guide.getId());
        showsWithWord(guide, guide, "再生ガイドはこちら");
        tapIn(detail, guide);
        Intent page = await(() -> shadowOf(app).getNextStartedActivity());
        assertEquals(app.getString(R.string.url_play_guide_monthly), page.getDataString());

        layOut(detail);
        View test = Screens.wordShown(detail, "再生テストはこちら");
        assertEquals(R.id.monthly_detail_play_test_button, test.getId());
        showsWithWord(test, test, "再生テストはこちら");
        tapIn(detail, test);
        page = await(() -> shadowOf(app).getNextStartedActivity());
        assertEquals(app.getString(R.string.url_play_test_adult), page.getDataString());

        layOut(detail);
        View more = detail.findViewById(R.id.digital_detail_actress_more);
        showsWithWord(more, more, "もっと見る");
        View information = detail.findViewById(R.id.digital_detail_item_information_table);
        if (information.getVisibility() == View.VISIBLE) {
            detail.findViewById(R.id.digital_detail_information_button).performClick();
            until(() -> layOut(detail) && information.getVisibility() == View.GONE);
        }
        layOut(detail);
        tapIn(detail, more);
        until(() -> information.getVisibility() != View.GONE);

        layOut(detail);
        View reviewWord = Screens.wordShown(detail, "レビューを書く");
        View review = (View) reviewWord.getParent();
        assertEquals(R.id.parts_review_btn_area, review.getId());
        showsWithWord(review, reviewWord, "レビューを書く");
        tapIn(detail, reviewWord);
        page = await(() -> shadowOf(app).getNextStartedActivity());
        assertTrue(page.getDataString(), page.getDataString().startsWith("https://review.shop.example/create?cid=prm00401"));
    }

    /**
     * The work's 無料動画 starts its sample in the player, the thumbnails' もっと見る adds the rest of
     * the sample images, 前へ loads the work before, and サンプル動画を再生 reads its word.
     */
    @Test
    public void theWorksFreeVideoStoryAndThumbnailButtonsReadTheirWordsAndDoTheirJobs() throws Exception {
        View detail = openDetail("100001");
        View free = detail.findViewById(R.id.digital_detail_link_freevideo);
        View freeWord = await(() -> layOut(detail) ? Screens.wordShown((View) free.getParent(), "無料動画") : null);
        showsWithWord(free, freeWord, "無料動画");
        View sample = detail.findViewById(R.id.monthly_detail_sample_btn);
        showsWithWord(sample, await(() -> layOut(detail) ? Screens.wordShown((View) sample.getParent(), "サンプル動画を再生") : null),
                "サンプル動画を再生");
        View prev = detail.findViewById(R.id.digital_detail_prev_story);
        showsWithWord(prev, ((ViewGroup) prev).getChildAt(0), "前へ");
        assertEquals(View.INVISIBLE, detail.findViewById(R.id.digital_detail_next_story).getVisibility());
        ViewGroup more = detail.findViewById(R.id.digital_detail_thumbnail_more);
        showsWithWord(more, more.getChildAt(0), "もっと見る");

        free.performClick();
        Intent player = await(() -> shadowOf((Application) ApplicationProvider.getApplicationContext()).getNextStartedActivity());
        assertEquals(StreamingPlayerActivity.class.getName(), player.getComponent().getClassName());

        ViewGroup thumbnails = detail.findViewById(R.id.digital_detail_thumbnail_list);
        int before = thumbnails.getChildCount();
        more.performClick();
        assertEquals(before + 1, thumbnails.getChildCount());
        assertEquals(View.GONE, more.getVisibility());

        // 前へ loads the work before, which brings back もっと見る over its first thumbnails
        prev.performClick();
        until(() -> more.getVisibility() == View.VISIBLE && thumbnails.getChildCount() == before);
    }

    /** The list laid out by its window again, scrolled until the view stands whole in the window. */
    private static View inWindow(ListView list, View view) {
        list.requestLayout();
        until(() -> !list.isLayoutRequested());
        until(() -> {
            if (view.isShown()) {
                return true;
            }
            list.scrollListBy(list.getHeight() / 2);
            return false;
        });
        view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
        until(() -> !list.isLayoutRequested());
        return view;
    }

    /** The form of the last monthly detail that the server stand-in was asked for. */
    private static String lastDetailAsked() {
        String last = "";
        for (StubServer.Recorded r : server.recorded("/service/digitalapi/")) {
            String form = URLDecoder.decode(r.body, StandardCharsets.UTF_8);
            last = form.contains("Monthly_Api_Detail.getDetail") ? form : last;
        }
        return last;
    }

    /** 前へ and 次へ, tapped, open the channel's works before and after, which the server names. */
    @Test
    public void thePrevAndNextButtonsOpenTheNeighbouringWorks() {
        ListView detail = (ListView) openDetail("100001");
        TextView title = detail.findViewById(R.id.digital_detail_title);
        tap(inWindow(detail, wordShown(detail, "前へ")));
        until(() -> title.getText().toString().contains("Premium Patrol Extra"));
        assertTrue(lastDetailAsked().contains("\"content_id\":\"prm00402\""));
        tap(inWindow(detail, await(() -> wordShown(detail, "次へ"))));
        until(() -> title.getText().toString().contains("Premium Harbor Special"));
        assertTrue(lastDetailAsked().contains("\"content_id\":\"prm00401\""));
    }

    /** The sample strip's サンプル動画を再生 starts the work's sample in the player. */
    @Test
    public void theSampleStripsPlayButtonPlaysTheSample() {
        ListView detail = (ListView) openDetail("100001");
        View strip = inWindow(detail, detail.findViewById(R.id.monthly_detail_sample_btn));
        tap(await(() -> wordShown((View) strip.getParent(), "サンプル動画を再生")));
        Intent player = await(() -> shadowOf((Application) ApplicationProvider.getApplicationContext()).getNextStartedActivity());
        assertEquals(StreamingPlayerActivity.class.getName(), player.getComponent().getClassName());
        assertTrue(player.getDataString(), player.getDataString().contains("prm00401"));
    }

    /** The picture's drawable holds a bitmap (Volley's image view clears it with an empty one). */
    private static boolean drawn(View picture) {
        Drawable art = ((ImageView) picture).getDrawable();
        return art instanceof BitmapDrawable && ((BitmapDrawable) art).getBitmap() != null;
    }

    /**
     * The cover and the sample strip's pictures show when the detail opens; a finger on a strip
     * picture opens it in the picture dialog, whole inside the dialog's window.
     */
    @Test
    public void theCoverAndStripPicturesShowAndAStripPictureOpensWholeInItsDialog() {
        ListView detail = (ListView) openDetail("100002");
        View cover = inWindow(detail, detail.findViewById(R.id.digital_detail_thumbnail));
        until(() -> drawn(cover));
        ViewGroup strip = (ViewGroup) inWindow(detail, detail.findViewById(R.id.digital_detail_thumbnail_list));
        until(() -> strip.getChildCount() == 2 && drawn(strip.getChildAt(0)) && drawn(strip.getChildAt(1)));
        // the cover, scrolled out of the window and back, shows again
        until(() -> {
            detail.scrollListBy(cover.isShown() ? 0 : -detail.getHeight() / 2);
            return cover.isShown() && drawn(cover);
        });
        inWindow(detail, strip);
        tap(strip.getChildAt(1));
        FragmentManager fm = ((MainActivity) ((ContextWrapper) detail.getContext()).getBaseContext()).getSupportFragmentManager();
        ImageView picture = await(() -> {
            DigitalDetailThumbnailDialogFragment dialog = find(fm, DigitalDetailThumbnailDialogFragment.class);
            return dialog == null || dialog.getView() == null ? null
                    : dialog.getView().findViewById(R.id.dialog_digital_detail_thumbnail_image);
        });
        until(() -> drawn(picture) && picture.getWidth() > 0 && !picture.isLayoutRequested());
        int[] at = new int[2];
        picture.getLocationInWindow(at);
        View window = picture.getRootView();
        assertTrue(at[0] + "+" + picture.getWidth() + " in " + window.getWidth(),
                at[0] >= 0 && at[0] + picture.getWidth() <= window.getWidth());
    }

    /** The label's middle stands in its value's row, the value to its right. */
    private static void besideItsValue(View label, View value) {
        int[] l = new int[2];
        int[] v = new int[2];
        label.getLocationInWindow(l);
        value.getLocationInWindow(v);
        int middle = l[1] + label.getHeight() / 2;
        assertTrue(shown(label), value.isShown() && v[0] >= l[0] + label.getWidth() && middle > v[1] && middle < v[1] + value.getHeight());
    }

    private static int top(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        return at[1];
    }

    /**
     * The top reads the work's title above its labels, each label beside its value; the sample
     * strip's notice stands whole on its own line under サンプル画像; the comment stands under 作品紹介.
     */
    @Test
    public void theTopReadsTheTitleFirstEachLabelBesideItsValueAndTheNoticeAndCommentUnderTheirHeadings() {
        ListView detail = (ListView) openDetail("100001");
        View title = inWindow(detail, detail.findViewById(R.id.digital_detail_title));
        View actress = detail.findViewById(R.id.digital_detail_actress_title);
        assertTrue(top(title) + title.getHeight() <= top(actress));
        besideItsValue(actress, detail.findViewById(R.id.digital_detail_actress));
        besideItsValue(actress, detail.findViewById(R.id.digital_detail_actress_more));
        besideItsValue(detail.findViewById(R.id.digital_detail_review_title), detail.findViewById(R.id.digital_detail_start_0));
        besideItsValue(detail.findViewById(R.id.digital_detail_review_title), detail.findViewById(R.id.digital_detail_review_total));
        besideItsValue(detail.findViewById(R.id.digital_detail_start_date_title), detail.findViewById(R.id.digital_detail_start_date));
        besideItsValue(detail.findViewById(R.id.digital_detail_total_time_title), detail.findViewById(R.id.digital_detail_total_time));

        TextView notice = (TextView) inWindow(detail, detail.findViewById(R.id.digital_detail_thumbnail_list_notice));
        View heading = wordShown(detail, "サンプル画像");
        int[] at = new int[2];
        notice.getLocationInWindow(at);
        assertTrue(top(heading) + heading.getHeight() <= at[1]);
        assertTrue(at[0] >= 0 && at[0] + notice.getWidth() <= detail.getWidth()
                && notice.getLayout().getLineEnd(notice.getLineCount() - 1) == notice.getText().length());

        View comment = inWindow(detail, detail.findViewById(R.id.digital_detail_item_comment_title));
        assertEquals("作品紹介", ((TextView) comment).getText().toString());
    }

    @Test
    public void aJoinedMemberSeesTheWorkItsPartsAndPlay() throws Exception {
        View detail = openDetail("100001");
        String texts = shown(detail);
        assertTrue(texts, texts.contains("Premium Harbor Special"));
        assertTrue(texts, texts.contains("80分（HD版 80分）"));
        assertTrue(texts, texts.contains("A channel-only special filmed on the harbor set."));
        assertTrue(texts, texts.contains("平均評価 4.0点"));
        assertTrue(texts, texts.contains("再生する"));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.joined_view).getVisibility());
        assertEquals(View.GONE, detail.findViewById(R.id.not_joined_view).getVisibility());
        // the channel's join button is not there for a member who has joined
        assertFalse(detail.findViewById(R.id.digital_detail_exec_purchase).isShown());
        // nor a fee: no bare 価格, no blank price lines
        assertNull(wordShown(detail, "価格"));
        for (int id : new int[] {R.id.price_view, R.id.price, R.id.price_currency, R.id.campaign_price_view}) {
            assertFalse(detail.findViewById(id).isShown());
        }
        // a released work has no coming-soon line and, not being VR, no blank lines for the VR texts
        for (int id : new int[] {R.id.coming_soon_date, R.id.how_to_watch, R.id.monthly_detail_device_notes}) {
            assertFalse(detail.findViewById(id).isShown());
        }
    }

    /**
     * The comment's and the work information's buttons read 開く/閉じる and close and open their
     * part, the arrow under each differing open and closed.
     */
    @Test
    public void theCommentAndInformationButtonsCloseAndOpenTheirParts() {
        View detail = openDetail("100001");
        closesAndOpens(detail, R.id.digital_detail_comment_button, R.id.digital_detail_item_comment_arrow,
                R.id.digital_detail_item_comment_comment);
        closesAndOpens(detail, R.id.digital_detail_information_button, R.id.digital_detail_item_information_arrow,
                R.id.digital_detail_item_information_table);
    }

    /** The work information, opened and closed again at once by its button, stays closed, its arrow closed. */
    @Test
    public void theInformationOpenedAndClosedAtOnceStaysClosed() {
        View detail = openDetail("100001");
        View button = detail.findViewById(R.id.digital_detail_information_button);
        ImageView arrow = detail.findViewById(R.id.digital_detail_item_information_arrow);
        View table = detail.findViewById(R.id.digital_detail_item_information_table);
        if (table.getVisibility() != View.GONE) {
            button.performClick();
        }
        button.performClick();
        button.performClick();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(View.GONE, table.getVisibility());
        assertFalse(arrow.isSelected());
    }

    private static void closesAndOpens(View detail, int buttonId, int arrowId, int partId) {
        View button = detail.findViewById(buttonId);
        ImageView arrow = detail.findViewById(arrowId);
        View part = detail.findViewById(partId);
        assertTrue(shown(button), shown(button).contains("開く/閉じる"));
        assertTrue(button.getHeight() > 0 && button.getBackground() != null && arrow.getDrawable() != null);
        boolean open = part.getVisibility() == View.VISIBLE;
        assertEquals(open, arrow.isSelected());
        Object look = arrow.getDrawable().getCurrent().getConstantState();
        button.performClick();
        until(() -> (part.getVisibility() == View.VISIBLE) != open);
        assertEquals(!open, arrow.isSelected());
        assertNotEquals(look, arrow.getDrawable().getCurrent().getConstantState());
        // (the information's rows come back laid out a moment later)
        button.performClick();
        until(() -> (part.getVisibility() != View.GONE) == open && arrow.isSelected() == open);
    }

    /** A member who has not joined is offered the channel at its fee, 価格 550円 in one line, and no 再生する. */
    @Test
    public void aMemberWhoHasNotJoinedIsOfferedTheChannelAtItsFee() throws Exception {
        View detail = openDetail("100002");
        assertFalse(shown(detail), shown(detail).contains("再生する"));
        assertEquals(View.GONE, detail.findViewById(R.id.joined_view).getVisibility());
        assertEquals(View.VISIBLE, detail.findViewById(R.id.not_joined_view).getVisibility());
        assertEquals("プレミアムチャンネルに加入する",
                ((TextView) detail.findViewById(R.id.digital_detail_exec_purchase)).getText().toString());
        assertEquals("550", ((TextView) detail.findViewById(R.id.price)).getText().toString());
        // the fee reads 価格 550円 in one line
        View label = inWindow((ListView) detail, wordShown(detail, "価格"));
        assertEquals("[価格, 550, 円]", lineOf(detail, label).toString());
    }

    /** The texts shown in the word's line, left to right. */
    private static List<String> lineOf(View view, View word) {
        List<View> line = new ArrayList<>();
        collectLine(view, top(word) + word.getHeight() / 2, line);
        line.sort(Comparator.comparingInt(v -> {
            int[] at = new int[2];
            v.getLocationInWindow(at);
            return at[0];
        }));
        List<String> texts = new ArrayList<>();
        for (View v : line) {
            texts.add(((TextView) v).getText().toString());
        }
        return texts;
    }

    private static void collectLine(View view, int middle, List<View> line) {
        if (view instanceof TextView && view.isShown() && view.getWidth() > 0
                && top(view) < middle && middle < top(view) + view.getHeight()) {
            line.add(view);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            collectLine(((ViewGroup) view).getChildAt(i), middle, line);
        }
    }

    /** The member's monthly floor searched for the VR channel's work, and the work tapped: its detail's list. */
    private static ListView openVrWork(String member) {
        MainActivity activity = monthlyFloor(member);
        FragmentManager fm = activity.getSupportFragmentManager();
        until(() -> find(fm, StoreMonthlyTop.class) != null && find(fm, StoreMonthlyTop.class).isResumed());
        StoreScreensTest.search(activity, "Lighthouse");
        tap(await(() -> wordShown(activity.getWindow().getDecorView(), "Lighthouse Night VR")));
        ListView detail = await(() -> find(fm, DetailMonthlyFragment.class) == null || find(fm, DetailMonthlyFragment.class).getView() == null
                ? null : find(fm, DetailMonthlyFragment.class).getView().findViewById(R.id.digital_detail_monthly_list));
        // its purchase part in the window
        inWindow(detail, await(() -> detail.findViewById(R.id.monthly_detail_play_test_button)));
        return detail;
    }

    /**
     * A VR channel's work reads its VR texts, with no empty coming-soon line: for a member who has
     * not joined, 価格 880円 and the join button's word; for one who has, VR対応デバイスはこちら and
     * 再生テストはこちら open their pages and 再生する the VR app's launch dialog.
     */
    @Test
    public void aVrChannelsWorkReadsItsVrTextsAndOffersTheChannelOrPlaysInTheVrApp() {
        ListView detail = openVrWork("100002");
        until(() -> shown(detail).contains("ストリーミング・ダウンロード, VR対応デバイスでの視聴をおすすめします, VR対応デバイスはこちら"));
        assertFalse(detail.findViewById(R.id.coming_soon_date).isShown());
        assertEquals("[価格, 880, 円]", lineOf(detail, inWindow(detail, wordShown(detail, "価格"))).toString());
        assertEquals("VRチャンネルに加入する", ((TextView) detail.findViewById(R.id.digital_detail_exec_purchase)).getText().toString());

        ListView joined = openVrWork("100001");
        Application app = ApplicationProvider.getApplicationContext();
        tap(inWindow(joined, await(() -> wordShown(joined, "VR対応デバイスはこちら"))));
        assertEquals(app.getString(R.string.url_vr_device_support), await(() -> shadowOf(app).getNextStartedActivity()).getDataString());
        tap(inWindow(joined, wordShown(joined, "再生テストはこちら")));
        assertEquals(app.getString(R.string.url_play_test_vr), await(() -> shadowOf(app).getNextStartedActivity()).getDataString());
        tap(inWindow(joined, wordShown(joined, "再生する")));
        DetailMonthlyFragment page = find(((MainActivity) ((ContextWrapper) joined.getContext()).getBaseContext())
                .getSupportFragmentManager(), DetailMonthlyFragment.class);
        DialogFragment launch = await(() -> (DialogFragment) page.getChildFragmentManager().findFragmentByTag("app_launch_dialog"));
        until(() -> launch.getDialog() != null && shown(launch.getDialog().getWindow().getDecorView()).contains("VRプレイヤー"));
    }

    /**
     * Back from a channel page opened on the monthly floor, a finger on the floor's 検索 opens the
     * search box, and a keyword typed there lists the VR channel's work, its review stars in one row.
     */
    @Test
    public void theFloorsSearchOpensAfterTheBackKeyFromAChannelPage() {
        MainActivity activity = monthlyFloor("100002");
        FragmentManager fm = activity.getSupportFragmentManager();
        StoreMonthlyTop top = await(() -> find(fm, StoreMonthlyTop.class));
        // the VR channel's card among the popular channels
        tap(await(() -> top.getView() == null ? null : wordShown(top.getView(), "月額880円")));
        until(() -> find(fm, StoreMonthlyChannelTop.class) != null && find(fm, StoreMonthlyChannelTop.class).isResumed());
        for (int action : new int[] {KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP}) {
            activity.getWindow().getDecorView().dispatchKeyEvent(new KeyEvent(action, KeyEvent.KEYCODE_BACK));
        }
        until(() -> top.isResumed() && find(fm, StoreMonthlyChannelTop.class) == null);

        search(activity, "Lighthouse");
        View row = (View) await(() -> wordShown(activity.getWindow().getDecorView(), "Lighthouse Night VR")).getParent();
        // its row's five review stars stand in one row, left to right
        int[] stars = {R.id.review_star_1, R.id.review_star_2, R.id.review_star_3, R.id.review_star_4, R.id.review_star_5};
        for (int i = 1; i < stars.length; i++) {
            View star = row.findViewById(stars[i - 1]);
            View next = row.findViewById(stars[i]);
            assertTrue("star " + i + " at " + star.getLeft() + "," + star.getTop() + " to " + star.getRight() + ", star " + (i + 1) + " at "
                    + next.getLeft() + "," + next.getTop(), star.getWidth() > 0 && next.getTop() == star.getTop() && next.getLeft() >= star.getRight());
        }
    }

    /** A keyword with no hits reads the not-found sentence under its header, and 売れ筋の作品 over the best sellers. */
    @Test
    public void aSearchWithNoHitsReadsItsNotFoundSentenceAndAHeadingOverTheBestSellers() {
        MainActivity activity = monthlyFloor("100002");
        FragmentManager fm = activity.getSupportFragmentManager();
        until(() -> find(fm, StoreMonthlyTop.class) != null && find(fm, StoreMonthlyTop.class).isResumed());
        search(activity, "Zebra Quokka");
        int[] row = new int[2];
        searchRow(activity).getLocationInWindow(row);
        View heading = activity.findViewById(R.id.otherResultTitleTextView);
        assertEquals("[「Zebra Quokka」の検索結果, 条件に一致する作品はありませんでした。, 見放題chの作品のみ, 売れ筋の作品]",
                shown((View) heading.getParent()));
        int[] at = new int[2];
        heading.getLocationInWindow(at);
        assertTrue(heading.isShown() && heading.getHeight() > 0 && row[1] >= at[1] + heading.getHeight());
    }

    /** Two searches, a finger on a row of the second, its detail and the back key: the list is the second search's. */
    @Test
    public void backFromADetailOfTheSecondSearchShowsTheSecondSearchsList() {
        MainActivity activity = monthlyFloor("100002");
        FragmentManager fm = activity.getSupportFragmentManager();
        until(() -> find(fm, StoreMonthlyTop.class) != null && find(fm, StoreMonthlyTop.class).isResumed());
        search(activity, "Patrol");
        await(() -> searchRow(activity).getText().toString().equals("Premium Patrol Extra") ? true : null);
        search(activity, "Lighthouse");
        tap(await(() -> wordShown(activity.getWindow().getDecorView(), "Lighthouse Night VR")));
        until(() -> find(fm, DetailMonthlyFragment.class) != null && find(fm, DetailMonthlyFragment.class).isResumed());
        for (int action : new int[] {KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP}) {
            activity.getWindow().getDecorView().dispatchKeyEvent(new KeyEvent(action, KeyEvent.KEYCODE_BACK));
        }
        until(() -> find(fm, DetailMonthlyFragment.class) == null);
        TextView row = searchRow(activity);
        assertEquals("「Lighthouse」の検索結果 Lighthouse Night VR",
                ((TextView) activity.findViewById(R.id.keywordTextView)).getText() + " " + row.getText());
    }

    /**
     * A second search made while the first search's list still fetches its next page on a slow
     * network, that page coming before the second search's hits: the list reads the second
     * search's keyword and hits alone, with no not-found sentence.
     */
    @Test
    public void aSearchMadeWhileTheListBeforeFetchesItsNextPageListsItsOwnHits() {
        MainActivity activity = monthlyFloor("100002");
        FragmentManager fm = activity.getSupportFragmentManager();
        until(() -> find(fm, StoreMonthlyTop.class) != null && find(fm, StoreMonthlyTop.class).isResumed());
        // the network holds the Lighthouse list's next page and the Patrol search's first page, and lets them come in that order
        CountDownLatch lighthouse = new CountDownLatch(1);
        CountDownLatch patrol = new CountDownLatch(1);
        List<Request<?>> held = new CopyOnWriteArrayList<>();
        List<Request<?>> answered = new CopyOnWriteArrayList<>();
        RequestQueue queue = DmmRequestHolder.newRequestQueue(activity);
        RequestQueue.RequestEventListener network = (request, event) -> {
            String body = body(request);
            CountDownLatch hold = !body.contains("message=Search.list") ? null
                    : body.contains("Lighthouse") && body.matches("(?s).*\\boffset\\W+2\\b.*") ? lighthouse
                    : body.contains("Patrol") && body.matches("(?s).*\\boffset\\W+1\\b.*") ? patrol : null;
            if (event == RequestQueue.RequestEvent.REQUEST_QUEUED && hold != null) {
                held.add(request);
                request.setRetryPolicy(heldBy(hold, request.getRetryPolicy()));
            } else if (event == RequestQueue.RequestEvent.REQUEST_FINISHED) {
                answered.add(request);
            }
        };
        queue.addRequestEventListener(network);
        try {
            search(activity, "Lighthouse");
            await(() -> wordShown(activity.getWindow().getDecorView(), "Lighthouse Night VR"));
            until(() -> held.size() == 1);
            search(activity, "Patrol");
            until(() -> held.size() == 2);
            lighthouse.countDown();
            until(() -> answered.contains(held.get(0)));
            patrol.countDown();
            until(() -> answered.contains(held.get(1)));
        } finally {
            lighthouse.countDown();
            patrol.countDown();
            queue.removeRequestEventListener(network);
        }
        assertEquals("[「Patrol」の検索結果, 見放題chの作品のみ] Premium Patrol Extra",
                shown((View) activity.findViewById(R.id.keywordTextView).getParent()) + " " + searchRow(activity).getText());
    }

    /** A next page of a search's list that the network fails leaves its hits as they were: no not-found sentence, no best sellers. */
    @Test
    public void aSearchsNextPageThatFailsLeavesItsHitsAsTheyWere() {
        MainActivity activity = monthlyFloor("100002");
        FragmentManager fm = activity.getSupportFragmentManager();
        until(() -> find(fm, StoreMonthlyTop.class) != null && find(fm, StoreMonthlyTop.class).isResumed());
        // the network fails the Lighthouse list's next page
        List<Request<?>> failed = new CopyOnWriteArrayList<>();
        RequestQueue queue = DmmRequestHolder.newRequestQueue(activity);
        RequestQueue.RequestEventListener network = (request, event) -> {
            String body = body(request);
            if (body.contains("message=Search.list") && body.contains("Lighthouse") && body.matches("(?s).*\\boffset\\W+2\\b.*")) {
                if (event == RequestQueue.RequestEvent.REQUEST_QUEUED) {
                    request.setRetryPolicy(down(request.getRetryPolicy()));
                } else if (event == RequestQueue.RequestEvent.REQUEST_FINISHED) {
                    failed.add(request);
                }
            }
        };
        queue.addRequestEventListener(network);
        try {
            search(activity, "Lighthouse");
            until(() -> failed.size() == 1);
        } finally {
            queue.removeRequestEventListener(network);
        }
        assertEquals("[「Lighthouse」の検索結果, 見放題chの作品のみ] Lighthouse Night VR",
                shown((View) activity.findViewById(R.id.keywordTextView).getParent()) + " " + searchRow(activity).getText());
    }

    /** The request's retry policy on a network that is down: the request fails as it goes out. */
    private static RetryPolicy down(RetryPolicy policy) {
        return new RetryPolicy() {
            @Override
            public int getCurrentTimeout() {
                throw new IllegalStateException("the network is down");
            }

            @Override
            public int getCurrentRetryCount() {
                return policy.getCurrentRetryCount();
            }

            @Override
            public void retry(VolleyError error) throws VolleyError {
                throw error;
            }
        };
    }

    /** The title of the search list's first row once it is shown. */
    private static TextView searchRow(MainActivity activity) {
        return await(() -> activity.findViewById(R.id.search_title) instanceof TextView && activity.findViewById(R.id.search_title).isShown()
                ? (TextView) activity.findViewById(R.id.search_title) : null);
    }

    /** A finger on the toolbar's 検索 opens the search box, where the keyword is typed and searched. */
    private static void search(MainActivity activity, String word) {
        FragmentManager fm = activity.getSupportFragmentManager();
        tap(wordShown(activity.findViewById(R.id.include_toolbar), "検索"));
        EditText keyword = await(() -> fm.findFragmentByTag("SearchFragment") == null || fm.findFragmentByTag("SearchFragment").getView() == null
                ? null : fm.findFragmentByTag("SearchFragment").getView().findViewById(R.id.searchEditText));
        assertTrue(keyword.isShown());
        keyword.setText(word);
        keyword.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    /**
     * プレミアムチャンネル's page shows its header picture and banner, the stand-in's pictures; a finger on
     * the banner opens its work's detail (the channel's newest); back on the page, ランキング lists the
     * channel's works best seller first, and a finger on a row opens that work's detail.
     */
    @Test
    public void theChannelPagesBannerAndRankingRowsOpenTheirWorksDetails() {
        MainActivity activity = monthlyFloor("100002");
        FragmentManager fm = activity.getSupportFragmentManager();
        StoreMonthlyTop top = await(() -> find(fm, StoreMonthlyTop.class));
        tap(await(() -> top.getView() == null ? null : wordShown(top.getView(), "月額550円")));
        StoreMonthlyChannelTop page = await(() -> find(fm, StoreMonthlyChannelTop.class) != null
                && find(fm, StoreMonthlyChannelTop.class).isResumed() ? find(fm, StoreMonthlyChannelTop.class) : null);
        ImageView header = page.getView().findViewById(R.id.store_monthly_channel_top_header_image);
        ImageView banner = page.getView().findViewById(R.id.store_monthly_channel_top_banner_image);
        // the stand-in's 16-pixel-wide pictures, not the app's progress (24) or noimage (90) art
        until(() -> pictureWidth(header) == 16 && pictureWidth(banner) == 16);
        tap(banner);
        until(() -> detailShows(fm, "Premium Patrol Extra"));
        for (int action : new int[] {KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP}) {
            activity.getWindow().getDecorView().dispatchKeyEvent(new KeyEvent(action, KeyEvent.KEYCODE_BACK));
        }
        until(() -> page.isResumed() && page.getView() != null);
        ListView menu = page.getView().findViewById(R.id.store_monthly_channel_top_view);
        tap(inWindow(menu, await(() -> wordShown(page.getView().findViewById(R.id.store_monthly_channel_top_search_menu_layout), "ランキング"))));
        ListView ranking = await(() -> find(fm, StoreMonthlyRankingList.class) == null || find(fm, StoreMonthlyRankingList.class).getView() == null
                ? null : find(fm, StoreMonthlyRankingList.class).getView().findViewById(R.id.store_monthly_ranking_list_view));
        until(() -> shown(ranking).contains("Premium Patrol Extra"));
        assertEquals("[プレミアムチャンネル ランキング, Premium Harbor Special, 女優：Aoi Mori,Rin Sato, 1位, Premium Patrol Extra, 女優：Mei Ito, 2位]",
                shown(ranking));
        tap(inWindow(ranking, wordShown(ranking, "Premium Harbor Special")));
        until(() -> detailShows(fm, "Premium Harbor Special"));
    }

    /** The width of the picture the view shows, or 0 while it shows none. */
    private static int pictureWidth(ImageView view) {
        return view.getDrawable() instanceof BitmapDrawable ? ((BitmapDrawable) view.getDrawable()).getBitmap().getWidth() : 0;
    }

    /** The monthly detail is shown, with the title. */
    private static boolean detailShows(FragmentManager fm, String title) {
        DetailMonthlyFragment detail = find(fm, DetailMonthlyFragment.class);
        return detail != null && detail.isResumed() && detail.getView() != null && shown(detail.getView()).contains(title);
    }

    /** The monthly floor's 加入中のチャンネル moves to the monthly tab. */
    @Test
    public void theFloorsJoinedChannelsBarReadsItsWordAndMovesToTheMonthlyTab() throws Exception {
        FragmentManager fm = openStore().getSupportFragmentManager();
        find(fm, StoreMainFragment.class).performClickWithFloorType(FloorFlickAreaView.FloorType.MONTHLY);
        StoreMonthlyTop top = await(() -> find(fm, StoreMonthlyTop.class) != null && find(fm, StoreMonthlyTop.class).isResumed()
                ? find(fm, StoreMonthlyTop.class) : null);
        View joined = top.getView().findViewById(R.id.store_monthly_top_channel_participating);
        showsWithWord(joined, ((ViewGroup) joined.getParent()).getChildAt(1), "加入中のチャンネル");
        BottomNavigationView tabs = top.getActivity().findViewById(R.id.bottom_tab);
        assertNotEquals(R.id.tab_monthl, tabs.getSelectedItemId());
        joined.performClick();
        until(() -> tabs.getSelectedItemId() == R.id.tab_monthl);
    }

    /** The store tab for member 100001. */
    private static MainActivity openStore() {
        SignedIn.INSTANCE.member(ApplicationProvider.getApplicationContext(), "100001");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        FragmentManager fm = activity.getSupportFragmentManager();
        ((BottomNavigationView) activity.findViewById(R.id.bottom_tab)).setSelectedItemId(R.id.tab_store);
        until(() -> find(fm, StoreMainFragment.class) != null && find(fm, StoreMainFragment.class).isResumed());
        return activity;
    }

    /**
     * After a joined member's finger on プレミアムチャンネル's card (which moves to the monthly tab), the back key and a
     * finger on ストア, the floor's 検索 lists its hits.
     */
    @Test
    public void theFloorsSearchListsItsHitsAfterAJoinedChannelsCardAndTheStoreTab() {
        MainActivity activity = openStore();
        FragmentManager fm = activity.getSupportFragmentManager();
        View floor = await(() -> wordShown(activity.findViewById(R.id.floor_flick_area), "月額動画"));
        floor.requestRectangleOnScreen(new Rect(0, 0, floor.getWidth(), floor.getHeight()), true);
        tap(floor);
        StoreMonthlyTop top = await(() -> find(fm, StoreMonthlyTop.class) != null && find(fm, StoreMonthlyTop.class).isResumed()
                ? find(fm, StoreMonthlyTop.class) : null);
        tap(await(() -> top.getView() == null ? null : wordShown(top.getView(), "月額550円")));
        BottomNavigationView tabs = activity.findViewById(R.id.bottom_tab);
        await(() -> tabs.getSelectedItemId() == R.id.tab_monthl ? wordShown(activity.getWindow().getDecorView(), "Premium Harbor Special") : null);
        for (int action : new int[] {KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP}) {
            activity.getWindow().getDecorView().dispatchKeyEvent(new KeyEvent(action, KeyEvent.KEYCODE_BACK));
        }
        tap(await(() -> wordShown(tabs, "ストア")));
        until(() -> find(fm, StoreMonthlyFragment.class) != null && find(fm, StoreMonthlyFragment.class).isResumed());
        search(activity, "Lighthouse");
        await(() -> wordShown(activity.getWindow().getDecorView(), "Lighthouse Night VR"));
    }

    /**
     * As 100002, the floor's 検索 lists the channels' works alone, best sellers of a keyword with no
     * hits too, and a finger on a row opens its monthly detail with its title and price.
     */
    @Test
    @Config(qualifiers = "w360dp-h1400dp")
    public void theFloorsSearchListsOnlyChannelWorksWhoseRowsOpenTheirDetails() {
        MainActivity activity = monthlyFloor("100002");
        FragmentManager fm = activity.getSupportFragmentManager();
        until(() -> find(fm, StoreMonthlyTop.class) != null && find(fm, StoreMonthlyTop.class).isResumed());
        search(activity, "Zebra Quokka");
        assertEquals(List.of("Premium Harbor Special", "Premium Patrol Extra", "Kite Field Live Camera"),
                await(() -> rowTitles(activity, "Zebra Quokka", 3)));
        search(activity, "Harbor");
        assertEquals(List.of("Lighthouse Night VR", "Premium Harbor Special"), await(() -> rowTitles(activity, "Harbor", 2)));
        tap(wordShown(activity.findViewById(R.id.searchListView), "Premium Harbor Special"));
        until(() -> detailShows(fm, "Premium Harbor Special") && shown(find(fm, DetailMonthlyFragment.class).getView()).contains("価格, 550, 円"));
    }

    /** The first titles of the keyword's search list, laid out, once that many rows are shown; else null. */
    private static List<String> rowTitles(MainActivity activity, String keyword, int count) {
        ListView list = activity.findViewById(R.id.searchListView);
        TextView heading = activity.findViewById(R.id.keywordTextView);
        List<String> titles = new ArrayList<>();
        for (int i = 0; list != null && !list.isLayoutRequested() && heading.getText().toString().equals("「" + keyword + "」の検索結果")
                && i < list.getChildCount(); i++) {
            View title = list.getChildAt(i).findViewById(R.id.search_title);
            if (title != null && title.isShown()) {
                titles.add(((TextView) title).getText().toString());
            }
        }
        return titles.size() >= count ? titles.subList(0, count) : null;
    }
}
