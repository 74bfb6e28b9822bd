package app.piechart;

import lecho.lib.hellocharts.formatter.SimplePieChartValueFormatter;
import lecho.lib.hellocharts.model.PieChartData;

/**
 * 饼形图数据：PieChartDataSetters 的构建器名字
 */
public class rg_bzhtshjl extends PieChartDataSetters {
    public static void rg_n44554(PieChartData pieChartData, boolean hasLabels) {
        setLabels(pieChartData, hasLabels);
    }

    public static void rg_n44564(PieChartData pieChartData, boolean hasLabelsOutside) {
        setLabelsOutside(pieChartData, hasLabelsOutside);
    }

    public static void rg_n44569(PieChartData pieChartData, boolean hasCenterCircle) {
        setCenterCircleEnabled(pieChartData, hasCenterCircle);
    }

    public static void rg_n44574(PieChartData pieChartData, int color) {
        setCenterCircleColor(pieChartData, color);
    }

    public static void rg_n44579(PieChartData pieChartData, double centerCircleScale) {
        setCenterCircleScale(pieChartData, centerCircleScale);
    }

    public static void rg_n44584(PieChartData pieChartData, String centerText1) {
        setCenterText1(pieChartData, centerText1);
    }

    public static void rg_n44589(PieChartData pieChartData, int color) {
        setCenterText1Color(pieChartData, color);
    }

    public static void rg_n44594(PieChartData pieChartData, int fontSizeSP) {
        setCenterText1FontSize(pieChartData, fontSizeSP);
    }

    public static void rg_n44604(PieChartData pieChartData, String centerText2) {
        setCenterText2(pieChartData, centerText2);
    }

    public static void rg_n44609(PieChartData pieChartData, int color) {
        setCenterText2Color(pieChartData, color);
    }

    public static void rg_n44614(PieChartData pieChartData, int fontSizeSP) {
        setCenterText2FontSize(pieChartData, fontSizeSP);
    }

    public static void rg_n44624(PieChartData pieChartData, int slicesSpacing) {
        setSlicesSpacing(pieChartData, slicesSpacing);
    }

    public static void rg_n44629(PieChartData pieChartData, SimplePieChartValueFormatter formatter) {
        setFormatter(pieChartData, formatter);
    }
}
