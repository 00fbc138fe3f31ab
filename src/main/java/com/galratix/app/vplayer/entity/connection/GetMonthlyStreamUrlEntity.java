/*
 * Maps the monthly-plan stream URL response: data holds a title, a package image URL and one
 * Pattern per target (Android DRM, Android, iPhone, PC, actvila). Each Pattern has DL, DL6 and ST
 * entries, each with st and dl Info blocks carrying bitrate tables, host ids and DRM fields. Every
 * nested class is Serializable so the parsed result can be passed whole through Java
 * serialization.
 */
package com.galratix.app.vplayer.entity.connection;

import com.galratix.app.connection.core.ApiResult;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Map;

/**
 * 月額プラン ストリームURLエンティティ
 */
public class GetMonthlyStreamUrlEntity extends ApiResult implements Serializable
{
    private static final long serialVersionUID = -6756686528104665817L;
    public Data getData()
    {
        return data;
    }
    
    private Data data;
    public class Data implements Serializable
    {
        @SerializedName("android_drm_pattern")
        public Pattern androidDrmPattern;
        @SerializedName("android_pattern")
        public Pattern androidPattern;
        @SerializedName("iphone_pattern")
        public Pattern iphonePattern;
        @SerializedName("pc_pattern")
        public Pattern pcPattern;
        @SerializedName("actvila_pattern")
        public Pattern actvilaPattern;
        /**
         * Without SerializedName, the JSON key is the field name title itself.
         */
        public String title;
        
        @SerializedName("package_image_url")
        public String packageImageUrl;
        
        public class Pattern implements Serializable
        {
            private static final long serialVersionUID = -8364280491037198189L;
            @SerializedName("DL")
            public Dl dl;
            public class Dl implements Serializable
            {
                private static final long serialVersionUID = -3488182984167111834L;
                public Info st;
                public Info dl;
            }
            /**
             * Declared as Dl, so the DL6 object is parsed with the same st and dl shape as DL.
             */
            @SerializedName("DL6")
            public Dl dl6;
            public class Dl6 implements Serializable
            {
                private static final long serialVersionUID = 34581429620131394L;
                public Info st;
                public Info dl;
            }
            @SerializedName("ST")
            public St st;
            public class St implements Serializable
            {
                private static final long serialVersionUID = -7783347518561659100L;
                public Info st;
                public Info dl;
            }
            public class Info implements Serializable
            {
                private static final long serialVersionUID = 6146153556981446907L;
                /**
                 * Two-level string map taken directly from the JSON bitrate object; no key or
                 * value is converted here.
                 */
                public Map<String, Map<String, String>> bitrate;
                public String suspend;
                public String playtime;
                /**
                 * Java field names cannot start with a digit, so the 3d key is mapped onto threeD.
                 */
                @SerializedName("3d")
                public String threeD;
                @SerializedName("main_drm")
                public String mainDrm;
                @SerializedName("iphone_main_drm")
                public String iphoneMainDrm;
                @SerializedName("pattern_id")
                public String patternId;
                /**
                 * Host ids stay as the raw string-to-string map from host_ids.
                 */
                @SerializedName("host_ids")
                public Map<String, String> hostIds;
            }
        }
    }
}
