/*
 * Add and clear helpers for AndroidView collections that swallow any exception: add then reports
 * false, and clear reports nothing at all.
 */
package app.ui;

import java.util.Collection;

public final class ViewCollections {

	public static boolean addSafely(Collection<AndroidView> collection,
			AndroidView controller) {

		boolean result = false;
		try {
			result = collection.add(controller);
		} catch (Exception e) {
		}
		return result;
	}

	public static void clearSafely(Collection<AndroidView> collection) {

		try {
			collection.clear();
		} catch (Exception e) {
		}
	}

}
