/*
 * A mutable width and height pair that CallbackView's listener fills in during measuring.
 */
package app.ui;

public class MeasureResult {
	public int measuredWidth;
	public int measuredHeight;
}
