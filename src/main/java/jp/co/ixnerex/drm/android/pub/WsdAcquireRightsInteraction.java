/*
 * Carries what is passed to and from an activity that acquires rights for one content item.
 * StartParam holds the content URI and rights issuer, built from WsdMetadata or read back from
 * Intent extras under the same two keys that putExtra writes. ResultCode maps an activity result
 * int to an enum constant, with DEFAULT passed as the fallback for unmatched ints.
 */
package jp.co.ixnerex.drm.android.pub;

import android.app.Activity;
import android.content.Intent;

import jp.co.ixnerex.toolbox.lang.TbToInt;

public class WsdAcquireRightsInteraction {
	
	private WsdAcquireRightsInteraction() {
	}
	
	public static class StartParam {
		public final String rightsIssuer;
		public final String contentUri;
		/**
		 * The argument order is content URI first, then rights issuer, which is the reverse of the
		 * field order above.
		 */
		public StartParam(String contentUri, String rightsIssuer) {
			this.contentUri = contentUri;
			this.rightsIssuer = rightsIssuer;
		}
		/**
		 * An Intent lacking either extra yields a null field, since getStringExtra returns null
		 * for a missing key.
		 */
		public static StartParam from(Intent intent) {
			return new StartParam(
					intent.getStringExtra("jp.co.ixnerex.drm.android.pub.ContentUri"),
					intent.getStringExtra("jp.co.ixnerex.drm.android.pub.RightsIssuer"));
		}
		public static StartParam from(WsdMetadata metadata) {
			return new StartParam(metadata.contentUri, metadata.rightsIssuer);
		}
		/**
		 * Returns the same Intent with both extras added, so calls can be chained.
		 */
		public Intent putExtra(Intent intent) {
			return intent
				.putExtra("jp.co.ixnerex.drm.android.pub.ContentUri", contentUri)
				.putExtra("jp.co.ixnerex.drm.android.pub.RightsIssuer", rightsIssuer);
		}
	}
	
	/**
	 * The values are Android result codes: 0 is RESULT_CANCELED, ACQUIRED is RESULT_OK (-1),
	 * REJECTED is 1 and ESCAPING is 2.
	 */
	public static enum ResultCode implements TbToInt.Tb_toInt {
		/** 失敗。 */
		DEFAULT(0),
		/** 成功。ライセンス取得成功 */
		ACQUIRED(Activity.RESULT_OK),
		/** 非成功。ユーザーによるライセンス取得拒否 */
		REJECTED(Activity.RESULT_FIRST_USER),
		/** 非成功。 */
		ESCAPING(Activity.RESULT_FIRST_USER + 1);
		
		public final int value;
		ResultCode(int value) {
			this.value = value;
		}
		@Override
		public int toInt() {
			return value;
		}
		public static ResultCode from(int value) {
			return (ResultCode)TbToInt.find(values(), value, ResultCode.DEFAULT);
		}
	}
}
