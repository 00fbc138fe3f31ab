/*
 * Maps a response whose data is a bare JSON number into an int; a missing data key leaves 0.
 */
package com.galratix.app.vplayer.entity.connection.store;

import com.galratix.app.connection.core.ApiResult;

import java.io.Serializable;

public class GetBookMarkItemDIscountCountConnectionEntity extends ApiResult implements Serializable {
    private static final long serialVersionUID = -8621724292160076755L;

    public int data;
}
