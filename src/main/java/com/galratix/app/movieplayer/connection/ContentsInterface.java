/*
 * Read access to one content item's display fields, all as strings except getSubinfo, which
 * returns a list of strings.
 */
package com.galratix.app.movieplayer.connection;

import java.util.List;

public interface ContentsInterface {
	public String getGroupName();
	public String getShopName();
	public String getTitle();
	public List<String> getSubinfo();
	public String getContentId();
	public String getImageUrl();
	public String getGrade();
	public String getReview();
	public String getBegin();
	public String getEnd();
}
