package app.ui;

/**
 * 窗口类: the builder name of ActivityLauncher (static sStartNewActivity).
 */
public class rg_chk extends ActivityLauncher {
}
