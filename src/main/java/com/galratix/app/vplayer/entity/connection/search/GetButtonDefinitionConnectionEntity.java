/*
 * Maps the button-definition response into two lists of SearchButton, the common ones and the
 * category ones, and derives display data from each button's raw strings: its highlight state, the
 * parameters of its link, and an icon address built from the icon name.
 */
package com.galratix.app.vplayer.entity.connection.search;

import com.galratix.app.connection.core.ApiResult;
import com.galratix.app.vplayer.utility.UrlParser;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class GetButtonDefinitionConnectionEntity extends ApiResult implements Serializable {
	private static final long serialVersionUID = -3078377460534102912L;

	public Data data;

	public class Data {
		@SerializedName("common")
		public List<SearchButton> searchButtons;

		@SerializedName("category")
		public List<SearchButton> categoryButtons;
	}

	public class SearchButton {
		@SerializedName("button_highlight")
		private String isHightLight;

		@SerializedName("icon_image")
		private String iconImage;

		public String annotation;
		public String label;
		public String link;  // endpoint含むURL。

		public Map<String, String> getParams() {
            return UrlParser.toParams(link);
		}

		/**
		 * True only for the exact string "1"; null, "0" or anything else reads as not highlighted.
		 */
		public boolean isHightLight () {
			return isHightLight != null && isHightLight.equals("1");
		}

		public String getIconUrl () {
			String iconString = iconImage;
			// A dashed name keeps only its first two parts joined, so "sort-favorite" becomes
			// "sortfavorite", which the next check turns into "favorite"; any third part is
			// dropped.
			if (iconString != null && iconString.contains("-")) {
				String[] split = iconString.split("-");
				iconString = split[0] + split[1];
			}
			if ("sortfavorite".equals(iconString)) {
				iconString = "favorite";
			}
			if ("forpsvita".equals(iconString)) {
				iconString = "forps4";
			}
			return "http://icons.example/p/sp/common/ico/digital/ico_" + iconString + ".png";
		}
	}

}
