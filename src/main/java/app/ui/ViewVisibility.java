package app.ui;

/**
  @brief 控件可见的相关宏定义
  @details 用于设定控件的可见性
 */
public class ViewVisibility {
	/** The view is invisible, but it still takes up space for layout purposes. */
	public static final int INVISIBLE = 4;
	/** This view is invisible, and it doesn't take any space for layout purposes. */
	public static final int GONE = 8;
	/** This view is visible */
	public static final int VISIBLE = 0;
}
