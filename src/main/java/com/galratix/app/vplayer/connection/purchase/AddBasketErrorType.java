/*
 * Maps the numeric error codes returned by the add-to-cart call onto string resource ids for the
 * message shown to the user, pairing each constant with one code and one resource. No lookup by
 * code is provided here, so a caller must scan values() and compare getErrorCode().
 */
package com.galratix.app.vplayer.connection.purchase;

import com.galratix.app.vplayer.R;

/**
 * カート追加エラーの種類
 *
 */
public enum AddBasketErrorType {
	ERROR_TYPE_1051(1051, R.string.digital_detail_add_basket_error_1051),

	ERROR_TYPE_200003(200003, R.string.digital_detail_add_basket_error_200003),

	/**
	 * 発売終了
	 */
	ERROR_TYPE_200006(200006, R.string.digital_detail_add_basket_error_end_of_sale),

	ERROR_TYPE_200008(200008, R.string.digital_detail_add_basket_error_200008),

	ERROR_TYPE_200014(200014, R.string.digital_detail_add_basket_error_200014),

	/**
	 * 発売終了
	 */
	ERROR_TYPE_200009(200019, R.string.digital_detail_add_basket_error_end_of_sale),

	ERROR_TYPE_200020(200020, R.string.digital_detail_add_basket_error_200020),

	ERROR_TYPE_200021(200021, R.string.digital_detail_add_basket_error_200021),

	/**
	 * 既にカートに登録されてます
	 */
	ERROR_TYPE_200028(200028, R.string.digital_detail_already_added_basket),
	;

	private int mErrorCode;
	/**
	 * Holds an R.string resource id, not the text itself; resolve it through a Context.
	 */
	private int mErrorText;

	private AddBasketErrorType(int code, int text) {
		this.mErrorCode = code;
		this.mErrorText = text;
	}

	public int getErrorCode() {
		return mErrorCode;
	}

	public int getErrorText() {
		return mErrorText;
	}

}
