/*
 * Plain per-row fields that item creators read and fill.
 */
package app.ui;

/**
 * 条目信息 (ItemHolder 的基类): rowIndex 是条目序号, 创建条目的事件把条目视图放进 itemLayout.
 */
public class ItemInfo extends ViewHolder
{
	public int rowIndex;
	public LinearBox itemLayout;
}
