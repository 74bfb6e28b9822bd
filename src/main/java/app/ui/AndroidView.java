/*
 * Wraps one Android View in an object stored in the view under a keyed tag, so sSafeGetVolView can
 * map a View back to its wrapper. The factories construct the wrapper and then call
 * onInitControlContent, which runs the OnInitView and onInitExtra hooks in that order. For events,
 * a setter stores a listener and tag under the object's monitor and may install a View listener
 * that calls the matching notify method. Most property setters act at once on the UI thread,
 * otherwise post through UiThreads, and discard any exception.
 */
package app.ui;

import android.content.Context;
import android.graphics.Rect;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import hsh.Java.jb.TextHolder;

import app.xiong.R;

public class AndroidView extends TextHolder
{
	/**
	 * Set only by the view-taking constructor.
	 */
	private View m_view;
	/**
	 * Resource id used as the key for View.setTag(int, Object), keeping the wrapper in a slot
	 * separate from the plain tag used by setTag and setTagString.
	 */
	protected static final int VIEW_TAG_KEY = R.id.rg_n4692;
	
	private AnimatorHolder m_animator;
	
	private View.OnAttachStateChangeListener m_stateChangeListener;
	private int clickListenerTag;
	private ClickListener clickListener;
	
	
	/**
	 * Same values as ViewGroup.LayoutParams.MATCH_PARENT and WRAP_CONTENT, for use with setWidth,
	 * setHeight and setSize.
	 */
	public static final int MATCH_PARENT = -1;
	public static final int WRAP_CONTENT = -2;
	
	/**
	 * Leaves no view attached, so GetView returns null.
	 */
	public AndroidView() {}
	

	/**
	 * Only links view and wrapper both ways; the init hooks are not run here, which is why the
	 * factories call onInitControlContent after construction.
	 */
	public AndroidView(Context context, View view, Object objInitData)
	{
		m_view = view;
		m_view.setTag(VIEW_TAG_KEY, this);
	}
	
	
	public AndroidView(Context context, View view)
	{
		this(context, view, null);
	}

	
	/**
	 * OnInitView runs before onInitExtra; both have empty bodies here, so any content comes from a
	 * subclass override.
	 */
	public void onInitControlContent(Context context, Object objInitData)
	{
		OnInitView(context, objInitData);
		onInitExtra(context, objInitData);
	}

	public View GetView()
	{
		return m_view;
	}

	
	/**
	 * 创建一个控件对象<br>
	 *
	 * @param context
	 * @return 控件对象
	 */
	public static AndroidView sNewInstance(Context context)
	{
		return sNewInstanceAndAttachView(context, new View(context), null);
	}
	
	/**
	 * 创建一个控件对象<br>
	 *
	 * @param context
	 * @param objInitData 初始化附加数据, 无则 null
	 * @return 控件对象
	 */
	public static AndroidView sNewInstance(Context context, Object objInitData)
	{
		return sNewInstanceAndAttachView(context, new View(context), objInitData);
		
	}
	
	/**
	 * 创建一个控件对象<br>
	 *
	 * @param context
	 * @param viewAttach 要附着的 view 对象
	 * @return 控件对象
	 */
	public static AndroidView sNewInstanceAndAttachView(Context context, View viewAttach)
	{
		return sNewInstanceAndAttachView(context, viewAttach, null);
	}
	
	/**
	 * 创建一个控件对象<br>
	 *
	 * @param context
	 * @param viewAttach 要附着的 view 对象
	 * @param objInitData 初始化附加数据, 无则 null
	 * @return 控件对象
	 */
	public static AndroidView sNewInstanceAndAttachView(Context context, View viewAttach, Object objInitData)
	{
		// The constructor tags the view before the hooks run, so a hook can already find this
		// wrapper through sSafeGetVolView(view).
		AndroidView objControl = new AndroidView(context, viewAttach, objInitData);
		objControl.onInitControlContent(context, objInitData);
		return objControl;
	}
	
	/**
	 * 获取 view 上附着的控件对象<br>
	 * @param view 
	 * @return 拿不到则返回 null
	 */
	public static AndroidView sSafeGetVolView(View view)
	{
		// Returns null for a null view, for a view never wrapped, or when the keyed tag holds some
		// other type.
		if (view != null)
		{
			Object objVolView = view.getTag(VIEW_TAG_KEY);
			if (objVolView != null && objVolView instanceof AndroidView)
			{
				return (AndroidView) objVolView;
			}
		}
		
		return null;
	}
	
	/**
	 * 为控件对象添加内容<br>
	 *
	 * @param context
	 * @param objInitData 初始化附加数据, 无则 null
	 */
	protected void OnInitView(Context context, Object objInitData)
	{
	}
	
	
	
	public interface ClickListener
	{
		public int dispatch(AndroidView objDisptacher, int nTagNumber);
	}

	public void setClickListener(ClickListener objListener, int nTagNumber)
	{
		synchronized (this)
		{
			this.clickListener = objListener;
			this.clickListenerTag = nTagNumber;
		}
		// 让 view 的点击事件到达监听器; 可否点击仍由 setClickable 决定
		boolean clickable = m_view.isClickable();
		m_view.setOnClickListener(v -> notifyClick());
		m_view.setClickable(clickable);
	}
	
	/**
	 * Listener and tag are read together under the lock and dispatched outside it; returns the
	 * listener's result, or 0 when none is set.
	 */
	public int notifyClick()
	{

		ClickListener objDispatcher;
		int nTagNumber;

		synchronized (this)
		{
			objDispatcher = this.clickListener;
			nTagNumber = this.clickListenerTag;
		}

		if (objDispatcher != null)
		{
			return objDispatcher.dispatch(this, nTagNumber);
		}

		return 0;
	}
	

	private FocusChangeListener focusChangeListener;
	private int focusChangeListenerTag;
	public interface FocusChangeListener
	{
		public int dispatch(AndroidView objDisptacher, int nTagNumber, boolean hasFocus);
	}
	public void setFocusChangeListener(FocusChangeListener objListener, int nTagNumber)
	{
		synchronized (this)
		{
			this.focusChangeListener = objListener;
			this.focusChangeListenerTag = nTagNumber;
		}
		// The View listener only forwards to notifyFocusChange, which reads whichever listener is
		// current, so repeated calls replace one forwarder with an identical one.
		m_view.setOnFocusChangeListener((v, hasFocus) -> notifyFocusChange(hasFocus));
	}

	public int notifyFocusChange(boolean hasFocus)
	{

		FocusChangeListener objDispatcher;
		int nTagNumber;

		synchronized (this)
		{
			objDispatcher = this.focusChangeListener;
			nTagNumber = this.focusChangeListenerTag;
		}

		if (objDispatcher != null)
		{
			return objDispatcher.dispatch(this, nTagNumber, hasFocus);
		}

		return 0;
	}
	
	
	/************************************************************************/
	/** 键盘事件监听器 */

	private KeyEventListener keyEventListener;
	private int keyEventListenerTag;
	public interface KeyEventListener
	{
		public int dispatch(AndroidView objDisptacher, int nTagNumber, int keyCode, KeyEvent event);
	}
	/**
	 * Only stores the listener; key events reach it once setKeyEventEnabled(true) has installed
	 * the View key listener.
	 */
	public void setKeyEventListener(KeyEventListener objListener, int nTagNumber)
	{
		synchronized (this)
		{
			this.keyEventListener = objListener;
			this.keyEventListenerTag = nTagNumber;
		}
	}

	public int notifyKeyEvent(int keyCode, KeyEvent event)
	{

		KeyEventListener objDispatcher;
		int nTagNumber;

		synchronized (this)
		{
			objDispatcher = this.keyEventListener;
			nTagNumber = this.keyEventListenerTag;
		}

		if (objDispatcher != null)
		{
			return objDispatcher.dispatch(this, nTagNumber, keyCode, event);
		}

		return 0;
	}
	
	
	/**
	 * 控件是否响应触摸事件的设定
	 * @param clickable
	 */
	public void setClickable(final boolean clickable)
	{
		// The clickable flag changes on the UI thread, posted when called from elsewhere, while
		// the click forwarder below is swapped at once on the calling thread.
		if ( UiThreads.sIsUiThread() )
		{
			try
			{
				AndroidView.this.m_view.setClickable(clickable);
			}
			catch (Exception e)
			{
			}
		}
		else
		{
			UiThreads.sRunOnUiThread(new Runnable()
			{
				
				@Override
				public void run()
				{
					try
					{
						AndroidView.this.m_view.setClickable(clickable);
					}
					catch (Exception e)
					{
					}
				}
			});
		}

		try
		{
			// Enabling installs a forwarder to notifyClick, which also marks the view clickable.
			// Disabling removes it, so clicks stop reaching the listener until setClickListener or
			// setClickable(true) installs it again.
			if (clickable)
			{
				AndroidView.this.m_view.setOnClickListener(new View.OnClickListener()
				{
					
					@Override
					public void onClick(View v)
					{
						AndroidView.this.notifyClick();
					}
				});
			}
			else
			{
				AndroidView.this.m_view.setOnClickListener(null);
			}
		}
		catch (Exception e)
		{
		}
	}
	
	
	/**
	 * 控件是否响应键盘事件的设定
	 * @param eventEnabled
	 */
	public void setKeyEventEnabled(final boolean eventEnabled)
	{
		try
		{
			if (eventEnabled)
			{
				AndroidView.this.m_view.setOnKeyListener(new View.OnKeyListener()
				{
					
					@Override
					public boolean onKey(View view, int keyCode, KeyEvent event)
					{
						// A non-zero listener result marks the key event consumed; with no
						// listener notifyKeyEvent returns 0, so the event passes on to other
						// handlers.
						return AndroidView.this.notifyKeyEvent(keyCode, event) != 0 ? true : false;
					}
				});
			}
			else
			{
				AndroidView.this.m_view.setOnKeyListener(null);
			}
		}
		catch (Exception e)
		{
		}
	}
	
	
	
	public void setEnabled(final boolean enabled)
	{
		if ( UiThreads.sIsUiThread() )
		{
			try
			{
				AndroidView.this.m_view.setEnabled(enabled);
			}
			catch (Exception e)
			{
			}
		}
		else
		{
			UiThreads.sRunOnUiThread(new Runnable()
			{
				@Override

				public void run()
				{
					try
					{
						AndroidView.this.m_view.setEnabled(enabled);
					}

					catch (Exception e)
					{
					}
				}
			});
		}
	}
	
	public void setVisibility(final int visibility)
	{
		if ( UiThreads.sIsUiThread() )
		{
			try
			{
				AndroidView.this.m_view.setVisibility(visibility);
			}
			catch (Exception e)
			{
			}
		}
		else
		{
			UiThreads.sRunOnUiThread(new Runnable()
			{

				@Override

				public void run()
				{
					try
					{
						AndroidView.this.m_view.setVisibility(visibility);
					}

					catch (Exception e)
					{
					}
				}
			});
		}
	}
	
	/**
	 * 控件内容描述的设定<br>
	 *
	 * @param bstrContentDescription 沒有的話放空字符串
	 */
	public void setContentDescription(final String bstrContentDescription)
	{
		if ( UiThreads.sIsUiThread() )
		{
			try
			{
				AndroidView.this.m_view.setContentDescription(bstrContentDescription);
			}
			catch (Exception e)
			{
			}
		}
		else
		{
			UiThreads.sRunOnUiThread(new Runnable()
			{
				@Override

				public void run()
				{
					try
					{
						AndroidView.this.m_view.setContentDescription(bstrContentDescription);
					}

					catch (Exception e)
					{
					}
				}
			});
		}
	}
	
	/**
	 * 設定數值到 view 的 id 裡<br>
	 */
	public void setViewId(int viewId)
	{
		// Ids below 1 become 1, so 0 or -5 both give 1, and the view never ends up with View.NO_ID
		// (-1).
		int id = Math.max(1, viewId);

		AndroidView.this.m_view.setId(id);
	}
	
	/**
	 * 获取 view 内挂的字符串<br>
	 *
	 * @return 不是字符串时返回空字符串
	 */
	public String getTagString()
	{
		// Starting from the empty string means a null tag and a non-String tag both yield "".
		String bstrTag = "";
		Object objTag = m_view.getTag();

		if (objTag instanceof String)
		{
			bstrTag = (String) objTag;
		}

		return bstrTag;
	}
	
	/**
	 * 在 view 内挂上字符串<br>
	 */
	public void setTagString(String tag)
	{
		// Writes the plain tag slot that setTag also uses; the keyed wrapper tag is left
		// untouched.
		m_view.setTag(tag);
	}
	
	/**
	 * 设置 view 是否可聚焦<br>
	 *
	 * @param focusable 是否可获得焦點(接收鍵盤事件)
	 */
	public void setFocusable(final boolean focusable)
	{
		if ( UiThreads.sIsUiThread() )
		{
			try
			{
				AndroidView.this.m_view.setFocusable(focusable);
			}
			catch (Exception e)
			{
			}
		}
		else
		{
			UiThreads.sRunOnUiThread(new Runnable()
			{
				
				@Override
				public void run()
				{
					try
					{
						AndroidView.this.m_view.setFocusable(focusable);
					}
					catch (Exception e)
					{
					}
				}
			});
		}
	}
	
	/**
	 * 设置 view 是否可在触摸模式中被聚焦<br>
	 *
	 * @param focusableInTouchMode 是否可在触摸模式中被聚焦
	 */
	public void setFocusableInTouchMode(final boolean focusableInTouchMode)
	{
		if ( UiThreads.sIsUiThread() )
		{
			try {
				AndroidView.this.m_view.setFocusableInTouchMode(focusableInTouchMode);
			} catch (Exception e) {
			}
		}
		else
		{
			UiThreads.sRunOnUiThread(new Runnable()
			{
				
				@Override
				public void run()
				{
					try
					{
						AndroidView.this.m_view.setFocusableInTouchMode(focusableInTouchMode);
					}
					catch (Exception e)
					{
					}
				}
			});
		}
	}
	
	/**
	 * 设置 view 的上边界数值<br>
	 *
	 * @param top 上边界数值
	 */
	public void setPaddingTop(final int top)
	{
		// Only top is replaced; the other three paddings are reread from the view, and on the
		// posted path they are read when the task runs, not at call time.
		if ( UiThreads.sIsUiThread() )
		{
			try
			{
				AndroidView.this.m_view.setPadding(AndroidView.this.m_view.getPaddingLeft(), top,
				                                   AndroidView.this.m_view.getPaddingRight(),
				                                   AndroidView.this.m_view.getPaddingBottom());
			}
			catch (Exception e)
			{
			}
		}
		else
		{
			UiThreads.sRunOnUiThread(new Runnable()
			{
				
				@Override
				public void run()
				{
					try
					{
						AndroidView.this.m_view.setPadding(AndroidView.this.m_view.getPaddingLeft(), top,
						                                   AndroidView.this.m_view.getPaddingRight(),
						                                   AndroidView.this.m_view.getPaddingBottom());
					}
					catch (Exception e)
					{
					}
				}
			});
		}
	}
	
	/**
	 * 设置 view 的下边界数值<br>
	 *
	 * @param bottom 下边界数值
	 */
	public void setPaddingBottom(final int bottom)
	{
		// As setPaddingTop, with bottom as the value replaced.
		if ( UiThreads.sIsUiThread() )
		{
			try
			{
				AndroidView.this.m_view.setPadding(AndroidView.this.m_view.getPaddingLeft(), AndroidView.this.m_view.getPaddingTop(),
				                                   AndroidView.this.m_view.getPaddingRight(), bottom);
			}
			catch (Exception e)
			{
			}
		}
		else
		{
			UiThreads.sRunOnUiThread(new Runnable()
			{
				@Override

				public void run()
				{
					try
					{
						AndroidView.this.m_view.setPadding(AndroidView.this.m_view.getPaddingLeft(),
						                                   AndroidView.this.m_view.getPaddingTop(),
						                                   AndroidView.this.m_view.getPaddingRight(), bottom);
					}

					catch (Exception e)
					{
					}
				}
			});
		}
	}
	
	/**
	 * 设置 view 的左边界数值<br>
	 *
	 * @param left 左邊界数值
	 */
	public void setPaddingLeft(final int left)
	{
		// As setPaddingTop, with left as the value replaced.
		if ( UiThreads.sIsUiThread() )
		{
			try
			{
				AndroidView.this.m_view.setPadding(left, AndroidView.this.m_view.getPaddingTop(),
				                                   AndroidView.this.m_view.getPaddingRight(),
				                                   AndroidView.this.m_view.getPaddingBottom());
			}
			catch (Exception e)
			{
			}
		}
		else
		{
			UiThreads.sRunOnUiThread(new Runnable()
			{
				@Override

				public void run()
				{
					try
					{
						AndroidView.this.m_view.setPadding(left, AndroidView.this.m_view.getPaddingTop(),
						                                   AndroidView.this.m_view.getPaddingRight(),
						                                   AndroidView.this.m_view.getPaddingBottom());
					}

					catch (Exception e)
					{
					}
				}
			});
		}
	}

	/**
	 * 设置 view 的右边界数值<br>
	 *
	 * @param right 右边界数值
	 */
	public void setPaddingRight(final int right)
	{
		
		// As setPaddingTop, with right as the value replaced.
		if ( UiThreads.sIsUiThread() )
		{
			try
			{
				AndroidView.this.m_view.setPadding(AndroidView.this.m_view.getPaddingLeft(), AndroidView.this.m_view.getPaddingTop(),
				                                   right, AndroidView.this.m_view.getPaddingBottom());
			}
			catch (Exception e)
			{
			}
		}
		else
		{
			UiThreads.sRunOnUiThread(new Runnable()
			{
				
				@Override
				
				public void run()
				{
					try
					{
						AndroidView.this.m_view.setPadding(AndroidView.this.m_view.getPaddingLeft(),
						                                   AndroidView.this.m_view.getPaddingTop(), right,
						                                   AndroidView.this.m_view.getPaddingBottom());
					}
					
					catch (Exception e)
					{
					}
				}
			});
		}
	}
	
	/**
	 * 设定滚动条的淡出时间<br>
	 *
	 * @param lDelayMs 淡出时间(毫秒)
	 */
	public void setScrollBarFadeDelay(int lDelayMs)
	{
		// Applied directly on the calling thread, with no hop to the UI thread.
		m_view.setScrollBarDefaultDelayBeforeFade(lDelayMs);
	}
	
	/**
	 * 设定 view 的背景图片资源<br>
	 *
	 * @param resId 图档的 id
	 */
	public void setBackgroundResource(final int resId)
	{
		if ( UiThreads.sIsUiThread() )
		{
			try
			{
				AndroidView.this.m_view.setBackgroundResource(resId);
			}
			catch (Exception e)
			{
			}
		}
		else
		{
			UiThreads.sRunOnUiThread(new Runnable()
			{
				
				@Override
				public void run()
				{
					try
					{
						AndroidView.this.m_view.setBackgroundResource(resId);
					}
					catch (Exception e)
					{
					}
				}
			});
		}
	}
	

	/**
	 * 设定 view 的背景色<br>
	 *
	 * @param bgColor 背景色
	 */
	public void setBackgroundColor(final int bgColor)
	{
		if ( UiThreads.sIsUiThread() )
		{
			try
			{
				AndroidView.this.m_view.setBackgroundColor(bgColor);
			}
			catch (Exception e)
			{
			}
		}
		else
		{
			UiThreads.sRunOnUiThread(new Runnable()
			{
				
				@Override
				public void run()
				{
					try
					{
						AndroidView.this.m_view.setBackgroundColor(bgColor);
					}
					catch (Exception e)
					{
					}
				}
			});
		}
	}
	
	
	/**
	 * Runs requestFocusFromTouch on the UI thread like the other setters; its boolean result is
	 * discarded.
	 */
	public void requestTouchFocus()
	{
		if ( UiThreads.sIsUiThread() )
		{
			try
			{
				AndroidView.this.m_view.requestFocusFromTouch();
			}
			catch (Exception e)
			{
			}
		}
		else
		{
			UiThreads.sRunOnUiThread(new Runnable()
			{
				
				@Override
				public void run()
				{
					try
					{
						AndroidView.this.m_view.requestFocusFromTouch();
					}
					catch (Exception e)
					{
					}
				}
			});
		}
	}
	
	/**
	 * view 内边距数值的设定<br>
	 *
	 * @param left 左内边距
	 * @param top 上内边距
	 * @param right 右内边距
	 * @param bottom 下内边距
	 */
	public void setPadding(final int left, final int top, final int right, final int bottom)
	{
		if ( UiThreads.sIsUiThread() )
		{
			try
			{
				AndroidView.this.m_view.setPadding(left, top, right, bottom);
				
			}
			catch (Exception e)
			{
				
			}

		}
		else
		{
			UiThreads.sRunOnUiThread(new Runnable()
			{
				@Override
				public void run()
				{
					try
					{
						AndroidView.this.m_view.setPadding(left, top, right, bottom);
					}
					catch (Exception e)
					{
					}
				}
			});
		}
		
	}
	
	
	/**
	 * 控件边界数值的设定<br>
	 * (数值为 -1 时保留原本的边界数值)
	 */
	public void setMargins(final int left, final int top, final int right, final int bottom)
	{
		// Does nothing unless the view already has layout params of the MarginLayoutParams type.
		ViewGroup.LayoutParams pmLayout = AndroidView.this.m_view.getLayoutParams();
		if (pmLayout != null && pmLayout instanceof ViewGroup.MarginLayoutParams)
		{
			ViewGroup.MarginLayoutParams pmMargin = (ViewGroup.MarginLayoutParams) pmLayout;

			// 若数值为-1则补原数
			int nLeft = (left == -1) ? pmMargin.leftMargin : left;
			int nTop = (top == -1) ? pmMargin.topMargin : top;
			int nRight = (right == -1) ? pmMargin.rightMargin : right;
			int nBottom = (bottom == -1) ? pmMargin.bottomMargin : bottom;

			// Kept values are read on the calling thread at call time, and the Rect only carries
			// the four margins into the task. For current margins 10,20,30,40, setMargins(-1, 5,
			// -1, -1) gives 10,5,30,40. A margin of exactly -1 therefore cannot be set.
			final Rect rtNew = new Rect(nLeft, nTop, nRight, nBottom);

			if ( UiThreads.sIsUiThread() )
			{
				try
				{
					// The params are fetched again here, and setLayoutParams is called so the view
					// lays out again with the new margins.
					ViewGroup.MarginLayoutParams pmNewMargin = (ViewGroup.MarginLayoutParams) AndroidView.this.m_view
							.getLayoutParams();
					pmNewMargin.setMargins(rtNew.left, rtNew.top, rtNew.right, rtNew.bottom);
					// 套用自定义参数
					AndroidView.this.m_view.setLayoutParams(pmNewMargin);

				}
				catch (Exception e)
				{

				}
			}
			else
			{
				UiThreads.sRunOnUiThread(new Runnable()
				{
					@Override
					public void run()
					{
						try
						{
							ViewGroup.MarginLayoutParams pmNewMargin = (ViewGroup.MarginLayoutParams) AndroidView.this.m_view
									.getLayoutParams();
							pmNewMargin.setMargins(rtNew.left, rtNew.top, rtNew.right, rtNew.bottom);
							// 套用自定义参数
							AndroidView.this.m_view.setLayoutParams(pmNewMargin);
						}
						catch (Exception e)
						{
						}
					}
				});
			}
		}
	}
	
	/**
	 * 控件宽度的设定<br>
	 *
	 * @param width
	 */
	public void setWidth(final int width)
	{
		if ( UiThreads.sIsUiThread() )
		{
			try
			{
				final ViewGroup.LayoutParams pmLayout = AndroidView.this.m_view.getLayoutParams();
				// With no layout params the width is dropped, unlike setSize, which creates params
				// in that case.
				if (pmLayout != null)
				{
					pmLayout.width = width;
					AndroidView.this.m_view.setLayoutParams(pmLayout);
				}
			}
			catch (Exception e)
			{
			}
		}
		else
		{
			UiThreads.sRunOnUiThread(new Runnable()
			{
				@Override
				public void run()
				{
					try
					{
						final ViewGroup.LayoutParams pmLayout = AndroidView.this.m_view.getLayoutParams();
						if (pmLayout != null)
						{
							pmLayout.width = width;
							AndroidView.this.m_view.setLayoutParams(pmLayout);
						}
					}
					catch (Exception e)
					{
					}
				}
			});
		}
	}
	
	/**
	 * 控件高度的设定<br>
	 *
	 * @param height
	 */
	public void setHeight(final int height)
	{
		if ( UiThreads.sIsUiThread() )
		{
			try
			{
				final ViewGroup.LayoutParams pmLayout = AndroidView.this.m_view.getLayoutParams();
				// As in setWidth, the height is dropped when the view has no layout params.
				if (pmLayout != null)
				{
					pmLayout.height = height;
					AndroidView.this.m_view.setLayoutParams(pmLayout);
				}
			}
			catch (Exception e)
			{
			}
		}
		else
		{
			UiThreads.sRunOnUiThread(new Runnable()
			{
				@Override
				public void run()
				{
					try
					{
						final ViewGroup.LayoutParams pmLayout = AndroidView.this.m_view.getLayoutParams();
						if (pmLayout != null)
						{
							pmLayout.height = height;
							AndroidView.this.m_view.setLayoutParams(pmLayout);
						}
					}
					catch (Exception e)
					{
					}
				}
			});
		}
	}
	
	/**
	 * 控件长宽的设定<br>
	 *
	 * @param width
	 * @param height
	 */
	public void setSize(final int width, final int height)
	{
		if ( UiThreads.sIsUiThread() )
		{
			try
			{
				final ViewGroup.LayoutParams pmLayout = AndroidView.this.m_view.getLayoutParams();
				if (pmLayout != null)
				{
					pmLayout.width = width;
					pmLayout.height = height;
					AndroidView.this.m_view.setLayoutParams(pmLayout);
				}
				else
				{
					// Plain ViewGroup.LayoutParams are created when none exist, so both sizes are
					// kept even on a view that has no params yet.
					AndroidView.this.m_view.setLayoutParams(new ViewGroup.LayoutParams(width, height));
				}
			}
			catch (Exception e)
			{
			}
		}
		else
		{
			UiThreads.sRunOnUiThread(new Runnable()
			{
				@Override
				public void run()
				{
					try
					{
						final ViewGroup.LayoutParams pmLayout = AndroidView.this.m_view.getLayoutParams();
						if (pmLayout != null)
						{
							pmLayout.width = width;
							pmLayout.height = height;
							AndroidView.this.m_view.setLayoutParams(pmLayout);
						}
						else
						{
							AndroidView.this.m_view.setLayoutParams(new ViewGroup.LayoutParams(width, height));
						}
					}
					catch (Exception e)
					{
					}
				}
			});
		}
	}
	
	/**
	 * 在 view 内挂上对象<br>
	 *
	 * @param tagInfo
	 */
	public void setTag(Object tagInfo)
	{
		// Plain tag slot shared with setTagString and read by getTagString; the keyed wrapper tag
		// is separate.
		try
		{
			m_view.setTag(tagInfo);
		}
		catch (Exception e)
		{
		}
	}
	
	
	/**
	 * 为控件对象添加内容<br>
	 *
	 * @param context
	 * @param objInitData 初始化附加数据, 无则 null
	 */
	protected void onInitExtra(Context context, Object objInitData)
	{
		
	}
	

	/************************************************************************/
	/** 窗口代码所用的另一名字 (与上面对应的操作为同一个) */

	/** 被单击事件: 同 ClickListener */
	public interface ClickHandler extends ClickListener
	{
	}

	/**
	 * ClickHandler extends ClickListener, so this forwards unchanged to setClickListener with the
	 * same tag.
	 */
	public void setClickHandler(ClickHandler objListener, int nTagNumber)
	{
		setClickListener(objListener, nTagNumber);
	}

	/** 置背景图片: 同 setBackgroundResource */
	public void setBackgroundImage(int resId)
	{
		setBackgroundResource(resId);
	}

	/** 置背景颜色: 同 setBackgroundColor */
	public void setBackColor(int bgColor)
	{
		setBackgroundColor(bgColor);
	}
}
