/*
 * A header bar view that inflates the parts_header layout into itself, keeps references to its
 * logo, search, floor, login-navigation and notice controls, and forces a fixed 45dp height.
 * Callers attach click listeners, toggle each control's visibility, then call separatorReveiw so
 * the separator bars match the buttons that are still shown. switchLogo picks the logo drawable,
 * or the whole game store styling for that app type, and stores the R18 choice both in the
 * isLogoR18 field and in private shared preferences. The menu and floor flags are only held for
 * callers; the view never acts on them.
 */
package com.galratix.app.header.parts;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galratix.app.auth.util.AuthUtil;
import com.galratix.app.common.DmmCommonUtil;
import com.galratix.app.common.R;

/**
 * ヘッダーView クラス
 *
 */
public class HeaderView extends RelativeLayout {

    /** フロア表示中のフラグ */
    private boolean isShowingFloor;

    /** メニュー表示中のフラグ */
    private boolean isShowingMenu;

    /** ロゴボタン */
    private ImageView logoBtn;

    /** 検索ボタン */
    private Button searchBtn;

    /** フロアボタン */
    private Button floorBtn;

    /** ログインナビボタン */
    private Button loginNaviBtn;

    /** 現在のフロアテキスト */
    private TextView floorText;

    /** R18版ロゴ表示中のフラグ */
    private boolean isLogoR18;

    /** お知らせ通知セパレータ */
    private ImageView noticeSeparator;

    /** お知らせ通知ボタン */
    private Button noticeBtn;

    /** ヘッダーレイアウト */
    private RelativeLayout rel;

    /** 高さ */
    private static final int VIEW_HEIGHT = 45;

    /** コンテキスト */
    private Context mContext;

    /**
     * Passes null attributes to the two-argument constructor, which does all inflation and view
     * lookup; mContext ends up the same context either way.
     */
    public HeaderView(Context context) {
        this(context, null);
        mContext = context;
    }

    /**
     * inflate must run before the findViewById calls, because the child views only exist once
     * parts_header is attached to this view; any lookup before it would return null.
     */
    public HeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        isShowingMenu = false;
        isShowingFloor = false;
        inflate(context, R.layout.parts_header, this);

        logoBtn = (ImageView) findViewById(R.id.headerDmmIcon);
        searchBtn = (Button) findViewById(R.id.headerSearchIcon);
        floorBtn = (Button) findViewById(R.id.headerFloorIcon);
        loginNaviBtn = (Button) findViewById(R.id.headerLoginNaviIcon);
        noticeBtn = (Button) findViewById(R.id.headerNoticeIcon);
        noticeSeparator = (ImageView) findViewById(R.id.headerNoticeSeparatorBar);
        rel = (RelativeLayout) findViewById(R.id.part_header_relative);
        floorText = (TextView) findViewById(R.id.headerFloorText);
        // The floor text stays hidden until setFloorTextData receives a service name that
        // DmmCommonUtil.isEmpty does not report as empty.
        floorText.setVisibility(View.GONE);
        setBackgroundResource(R.drawable.bg_header);
    }

    /**
     * ロゴボタンにクリックリスナを登録
     *
     * @param ocl クリックリスナ
     */
    public void setLogoBtnListener(View.OnClickListener ocl) {
        logoBtn.setOnClickListener(ocl);
    }

    /**
     * 検索ボタンにクリックリスナを登録
     *
     * @param ocl クリックリスナ
     */
    public void setSearchBtnListener(View.OnClickListener ocl) {
        searchBtn.setOnClickListener(ocl);
    }

    /**
     * ログインナビボタンにクリックリスナを登録
     *
     * @param onClickListener クリックリスナ
     */
    public void setLoginNaviBtnListener(View.OnClickListener onClickListener) {
        loginNaviBtn.setOnClickListener(onClickListener);
    }

    /**
     * お知らせ通知ボタンにクリックリスナを登録
     *
     * @param onClickListener クリックリスナ
     */
    public void setNoticBtnListener(View.OnClickListener onClickListener) {
        noticeBtn.setOnClickListener(onClickListener);
    }

    /**
     * フロアボタンにクリックリスナを登録
     *
     * @param onClickListener クリックリスナ
     */
    public void setFloorBtnListener(View.OnClickListener onClickListener) {
        floorBtn.setOnClickListener(onClickListener);
    }

    /**
     * 高さ設定
     *
     * @param widthMeasureSpec 幅
     * @param heightMeasureSpec 高さ
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // super.onMeasure runs first so the children get measured, then the height is replaced by
        // 45dp in pixels, truncated: density 2.0 gives 90px, density 1.5 gives 67.5 and so 67px;
        // the width is the spec size whatever the spec mode.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        final float scale = getResources().getDisplayMetrics().density;
        int height = (int) (VIEW_HEIGHT * scale);
        int width = MeasureSpec.getSize(widthMeasureSpec);
        setMeasuredDimension(width, height);
    }

    /**
     * メニュー表示かどうかを取得
     *
     * @return isShowingMenu
     */
    public boolean isShowingMenu() {
        // Only stored and returned here; nothing in this view reads the flag or changes the header
        // because of it.
        return isShowingMenu;
    }

    /**
     * メニュー表示かどうかを設定
     *
     * @param isShowingMenu メニュー表示かどうか
     */
    public void setShowingMenu(boolean isShowingMenu) {
        this.isShowingMenu = isShowingMenu;
    }

    /**
     * フロアボタン表示中かを取得
     *
     * @return isShowingFloor
     */
    public boolean isShowingFloor() {
        return isShowingFloor;
    }

    /**
     * フロア表示かどうかを設定
     *
     * @param isShowingFloor フロア表示かどうか
     */
    public void setShowingFloor(boolean isShowingFloor) {
        this.isShowingFloor = isShowingFloor;
    }

    /**
     * 現在のフロア名をテキスト設定
     *
     * @param service サービス名
     * @param floor 遷移先フロア名
     */
    public void setFloorTextData(String service, String floor) {
        // Looks up the same view as the floorText field by its id, and formats it as
        // floor[service]: service "Books" with floor "Top" shows "Top[Books]", an empty floor
        // shows "Books", and an empty service hides the text whatever the floor is.
        TextView text = (TextView) findViewById(R.id.headerFloorText);

        // サービス名が空の場合、テキストを非表示にする
        if (DmmCommonUtil.isEmpty(service)) {
            text.setVisibility(View.GONE);
        } else {
            text.setVisibility(View.VISIBLE);
            if (!DmmCommonUtil.isEmpty(floor)) {
                text.setText(String.format("%s[%s]",floor, service));
            } else {
                text.setText(service);
            }
        }
    }

    /**
     * 現在のフロア名のテキストカラー設定
     *
     * @param color テキストカラー
     */
    public void setFloorTextColor(int color) {
        TextView text = (TextView) findViewById(R.id.headerFloorText);
        text.setTextColor(color);
    }

    /**
     * ログインナビアイコンの表示切替
     *
     * @param isShow 表示する場合はtrue
     */
    public void switchLoginNaviIcon(boolean isShow) {
        // GONE rather than INVISIBLE, so the button gives up its space in the RelativeLayout; its
        // separator bar is not changed here, so call separatorReveiw afterwards.
        if(isShow){
            loginNaviBtn.setVisibility(View.VISIBLE);
        } else {
            loginNaviBtn.setVisibility(View.GONE);
        }
    }

    /**
     * フロアアイコンの表示切替
     *
     * @param isShow 表示する場合はtrue
     */
    public void switchFloorIcon(boolean isShow) {
        if(isShow){
            floorBtn.setVisibility(View.VISIBLE);
        } else {
            floorBtn.setVisibility(View.GONE);
        }
    }

    /**
     * 検索アイコンの表示切替
     *
     * @param isShow 表示する場合はtrue
     */
    public void switchSearchIcon(boolean isShow) {
        if(isShow){
            searchBtn.setVisibility(View.VISIBLE);
        } else {
            searchBtn.setVisibility(View.GONE);
        }
    }

    /**
     * お知らせ通知アイコンの表示切替
     *
     * @param isShow 表示する場合はtrue
     */
    public void switchNoticeIcon(boolean isShow) {
        // The notice separator follows its button directly, unlike the search and login
        // separators, which only separatorReveiw updates.
        if(isShow){
            noticeBtn.setVisibility(View.VISIBLE);
            noticeSeparator.setVisibility(View.VISIBLE);
        } else {
            noticeBtn.setVisibility(View.GONE);
            noticeSeparator.setVisibility(View.GONE);
        }
    }

    /**
     * ヘッダーのロゴを変更する
     *
     * @param isR18 true:R18版、false:通常版
     */
    public void switchLogo(boolean isR18) {
        // The preference file and the key share the name "extraKeyIsLogoR18".
        SharedPreferences dmmPref = getContext().getSharedPreferences("extraKeyIsLogoR18", Context.MODE_PRIVATE);
        // The same true value is stored in both branches, so isLogoR18 and the preference do not
        // record whether the game store look was applied.
        if(isR18) {
            // For this app type the whole header switches to the game store look instead of the R18
            // logo, but isLogoR18 is still set to true.
            if (AuthUtil.getAppType(mContext.getPackageName()) == AuthUtil.APP_TYPE_GAME_STORE){
                switchButtonAppstore();
            } else {
                logoBtn.setBackgroundResource(R.drawable.logo_r18);
            }
            isLogoR18 = true;
        } else {
            // Only the logo is reset here; icons and the layout background changed by
            // switchButtonAppstore keep their game store drawables.
            logoBtn.setBackgroundResource(R.drawable.logo_com);
            isLogoR18 = false;
        }
        // commit writes synchronously, so the stored value matches isLogoR18 once this returns;
        // this overload is the only place the preference is written.
        dmmPref.edit().putBoolean("extraKeyIsLogoR18", isLogoR18).commit();
    }

    /**
     * ヘッダーをゲームストア用の表示にする
     */
    private void switchButtonAppstore() {
        // Replaces the backgrounds of all five header controls and of the inner header layout
        // rather than of this view itself.
        logoBtn.setBackgroundResource(R.drawable.logo_gamestore);
        searchBtn.setBackgroundResource(R.drawable.ico_search_appstore);
        floorBtn.setBackgroundResource(R.drawable.ico_menu_appstore);
        loginNaviBtn.setBackgroundResource(R.drawable.ico_account_appstore);
        noticeBtn.setBackgroundResource(R.drawable.ico_info01_appstore);
        rel.setBackgroundResource(R.drawable.bg_header_gamestore);
        // Hides the floor text; a later setFloorTextData call with a non-empty service shows it
        // again.
        floorText.setVisibility(View.GONE);
        TextView tv = (TextView) findViewById(R.id.headerFloorText);
        tv.setVisibility(View.GONE);
    }

    /**
     * ヘッダーのロゴを変更する
     *
     * @param isR18 true:R18版、false:通常版
     * @param isHalfPrice 半額ロゴを表示する場合はtrue
     */
    public void switchLogo(boolean isR18, boolean isHalfPrice) {
        // The half-price logos skip the app type check and do not write the preference, so after
        // this branch the stored value can differ from isLogoR18; without half price it falls
        // through to the single-argument switchLogo.
        if (isHalfPrice) {
            if (isR18) {
                logoBtn.setBackgroundResource(R.drawable.dmm_cojp_halfprice);
                isLogoR18 = true;
            } else{
                logoBtn.setBackgroundResource(R.drawable.dmm_com_halfprice);
                isLogoR18 = false;
            }
        } else {
            switchLogo(isR18);
        }
    }


    /**
     * セパレータバーの再設定
     */
    public void separatorReveiw() {
        // Both separators are hidden first and each is shown again only if its button is not GONE:
        // a VISIBLE or INVISIBLE search button gives a visible separator, while a GONE one leaves
        // it hidden; call this after the switch icon methods.
        ImageView searchSep = (ImageView) findViewById(R.id.headerSearchSeparatorBar);
        ImageView naviSep = (ImageView) findViewById(R.id.headerLoginNaviSeparatorBar);
        searchSep.setVisibility(View.GONE);
        naviSep.setVisibility(View.GONE);

        switch (searchBtn.getVisibility()) {
        case View.VISIBLE:
        case View.INVISIBLE:
        case View.GONE:
            if (searchBtn.getVisibility() != View.GONE) {
                searchSep.setVisibility(View.VISIBLE);
            }
            break;
        // 何もしない
        default:
        }

        switch (loginNaviBtn.getVisibility()) {
        case View.VISIBLE:
        case View.INVISIBLE:
        case View.GONE:
            if (loginNaviBtn.getVisibility() != View.GONE) {
                naviSep.setVisibility(View.VISIBLE);
            }
            break;
        // 何もしない
        default:
        }
    }

    /**
     * ヘッダーがR18版かどうかを取得する
     *
     * @return ヘッダーがR18版であればtrue, そうでなければfalse
     */
    public boolean isLogoR18() {
        // Reflects the last switchLogo or setLogoR18 call, not the value stored in the preference.
        return isLogoR18;
    }

    /**
     * @param isLogoR18 セットする isLogoR18
     */
    public void setLogoR18(boolean isLogoR18) {
        // Changes only the flag; the logo drawable and the stored preference stay as they were.
        this.isLogoR18 = isLogoR18;
    }

    /**
     * @return logoBtn
     */
    public ImageView getLogoBtn() {
        return logoBtn;
    }

    /**
     * @param logoBtn セットする logoBtn
     */
    public void setLogoBtn(ImageView logoBtn) {
        // Replaces only the reference: the new view is not added to the layout, and later
        // listener, visibility and logo calls act on it instead of the inflated one.
        this.logoBtn = logoBtn;
    }

    /**
     * @return searchBtn
     */
    public Button getSearchBtn() {
        return searchBtn;
    }

    /**
     * @param searchBtn セットする searchBtn
     */
    public void setSearchBtn(Button searchBtn) {
        this.searchBtn = searchBtn;
    }

    /**
     * @return floorBtn
     */
    public Button getFloorBtn() {
        return floorBtn;
    }

    /**
     * @param floorBtn セットする floorBtn
     */
    public void setFloorBtn(Button floorBtn) {
        this.floorBtn = floorBtn;
    }


    /**
     * @return loginNaviBtn
     */
    public Button getLoginNaviBtn() {
        return loginNaviBtn;
    }

    /**
     * @param loginNaviBtn セットする loginNaviBtn
     */
    public void setLoginNavi(Button loginNaviBtn) {
        this.loginNaviBtn = loginNaviBtn;
    }

    /**
     * @return floorText
     */
    public TextView getFloorText() {
        // Same view as the one setFloorTextData and setFloorTextColor look up by id, unless
        // setFloorText has replaced this reference.
        return floorText;
    }

    /**
     * @param floorText セットする floorText
     */
    public void setFloorText(TextView floorText) {
        this.floorText = floorText;
    }

    /**
     * @param noticeSeparator セットする noticeSeparator
     */
    public void setNoticeSep(ImageView noticeSeparator) {
        this.noticeSeparator = noticeSeparator;
    }

    /**
     * @return noticeSeparator
     */
    public ImageView getNoticeSep() {
        return noticeSeparator;
    }

    /**
     * @return noticeBtn
     */
    public Button getNoticeBtn() {
        return noticeBtn;
    }

    /**
     * @param noticeBtn セットする noticeBtn
     */
    public void setNotice(Button noticeBtn) {
        this.noticeBtn = noticeBtn;
    }

    /**
     * @return rel
     */
    public RelativeLayout getNoticeRel() {
        // Returns the inner header layout part_header_relative, whose background
        // switchButtonAppstore changes, not only the notice area.
        return rel;
    }

    /**
     * @param rel セットする rel
     */
    public void setNoticeRel(RelativeLayout rel) {
        // After this call, switchButtonAppstore sets its game store background on the given
        // layout.
        this.rel = rel;
    }
}
