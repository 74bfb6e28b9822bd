/*
 * Builds one view per grid cell from GridItemData entries and lets a single registered listener be
 * told when the grid changes. createItemView makes a vertical group that holds an optional icon
 * and an optional one-line text, and it styles the text from the shared layoutCache. setListener
 * and notifyListener2 both take this object's lock to read or write the listener together with its
 * tag. The listener itself is called only after the lock is released.
 */
package app.ui;

import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import hsh.Java.jb.Strings;

public class GridAdapter extends ObjectListAdapter 
{
	// ---------------------------------------------------------------
	//	局部变量(Local Variables)
	private GridListener listener2;
	/**
	 * The listener and its tag are always written together under the lock, so a dispatch never
	 * pairs one listener with another listener's tag.
	 */
	private int listener2Tag; 

	/**
	 * Shared style applied to every text view built by createItemView; changing it only affects
	 * views built afterwards.
	 */
	protected PositionStyle layoutCache = new PositionStyle();

	
	// ---------------------------------------------------------------
	// 事件定义
	public void setListener(GridListener objListener, int nTagNumber)
	{
		synchronized (this)
		{
			listener2 = objListener;
			listener2Tag = nTagNumber;
		}
		
		return;
	}

	
	/**
	 * 派发事件
	 */
	public int notifyListener2() 
	{
		// 取备份
		GridListener objDispatcher = null;
		int nTagNumber = Integer.MIN_VALUE;
		
		// The listener and tag are copied under the lock and the listener is called outside it, so
		// a slow listener does not hold up setListener on other threads. With no listener set the
		// result is 0.
		synchronized (this)
		{
			objDispatcher = listener2;
			nTagNumber = listener2Tag;
		}
		
		int nResult = objDispatcher != null ? objDispatcher.dispatch(this, nTagNumber) : 0;
		return nResult;
	}
	
	
	// -------------------------------------------------------------
	// 成员方法 

	@Override
	protected AndroidViewGroup createItemView(int position, AndroidViewGroup convertView, ViewGroup parent)
	{
		// position must index an entry in items, and that entry must be a GridItemData, otherwise
		// the cast throws.
		GridItemData itemdata = getItemData(position);

		// convertView is not reused, so every call builds a fresh group.
		final ViewGroupControl vgroup = ViewGroupControl.sNewInstance(parent.getContext(), null);
		vgroup.setOrientation(LinearLayout.VERTICAL);

		ImageControl imageView = null;

		// 图标
		if (itemdata.icon != null)
		{
			imageView = ImageControl.sNewInstance(parent.getContext(), null);
			imageView.setImageDrawable(itemdata.icon);
			imageView.setScaleType(6);
			vgroup.addChild(imageView, null);

			// 布局参数; 图标填满剩余位置
			vgroup.setChildWeight(imageView, 1.0);
		}
		
		// A null or empty text adds no text view, so an item with no icon and no text yields an
		// empty group.
		if (!Strings.isNullOrEmpty(itemdata.text))
		{
			final TextControl textView = TextControl.sNewInstance(parent.getContext(), null);
			// The cached style is applied first so that the item's own color and bold setting,
			// applied below, override it.
			layoutCache.applyTo(textView);

			// textColor defaults to 0, which equals Color.TRANSPARENT, so an item that sets no
			// color keeps the cached style's color.
			if (itemdata.textColor != Color.TRANSPARENT)
			{
				textView.setTextColor(itemdata.textColor);
			}

			// 是否是粗体
			if (itemdata.bold)
			{
				textView.setTextStyle(Typeface.BOLD);
			}
			
			textView.setText(itemdata.text);
			textView.setMaxLines(1);
			textView.setGravity(Gravity.CENTER_VERTICAL);

			vgroup.addChild(textView, null);

			// The width change is made only for a text with no icon above it.
			if (imageView == null)
			{
				textView.setWidth(-1);
			}
		}

		return vgroup;
	}

	
	/**
	 * 取条目信息
	 * @param position
	 * @return 条目信息(定制). 返回提供源是GridItemData对象
	 */
	public GridItemData getItemData(int position)
	{
		// Casts the inherited list entry; an index out of range or an entry of another type
		// throws.
		return (GridItemData)items.get(position);
	}
	

	// ----------------------------------------------------------------------------------------
	// 回调函数定义
	public interface GridListener 
	{
		public int dispatch(GridAdapter objSource, int nTagNumber);
	}


}
