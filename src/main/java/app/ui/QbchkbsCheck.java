/*
 * Adds no members of its own and inherits everything from ActivityLauncher unchanged.
 */
package app.ui;

public class QbchkbsCheck extends ActivityLauncher {
}
