/*
 * Reads and writes saved playback positions through a ResumeContentsDao built from the Context
 * given to the constructor. Callers first build a lookup entity, either from cast parameters or
 * from a JSON custom-data object. They then read its saved position with getResumPosition, or
 * store a new one with reflectionResumeContents, which inserts when no matching row is found and
 * updates otherwise.
 */
package com.galratix.app.player.resume.utility;

import android.content.Context;
import android.util.Log;

import com.galratix.app.player.chromecast.params.CastContentParams;
import com.galratix.app.player.common.Define;
import com.galratix.app.player.resume.dao.ResumeContentsDao;
import com.galratix.app.player.resume.entity.ResumeContentsEntity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 途中再生ユーティリティクラス
 *
 */
public class ResumeUtil {

	Context mContext = null;

	ResumeContentsDao mResumeContentsDao = null;

	/**
	 * The context is assigned first because getResumeContentsDao reads it; the DAO is created once
	 * here and shared by every method on this instance.
	 */
	public ResumeUtil(Context context) {
		this.mContext = context;
		this.mResumeContentsDao = getResumeContentsDao();
	}

	/**
	 * 再生ポジションを返す進捗位置更新用
	 *
	 * @param resumeContentsEntity 途中再生エンティティ
	 * @return 再生ポジション
	 */
	public long getResumPosition(ResumeContentsEntity resumeContentsEntity) {
		// Starts at 0, so a missing row and any exception thrown while fetching, including one
		// from a null argument, both yield position 0.
		long ret = 0;
		try {
	  		ResumeContentsEntity entity = mResumeContentsDao.fetch(resumeContentsEntity.getProductId(),
	  				resumeContentsEntity.getBitrate(),
	  				resumeContentsEntity.getPartNoToString(),
	  				resumeContentsEntity.getPlayType());

			if (entity != null) {
				ret = entity.getResumePosition();
			}
		} catch (Exception e) {
			// 取得失敗時は0を返す
		}

		return ret;
	}

	/**
	 * 途中再生コンテンツを更新する（insert or update）
	 * @param resumeContentsEntity 保持するコンテンツの途中再生情報
	 * @param resumePosition 更新する再生位置
	 */
	public void reflectionResumeContents(ResumeContentsEntity resumeContentsEntity, long resumePosition) {
		if (resumeContentsEntity == null) {
			return;
		}
		// 同一称号、パートの場合は、更新する
		ResumeContentsEntity saveEntity = mResumeContentsDao.fetch(resumeContentsEntity);
		if (saveEntity == null) {
			// 初めて見るタイトル・パートの場合は、データを追加する
			resumeContentsEntity.setResumePosition(resumePosition);
			mResumeContentsDao.insert(resumeContentsEntity);
		} else {
			// 置き換える
			saveEntity.setResumePosition(resumePosition);
			mResumeContentsDao.update(saveEntity);
		}

	}
	/**
	 * DAOを取得します。
	 *
	 * @return DAO。
	 */
	private ResumeContentsDao getResumeContentsDao() {
		return new ResumeContentsDao(this.mContext);
	}

	public ResumeContentsEntity getResumeContentsEntity(CastContentParams castContentParams){
		// Only identity and position fields are copied; title, shop, live and monthly flags stay
		// at their defaults.
		ResumeContentsEntity entity = new ResumeContentsEntity();
		entity.setProductId(castContentParams.getProductId());
		entity.setContentId(castContentParams.getContentId());
		entity.setBitrate(Integer.valueOf(castContentParams.getBitrate()).intValue());
		entity.setPartNo(Integer.valueOf(castContentParams.getPartNo()).intValue());
		entity.setResumePosition(Long.valueOf(castContentParams.getPosition()));
		entity.setPlayType(castContentParams.getPlayType());

		return  entity;
	}
	/* ========================================================
	 * カスタムデータのjsonObjectからResumeContentsEntityを取得
	 * ======================================================= */
	public ResumeContentsEntity getResumeContentsEntityByCustomData(JSONObject jsonObject){

		ResumeContentsEntity entity = new ResumeContentsEntity();
		if(jsonObject==null){
			return entity;
		}

		try {
			// Missing or null keys fall back to these defaults, and a part of "0" is also treated
			// as part 1: for {"product_id":"A1","part":0} the lookup becomes ("A1", "0", "1",
			// streaming).
			String productId = "";
			String bitrate = "0";
			String part = "1";
			if (!jsonObject.isNull("product_id")) {
				productId = jsonObject.get("product_id").toString();
			}

			if (!jsonObject.isNull("bitrate")) {
				bitrate = jsonObject.get("bitrate").toString();
			}

			if (!jsonObject.isNull("part") && !jsonObject.get("part").toString().equals("0")) {
				part = jsonObject.get("part").toString();
			}

			// The DAO result replaces the empty entity, so the caller gets whatever fetch returns
			// when nothing matches, while a JSONException leaves the empty entity in place.
			entity = mResumeContentsDao.fetch(productId,bitrate,part,Define.PlayType.streaming.toString());

		} catch (JSONException e) {
			Log.e("ResumeUtil", "getResumeContentsEntityByCustomData(JSONObject jsonObject)", e);
		}

		return  entity;
	}

}
