/*
 * Hands out increasing ids, starting at 1, for stored arrays; an id stays valid until Pop or
 * Remove takes it.
 */
package app.ui;

import java.util.HashMap;

/**
 * Holds argument arrays under a number, so that only the number travels in an Intent.
 */
public class DataCache {

	private final HashMap<Integer, Object[]> entries = new HashMap<Integer, Object[]>();
	private int lastId = 0;

	public synchronized int Push(Object[] data) {
		lastId++;
		entries.put(lastId, data);
		return lastId;
	}

	// Takes the array out of the cache.
	public synchronized Object[] Pop(int id) {
		// Returns null for an id that is unknown or already taken.
		return entries.remove(id);
	}

	public synchronized void Remove(int id) {
		entries.remove(id);
	}
}
