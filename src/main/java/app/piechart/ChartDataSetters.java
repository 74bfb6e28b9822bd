/*
 * Static helpers that pass a label text color or a label text size straight to any chart data
 * object.
 */
package app.piechart;

import lecho.lib.hellocharts.model.AbstractChartData;

public final class ChartDataSetters {
    public static void setValueLabelsColor(AbstractChartData chartData, int color) {
        chartData.setValueLabelsTextColor(color);
    }

    public static void setValueLabelTextSize(AbstractChartData chartData, int textSize) {
        chartData.setValueLabelTextSize(textSize);
    }
}
