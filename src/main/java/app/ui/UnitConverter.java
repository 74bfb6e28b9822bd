package app.ui;

import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;
import android.util.TypedValue;

/**
  @brief A unit converter for SIZE types
  @details
    - LP(pt) Points
        - Logical points (LP), also pt
        - Describes font size usually(e.g.text size)
        - 1pt=1/72 inch for all the DPI
    - DP(dp)
        - Density independent pixels (DP)
        - Describes a component size(e.g.view margin and size)
        - One dp is a pixel on a 160 dpi screen
    - PX(pixel)
        - Actual screen pixels
        - px = dp * (dpi / 160)
 */
public class UnitConverter {
	/**
	  @brief Converts a value in the given unit to pixels
	  @param [IN] nUnitType Unit type. 0=px/1=dp/2=sp/3=pt/4=in/5=mm
	  @param [IN] dbLPSize Metric value
	  @return Pixel value, or 0 for an unknown unit type
	 */
	public static double unitToPx(int nUnitType, double dbLPSize) {
		final DisplayMetrics dMetrics = UiThread.getResources().getDisplayMetrics();
		double dbRet;
		switch (nUnitType) {
			case TypedValue.COMPLEX_UNIT_PX:
				dbRet = dbLPSize;
				break;
			case TypedValue.COMPLEX_UNIT_DIP:
				dbRet = dbLPSize * dMetrics.density;
				break;
			case TypedValue.COMPLEX_UNIT_PT:
				// pt uses xdpi, the horizontal density, for vertical sizes too. For example, 12 pt
				// at xdpi 320 gives 12*320/72 = 53.33 px.
				dbRet = dbLPSize * dMetrics.xdpi * (1.0 / 72.0);
				break;
			case TypedValue.COMPLEX_UNIT_IN:
				dbRet = dbLPSize * dMetrics.xdpi;
				break;
			case TypedValue.COMPLEX_UNIT_MM:
				// One inch is 25.4 mm, so 10 mm at xdpi 254 gives 100 px.
				dbRet = dbLPSize * dMetrics.xdpi * (1.0 / 25.4);
				break;
			case TypedValue.COMPLEX_UNIT_SP:
				// scaledDensity includes the user's font scale. At density 2.0 and font scale
				// 1.15, 14 sp gives 32.2 px.
				dbRet = dbLPSize * dMetrics.scaledDensity;
				break;
			default:
				// Unknown unit types give 0 instead of throwing.
				dbRet = 0.0;
				break;
		}

		return dbRet;
	}

	/**
	  @brief Converts pixels to the given unit
	  @param [IN] nUnitType Unit type. 0=px/1=dp/2=sp/3=pt/4=in/5=mm
	  @param [IN] dbDPSize Pixel value
	  @return Specified unit metric value, or 0 for an unknown unit type
	 */
	public static double pxToUnit(int nUnitType, double dbDPSize) {
		final DisplayMetrics dMetrics = UiThread.getResources().getDisplayMetrics();
		double dbRet;
		switch (nUnitType) {
			case TypedValue.COMPLEX_UNIT_PX:
				dbRet = dbDPSize;
				break;
			case TypedValue.COMPLEX_UNIT_DIP:
				dbRet = dbDPSize / dMetrics.density;
				break;
			case TypedValue.COMPLEX_UNIT_PT:
				// Inverse of unitToPx. For example, 53.33 px at xdpi 320 gives back 12 pt.
				dbRet = dbDPSize * 72.0 / dMetrics.xdpi;
				break;
			case TypedValue.COMPLEX_UNIT_IN:
				dbRet = dbDPSize / dMetrics.xdpi;
				break;
			case TypedValue.COMPLEX_UNIT_MM:
				dbRet = dbDPSize * 25.4 / dMetrics.xdpi;
				break;
			case TypedValue.COMPLEX_UNIT_SP:
				dbRet = dbDPSize / dMetrics.scaledDensity;
				break;
			default:
				dbRet = 0.0;
				break;
		}

		return dbRet;
	}

	/**
	  @brief Gets a string, or a default value
	    <p>No look-up is done when nId is 0</p>
	  @param [IN] nId Resource ID
	  @param [IN] pszDefault Default resource. Used if fail
	  @return pszResult
	 */
	public static String getStringOrDefault(int nId, String pszDefault) {
		String pszResult = pszDefault;
		if(0 != nId) {
			try {
				// Any lookup failure is swallowed and pszDefault is returned unchanged.
				pszResult = UiThread.getResources().getString(nId);
			} catch (Exception e) {
			}
		}

		return pszResult;
	}

	/**
	  @brief Gets a drawable by resource ID
	  @param [IN] nId Resource ID
	  @return Non-NULL on success, or failed
	 */
	public static Drawable getDrawableById(int nId) {
		Drawable pRet = null;
		if(0 != nId) {
			try {
				// Returns null for ID 0 or any failure, so callers must check the result.
				pRet = UiThread.getResources().getDrawable(nId);
			} catch (Exception e) {
			}
		}

		return pRet;
	}

	/**
	  @brief Converts dp to pixels (unit = TypedValue.COMPLEX_UNIT_DIP (1))
	  @param [IN] dbLPSize Value to be converted, in dp
	  @return Double, the converted value in pixels
	 */
	public static double dpToPx(double dbLPSize) {
		// TypedValue.COMPLEX_UNIT_DIP is 1. For example, 8 dp at density 2.0 gives 16 px.
		return unitToPx(TypedValue.COMPLEX_UNIT_DIP, dbLPSize);
	}
}
