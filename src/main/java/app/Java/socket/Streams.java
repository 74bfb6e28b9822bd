package app.Java.socket;

/**
 * No members; the stream helpers are in StreamInputs and StreamOutputs.
 */
public final class Streams {
}
