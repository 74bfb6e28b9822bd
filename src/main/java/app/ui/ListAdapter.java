/*
 * Builds one row view per ListItemData entry and reports check-box changes and item events to
 * listeners. A row holds an optional icon, the left and right texts and an optional check box.
 * When both texts exist they are stacked in an inner vertical group. Each listener is stored with
 * a tag under this object's lock and is called outside the lock. A check-box change writes back to
 * the item, finds the item's index and dispatches a selection.
 */
package app.ui;

import android.graphics.Typeface;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import hsh.Java.jb.Strings;

public class ListAdapter extends ObjectListAdapter 
{
	// ---------------------------------------------------------------
	//	局部变量(Local Variables)
	private SelectionListener selectionListener;
	/**
	 * The selection listener and its tag are written and read together under the lock so that they
	 * always match.
	 */
	private int selectionListenerTag; 

	private ItemEventListener itemEventListener; 
	/**
	 * The item-event listener and its tag are a second independent pair guarded by the same lock.
	 */
	private int itemEventListenerTag; 
	

	/**
	 * Styles applied to every left or right text view built later; changing them does not restyle
	 * existing rows.
	 */
	protected PositionStyle leftCache = new PositionStyle(); 
	protected PositionStyle rightCache = new PositionStyle();

	/**
	 * 是否显示复选框.
	 */
	protected boolean showCheckBox;

	public void setSelectionListener(SelectionListener objListener, int nTagNumber)
	{
		synchronized (this)
		{
			selectionListener = objListener;
			selectionListenerTag = nTagNumber;
		}
		
		return;
	}

	
	/**
	 * 派发事件
	 * @param index 被激活的列表项序号
	 */
	public int dispatchSelection(int index) 
	{
		// 取备份
		SelectionListener objDispatcher = null;
		// The pair is copied under the lock and the listener is called outside it. Without a
		// listener the result is 0, and the index passes through unchanged.
		int nTagNumber = Integer.MIN_VALUE;
		
		synchronized (this)
		{
			objDispatcher = selectionListener;
			nTagNumber = selectionListenerTag;
		}
		
		int nResult = objDispatcher != null ? objDispatcher.dispatch(this, nTagNumber, index) : 0;
		return nResult;
	}


	/**
	 * 设置条目事件监听
	 * @param objListener
	 * @param nTagNumber
	 */
	public void setItemEventListener(ItemEventListener objListener, int nTagNumber) 
	{
		synchronized (this)
		{
			itemEventListener = objListener;
			itemEventListenerTag = nTagNumber;
		}
		
		return;
	}

	/**
	 * 派发条目事件
	 * @return
	 */
	public int dispatchItemEvent()
	{
		// 取备份
		ItemEventListener objDispatcher = null;
		// Same copy-then-call pattern as dispatchSelection, without an index; it returns 0 when no
		// listener is set.
		int nTagNumber = Integer.MIN_VALUE;
		
		synchronized (this)
		{
			objDispatcher = itemEventListener;
			nTagNumber = itemEventListenerTag;
		}
		
		int nResult = objDispatcher != null ? objDispatcher.dispatch(this, nTagNumber) : 0;
		return nResult;
	}
	
	


	// -------------------------------------------------------------
	// 成员方法

	@Override
	protected AndroidViewGroup createItemView(int position, AndroidViewGroup convertView, ViewGroup parent)
	{
		// The entry at position must be a ListItemData, otherwise the cast throws.
		ListItemData itemdata = getItemData(position);

		// convertView is ignored, so a new row group is built on every call.
		final ViewGroupControl vgroup = ViewGroupControl.sNewInstance(parent.getContext(), null);
		ImageControl imageView = null;

		// 图标
		if (itemdata.icon != null)
		{
			imageView = ImageControl.sNewInstance(parent.getContext(), null);
			imageView.setImageDrawable(itemdata.icon);
			
			imageView.setMargins(-1, -1, 10, -1);

			vgroup.addChild(imageView, null);
		}

		// 左文本部分成视图
		TextControl textViewLeft = null;
		
		// A null or empty left text leaves textViewLeft null, which picks the layout branch
		// further down.
		if (!Strings.isNullOrEmpty(itemdata.leftText))
		{
			textViewLeft = TextControl.sNewInstance(parent.getContext(), null);
			leftCache.applyTo(textViewLeft);

			// Color fields default to 0, equal to Color.TRANSPARENT, so an unset color keeps the
			// cached style's color.
			if (itemdata.leftTextColor != android.graphics.Color.TRANSPARENT)
			{
				textViewLeft.setTextColor(itemdata.leftTextColor);
			}

			// 是否是粗体
			if (itemdata.leftBold)
			{
				textViewLeft.setTextStyle(Typeface.BOLD);
			}
			
			textViewLeft.setText(itemdata.leftText);
		}

		// 右文本部分
		if (!Strings.isNullOrEmpty(itemdata.rightText))
		{
			final TextControl textViewRight = TextControl.sNewInstance(parent.getContext(), null);
			rightCache.applyTo(textViewRight);

			if (itemdata.rightTextColor != android.graphics.Color.TRANSPARENT)
			{
				textViewRight.setTextColor(itemdata.rightTextColor);
			}

			textViewRight.setText(itemdata.rightText);
			
			// 左边部分
			if (textViewLeft != null)
			{
				// 组合左右都有文本的情况
				final ViewGroupControl ctlInnerGroup = ViewGroupControl.sNewInstance(parent.getContext(), null);
				// With both texts, the left text sits above the right one and takes the inner
				// group's spare space, while the inner group takes the row's spare space.
				ctlInnerGroup.setOrientation(LinearLayout.VERTICAL);

				ctlInnerGroup.addChild(textViewLeft, null);
				ctlInnerGroup.addChild(textViewRight, null);
				ctlInnerGroup.setChildWeight(textViewLeft, 1);

				vgroup.addChild(ctlInnerGroup, null);
				vgroup.setChildWeight(ctlInnerGroup, 1);
			}
			
			else
			{
				// With only a right text, that text fills the row's remaining space.
				vgroup.addChild(textViewRight, null);
				vgroup.setChildWeight(textViewRight, 1);		// 占据剩余空间
			}
		}
		
		else // 没有右文本
		{
			// With no right text, the left text fills the remaining space; if there is no text at
			// all, the icon takes the space instead.
			if (textViewLeft != null)
			{
				vgroup.addChild(textViewLeft, null);
				vgroup.setChildWeight(textViewLeft, 1);				// 占据剩余空间
			}
			
			else if (imageView != null)
			{
				vgroup.setChildWeight(imageView, 1);
				imageView.setScaleType(6);
			}
		}


		if (showCheckBox)
		{
			final CheckBoxControl checkBox = CheckBoxControl.sNewInstance(parent.getContext(), null);
			// The box takes neither clicks nor focus itself.
			checkBox.setClickable(false);
			checkBox.setFocusable(false);
			
			checkBox.setMargins(10, -1, -1, -1);

			checkBox.setChecked(itemdata.checked);
			// The item is stored as the tag so that onCheckChanged can find the row's data from
			// the box alone.
			checkBox.setTag(itemdata);

			
			// 增加事件处理
			checkBox.setCheckChangeListener(new ViewControlBase.CheckChangeListener() 
			{
				@Override
				public int dispatch(ViewControlBase objSource, int nTagNumber, boolean checked) 
				{
					return onCheckChanged((CheckBoxControl)objSource, nTagNumber, checked);
				}
			}, 0);
						
			vgroup.addChild(checkBox, null);
						
						
			vgroup.setChildGravity(checkBox, Gravity.CENTER_VERTICAL);
		}

		return vgroup;
	}
	
	/**
	 * 复选框事件
	 * @param checkbox
	 * @param nTagNumber
	 * @param checked
	 * @return
	 */
	protected int onCheckChanged(CheckBoxControl checkbox, int nTagNumber, boolean checked)
	{
		// Expects the view's tag to be the ListItemData placed there for this box, and updates its
		// checked flag before any lookup.
		ListItemData data = (ListItemData)checkbox.GetView().getTag();
		data.checked = checked;
		
		// 进行条目事件处理
		int index = indexOfItem(data); 
		if (index != -1)
		{
			dispatchSelection(index); 
		}

		return 0;
	}
	
	
	/**
	 * 取条目信息
	 * @param position
	 * @return 条目信息(定制). 返回提供源是ListItemData对象
	 */
	public ListItemData getItemData(int position)
	{
		return (ListItemData)items.get(position);
	}
	
	
	/**
	 * 在List中把信息索引位置反查出来(如果存在其中的话); 这个查找可能非常低效
	 * @param itemData
	 * @return
	 */
	public int indexOfItem(ListItemData itemData)
	{
		// A linear search using equals; ListItemData does not override it, so this matches the
		// same object only.
		return items.indexOf(itemData); 
	}

	
	// ----------------------------------------------------------------------------------------
	// 回调函数定义
	public interface SelectionListener 
	{
		public int dispatch(ListAdapter objSource, int nTagNumber, int index);
	}


	public interface ItemEventListener
	{
		public int dispatch(ListAdapter objSource, int nTagNumber);
	}

	

}
