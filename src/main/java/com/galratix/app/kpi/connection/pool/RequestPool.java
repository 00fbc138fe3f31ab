/*
 * Declares read, add and clear operations for failed-request pools, with a MAX_COUNT of 10 passed
 * to lookups.
 */
package com.galratix.app.kpi.connection.pool;

import java.util.List;

abstract class RequestPool<T> {
	public static final Integer MAX_COUNT = 10;

	public abstract List<T> getFailedRequests();

	public abstract void addFailedRequest(T t);

	public abstract void deleteAllRequests();
}
