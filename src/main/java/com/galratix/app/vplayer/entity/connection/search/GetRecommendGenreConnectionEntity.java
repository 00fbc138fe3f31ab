/*
 * Maps the recommended-genre response into a list of Genre buttons, each a label and a link.
 */
package com.galratix.app.vplayer.entity.connection.search;

import com.galratix.app.connection.core.ApiResult;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class GetRecommendGenreConnectionEntity extends ApiResult implements Serializable {
	private static final long serialVersionUID = -279362639581402839L;

	public Data data;

	public class Data {
		@SerializedName("genre_list")
		public List<Genre> genres;
	}

	public class Genre {
		@SerializedName("label")
		public String title;
		@SerializedName("link")
		public String url;
		@SerializedName("button_wide")
		private String buttonWide;

		/**
		 * True whenever "button_wide" was absent or null in the JSON; any present value, even "0",
		 * gives false.
		 */
		public boolean isHalfDisplay() {
			return buttonWide == null;
		}
	}
}
