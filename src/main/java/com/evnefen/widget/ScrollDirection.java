/*
 * Three outcomes of comparing scroll events, with SAME for no change in the first visible
 * position.
 */
package com.evnefen.widget;

/**
 * Which way the first visible position moved since the last scroll event.
 */
public enum ScrollDirection {
    SAME, UP, DOWN
}
