/*
 * An empty final class with no members.
 */
package hsh.Java.jb;

public final class Streams {
}
