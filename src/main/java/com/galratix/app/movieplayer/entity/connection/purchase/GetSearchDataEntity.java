/*
 * Holds search-data results and pulls performer names out of them. Data lists SearchData entries,
 * each with a content ID and a list of Attribute rows that pair a type, a name and a reading.
 * getActors filters those rows against the static ActorAttributeNames list and returns the
 * matching names in their original order.
 */
package com.galratix.app.movieplayer.entity.connection.purchase;

import com.galratix.app.connection.core.ApiResult;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class GetSearchDataEntity extends ApiResult implements Serializable {

    public Data data;

    /**
     * Exact values of Attribute.attribute that count as performers; List.contains compares with
     * equals, so a different case or spelling is not matched.
     */
    private static List<String> ActorAttributeNames = Arrays.asList(
            "actor",
            "actress",
            "histrion",
            "akb48member",
            "ske48member",
            "nmb48member",
            "hkt48member",
            "ngt48member",
            "stu48member");

    public class Data implements Serializable {

        private static final long serialVersionUID = -1434161846068879450L;

        @SerializedName("search_data")
        public List<SearchData> searchDataList;
    }

    public class SearchData implements Serializable {

        private static final long serialVersionUID = -6092171061411571511L;

        @SerializedName("content_id")
        public String                 contentId;

        @SerializedName("content_attributes")
        public List<Attribute>        contentAttributes;

        /**
         * 女優・俳優のみのリストを返却する
         * 
         * @return
         */
        public List<String> getActors() {
            // A new list is built on every call, and content with no matching attributes gives an
            // empty list. contentAttributes must be non-null, because it is iterated directly.
            List<String> actors = new ArrayList<String>();

            for (Attribute attribute : this.contentAttributes) {
                // Example: attributes (actress, A), (genre, B), (actor, C) give [A, C], because
                // only the attribute value is tested and only the name is kept.
                if (ActorAttributeNames.contains(attribute.attribute)) {
                    actors.add(attribute.name);
                }
            }
            return actors;
        }
    }

    public class Attribute implements Serializable {

        private static final long serialVersionUID = -120256375770752041L;

        @SerializedName("attribute")
        public String attribute;

        @SerializedName("name")
        public String name;

        /**
         * Carried through from the JSON; getActors reads only attribute and name.
         */
        @SerializedName("ruby")
        public String ruby;
    }

    /**
     * data取得
     * 
     * @return
     */
    public Data getData() {
        return data;
    }

    /**
     * data設定
     * 
     * @param data
     */
    public void setData(Data data) {
        this.data = data;
    }
}
