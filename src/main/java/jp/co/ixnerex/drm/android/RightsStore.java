/*
 * Keeps one RightsInfo per content URL in an app-private file, encrypted with AES in CBC mode
 * under a key derived from the device's ANDROID_ID and the package name. save writes a freshly
 * generated IV followed by the encrypted, serialized fields. load reads the IV back and decodes
 * the same fields in the same order, so the two must change together. A missing count, start or
 * end is stored as -1 and read back as null. isValid decides whether stored rights still permit
 * use.
 */
package jp.co.ixnerex.drm.android;

import android.content.Context;
import android.provider.Settings;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import javax.crypto.Cipher;
import javax.crypto.CipherInputStream;
import javax.crypto.CipherOutputStream;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import jp.co.ixnerex.toolbox.net.TbUrlEncoder;

import org.joda.time.DateTime;
import org.joda.time.Period;

/**
 * 権利情報を暗号化して端末内に格納するストレージ
 */
public final class RightsStore {

	//
	// 暗号化に使用する端末ごとのキーを導出するためにContextが必要
	//
	public Context context;

	//
	// 暗号化する
	//
	public void save(String urlText, RightsInfo p) throws IOException {
		
		//
		// ファイル名を決定
		//
		String fileName = fileNameFor(urlText);

		//
		// MODE_PRIVATEで他のアプリから読めないようにする
		//
		FileOutputStream fo = context.openFileOutput(fileName, Context.MODE_PRIVATE);

		//
		// 暗号化機構の初期化
		//
		final Cipher cipher;
		{
			try {
				cipher = Cipher.getInstance("AES/CBC/PKCS7Padding");
				// No IV is passed, so in encrypt mode the cipher generates one, and getIV below
				// retrieves it for the file header.
				cipher.init(
						Cipher.ENCRYPT_MODE,
						new SecretKeySpec(deriveKey(), "AES"));
			}
			catch (NoSuchAlgorithmException e) {
				// Cipher setup failures become unchecked exceptions, so save's IOException comes
				// only from file and stream operations.
				throw new RuntimeException(e);
			}
			catch (NoSuchPaddingException e) {
				throw new RuntimeException(e);
			}
			catch (InvalidKeyException e) {
				throw new RuntimeException(e);
			}
		}

		//
		// 復号時に使うため、生成されたIVを先頭に書き込む
		//
		fo.write(cipher.getIV());

		//
		// Cipher被せて書き込む。
		//
		final ObjectOutputStream oo = new ObjectOutputStream(new CipherOutputStream(fo, cipher));
		{
			//
			// 暗号キー
			//
			oo.writeObject(p.keyValue);

			//
			// 残り回数
			//
			oo.writeInt(p.count != null ? p.count : -1);

			//
			// 有効開始時間
			//
			oo.writeLong(p.start != null ? p.start.getMillis() : -1);

			//
			// 有効終了時間
			//
			oo.writeLong(p.end != null ? p.end.getMillis() : -1);

			//
			// 発行時間
			//
			oo.writeLong(p.issued.getMillis());

			//
			// 有期限・インターバルは文字列にして格納
			//
			oo.writeObject(p.interval != null ? p.interval.toString() : null);
		}
		// Closing the object stream closes the CipherOutputStream, which writes the final padded
		// block. Without this close, the last fields would be lost.
		oo.close();
		
		fo.close();
	}

	//
	// 復号して読み込む
	//
	public RightsInfo load(String urlText) throws IOException {

		//
		// ファイル名を決定
		//
		String fileName = fileNameFor(urlText);

		//
		// アプリ専用領域から読み込む
		//
		FileInputStream fi = context.openFileInput(fileName);

		//
		// 暗号化機構の初期化
		//
		final Cipher cipher;
		{
			try {
				
				// 先頭16バイトをIVとして読み出す
				final byte[] iv = new byte[16];
				// The IV occupies the first 16 bytes, one AES block, matching what save wrote from
				// getIV.
				fi.read(iv);

				// IV仕込んで
				final IvParameterSpec ivParams = new IvParameterSpec(iv);

				cipher = Cipher.getInstance("AES/CBC/PKCS7Padding");
				cipher.init(
						Cipher.DECRYPT_MODE,
						new SecretKeySpec(deriveKey(), "AES"),
						ivParams);
			}
			catch (NoSuchAlgorithmException e) {
				throw new RuntimeException(e);
			}
			catch (NoSuchPaddingException e) {
				throw new RuntimeException(e);
			}
			catch (InvalidAlgorithmParameterException e) {
				throw new RuntimeException(e);
			}
			catch (InvalidKeyException e) {
				throw new RuntimeException(e);
			}
		}

		//
		// 復号ストリームにObjectInputStreamを被せて読み込む。
		//
		final ObjectInputStream oi = new ObjectInputStream(new CipherInputStream(fi, cipher));
		RightsInfo info = new RightsInfo();
		try {
			//
			// 暗号キー
			//
			info.keyValue = (byte[])oi.readObject();


			//
			// 残り回数
			//
			int count = oi.readInt();
			// -1 is the marker save writes for a missing value, so it comes back as null.
			info.count = (count != -1) ? count : null;

			//
			// 有効開始時間
			//
			long start = oi.readLong();
			info.start = (start != -1) ? new DateTime(start) : null;

			//
			// 有効終了時間
			//
			long end = oi.readLong();
			info.end = (end != -1) ? new DateTime(end) : null;

			//
			// 発行時間
			//
			long issued = oi.readLong();
			// save dereferences issued unconditionally, so a file it wrote always holds a real
			// value here.
			info.issued = new DateTime(issued);

			//
			// 有期限・インターバルを文字列から復元
			//
			String interval = (String)oi.readObject();
			info.interval = interval != null ? new Period(interval) : null;
		}
		catch (ClassNotFoundException e) {
			throw new RuntimeException(e);
		}
		oi.close();
		
		return info;
	}

	// ---------------------------------------------------------------------------

	public RightsStore(Context context) {

		//
		// アプリケーションContextを保持する
		//
		this.context = context.getApplicationContext();
	}

	// ---------------------------------------------------------------------------

	public static String fileNameFor(String urlText) {
		// Each URL maps to its own file, named from the URL-encoded text plus ".rights". Both save
		// and load go through this to find the same file.
		return TbUrlEncoder.UTF8.encode(urlText) + ".rights";
	}

	// ---------------------------------------------------------------------------

	/**
	 * 秘密鍵を生成
	 */
	public byte[] deriveKey() {
		byte[] baseKey;
		{
			// 端末のANDROID_IDを取得して
			String deviceIdentifyKey = Settings.Secure.getString(
					context.getContentResolver(), 
					Settings.Secure.ANDROID_ID);

			// SHA-256でハッシュ化
			try {
				// The SHA-256 digest is 32 bytes, so the derived key is an AES-256 key.
				baseKey = MessageDigest
						.getInstance("SHA-256")
						.digest(deviceIdentifyKey.getBytes());
			}
			catch (NoSuchAlgorithmException e) {
				throw new RuntimeException(e);
			}
		}

		final String packageName = context.getApplicationContext().getPackageName();

		// パッケージ名を合成
		int triCrypt = 0;
		for (int i = 0; i < packageName.length(); i++) {
			// Folds the package name's characters into one int, so the final key differs per app
			// as well as per device.
			triCrypt = Integer.rotateLeft(triCrypt, 8) + (((packageName.charAt(i) & 0xFF) + (triCrypt & 0xFF)) & 0xFF);
		}

		// Key xor
		for (int i = 0; i < baseKey.length; i++) {
			// Each key byte is XORed with the top byte of a value stepped once per byte from that
			// package-derived seed. Changing either loop makes existing files decrypt to garbage
			// or fail.
			triCrypt = triCrypt * 5437771 + 23;
			baseKey[i] ^= triCrypt >> 24;
		}
		return baseKey;
	}

	// ---------------------------------------------------------------------------

	// ファイル読み込みの排他用
	public final static Object LOCK = new Object();

	// ---------------------------------------------------------------------------

	public static final class RightsInfo {

		/**
		 * キーバリュー
		 */
		public byte[] keyValue;

		/**
		 * 残り回数
		 */
		public Integer count;
		
		/**
		 * 権利の有効期間の開始日時
		 */
		public DateTime start;
		
		/**
		 * 権利の有効期間の終端
		 */
		public DateTime end;
		
		/**
		 * 発行日時からの有効期間
		 */
		public Period interval;

		/**
		 * キー登録日時
		 */
		public DateTime issued;

		// ---------------------------------------------------------------------------

		public byte[] getKeyValue() {
			return keyValue;
		}

		public void setKeyValue(byte[] keyValue) {
			this.keyValue = keyValue;
		}

		public void setCount(Integer count) {
			this.count = count;
		}

		public void setStart(DateTime start) {
			this.start = start;
		}

		public void setEnd(DateTime end) {
			this.end = end;
		}

		public void setInterval(Period interval) {
			this.interval = interval;
		}

		/**
		 * 取得日時は発行日時（issued）として記録し、interval はこの日時から数える。
		 */
		public void setAcquiredTime(DateTime acquired) {
			this.issued = acquired;
		}

		// ---------------------------------------------------------------------------

		public boolean isValid() {

			// 残数確認
			if (this.count != null
				&& this.count <= 0) {
				return false;
			}

			// 開始日確認
			if (this.start != null
				&& this.start.isAfterNow()) {
				return false;
			}

			// 終了日確認
			if (this.end != null
				&& this.end.isBeforeNow()) {
				return false;
			}

			// 発行日を基準に期限確認
			if (this.interval != null) {
				// issued is the starting point for interval. With issued at 10:00 and interval
				// PT1H, the rights fail before 10:00 and after 11:00. issued must be non-null
				// whenever interval is set.
				if (this.issued.isAfterNow()) {
					return false;
				}
				if (this.issued.plus(this.interval).isBeforeNow()) {
					return false;
				}
			}

			// Each constraint left null is skipped, so an object whose fields are all null counts
			// as valid.
			return true;
		}
	}

	// ---------------------------------------------------------------------------
	// 排他して読み込む

	public RightsInfo loadLocked(String urlText) throws IOException {
		// LOCK is static, so loads made through different RightsStore instances also run one at a
		// time.
		synchronized (LOCK) {
			return load(urlText);
		}
	}
}
