/*
 * Holds the left-navigation parts response. Its four data fields arrive as JSON text inside
 * strings, and Data's getters parse that text again on each call. getGroupingTeam splits the
 * ordered team map into groups, each starting where a run of names beginning with the team prefix
 * begins. getPullDownGroup and getPullDownTeam turn the pull-down map into parallel lists of group
 * keys and of each group's member keys.
 */
package com.galratix.app.movieplayer.entity.connection.store;

import com.galratix.app.connection.core.ApiResult;
import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Entity - 左ナビパーツAPI
 */
public class GetLodLeftNaviPartsConnectionEntity extends ApiResult implements Serializable {

    private static final long         serialVersionUID = 7535272758660084740L;

    /** data */
    public GetLodLeftNaviPartsConnectionEntity.Data data;

    /**
     * Example with values [A, チームX, チームY, B, チームZ] (size 5): A goes into an initial map that is
     * never added to the result; チームX starts group 1 and チームY follows it; B joins group 1 because
     * the previous value had the prefix; チームZ also joins group 1 because count 5 is not below max.
     * The result is [{X, Y, B, Z}], so entries before the first prefixed value are dropped.
     */
    public ArrayList<LinkedHashMap<String, String>> getGroupingTeam() {

        int count = 1;
        // Every data.getTeam() call parses teamJson anew, including once per key inside the loop;
        // data must be non-null.
        int max = data.getTeam().size();
        // This first map only collects entries that come before any group starts, and it never
        // reaches rtnList.
        LinkedHashMap<String, String> entry = new LinkedHashMap<>();
        ArrayList<LinkedHashMap<String, String>> rtnList = new ArrayList<LinkedHashMap<String, String>>();
        String previousValue = "";
        for (String key : data.getTeam().keySet()) {
            String value = data.getTeam().get(key);
            String teamPrefix = "チーム";
            // チーム名の連続の先頭で新しいグループを開始する
            if (!previousValue.startsWith(teamPrefix)) {
                // A new group can start only when the previous value lacked the prefix, the
                // current value has it, and this is not the last entry, where count equals max.
                if (max > count) {
                    if (value.startsWith(teamPrefix)) {
                        entry = new LinkedHashMap<>();
                        rtnList.add(entry);
                    }
                }
            }
            entry.put(key, value);
            previousValue = value;
            count++;
        }
        return rtnList;
    }

    /**
     * Index i here matches index i of getPullDownTeam, since both iterate keys parsed from the
     * same pullDownJson.
     */
    public ArrayList<String> getPullDownGroup(){
        return new ArrayList<String>(data.getPullDown().keySet());
    }

    public ArrayList<ArrayList<String>> getPullDownTeam(){
        ArrayList<ArrayList<String>> rtnList = new ArrayList<ArrayList<String>>();
        for (String key : data.getPullDown().keySet()) {
            // Each value of pulldown_params must be a JSON object, because Gson's map for it is
            // used here as Map<String, Object> and a string or number would fail the cast.
            Map<String, Object> inMap = data.getPullDown().get(key);
            rtnList.add(new ArrayList<>(inMap.keySet()));
        }
        return rtnList;
    }

    // ------------------------- ▽ class  ▽ -------------------------------
    /**
     * class Data
     * 
     */
    public class Data implements Serializable {

        private static final long   serialVersionUID = -1235039562858180261L;

        /** グループ */
        @SerializedName("group_jp")
        private String groupJson;

        /** チーム */
        @SerializedName("team_jp")
        private String teamJson;

        /** メンバー */
        @SerializedName("akb48member_jp")
        private String memberJson;
        /** プルダウン */
        @SerializedName("pulldown_params")
        private String pullDownJson;

        // ------------------------- ▽ getter, setter   ▽ -------------------------------
        /**
         * groupを取得
         * 
         * @return group
         */
        public Map<String, String> getGroup() {
            // Returns an empty map when group_jp is absent; otherwise the parsed map replaces it,
            // so the result depends entirely on the JSON text.
            Map<String, String> map = new HashMap<>();
            if (groupJson != null) {
                Gson gson = new Gson();
                java.lang.reflect.Type type = new TypeToken<Map<String, String>>() {}.getType();
                map = gson.fromJson(groupJson, type);
            }
            return map;
        }

        /**
         * teamを取得
         * 
         * @return team
         */
        public Map<String, String> getTeam() {
            Map<String, String> map = new HashMap<>();

            if (teamJson != null) {
                Gson gson = new Gson();
                java.lang.reflect.Type type = new TypeToken<Map<String, String>>() {}.getType();
                map = gson.fromJson(teamJson, type);
            }
            return map;
        }

        /**
         * pulldownを取得
         * 
         * @return pulldown
         */
        public Map<String, Map<String, Object>> getPullDown() {
            // Parsed with a Map<String, Object> type token, so the nested values are Gson maps
            // treated as Map<String, Object> only by the declared return type.
            Map<String, Map<String, Object>> map = new HashMap<>();

            if (pullDownJson != null) {
                Gson gson = new Gson();
                java.lang.reflect.Type type = new TypeToken<Map<String, Object>>() {}.getType();
                map = gson.fromJson(pullDownJson, type);
            }
            return map;
        }


    }

}
