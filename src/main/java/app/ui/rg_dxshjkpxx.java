package app.ui;

/**
 * 条目信息 (ItemHolder 的中文名): rg_n118 是条目序号, 创建条目的事件把条目视图放进 rg_n121.
 */
public class rg_dxshjkpxx extends ViewHolder
{
	public int rg_n118;
	public LinearBox rg_n121;
}
