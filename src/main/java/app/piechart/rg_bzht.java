package app.piechart;

import android.content.Context;

import lecho.lib.hellocharts.model.PieChartData;
import lecho.lib.hellocharts.view.PieChartView;

/**
 * 饼形图：PieChartControl 的构建器名字
 */
public class rg_bzht extends PieChartControl {

    public rg_bzht(Context context, PieChartView objView) {
        super(context, objView);
    }

    public void rg_n43642(boolean fEnable) {
        enableDataAnimationListener(fEnable);
    }

    public void rg_n43644(boolean fEnable) {
        enableViewportAnimationListener(fEnable);
    }

    public void rg_n43646(boolean fEnable) {
        enableViewportChangeListener(fEnable);
    }

    public void rg_n43648(boolean fEnable) {
        setValueSelectionEnabled2(fEnable);
    }

    public void rg_n43657(boolean fInteractive) {
        setInteractive2(fInteractive);
    }

    public void rg_n43685() {
        startDataAnimation2();
    }

    public void rg_n43767(PieChartData chartData) {
        setChartData(chartData);
    }

    public void rg_n43778(double circleFillRatio) {
        setCircleFillRatio2(circleFillRatio);
    }
}
