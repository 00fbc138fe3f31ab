/*
 * Maps the genre-list response as a two-level tree: each Category has a title from "category" and
 * a list of Genre entries, each holding a title from "genre" and an id from "genre_id".
 */
package com.galratix.app.vplayer.entity.connection.search;

import com.galratix.app.connection.core.ApiResult;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class GetGenreConnectionEntity extends ApiResult implements Serializable {
	private static final long serialVersionUID = 1751051064049604517L;

	public Data data;

	public class Data {
		@SerializedName("genre_list")
		public ArrayList<Category> categories;
	}

	public class Category {
		@SerializedName("category")
		public String title;

		public ArrayList<Genre> genres;

		public class Genre {
			@SerializedName("genre")
			public String title;
			@SerializedName("genre_id")
			public String id;
		}
	}
}
