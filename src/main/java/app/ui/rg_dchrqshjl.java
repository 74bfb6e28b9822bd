package app.ui;

/**
 * 弹出窗口事件接收者: an EventSource whose action is the popup's dismissal (see rg_dchrq.rg_n5324).
 */
public class rg_dchrqshjl extends EventSource {
}
