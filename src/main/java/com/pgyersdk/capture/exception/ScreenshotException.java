package com.pgyersdk.capture.exception;

/** Thrown when a screen capture yields no bitmap. */
public class ScreenshotException extends Exception {
}
