package app.ui;

import android.graphics.drawable.Drawable;

/**
 * 列表的一行数据
 *
 */
public class ListItemData 
{
	public Drawable icon; 			// 图标
	
	/**
	 * Null or empty text skips that text view. A color of 0 (transparent) keeps the style's color.
	 */
	public String leftText = ""; 			// 左: 待显示的文本
	public int leftTextColor; 

	public String rightText = ""; 		// 右: 待显示的文本 
	public int rightTextColor; 
	
	public boolean checked; 		// 是否被选中.这个字段用在当使用复选框的情况下
	public boolean leftBold; 
}
