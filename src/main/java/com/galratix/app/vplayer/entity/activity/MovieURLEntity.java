/*
 * Carries what is needed to play one title that comes from one of four sources: a monthly detail,
 * a live detail, a purchased library item or a pack item. Each constructor fills exactly one
 * source field and leaves the other three null, so a reader must check isLiveEntity, or which
 * source field is set, before dereferencing one. title, params, rateInfo and count are shared by
 * all four forms. bindingModel is left null by every constructor.
 */
package com.galratix.app.vplayer.entity.activity;

import com.galratix.app.vplayer.entity.connection.GetListEntityContents;
import com.galratix.app.vplayer.entity.connection.GetLiveOnDemandDetailEntity;
import com.galratix.app.vplayer.entity.connection.GetMonthlyDetailEntity;
import com.galratix.app.vplayer.entity.connection.GetPackEntityDetailContents;
import com.galratix.app.vplayer.fragment.purchased.bindingmodel.PurchasedBindingModel;

import java.util.Map;

/**
 * 動画データを含むEntity。
 *
 */
public class MovieURLEntity {
    public Map<String, String> rateInfo;

    /**
     * VOD
     */
    public GetMonthlyDetailEntity entity;

    /**
     * ライブ
     */
    public GetLiveOnDemandDetailEntity liveEntity;

    public String title;

    public int count;

    public Map<String, Object> params;

    /**
     * True only when built by the live constructor; in that case liveEntity holds the data and
     * entity is null.
     */
    public boolean isLiveEntity;

    public boolean isAKS;

    public PurchasedBindingModel bindingModel;

    /**
     * 購入済み（マイライブラリ）
     */
    public GetListEntityContents listEntityContents;

    /**
     * パック
     */
    public GetPackEntityDetailContents packEntity;

    /**
     * Set only by the VOD and live constructors; the library and pack forms leave it at 0.
     */
    public int totalPart;

    /**
     * VOD
     */
    public MovieURLEntity(String title, Map<String, Object> params,
                          GetMonthlyDetailEntity entity, Map<String, String> rateInfo, int count, int totalPart) {
        this.rateInfo = rateInfo;
        this.entity = entity;
        this.title = title;
        this.count = count;
        this.params = params;
        this.isLiveEntity = false;
        this.isAKS = false;
        this.totalPart = totalPart;
    }

    /**
     * ライブ
     */
    public MovieURLEntity(String title, Map<String, Object> params,
                          GetLiveOnDemandDetailEntity entity, Map<String, String> rateInfo, int count, int totalPart) {
        this.rateInfo = rateInfo;
        this.liveEntity = entity;
        this.isLiveEntity = true;
        this.title = title;
        this.count = count;
        this.params = params;
        this.isAKS = false;
        this.totalPart = totalPart;
    }

    /**
     * 購入済み（マイライブラリ）
     */
    public MovieURLEntity(String title, Map<String, Object> params,
                          GetListEntityContents entity, Map<String, String> rateInfo, int count, boolean isAKS) {
        // Unlike the VOD and live forms, this one takes isAKS from the caller, leaves totalPart at
        // 0 and keeps isLiveEntity false.
        this.rateInfo = rateInfo;
        this.listEntityContents = entity;
        this.title = title;
        this.count = count;
        this.params = params;
        this.isAKS = isAKS;
    }

    /**
     * パック
     */
    public MovieURLEntity(String title, Map<String, Object> params,
                          GetPackEntityDetailContents entity, Map<String, String> rateInfo, int count) {
        // Pack form: isAKS and isLiveEntity keep their false defaults and totalPart stays 0.
        this.rateInfo = rateInfo;
        this.packEntity = entity;
        this.title = title;
        this.count = count;
        this.params = params;
    }
}
