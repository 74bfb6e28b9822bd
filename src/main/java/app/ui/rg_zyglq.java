package app.ui;

import android.util.TypedValue;

/**
 * 资源管理器: the builder name of the dp conversion of UnitConverter.
 */
public class rg_zyglq extends UnitConverter {

	// dp → px
	public static double rg_n12119(double dp) {
		return LP2DP(TypedValue.COMPLEX_UNIT_DIP, dp);
	}
}
