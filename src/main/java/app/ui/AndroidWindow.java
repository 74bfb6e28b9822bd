/*
 * Maps the platform Activity callbacks onto empty or neutral hooks that subclasses override, so a
 * window never has to override the platform methods itself. Each wrapper calls super where the
 * platform needs it: before the hook on create and resume, and after it on pause and destroy.
 * Results from started windows are normalised so that the hook always gets an Intent with extras.
 */
package app.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.Toast;

/**
 * 安卓窗口基础类: the one base of every window. Android's lifecycle calls the window's hooks:
 * onCreate → onInitAndroidActivity (the window sets its layout and builds its controls, see
 * GetAndroidActivityContainer) → onWindowCreated (the starting Intent with its extras);
 * onResume → onWindowShown (shown, every time) then onWindowActivated (resumed);
 * onDestroy → onWindowDestroying; onPause → onWindowPaused; onActivityResult →
 * onChildWindowResult; the back key → onBackKey.
 * The other base names (BaseActivity, StatusBarActivity …) extend this class.
 */
public class AndroidWindow extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// When onInitAndroidActivity returns false, onWindowCreated is skipped entirely; objArgs
		// is always null and the request code always 0 on this path.
		if (onInitAndroidActivity()) {
			onWindowCreated(getIntent(), null, 0);
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		onWindowShown();
		onWindowActivated();
	}

	@Override
	protected void onPause() {
		// The hook runs before super.onPause, while the Activity has not yet been told it is
		// pausing; onDestroy keeps the same order.
		onWindowPaused();
		super.onPause();
	}

	@Override
	protected void onDestroy() {
		onWindowDestroying();
		super.onDestroy();
	}

	// A window closed without a result still reaches onChildWindowResult with an Intent holding extras.
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// For example, a child closed with the back key gives RESULT_CANCELED and null data; the
		// hook receives that code with a new Intent whose getExtras() is an empty Bundle, never
		// null.
		if (data == null) {
			data = new Intent();
		}
		if (data.getExtras() == null) {
			data.putExtras(new Bundle());
		}
		onChildWindowResult(requestCode, resultCode, data);
	}

	// onBackKey returns true when the window handled the back key itself
	@Override
	public void onBackPressed() {
		if (!onBackKey()) {
			super.onBackPressed();
		}
	}

	//=============================================================================
	// 窗口事件

	// 初始化: the window calls setContentView and wraps its views here
	protected boolean onInitAndroidActivity() {
		return true;
	}

	// 取窗口容器
	public AndroidViewGroup GetAndroidActivityContainer() {
		return null;
	}

	// 窗口创建完毕: the Intent that started the window
	public void onWindowCreated(Intent intent, Object[] objArgs, int nRequestCode) {
	}

	// 窗口显示
	public void onWindowShown() {
	}

	// 窗口被激活
	public void onWindowActivated() {
	}

	// 窗口将被销毁
	public void onWindowDestroying() {
	}

	// 窗口被暂停
	public void onWindowPaused() {
	}

	// 子窗口返回结果
	public void onChildWindowResult(int requestCode, int resultCode, Intent data) {
	}

	// 返回键被按下
	public boolean onBackKey() {
		return false;
	}

	//=============================================================================
	// 窗口方法

	// 置状态栏背景色
	public void setStatusBarColor(int color) {
		// The system bar background flag must be set for the status bar colour to be drawn.
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
		getWindow().setStatusBarColor(color);
	}

	// 置返回结果: the code and extras the starting window's onChildWindowResult receives
	public void setWindowResult(int resultCode, Bundle extras) {
		Intent data = new Intent();
		// With null extras the result Intent carries none, and an AndroidWindow starter then adds
		// an empty Bundle in onActivityResult.
		if (extras != null) {
			data.putExtras(extras);
		}
		setResult(resultCode, data);
	}

	// 关闭窗口
	public void closeActivity() {
		finish();
	}

	// 弹出提示
	public void showMessage(final String text) {
		// 可在任何线程调用: 提示交给界面线程显示
		runOnUiThread(() -> Toast.makeText(this, text, Toast.LENGTH_SHORT).show());
	}
}
