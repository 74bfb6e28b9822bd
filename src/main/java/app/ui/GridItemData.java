/*
 * Data for one grid cell, which GridAdapter turns into an icon and text.
 */
package app.ui;

import android.graphics.drawable.Drawable;

/**
 * 网格点
 *
 */
public class GridItemData 
{
	public Drawable icon; 			// 图标
	public String text = ""; 			// 待显示的文本
	
	// 缺省显示属性设置
	public int textColor; 
	public boolean bold; 
}
