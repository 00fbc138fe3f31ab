/*
 * Adds only a serialization version to ApiResult, so callers read just the base result.
 */
package com.galratix.app.vplayer.entity.connection.freevideo;

import com.galratix.app.connection.core.ApiResult;

import java.io.Serializable;

public class GetFreeCountUpEntity extends ApiResult implements Serializable {
    private static final long serialVersionUID = 641995574557772124L;
}
