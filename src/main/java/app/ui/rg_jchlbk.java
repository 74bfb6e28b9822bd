package app.ui;

/**
 * 基础列表框, 即 ListViewControl.
 */
public class rg_jchlbk extends ListViewControl
{
}
