/*
 * Builds a display title for content by formatting its name, split and bit rate through their own
 * string resources and then inserting the three pieces into a composing resource string.
 */
package com.galratix.app.player.mobile.wsdcf.parts;

import android.content.res.Resources;
import android.text.TextUtils;

import com.galratix.app.player.R;

import jp.co.ixnerex.drm.android.pub.WsdMetadata;

/** コンテンツ識別名の表示向け名称を作ります。 */
public class ContentDisplayName {

	/** コンテンツ名を作ります。 metadata が null なら null を返します。 */
	static public String composeOrNull(final Resources res,
			final WsdMetadata metadata) {

		class Self {
			/**
			 * A null or empty value yields "", so that slot contributes nothing to the composed
			 * title instead of an empty formatted template.
			 */
			String get(int res_titleC_Id, String value) {
				return TextUtils.isEmpty(value) ? "" : res.getString(
						res_titleC_Id, value);

			}

			/**
			 * trim() strips whitespace at both ends, which could otherwise remain when the outer
			 * slots come back empty.
			 */
			String format() {
				return res
						.getString(
								R.string.wsdrm_typical_content_titleCompose,
								get(R.string.wsdrm_typical_content_titleC_title,
										metadata.contentName),
								get(R.string.wsdrm_typical_content_titleC_split,
										metadata.split),
								get(R.string.wsdrm_typical_content_titleC_bitRate,
										metadata.bitRate)).trim();
			}
		}
		// metadata is dereferenced only inside format(), so this check keeps Self from running on
		// null.
		return (metadata == null) ? null : new Self().format();
	}
}
