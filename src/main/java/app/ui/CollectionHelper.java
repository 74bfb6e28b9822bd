/*
 * Adds a view group to a collection, turning any exception thrown by add into a false result.
 */
package app.ui;

import java.util.Collection;

public final class CollectionHelper {

	public static boolean addSafely(Collection<AndroidViewGroup> collection,
			AndroidViewGroup controller) {

		boolean result = false;
		try {
			result = collection.add(controller);
		} catch (Exception e) {
		}
		return result;
	}

}
