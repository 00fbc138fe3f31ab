/*
 * Maps the actor-list response into a total from "actor_total" and a list of DigitalActor entries,
 * each a name, an id and an image string. The getter and setter read and replace the same data
 * field.
 */
package com.galratix.app.vplayer.entity.connection.store;

import com.galratix.app.connection.core.ApiResult;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class GetDigitalActorEntity extends ApiResult implements Serializable {

    private static final long serialVersionUID = 2571791338069803506L;

    public Data               data;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public class Data {

        /**
         * A primitive int, so a missing key reads as 0, not null.
         */
        @SerializedName("actor_total")
        public int                mActorTotal;

        @SerializedName("list_actor")
        public List<DigitalActor> mListActor;
    }

    public class DigitalActor {

        @SerializedName("actor")
        public String  mActor;

        @SerializedName("actor_id")
        public String  mActorId;

        @SerializedName("image")
        public String  mImage;
    }
}
