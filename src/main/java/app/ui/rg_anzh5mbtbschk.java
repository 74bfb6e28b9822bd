package app.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.Toast;

/**
 * 安卓窗口基础类: the one base of every window. Android's lifecycle calls the window's hooks:
 * onCreate → onInitAndroidActivity (the window sets its layout and builds its controls, see
 * GetAndroidActivityContainer) → rg_n13716 (the starting Intent with its extras);
 * onResume → rg_n13720 (shown, every time) then rg_n13724 (resumed); onDestroy → rg_n13726;
 * onPause → rg_n13728; onActivityResult → rg_n13743; the back key → rg_n13767.
 * The other base names (BaseActivity, StatusBarActivity …) extend this class.
 */
public class rg_anzh5mbtbschk extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (onInitAndroidActivity()) {
			rg_n13716(getIntent(), null, 0);
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		rg_n13720();
		rg_n13724();
	}

	@Override
	protected void onPause() {
		rg_n13728();
		super.onPause();
	}

	@Override
	protected void onDestroy() {
		rg_n13726();
		super.onDestroy();
	}

	// A window closed without a result still reaches rg_n13743 with an Intent holding extras.
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (data == null) {
			data = new Intent();
		}
		if (data.getExtras() == null) {
			data.putExtras(new Bundle());
		}
		rg_n13743(requestCode, resultCode, data);
	}

	// rg_n13767 returns true when the window handled the back key itself
	@Override
	public void onBackPressed() {
		if (!rg_n13767()) {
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
	public void rg_n13716(Intent intent, Object[] objArgs, int nRequestCode) {
	}

	// 窗口显示
	public void rg_n13720() {
	}

	// 窗口被激活
	public void rg_n13724() {
	}

	// 窗口将被销毁
	public void rg_n13726() {
	}

	// 窗口被暂停
	public void rg_n13728() {
	}

	// 子窗口返回结果
	public void rg_n13743(int requestCode, int resultCode, Intent data) {
	}

	// 返回键被按下
	public boolean rg_n13767() {
		return false;
	}

	//=============================================================================
	// 窗口方法

	// 置状态栏背景色
	public void rg_n13807(int color) {
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
		getWindow().setStatusBarColor(color);
	}

	public void rg_n13800(int color) {
		rg_n13807(color);
	}

	// 置返回结果: the code and extras the starting window's rg_n13743 receives
	public void rg_n13839(int resultCode, Bundle extras) {
		Intent data = new Intent();
		if (extras != null) {
			data.putExtras(extras);
		}
		setResult(resultCode, data);
	}

	// 关闭窗口
	public void rg_n13845() {
		finish();
	}

	// 弹出提示
	public void rg_n13872(final String text) {
		// 可在任何线程调用: 提示交给界面线程显示
		runOnUiThread(() -> Toast.makeText(this, text, Toast.LENGTH_SHORT).show());
	}

	public void rg_n13864(String text) {
		rg_n13872(text);
	}
}
