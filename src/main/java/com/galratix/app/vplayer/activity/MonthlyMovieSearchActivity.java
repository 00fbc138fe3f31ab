/*
 * Lets the user pick a sort order for monthly movie listings and stores it in the shared
 * MonthlySearchEntity instance. onCreate sets up the title and buttons and preselects the stored
 * sort type. It then hides the history or review options according to the isAdult and isAKS intent
 * extras. Decide maps the checked button back to a sort string, saves it and returns RESULT_OK.
 * Cancel returns RESULT_CANCELED and saves nothing.
 */
package com.galratix.app.vplayer.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.RadioGroup;

import com.galratix.app.vplayer.R;
import com.galratix.app.vplayer.activity.base.BaseFragmentActivity;
import com.galratix.app.vplayer.entity.activity.MonthlySearchEntity;
import com.galratix.app.vplayer.parts.TitleView;

/**
 * 月額動画絞り込み画面
 */
public class MonthlyMovieSearchActivity extends BaseFragmentActivity implements
        View.OnClickListener {
    // 成人フラグ
    public static final String KEY_ISADULT = "isAdult";
    /**
     * Intent extra read with default false. Together with KEY_ISADULT it decides which sort
     * options appear and which one is preselected when nothing is stored.
     */
    public static final String KEY_ISAKS = "isAKS";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // 読み込み
        LayoutInflater inflater = getLayoutInflater();
        View myView = inflater.inflate(R.layout.activity_monthly_search, null);
        setContentView(myView);

        // 各パーツ配置
        initTitle();
        initParts();

        // ソート状態の設定
        initCondition();

        // A caller that passes no extras counts as adult and not isAKS, so every sort option is
        // shown.
        boolean isAdult = getIntent().getBooleanExtra(KEY_ISADULT, true);
        boolean isAKS = getIntent().getBooleanExtra(KEY_ISAKS, false);

        // 表示条件に応じて履歴順・評価順の表示を切り替える
        Button historyRadioButton = (Button) findViewById(R.id.narrow_history);
        Button reviewRadioButton = (Button) findViewById(R.id.narrow_estimation);

        // Example: isAdult false and isAKS false hides history but shows review. isAdult false and
        // isAKS true hides both. Any case with isAdult true shows both.
        if (!isAdult && !isAKS) {
            historyRadioButton.setVisibility(View.GONE);
            reviewRadioButton.setVisibility(View.VISIBLE);
        } else if (!isAdult && isAKS) {
            reviewRadioButton.setVisibility(View.GONE);
            historyRadioButton.setVisibility(View.GONE);
        } else {
            reviewRadioButton.setVisibility(View.VISIBLE);
            historyRadioButton.setVisibility(View.VISIBLE);
        }
    }

    public void initParts() {
        // 決定
        Button decideButton = (Button) this.findViewById(R.id.purSearchDecide);
        decideButton.setOnClickListener(this);
        
        // キャンセル
        Button cancelButton = (Button) this.findViewById(R.id.purSearchCancel);
        cancelButton.setOnClickListener(this);
    }
    
    public void initTitle() {
        TitleView titleView = (TitleView) findViewById(R.id.title);
        titleView.setTitle(getString(R.string.monthly_title_sort));
    }

    private void initCondition() {
        // 保存済みのソート種別を選択状態にする
        boolean isAdult = getIntent().getBooleanExtra(KEY_ISADULT, true);
        boolean isAKS = getIntent().getBooleanExtra(KEY_ISAKS, false);
        MonthlySearchEntity monthlySearchEntity = MonthlySearchEntity.getInstanse();
        RadioGroup sort = (RadioGroup)findViewById(R.id.monthly_narrow_button);
        String selectedType = monthlySearchEntity.getSortType();
        // Each stored string maps to one radio button. saveCondition uses the same four strings in
        // reverse, so both methods must change together.
        if("date".equals(selectedType)){
            sort.check(R.id.narrow_newly);
        }else if("history".equals(selectedType)){
            sort.check(R.id.narrow_history);
        }else if("ranking".equals(selectedType)){
            sort.check(R.id.narrow_famous);
        }else if("review_rank".equals(selectedType)){
            sort.check(R.id.narrow_estimation);
        }else{
            // With no recognised stored type, null included since equals is called on the literal,
            // the non-adult, non-isAKS case starts on newest and every other case starts on
            // famous.
            if (!isAdult && !isAKS) {
                sort.check(R.id.narrow_newly);
            } else {
                sort.check(R.id.narrow_famous);
            }
        }
    }
    
    private void saveCondition() {
        // 選択中のソート種別を保存する
        MonthlySearchEntity monthlySearchEntity = MonthlySearchEntity.getInstanse();
        RadioGroup sort = (RadioGroup)findViewById(R.id.monthly_narrow_button);
        // When nothing is checked, getCheckedRadioButtonId returns -1, no branch matches and the
        // stored sort type stays as it was.
        int id = sort.getCheckedRadioButtonId();
        if(R.id.narrow_newly == id){
            monthlySearchEntity.setSortType("date");
        }else if(R.id.narrow_history == id){
            monthlySearchEntity.setSortType("history");
        }else if(R.id.narrow_famous == id){
            monthlySearchEntity.setSortType("ranking");
        }else if(R.id.narrow_estimation == id){
            monthlySearchEntity.setSortType("review_rank");
        }
    }

    @Override
    public void onClick(View v) {
        // Every click, even on an unlisted id, ends in finish(), so the result set here is what
        // the caller receives.
        switch (v.getId()) {
        case R.id.purSearchDecide: {
            // 決定処理
            saveCondition();
            setResult(RESULT_OK, null);
        }
            break;
        case R.id.purSearchCancel:
            // キャンセル処理
            setResult(RESULT_CANCELED, null);
            break;
        default:
            break;
        }
        finish();
    }

}
