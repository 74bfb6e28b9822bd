package app.ui;

/**
  @brief A style of positions applied on {@link TextControl}
 */
public class PositionStyle {
	/**
	  @brief Alpha value
	  @remarks Applied only when greater than 1e-7
	 */
	public double alpha;
	/**
	  @brief Horizontal offset
	 */
	public int offsetX;
	/**
	  @brief Vertical offset
	 */
	public int offsetY;

	/**
	  @brief Applies this style on a component
	  @param [IN/OUT] target The target
	 */
	public void applyTo(TextControl target) {
		//  平移
		target.setTranslationX(this.offsetX);
		// Translation is always set, so zero offsets reset an earlier translation.
		target.setTranslationY(this.offsetY);
		//  调整透明度
		if(this.alpha > 1e-07) {
			// Alpha at or below 1e-7, including the default 0, keeps the current alpha.
			target.setAlpha(this.alpha);
		}
	}
}
