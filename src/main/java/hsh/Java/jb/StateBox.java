/*
 * Groups two mutable public ints with a public lock object. The class itself never synchronizes on
 * it.
 */
package hsh.Java.jb;

public class StateBox
{
	// fields - we're not using getters/setters to handle them.
	public int primaryValue;
	public int secondaryValue;

	// the lock object is public too.
	public Object lock = new Object();

}
