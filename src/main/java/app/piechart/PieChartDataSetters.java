/*
 * Static helpers that each apply one setting to a PieChartData: label visibility and placement,
 * the center circle with its color, scale and two text lines, slice spacing, and the value
 * formatter. Each helper forwards its argument directly and keeps no state, so they can be called
 * in any order.
 */
package app.piechart;

import lecho.lib.hellocharts.formatter.SimplePieChartValueFormatter;
import lecho.lib.hellocharts.model.PieChartData;

public class PieChartDataSetters {
    public static void setLabels(PieChartData pieChartData, boolean hasLabels) {
        pieChartData.setHasLabels(hasLabels);
    }

    public static void setLabelsOutside(PieChartData pieChartData, boolean hasLabelsOutside) {
        pieChartData.setHasLabelsOutside(hasLabelsOutside);
    }

    public static void setCenterCircleEnabled(PieChartData pieChartData, boolean hasCenterCircle) {
        pieChartData.setHasCenterCircle(hasCenterCircle);
    }

    public static void setCenterCircleColor(PieChartData pieChartData, int color) {
        pieChartData.setCenterCircleColor(color);
    }

    /**
     * The data object takes a float, so the double scale is narrowed before it is stored.
     */
    public static void setCenterCircleScale(PieChartData pieChartData, double centerCircleScale) {
        pieChartData.setCenterCircleScale((float)centerCircleScale);
    }

    public static void setCenterText1(PieChartData pieChartData, String centerText1) {
        pieChartData.setCenterText1(centerText1);
    }

    public static void setCenterText1Color(PieChartData pieChartData, int color) {
        pieChartData.setCenterText1Color(color);
    }

    public static void setCenterText1FontSize(PieChartData pieChartData, int fontSizeSP) {
        pieChartData.setCenterText1FontSize(fontSizeSP);
    }

    public static void setCenterText2(PieChartData pieChartData, String centerText2) {
        pieChartData.setCenterText2(centerText2);
    }

    public static void setCenterText2Color(PieChartData pieChartData, int color) {
        pieChartData.setCenterText2Color(color);
    }

    public static void setCenterText2FontSize(PieChartData pieChartData, int fontSizeSP) {
        pieChartData.setCenterText2FontSize(fontSizeSP);
    }

    public static void setSlicesSpacing(PieChartData pieChartData, int slicesSpacing) {
        pieChartData.setSlicesSpacing(slicesSpacing);
    }

    /**
     * Only the simple formatter type is accepted, so other formatter implementations cannot be
     * passed through this helper.
     */
    public static void setFormatter(PieChartData pieChartData, SimplePieChartValueFormatter formatter) {
        pieChartData.setFormatter(formatter);
    }
}
