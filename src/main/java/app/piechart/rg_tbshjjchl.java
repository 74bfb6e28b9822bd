package app.piechart;

import lecho.lib.hellocharts.model.AbstractChartData;

/**
 * 图表数据：ChartDataSetters 的构建器名字
 */
public final class rg_tbshjjchl {
    public static void rg_n44733(AbstractChartData chartData, int color) {
        ChartDataSetters.setValueLabelsColor(chartData, color);
    }

    public static void rg_n44738(AbstractChartData chartData, int textSize) {
        ChartDataSetters.setValueLabelTextSize(chartData, textSize);
    }
}
