/*
 * Maps the JSON that tells whether a product is a pack. data carries the is_pack flag, the parent
 * product and a list of detail entries, each deserialized by Gson into the types beside it.
 */
package com.galratix.app.vplayer.entity.connection;

import com.galratix.app.connection.core.ApiResult;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 *
 * パッケージ商品か調べるAPI
 *
 */
public class GetPackEntity extends ApiResult implements Serializable {

	private static final long serialVersionUID = 319926275760792342L;
    public Data data;

    public class Data implements Serializable
    {

        @SerializedName("is_pack")
        public boolean isPack;

        @SerializedName("parent")
        public GetPackEntityParentContents parent;

        @SerializedName("detail")
        public List<GetPackEntityDetailContents> detail;

    }


    
}
