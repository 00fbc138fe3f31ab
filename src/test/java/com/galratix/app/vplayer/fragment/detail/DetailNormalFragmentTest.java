package com.galratix.app.vplayer.fragment.detail;

import static com.galratix.app.vplayer.MainLooper.await;
import static com.galratix.app.vplayer.MainLooper.until;
import static com.galratix.app.vplayer.Screens.find;
import static com.galratix.app.vplayer.Screens.shown;
import static com.galratix.app.vplayer.Screens.tap;
import static com.galratix.app.vplayer.Screens.wordShown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.galratix.android.lib.auth.SignedIn;
import com.galratix.app.connection.core.ServerSetting;
import com.galratix.app.digital.player.ui.PlayerViewModel;
import com.galratix.app.digital.player.ui.streaming.StreamingPlayerActivity;
import com.galratix.app.vplayer.R;
import com.galratix.app.vplayer.activity.BasketActivity;
import com.galratix.app.vplayer.activity.BasketConfirmActivity;
import com.galratix.app.vplayer.activity.MainActivity;
import com.galratix.app.vplayer.fragment.store.ContentsListFragment;
import com.galratix.app.vplayer.fragment.store.StoreScreensTest;
import com.galratix.app.vplayer.fragment.store.StoreTopR18Fragment;
import com.galratix.app.vplayer.parts.ArtWordView;
import com.galratix.stub.server.StubServer;
import com.google.android.exoplayer2.Player;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/**
 * A work's detail opened by a tap on its row in a keyword search of the store tab of MainActivity
 * for member 100001, with its data from the server stand-in, its add-to-basket and its recommendations;
 * and a work the store top recommends.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1400dp")
public class DetailNormalFragmentTest {

    private static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = StubServer.start(0);
        System.setProperty(ServerSetting.PROPERTY, server.url());
    }

    private MainActivity activity;

    /** MainActivity of member 100001 on the store tab, once its top is up. */
    private void openStore() {
        server.catalog.user("100001").basket.clear();
        SignedIn.INSTANCE.member(ApplicationProvider.getApplicationContext(), "100001");
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        StoreScreensTest.showStore(activity);
    }

    /** The detail's page, once it shows the text. */
    private View detail(String text) {
        return await(() -> {
            DetailNormalFragment detail = find(activity.getSupportFragmentManager(), DetailNormalFragment.class);
            return detail != null && detail.getView() != null && shown(detail.getView()).contains(text) ? detail.getView() : null;
        });
    }

    /**
     * Searches the store tab for "Harbor", taps the title's word in its row through the window (the
     * row's favourite and sample buttons must leave the tap to the row) and waits until its detail
     * shows the text.
     */
    private View openFromSearch(String title, String text) {
        openStore();
        return openFromSearch("Harbor", title, text);
    }

    /** As openFromSearch(title, text) on the store as it stands, searching for the search word. */
    private View openFromSearch(String search, String title, String text) {
        StoreScreensTest.search(activity, search);
        ListView list = await(() -> {
            ContentsListFragment found = find(activity.getSupportFragmentManager(), ContentsListFragment.class);
            return found == null || found.getView() == null ? null : found.getView().findViewById(R.id.contents_list);
        });
        tap(await(() -> {
            View word = wordShown(list, title);
            return word != null && word.getHeight() > 0 ? word : null;
        }));
        return detail(text);
    }

    /**
     * Under the title the episode buttons read 次の話 and 前の話 on their buttons, and a tap on 前の話
     * opens the work the server names as the previous one.
     */
    @Test
    public void theStoryButtonsReadTheirWordsAndOpenThePreviousEpisode() {
        View page = openFromSearch("Harbor Lights 2: Storm Season", "Worth the wait");
        View top = page.findViewById(R.id.view_digital_detail_normal_top_contents);
        for (int id : new int[] {R.id.detail_top_next_story, R.id.detail_top_prev_story}) {
            View button = top.findViewById(id);
            assertTrue(button.isShown() && button.getWidth() > 0 && button.getHeight() > 0);
            assertTrue(button.getBackground() != null);
        }
        assertEquals("[次の話]", shown(top.findViewById(R.id.detail_top_next_story)));
        assertEquals("[前の話]", shown(top.findViewById(R.id.detail_top_prev_story)));
        tap(await(() -> wordShown(top, "前の話")));
        until(() -> shown(top.findViewById(R.id.parts_detail_top_title)).contains("Skyline Patrol: First Flight"));
    }

    @Test
    public void aDetailShowsItsTitlePriceAndPartsAndAddsToTheBasket() throws Exception {
        View page = openFromSearch("Harbor Lights 2: Storm Season", "Worth the wait");
        String texts = shown(page);
        assertTrue(texts, texts.contains("Harbor Lights 2: Storm Season"));
        // list price, sale price, then the purchase, contents info, device and review parts
        assertTrue(texts, texts.contains("1,480円, ダウンロード, 980円"));
        assertTrue(texts, texts.contains("カートに入れる"));
        assertTrue(texts, texts.contains("124分"));
        assertTrue(texts, texts.contains("対応デバイス"));
        // the reviews: average, the work's written review, every rating and the written ones
        assertTrue(texts, texts.contains("平均評価 4.1点, Worth the wait"));
        assertTrue(texts, texts.contains("総評価数 9 （1件のコメント）"));

        page.findViewById(R.id.detail_purchase_add_basket).performClick();
        View confirm = page.findViewById(R.id.detail_purchase_confirm_basket);
        until(() -> confirm.getVisibility() == View.VISIBLE);
        assertEquals(List.of("nwp00002"), server.catalog.user("100001").basket);

        confirm.performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        BasketConfirmActivity basket = Robolectric.buildActivity(BasketConfirmActivity.class, next).setup().get();
        until(() -> shown(basket.getWindow().getDecorView()).contains("Storm Season"));
        assertTrue(shown(basket.getWindow().getDecorView()).contains("Harbor Lights 2: Storm Season"));

        // The detail's recommendations: a tap opens the recommended work.
        RecyclerView similar = page.findViewById(R.id.digital_detail_recommend_similar_recycler_view);
        View work = await(() -> similar.getChildAt(0));
        String title = ((TextView) work.findViewById(R.id.browse_recommend_title)).getText().toString();
        work.performClick();
        View top = page.findViewById(R.id.view_digital_detail_normal_top_contents);
        until(() -> shown(top).contains(title));
    }

    /**
     * A review that touches on the story reads ネタバレあり and its notice, its body hidden under the
     * button レビューを表示する; a tap on the button shows the body.
     */
    @Test
    public void aSpoilerReviewShowsItsBodyOnItsButton() {
        View page = openFromSearch("Harbor Lights 2: Storm Season", "Worth the wait");
        View button = await(() -> shownWord(page, "レビューを表示する"));
        assertEquals(R.id.displayReviewLinearLayout, button.getId());
        assertTrue(button.getWidth() > 0 && button.getHeight() > 0 && button.getBackground() != null);
        View review = (View) button.getParent();
        assertTrue(shown(review).contains("ネタバレあり"));
        assertFalse(shown(review).contains("The storm scenes are the best part."));
        // The reviews stand low on the page: it scrolls them into the window first.
        button.requestRectangleOnScreen(new Rect(0, 0, button.getWidth(), button.getHeight()), true);
        until(() -> true);
        tap(button);
        until(() -> shown(review).contains("The storm scenes are the best part."));
        assertFalse(button.isShown());
    }

    /** The reviews' レビューを書く reads its word on a button's shape, and a tap on the word opens the review form. */
    @Test
    public void thePostReviewButtonReadsItsWordAndOpensTheForm() {
        View page = openFromSearch("Harbor Lights 2: Storm Season", "Worth the wait");
        View word = await(() -> shownWord(page, "レビューを書く"));
        View button = (View) word.getParent();
        assertEquals(R.id.parts_review_btn_area, button.getId());
        assertTrue(button.getWidth() > 0 && button.getHeight() > 0 && button.getBackground() != null);
        button.requestRectangleOnScreen(new Rect(0, 0, button.getWidth(), button.getHeight()), true);
        until(() -> true);
        tap(word);
        Intent form = await(() -> shadowOf(activity).getNextStartedActivity());
        assertEquals(Intent.ACTION_VIEW, form.getAction());
        assertTrue(form.getDataString(), form.getDataString().contains("nwp00002"));
    }

    /** The shown text view in the view that reads the text (another may stand hidden before it), or null. */
    private static View shownWord(View view, String text) {
        if (view instanceof TextView && view.isShown() && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = shownWord(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The detail's sample button reads サンプル, and a tap on the word plays the title's sample video. */
    @Test
    public void theSampleButtonPlaysTheTitlesSample() {
        View page = openFromSearch("Harbor Lights 2: Storm Season", "Worth the wait");
        View top = page.findViewById(R.id.view_digital_detail_normal_top_contents);
        tap(await(() -> wordShown(top, "サンプル")));
        Intent next = await(() -> shadowOf(activity).getNextStartedActivity());
        assertTrue(next.getDataString(), next.getDataString().endsWith("/sample/nwp00002.mp4"));
        StreamingPlayerActivity player = Robolectric.buildActivity(StreamingPlayerActivity.class, next).setup().get();
        PlayerViewModel model = new ViewModelProvider(player).get(PlayerViewModel.class);
        await(() -> {
            Player playing = model.getPlayerLiveData().getValue();
            return playing != null && playing.getPlaybackState() == Player.STATE_READY && playing.getPlayWhenReady() ? playing : null;
        });
    }

    /** A tap on a sample image opens it in the viewer, whose next button and right half page on. */
    @Test
    public void aSampleImageOpensInTheViewerAndPages() {
        View page = openFromSearch("Harbor Lights 2: Storm Season", "Worth the wait");
        RecyclerView images = page.findViewById(R.id.view_digital_detail_normal_thumbnail).findViewById(android.R.id.list);
        await(() -> images.getChildAt(0)).performClick();
        View viewer = await(() -> {
            DigitalDetailThumbnailDialogFragment shown = find(activity.getSupportFragmentManager(), DigitalDetailThumbnailDialogFragment.class);
            return shown == null ? null : shown.getView();
        });
        ImageView image = viewer.findViewById(R.id.dialog_digital_detail_thumbnail_image);
        TextView count = viewer.findViewById(R.id.dialog_digital_detail_thumbnail_count);
        // The image arrives and is laid out over the screen's width.
        until(() -> image.getDrawable() != null && image.getWidth() > 0);
        assertEquals("1/3", count.getText().toString());
        // The right half's tab reads 次へ; on the first image there is no left one.
        ImageView left = viewer.findViewById(R.id.dialog_digital_detail_thumbnail_left);
        ImageView right = viewer.findViewById(R.id.dialog_digital_detail_thumbnail_right);
        assertEquals("次へ", await(() -> wordOver(right)));
        assertTrue(right.getDrawable() != null && right.getWidth() > 0);
        assertEquals(View.GONE, left.getVisibility());
        // The bottom bar's 次へ and 前へ are buttons that page on and back.
        TextView next = viewer.findViewById(R.id.dialog_digital_detail_thumbnail_next);
        assertEquals("次へ", next.getText().toString());
        assertTrue(next.getWidth() > 0 && next.getHeight() > 0 && next.getBackground() != null);
        tap(next);
        until(() -> "2/3".contentEquals(count.getText()));
        TextView prev = viewer.findViewById(R.id.dialog_digital_detail_thumbnail_prev);
        assertEquals("前へ", prev.getText().toString());
        until(() -> prev.getWidth() > 0 && prev.getBackground() != null);
        tap(prev);
        until(() -> "1/3".contentEquals(count.getText()));
        tap(next);
        until(() -> "2/3".contentEquals(count.getText()));
        right.performClick();
        assertEquals("3/3", count.getText().toString());
        until(() -> image.getDrawable() != null);
        // On the last image the left half's tab reads 前へ and pages back.
        assertEquals("前へ", await(() -> wordOver(left)));
        assertTrue(left.getDrawable() != null && left.getWidth() > 0);
        left.performClick();
        assertEquals("2/3", count.getText().toString());
    }

    /**
     * The comment's and the contents info's arrows read 開く/閉じる and close and open their part,
     * looking different open and closed; the devices read their names, those the title plays on
     * framed and the others dark, and a tap opens the device dialog, as wide as the screen allows,
     * whose icons read their names and show the tapped one; the footer's page-top link scrolls up and a floor link opens the
     * store's floor.
     */
    @Test
    public void theArrowsDevicesAndFooterLinksShowTheirWordsAndDoTheirJobs() {
        View page = openFromSearch("Harbor Lights 2: Storm Season", "Worth the wait");
        closesAndOpens(page.findViewById(R.id.view_digital_detail_normal_comment), R.id.detail_comment_item_comment);
        closesAndOpens(page.findViewById(R.id.view_digital_detail_normal_content_info),
                R.id.detail_normal_contents_info_information_table);

        View devices = page.findViewById(R.id.view_digital_detail_normal_supported_device);
        String names = shown(devices);
        assertTrue(names, names.contains("対応デバイス, スマートフォン, PC, テレビ, PS4"));
        ImageView phone = devices.findViewById(R.id.digital_detail_device_sp);
        ImageView ps4 = devices.findViewById(R.id.digital_detail_device_ps4);
        assertTrue(phone.isSelected() && !ps4.isSelected() && phone.getWidth() > 0 && phone.getDrawable() != null);
        assertFalse(phone.getForeground().getCurrent().getConstantState().equals(
                ps4.getForeground().getCurrent().getConstantState()));

        devices.performClick();
        View dialog = await(() -> {
            DigitalDetailDeviceDialogFragment shown = find(activity.getSupportFragmentManager(), DigitalDetailDeviceDialogFragment.class);
            return shown == null || shown.getView() == null ? null : shown.getView();
        });
        assertTrue(dialog.getRootView().getWidth() > page.getWidth() * 3 / 4);
        // The dialog opens on the first device the title plays on, Android, shown apart with its name.
        ImageView selected = await(() -> dialog.findViewById(R.id.dialog_digital_detail_device_selected));
        assertEquals("Android", await(() -> wordOver(selected)));
        View pc = dialog.findViewById(R.id.dialog_digital_detail_device_pc);
        assertEquals("PC", await(() -> wordOver(pc)));
        assertEquals("iOS", await(() -> wordOver(dialog.findViewById(R.id.dialog_digital_detail_device_iphone))));
        pc.performClick();
        assertEquals("PC", await(() -> pc.getVisibility() == View.GONE ? wordOver(selected) : null));
        assertEquals("Android", await(() -> wordOver(dialog.findViewById(R.id.dialog_digital_detail_device_android))));
        dialog.findViewById(R.id.dialog_digital_detail_device_close).performClick();

        View footer = page.findViewById(R.id.view_digital_detail_normal_footer_container);
        String links = shown(footer);
        assertTrue(links, links.contains("ページの先頭へ, ビデオ, 素人, アニメ, 成人映画, 月額動画"));
        View toTop = footer.findViewById(R.id.digital_detail_footer_to_top);
        assertTrue(toTop.getHeight() > 0 && toTop.getBackground() != null);
        page.scrollTo(0, 3000);
        assertTrue(page.getScrollY() > 0);
        toTop.performClick();
        assertEquals(0, page.getScrollY());
        View video = footer.findViewById(R.id.digital_detail_footer_to_link0);
        assertTrue(video.getHeight() > 0 && video.getBackground() != null);
        video.performClick();
        until(() -> find(activity.getSupportFragmentManager(), DetailNormalFragment.class) == null);
    }

    /**
     * The comment reads its heading 作品紹介 and the contents info 作品情報; a finger's tap on the
     * contents info arrow's word hides its item rows (actress, date, genre, maker ... devices), one more shows them.
     */
    @Test
    public void theContentsInfoArrowHidesAndShowsItsRowsUnderItsHeading() {
        View page = openFromSearch("Harbor Lights 2: Storm Season", "Worth the wait");
        View info = page.findViewById(R.id.view_digital_detail_normal_content_info);
        assertTrue(wordShown(page.findViewById(R.id.view_digital_detail_normal_comment), "作品紹介") != null);
        String rows = shown(info);
        assertTrue(rows, rows.startsWith("[作品情報, 開く/閉じる, ") && rows.contains("124分"));
        View word = wordShown(info, "開く/閉じる");
        word.requestRectangleOnScreen(new Rect(0, 0, word.getWidth(), word.getHeight()), true);
        until(() -> true);
        tap(word);
        until(() -> shown(info).equals("[作品情報, 開く/閉じる]"));
        tap(word);
        until(() -> shown(info).equals(rows));
    }

    /** The part's arrow reads 開く/閉じる; a tap closes the part and one more opens it, the arrow differing. */
    private static void closesAndOpens(View part, int content) {
        ImageView arrow = part.findViewById(R.id.parts_detail_common_header_arrow);
        View shownContent = part.findViewById(content);
        assertTrue(shown((View) arrow.getParent()), shown((View) arrow.getParent()).contains("開く/閉じる"));
        assertTrue(arrow.getWidth() > 0 && arrow.getHeight() > 0);
        assertTrue(arrow.isSelected() && shownContent.getVisibility() == View.VISIBLE);
        Object open = arrow.getDrawable().getCurrent().getConstantState();
        Object openBack = arrow.getBackground().getCurrent().getConstantState();
        arrow.performClick();
        assertEquals(View.GONE, shownContent.getVisibility());
        assertFalse(arrow.isSelected());
        assertFalse(open.equals(arrow.getDrawable().getCurrent().getConstantState()));
        assertFalse(openBack.equals(arrow.getBackground().getCurrent().getConstantState()));
        arrow.performClick();
        assertEquals(View.VISIBLE, shownContent.getVisibility());
    }

    /** The shown word that an ArtWordView beside the image reads, or null. */
    private static String wordOver(View image) {
        ViewGroup parent = (ViewGroup) image.getParent();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (child instanceof ArtWordView && child.getLabelFor() == image.getId() && child.isShown()) {
                return ((TextView) child).getText().toString();
            }
        }
        return null;
    }

    /**
     * The purchase part's お気に入りに追加 is a pink button and 購入する a red one: a tap on お気に入りに追加
     * asks the server to bookmark the title (the member has it already, and is told so), one on
     * 購入する opens the title's purchase.
     */
    @Test
    public void theFavouriteAndPurchaseButtonsShowTheirWordsAndDoTheirJobs() {
        View page = openFromSearch("Harbor Lights 2: Storm Season", "Worth the wait");
        TextView favourite = page.findViewById(R.id.detail_normal_purchase_add_favorite);
        TextView purchase = page.findViewById(R.id.detail_normal_purchase_purchase);
        assertEquals("お気に入りに追加", favourite.getText().toString());
        assertEquals("購入する", purchase.getText().toString());
        for (TextView button : new TextView[] {favourite, purchase}) {
            assertTrue(button.isShown() && button.getWidth() > 0 && button.getHeight() > 0 && button.getBackground() != null);
        }
        tap(favourite);
        assertEquals("すでにお気に入りに登録されています", await(ShadowToast::getTextOfLatestToast));
        // It stands low on the page: the page scrolls it into the window first.
        purchase.requestRectangleOnScreen(new Rect(0, 0, purchase.getWidth(), purchase.getHeight()), true);
        until(() -> true);
        tap(purchase);
        Intent buying = await(() -> shadowOf(activity).getNextStartedActivityForResult()).intent;
        assertEquals(BasketActivity.class.getName(), buying.getComponent().getClassName());
        assertEquals("Harbor Lights 2: Storm Season", buying.getStringExtra("EXTRA_KEY_CONTENT_TITLE"));
    }

    /** On a 320dp screen the phone's icon holds its name スマートフォン on one line with room on either side. */
    @Test
    @Config(qualifiers = "w320dp-h1400dp")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void thePhonesNameFitsOnItsIconOnANarrowScreen() {
        View page = openFromSearch("Harbor Lights 2: Storm Season", "Worth the wait");
        ImageView phone = page.findViewById(R.id.digital_detail_device_sp);
        TextView name = (TextView) wordShown((View) phone.getParent(), "スマートフォン");
        float room = phone.getWidth() - name.getPaint().measureText("スマートフォン");
        assertTrue(room + " px", room >= 16 * page.getResources().getDisplayMetrics().density);
        assertEquals(1, name.getLayout().getLineCount());
    }

    /** A title the member owns is refused with the words that it is already purchased. */
    @Test
    public void anOwnedTitleIsRefusedAsAlreadyPurchased() {
        View page = openFromSearch("Harbor Lights 1: Arrival", "Harbor Lights 1: Arrival");
        page.findViewById(R.id.detail_purchase_add_basket).performClick();
        assertEquals("この商品は既に購入済みです。", await(ShadowToast::getTextOfLatestToast));
        assertTrue(server.catalog.user("100001").basket.isEmpty());
    }

    /**
     * A work the store top recommends, opened by a tap on its thumbnail, records its view, and its
     * basket and favourite with the tracking id the detail was given.
     */
    @Test
    public void aRecommendedWorkTracksItsViewBasketAndFavourite() {
        openStore();
        // The member's recommendations on the store top; the second title is not bookmarked yet.
        LinearLayout recommended = await(() -> {
            View top = find(activity.getSupportFragmentManager(), StoreTopR18Fragment.class).getView();
            LinearLayout strip = top.findViewById(R.id.genre_item).findViewById(R.id.thumbnail_list);
            return strip.getChildCount() > 1 ? strip : null;
        });
        recommended.getChildAt(1).performClick();
        View page = detail("Skyline Patrol: Night Watch");
        String trackingId = find(activity.getSupportFragmentManager(), DetailNormalFragment.class)
                .getArguments().getString("tracking_id", "");
        assertFalse(trackingId.isEmpty());
        await(() -> event("show/detail", "bfs00012"));
        page.findViewById(R.id.detail_purchase_add_basket).performClick();
        page.findViewById(R.id.detail_normal_purchase_add_favorite).performClick();
        assertEquals(trackingId, await(() -> event("add/cart", "bfs00012")).optString("via_option"));
        assertEquals(trackingId, await(() -> event("add/favorite", "bfs00012")).optString("via_option"));
    }

    /**
     * A comment closed by its arrow shows again for the next work that a tap on a recommendation
     * opens, its arrow selected (open) with it.
     */
    @Test
    public void aClosedCommentShowsAgainWithItsArrowOpenForTheNextWork() {
        View page = openFromSearch("Harbor Lights 2: Storm Season", "Worth the wait");
        View part = page.findViewById(R.id.view_digital_detail_normal_comment);
        ImageView arrow = part.findViewById(R.id.parts_detail_common_header_arrow);
        View comment = part.findViewById(R.id.detail_comment_item_comment);
        arrow.performClick();
        assertEquals(View.GONE, comment.getVisibility());
        RecyclerView similar = page.findViewById(R.id.digital_detail_recommend_similar_recycler_view);
        View work = await(() -> similar.getChildAt(0));
        String title = ((TextView) work.findViewById(R.id.browse_recommend_title)).getText().toString();
        work.performClick();
        until(() -> shown(page.findViewById(R.id.view_digital_detail_normal_top_contents)).contains(title));
        until(() -> comment.getVisibility() == View.VISIBLE);
        assertTrue("the comment shows, its arrow closed", arrow.isSelected());
    }

    /**
     * On an anime work's detail, the recommended Paper Kites: Winter Wind, reviewed 4.4, shows four
     * full stars and an empty fifth, no half star: its review rounds to the tenth, not above it.
     */
    @Test
    public void aRecommendedWorksStarsShowItsReviewToTheTenth() {
        openStore();
        StoreTopR18Fragment video = find(activity.getSupportFragmentManager(), StoreTopR18Fragment.class);
        activity.findViewById(R.id.store_anime_button).performClick();
        await(() -> {
            StoreTopR18Fragment top = find(activity.getSupportFragmentManager(), StoreTopR18Fragment.class);
            return top != video && top != null && top.isResumed() ? top : null;
        });
        View page = openFromSearch("Robot", "Robot Garden", "Robot Garden");
        RecyclerView similar = page.findViewById(R.id.digital_detail_recommend_similar_recycler_view);
        View winter = await(() -> {
            for (int i = 0; i < similar.getChildCount(); i++) {
                View row = similar.getChildAt(i);
                if (shown(row).contains("Paper Kites: Winter Wind")) {
                    return row;
                }
            }
            return null;
        });
        ImageView fourth = winter.findViewById(R.id.review_star_4);
        ImageView fifth = winter.findViewById(R.id.review_star_5);
        assertTrue(!fourth.isEnabled() && fourth.isSelected());
        assertTrue("the fifth star is half", fifth.isEnabled() && !fifth.isSelected());
    }

    /** The body of the first I3 event of the kind about the content, once one came. */
    private static JSONObject event(String kind, String contentId) {
        for (StubServer.Recorded r : server.recorded("/v2/videoplayer/" + kind)) {
            if (r.body.contains("\"" + contentId + "\"")) {
                try {
                    return new JSONObject(r.body);
                } catch (JSONException e) {
                    throw new AssertionError(e);
                }
            }
        }
        return null;
    }
}
