/*
 * Holds one constant, a limit value of 30, in a class that cannot be instantiated.
 */
package com.galratix.app.movieplayer.connection;

public class GetContentsListParams {

	public static final int LIMIT = 30;

	private GetContentsListParams(){
		// do nothing
	}
}
