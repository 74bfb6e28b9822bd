package app.media.picker;

import android.content.Intent;

import app.ui.ActivityLauncher;

/**
 * 相册相机：MediaPicker 的构建器名字
 */
public class rg_jtxjl extends MediaPicker
{
	//  拍照
	public void rg_n42023(String path, ActivityLauncher host)
	{
		takePhoto(path, host);
	}
	
	//  窗口返回结果，由窗口的 onActivityResult 转来
	public void rg_n42030(int requestCode, int resultCode, Intent intent)
	{
		onActivityResult(requestCode, resultCode, intent);
	}
	
	//  从相册选图
	public void rg_n42038(ActivityLauncher activityHost)
	{
		pickImage(activityHost);
	}
}
