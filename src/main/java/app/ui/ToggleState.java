package app.ui;

/**
  @brief Toggle status
 */
public class ToggleState {
	/** OFF */
	public static final int OFF = 0;
	/** ON */
	public static final int ON = 1;
}
