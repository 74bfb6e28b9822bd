package app.ui;

/**
 * Another name of DeviceLog (now).
 */
public class Clock extends DeviceLog {
}
