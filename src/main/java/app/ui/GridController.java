/*
 * Applies column count and row spacing to the CustomListView that the base ViewController holds.
 * Each public setter runs the change at once when called on the UI thread and otherwise posts it
 * through UiThreads. The private methods ending in Already do the work and swallow any exception,
 * so a failure is never reported to the caller.
 */
package app.ui;

import android.content.Context;

public class GridController extends ViewController {

	public GridController() {

	}

	public GridController(Context context, CustomListView grid) {
		this(context, grid, null);
	}

	public GridController(Context context, CustomListView grid,	Object objViewBuild) {
		super(context, grid,  objViewBuild);

	}

	public CustomListView GetGridView() {
		// The cast works only if the view given to the constructor is a CustomListView; a wrong
		// type throws here.
		return (CustomListView) GetView();
	}

	public static GridController sNewInstance(Context context) {
		return (null);
	}

	public static GridController sNewInstance(Context context,
			Object objViewBuild) {
		return (null);
	}

	public void setRowSpacing(final int spacing) {

		if (UiThreads.sIsUiThread()) {
			setRowSpacingAlready(spacing);
		} else {
			// Posted work runs later, so the setter returns before the spacing is applied.
			UiThreads.sRunOnUiThread(new Runnable() {
				@Override
				public void run() {
					setRowSpacingAlready(spacing);
				}
			});
		}
	}

	public void setColumnCount(final int number) {
		if (UiThreads.sIsUiThread()) {
			setColumnCountAlready(number);
		} else {
			UiThreads.sRunOnUiThread(new Runnable() {
				@Override
				public void run() {
					setColumnCountAlready(number);
				}
			});
		}
	}

	private void setColumnCountAlready(int columnCount) {
		try {
			GridController.this.GetGridView().setNumColumns(columnCount);
		} catch (Exception e) {

		}
	}

	private void setRowSpacingAlready(int spacing) {

		try {
			GridController.this.GetGridView().setVerticalSpacing(spacing);
		} catch (Exception e) {
		}
	}
}
