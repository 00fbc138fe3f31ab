/*
 * Adds no fields to ApiResult, only a distinct Serializable type with a fixed serialVersionUID.
 */
package com.galratix.app.vplayer.entity.connection;

import com.galratix.app.connection.core.ApiResult;

import java.io.Serializable;

/**
 * 月額プラン エンティティ
 */
public class GetMonthlyFleagueEntity extends ApiResult implements Serializable
{
    private static final long serialVersionUID = -3633145538797480218L;
}
