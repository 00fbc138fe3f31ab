/*
 * Lets the user choose a sort order for purchased items with a radio group, preloaded from the
 * shared PurchasedSearchEntity instance and written back to it on confirm. Decide saves and
 * returns RESULT_OK, cancel returns RESULT_CANCELED, and each click finishes the screen. onStart
 * and onStop call the base class's passLockForeground and passLockBackground hooks before the
 * superclass methods.
 */
package com.galratix.app.vplayer.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RadioGroup;

import com.galratix.app.vplayer.R;
import com.galratix.app.vplayer.activity.base.BaseFragmentActivity;
import com.galratix.app.vplayer.entity.activity.PurchasedSearchEntity;
import com.galratix.app.vplayer.parts.TitleView;

public class PurchasedSearchActivity extends BaseFragmentActivity implements View.OnClickListener {

	/**
	 * These values are what PurchasedSearchEntity stores as the sort position.
	 */
	public static final int DESC = 0;
	public static final int ASC = 1;
	public static final int HISTORY = 2;

	@Override
	public void onCreate(Bundle savedInstanceState) {
	    super.onCreate(savedInstanceState);
	    View myView = getLayoutInflater().inflate(R.layout.activity_purchased_search, null);
	    setContentView(myView);

	    init();
	}

	@Override
	protected void onStart() {
	    passLockForeground();
	    super.onStart();
	}

	@Override
	protected void onStop() {
	    passLockBackground();
	    super.onStop();
	}

	/**
	 * A click on any other id still finishes the screen, without setting a result.
	 */
	@Override
	public void onClick(View v) {
		switch(v.getId()){
			case R.id.purSearchDecide:
				saveCondition();
				setResult(RESULT_OK, null);
				break;
				
			case R.id.purSearchCancel:
				setResult(RESULT_CANCELED, null);
				break;
		}
		finish();
	}

	public void init() {
		initTitle();
		initParts();
		initCondition();
	}

	public void initTitle() {
		TitleView mTitleView = (TitleView) findViewById(R.id.title);
		mTitleView.setTitle(getString(R.string.pursearch_screen_title));
	}

	public void initParts() {
		Button decideButton = (Button) findViewById(R.id.purSearchDecide);
		decideButton.setOnClickListener(this);

		Button cancelButton = (Button) findViewById(R.id.purSearchCancel);
		cancelButton.setOnClickListener(this);
	}

	private void initCondition() {
		RadioGroup sort = (RadioGroup) findViewById(R.id.purSearchRadioSort);
		PurchasedSearchEntity purchasedSearchEntity = PurchasedSearchEntity.getInstance();

		int sortIndex = purchasedSearchEntity.getSortPosition();

		// Any stored value other than DESC or ASC, HISTORY included, selects the viewing-history
		// button.
		if (sortIndex == DESC) {
			sort.check(R.id.purSearchRadioDesc);
		} else if (sortIndex == ASC) {
			sort.check(R.id.purSearchRadioAsc);
		} else {
			sort.check(R.id.purSearchRadioViewingHistory);
		}
	}
	
	private void saveCondition() {
		RadioGroup sort = (RadioGroup) findViewById(R.id.purSearchRadioSort);
		PurchasedSearchEntity purchasedSearchEntity = PurchasedSearchEntity.getInstance();
		// With no button checked the id is -1, which falls through and saves HISTORY.
		int id = sort.getCheckedRadioButtonId();
		if (R.id.purSearchRadioDesc == id) {
			purchasedSearchEntity.setSortPosition(DESC);
		} else if (R.id.purSearchRadioAsc == id) {
			purchasedSearchEntity.setSortPosition(ASC);
		} else {
			purchasedSearchEntity.setSortPosition(HISTORY);
		}
	}
	
}
