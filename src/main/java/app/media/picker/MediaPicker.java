/*
 * Launches camera capture, gallery pick and crop activities and turns their results into path
 * callbacks. A launcher records any needed state and starts an activity; the owning screen must
 * forward its onActivityResult here, where request codes 1 (photo), 2 (video), 3 (pick) and 4
 * (crop) are matched. A photo result reports the path given to takePhoto, not the returned intent.
 * A crop result reports the path saved by the pick that preceded it. Each callback is a listener
 * plus an int tag, written and read under the object's monitor.
 */
package app.media.picker;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.hardware.Camera;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;

import app.ui.ActivityLauncher;
import app.ui.UiThreads;

import java.io.File;

public class MediaPicker
{
	/**
	 * Used to start the crop activity; the takePhoto parameter of the same name shadows it, so the
	 * camera starts from the caller's launcher.
	 */
	protected      ActivityLauncher host;
	private Camera mCamera;
	private Camera.Parameters mParameters;
	/**
	 * Path resolved by the last successful pick, kept so a later crop result (request 4) can
	 * report the file the crop wrote to.
	 */
	private String Path;
	/**
	 * Target file of the pending capture; it is reported unchanged on success because the camera
	 * writes there rather than returning data.
	 */
	private String photopath;
	private String videopath;
	/**
	 * Each listener is paired with a caller-chosen tag, passed back unchanged in dispatch so one
	 * listener can tell several pickers apart.
	 */
	private int imagePickedTag;
	private ImagePickedListener imagePickedListener;
	private int photoTakenTag;
	private PhotoTakenListener photoTakenListener;
	private int videoTakenTag;
	private VideoTakenListener videoTakenListener;
	private int cropDoneTag;
	private CropDoneListener cropDoneListener;
	
	
	
	public interface ImagePickedListener
	{
		public int dispatch(MediaPicker objDisptacher, int nTagNumber,
		                    String path);
	}
	public interface PhotoTakenListener
	{
		public int dispatch(MediaPicker objDisptacher, int nTagNumber,
		                    String path);
	}
	public interface VideoTakenListener
	{
		public int dispatch(MediaPicker objDisptacher, int nTagNumber,
		                    String path);
	}
	public interface CropDoneListener
	{
		public int dispatch(MediaPicker objDisptacher, int nTagNumber,
		                    String path);
	}
	
	/**
	 * The path is stored before launching because onActivityResult gets no path back for request
	 * 1.
	 */
	public void takePhoto(String path, ActivityLauncher host)
	{
		photopath = path;
		Intent getImageByCamera = new Intent(
				"android.media.action.IMAGE_CAPTURE");
		Uri uri;
		// 相机另是一个应用，只能交给它 content:// 地址（FileProvider），并准它写入
		uri = FileProvider.getUriForFile(UiThreads.sGetApp(), UiThreads.sGetApp().getPackageName() + ".fileprovider", new File(path));
		new File(path);
		getImageByCamera.putExtra(MediaStore.EXTRA_OUTPUT, uri);
		getImageByCamera.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
		host.startActivityForResult(getImageByCamera, 1);
	}
	/**
	 * When true, a successful pick is followed by a crop of the same image; pickImage clears it.
	 */
	private boolean iscut;
	/**
	 * A cancelled result, a failed result or an unknown code falls through with no callback. For
	 * request 3 the content URI is resolved to a file path, the pick is reported, and if iscut is
	 * set a crop is launched that writes back to that same file.
	 */
	public void onActivityResult(int requestCode, int resultCode,
	                             Intent intent)
	{
		Uri uri = null;
		if (intent != null)
		{
			uri = intent.getData();
		}
		if ((requestCode == 1) && (resultCode == Activity.RESULT_OK))
		{
			notifyPhotoTaken(photopath);
		}
		else if ((requestCode == 2) && (resultCode == Activity.RESULT_OK))
		{
			notifyVideoTaken(videopath);
		}
		else if ((requestCode == 3) && (resultCode == Activity.RESULT_OK)
				&& null != intent)
		{
			
			// DATA is the column holding the file-system path of the image row the URI points to.
			String[] filePathColumn = { MediaStore.Images.Media.DATA };
			
			Cursor cursor = UiThreads.sGetApp().getContentResolver()
					.query(uri, filePathColumn, null, null, null);
			
			cursor.moveToFirst();
			
			int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
			Path = cursor.getString(columnIndex);
			cursor.close();
			// The pick is reported before any crop starts, so with cropping the same path arrives
			// twice: uncropped here, cropped via notifyCropDone.
			notifyImagePicked(Path);
			if (iscut)
			{
				Intent intentCrop = new Intent("com.android.camera.action.CROP");
				// specify data and type of the image to crop
				intentCrop.setDataAndType(uri, "image/*");
				intentCrop.putExtra("scale", true); // enable scaling
				
				intentCrop.putExtra("output", Uri.fromFile(new File(Path)));
				// the result comes back to onActivityResult with request code 4
				host.startActivityForResult(intentCrop, 4);
				return;
			}
		}
		else if (requestCode == 4 && resultCode == -1)
		{
			notifyCropDone(this.Path);
			return;
		}
	}
	/**
	 * The result arrives in onActivityResult as request code 3.
	 */
	public void pickImage(ActivityLauncher activityHost)
	{
		iscut = false;
		Intent intent = new Intent(Intent.ACTION_PICK,
				MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
		activityHost.startActivityForResult(intent, 3);
	}
	/**
	 * Listener and tag are written together under the lock, so a notify never pairs a new listener
	 * with an old tag.
	 */
	public void setImagePickedListener(ImagePickedListener objListener,
	                                   int nTagNumber)
	{
		synchronized (this)
		{
			this.imagePickedListener = objListener;
			this.imagePickedTag = nTagNumber;
		}
	}
	
	/**
	 * Listener and tag are copied under the lock and dispatched outside it, so the callback runs
	 * without holding the monitor. Returns the listener's result, or 0 when none is set.
	 */
	public int notifyImagePicked(String path)
	{
		
		ImagePickedListener objDispatcher;
		int nTagNumber;
		
		synchronized (this)
		{
			objDispatcher = this.imagePickedListener;
			nTagNumber = this.imagePickedTag;
		}
		
		if (objDispatcher != null)
		{
			return objDispatcher.dispatch(this, nTagNumber, path);
		}
		
		return 0;
	}
	
	public void setPhotoTakenListener(PhotoTakenListener objListener,
	                                  int nTagNumber)
	{
		synchronized (this)
		{
			this.photoTakenListener = objListener;
			this.photoTakenTag = nTagNumber;
		}
	}
	
	/**
	 * Same snapshot-then-dispatch pattern as notifyImagePicked.
	 */
	public int notifyPhotoTaken(String path)
	{
		
		PhotoTakenListener objDispatcher;
		int nTagNumber;
		
		synchronized (this)
		{
			objDispatcher = this.photoTakenListener;
			nTagNumber = this.photoTakenTag;
		}
		
		if (objDispatcher != null)
		{
			return objDispatcher.dispatch(this, nTagNumber, path);
		}
		
		return 0;
	}
	public void setVideoTakenListener(VideoTakenListener objListener,
	                                  int nTagNumber)
	{
		synchronized (this)
		{
			this.videoTakenListener = objListener;
			this.videoTakenTag = nTagNumber;
		}
	}
	
	/**
	 * Same snapshot-then-dispatch pattern; the path is the videopath field.
	 */
	public int notifyVideoTaken(String path)
	{
		
		VideoTakenListener objDispatcher;
		int nTagNumber;
		
		synchronized (this)
		{
			objDispatcher = this.videoTakenListener;
			nTagNumber = this.videoTakenTag;
		}
		
		if (objDispatcher != null)
		{
			return objDispatcher.dispatch(this, nTagNumber, path);
		}
		
		return 0;
	}
	
	public void setCropDoneListener(CropDoneListener objListener,
	                                int nTagNumber)
	{
		synchronized (this)
		{
			this.cropDoneListener = objListener;
			this.cropDoneTag = nTagNumber;
		}
	}
	
	/**
	 * Same pattern; called with the path saved at pick time, which the crop overwrote.
	 */
	public int notifyCropDone(String path)
	{
		
		CropDoneListener objDispatcher;
		int nTagNumber;
		
		synchronized (this)
		{
			objDispatcher = this.cropDoneListener;
			nTagNumber = this.cropDoneTag;
		}
		
		if (objDispatcher != null)
		{
			return objDispatcher.dispatch(this, nTagNumber, path);
		}
		
		return 0;
	}
}
