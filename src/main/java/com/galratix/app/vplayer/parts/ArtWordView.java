package com.galratix.app.vplayer.parts;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;

import com.galratix.app.vplayer.R;

/**
 * The word over a button that the code draws from placeholder art only (an ImageButton that a screen
 * adds to a title bar, an image whose art the code swaps by state). It reads the word of the art that
 * the image named by android:labelFor (or that view's first child) shows before each draw, so the
 * word follows the code's setImageResource; with no image or no known art it is gone. It takes no
 * touch: a tap on the word reaches the button under it. Where several words in one parent name the
 * same group of buttons that the code fills (the ranking's terms), the n-th word reads the group's
 * n-th child and stands centred over it.
 */
public class ArtWordView extends AppCompatTextView implements ViewTreeObserver.OnPreDrawListener {

    /** Each known art and the word that it stands for. */
    private static final int[][] ART_WORDS = {
            {R.drawable.btn_mylibrary_edit_icon, R.string.layouts_art_edit},
            {R.drawable.btn_mylibrary_edit_complete_icon, R.string.layouts_art_edit_complete},
            {R.drawable.btn_dlback_icon, R.string.layouts_return},
            {R.drawable.btn_add_icon, R.string.layouts_art_add},
            {R.drawable.btn_setting_icon, R.string.layouts_return},
            {R.drawable.btn_basket_favorite_off, R.string.layouts_art_favorite_add},
            {R.drawable.btn_basket_favorite_on, R.string.layouts_art_favorite_added},
            {R.drawable.ic_play_circle_filled_24dp, R.string.player_control_play},
            {R.drawable.ic_pause_circle_filled_24dp, R.string.player_control_pause},
            {R.drawable.cast_control_backward, R.string.cc_control_backward},
            {R.drawable.cast_control_forward, R.string.cc_control_forward},
            {R.drawable.btn_heart_off, R.string.favorite_add},
            {R.drawable.btn_heart_on, R.string.favorite_remove},
            {R.drawable.layouts_search_cancel_image_view, R.string.layouts_art_clear},
            {R.drawable.ic_play_btn, R.string.layouts_play},
            {R.drawable.ic_download_blue_24dp, R.string.layouts_download},
            {R.drawable.ic_stop_blue_24dp, R.string.layouts_art_download_cancel},
            {R.drawable.btn_list_favorite, R.string.layouts_art_list_favorite},
            {R.drawable.btn_list_sample, R.string.layouts_art_list_sample},
            {R.drawable.layouts_free_detail_favorite, R.string.favorite_add},
            {R.drawable.btn_favorite_off, R.string.favorite_add},
            {R.drawable.btn_favorite_on, R.string.favorite_remove},
            {R.drawable.layouts_btn_search_genre, R.string.store_search_menu_genre},
            {R.drawable.btn_rank_real_time, R.string.store_ranking_term_real_time},
            {R.drawable.btn_rank_daily, R.string.layouts_daily},
            {R.drawable.btn_rank_weekly, R.string.layouts_weekly},
            {R.drawable.btn_rank_monthly, R.string.layouts_monthly},
            {R.drawable.layouts_digital_bookmark_add_basket_button, R.string.layouts_digital_bookmark_add_basket},
            {R.drawable.layouts_digital_bookmark_confirm_basket_button, R.string.layouts_digital_bookmark_confirm_basket},
            {R.drawable.detail_thumbnail_prev, R.string.detail_label_prev},
            {R.drawable.detail_thumbnail_next, R.string.detail_label_next},
            {R.drawable.icon_format_android, R.string.layouts_android},
            {R.drawable.icon_format_ios, R.string.layouts_ios},
            {R.drawable.icon_format_pc, R.string.layouts_pc},
            {R.drawable.icon_format_tv, R.string.digital_detail_dialog_device_tv_title},
            {R.drawable.icon_format_android_tv, R.string.detail_device_android_tv},
            {R.drawable.icon_format_fire_tv, R.string.layouts_fire},
            {R.drawable.icon_format_chromecast, R.string.digital_detail_dialog_device_4k_enable_value_chromecast},
            {R.drawable.icon_format_ps4, R.string.digital_detail_dialog_device_label_ps4},
            {R.drawable.detail_device_ps5, R.string.digital_detail_dialog_device_label_ps5},
            {R.drawable.icon_format_androidvr, R.string.layouts_android_vr},
            {R.drawable.icon_format_iphonevr, R.string.layouts_ios_vr},
            {R.drawable.icon_format_gearvr, R.string.layouts_oculus_gear_vr},
            {R.drawable.icon_format_govr, R.string.layouts_oculus_go},
            {R.drawable.icon_format_questvr, R.string.layouts_oculus_quest},
            {R.drawable.icon_format_psvr, R.string.layouts_ps_vr},
            {R.drawable.icon_format_pcvr, R.string.layouts_pc_vr},
            {R.drawable.icon_format_xperiavr, R.string.layouts_xperia_vr},
            {R.drawable.icon_format_pico4vr, R.string.layouts_pico4_vr},
            {R.drawable.ico_unlock, R.string.layouts_art_lock},
            {R.drawable.ico_lock, R.string.layouts_art_locked},
            {R.drawable.layouts_store_monthly_list_sort, R.string.layouts_sort},
            {R.drawable.layouts_store_monthly_content_sample_playback, R.string.detail_label_play_sample},
            {R.drawable.layouts_monthly_detail_link_freevideo, R.string.layouts_tab_free_video},
            {R.drawable.layouts_monthly_detail_sample_btn, R.string.detail_label_play_sample},
            {R.drawable.selector_btn_audionormal, R.string.layouts_mute},
            {R.drawable.selector_btn_audiomute, R.string.players_unmute}};

    /** Held, so that the resources' cache gives each art's image this same state. */
    private final Drawable.ConstantState[] art = new Drawable.ConstantState[ART_WORDS.length];

    public ArtWordView(Context context, AttributeSet attrs) {
        super(context, attrs);
        for (int i = 0; i < ART_WORDS.length; i++) {
            art[i] = context.getDrawable(ART_WORDS[i][0]).getConstantState();
        }
        setVisibility(GONE);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        getViewTreeObserver().addOnPreDrawListener(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        getViewTreeObserver().removeOnPreDrawListener(this);
        super.onDetachedFromWindow();
    }

    @Override
    public boolean onPreDraw() {
        ViewGroup parent = (ViewGroup) getParent();
        View group = parent.findViewById(getLabelFor());
        // This word's rank among the words for the same view: the n-th word reads the n-th child.
        int rank = 0;
        int words = 0;
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (child instanceof ArtWordView && child.getLabelFor() == getLabelFor()) {
                rank = child == this ? words : rank;
                words++;
            }
        }
        View image = group instanceof ViewGroup ? ((ViewGroup) group).getChildAt(rank) : group;
        if (words > 1 && image != null) {
            setTranslationX(group.getLeft() + image.getLeft() + (image.getWidth() - getWidth()) / 2f - getLeft());
        }
        CharSequence word = null;
        if (image instanceof ImageView && image.getVisibility() == VISIBLE && ((ImageView) image).getDrawable() != null) {
            Drawable.ConstantState shown = ((ImageView) image).getDrawable().getConstantState();
            for (int i = 0; i < ART_WORDS.length && word == null; i++) {
                word = art[i] == shown ? getContext().getText(ART_WORDS[i][1]) : null;
            }
        }
        int visibility = word == null ? GONE : VISIBLE;
        if (visibility == getVisibility() && (word == null || TextUtils.equals(word, getText()))) {
            return true;
        }
        setText(word);
        setVisibility(visibility);
        // Laid out again with the word before it is drawn.
        return false;
    }
}
