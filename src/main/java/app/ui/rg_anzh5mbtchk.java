package app.ui;

/**
 * Another name of the window base class rg_anzh5mbtbschk.
 */
public class rg_anzh5mbtchk extends rg_anzh5mbtbschk {
}
