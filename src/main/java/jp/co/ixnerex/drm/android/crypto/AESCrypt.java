package jp.co.ixnerex.drm.android.crypto;

import java.io.IOException;
import java.security.GeneralSecurityException;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * DCF コンテンツデータの AES 復号.
 * <p>
 * コンテンツデータは AES/CBC（PKCS#7 パディング）で暗号化されている。
 * 長いデータは断片ごとに {@link #cbcDecrypt} で復号し、IV には直前の断片の最後の暗号ブロックを引き継ぐ。
 */
public final class AESCrypt {

	private static final int BLOCK_SIZE = 16;

	private AESCrypt() {
	}

	/**
	 * 権利情報の KeyValue から、コンテンツ復号に使う AES 鍵を取り出す。
	 * KeyValue はそのまま AES 鍵（16, 24 または 32 バイト）であり、それ以外の長さは不正な鍵として扱う。
	 *
	 * @param keyBytes 権利情報の KeyValue
	 * @return AES 鍵
	 * @throws IOException 鍵の長さが不正
	 */
	public static byte[] decryptKey(byte[] keyBytes) throws IOException {
		if (keyBytes == null
				|| (keyBytes.length != 16 && keyBytes.length != 24 && keyBytes.length != 32)) {
			throw new IOException("Invalid content key.");
		}
		return keyBytes;
	}

	/**
	 * input の先頭 length バイトのうち、ブロック単位に揃う部分を AES/CBC（パディングなし）で復号して output に書く。
	 * 復号後、iv は input の最後の暗号ブロックに置き換わり、続く断片の IV になる。
	 *
	 * @param input 暗号文
	 * @param output 平文の書き込み先（input と同じ位置に書く）
	 * @param length 暗号文のバイト数
	 * @param iv この断片の IV（16 バイト）。復号後は次の断片の IV
	 * @param secretKey {@link #decryptKey} で得た AES 鍵
	 * @throws IOException 復号機構のエラー
	 */
	public static void cbcDecrypt(byte[] input, byte[] output, int length, byte[] iv, byte[] secretKey)
			throws IOException {
		final int blocks = Math.max(0, length) / BLOCK_SIZE * BLOCK_SIZE;
		if (blocks == 0) {
			return;
		}
		final byte[] nextIv = new byte[BLOCK_SIZE];
		System.arraycopy(input, blocks - BLOCK_SIZE, nextIv, 0, BLOCK_SIZE);
		try {
			final Cipher cipher = Cipher.getInstance("AES/CBC/NoPadding");
			cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(secretKey, "AES"),
					new IvParameterSpec(iv, 0, BLOCK_SIZE));
			cipher.doFinal(input, 0, blocks, output, 0);
		} catch (GeneralSecurityException e) {
			throw new IOException(e);
		}
		System.arraycopy(nextIv, 0, iv, 0, BLOCK_SIZE);
	}
}
