package com.daasuu.bl;

/**
 * Stand-in for the BubbleLayout library's arrow direction (com.daasuu:BubbleLayout, not served by
 * any registry here): the side of the bubble the arrow points from, either at a given position or
 * centred on that side.
 */
public enum ArrowDirection {
    TOP,
    TOP_CENTER,
    BOTTOM,
    BOTTOM_CENTER
}
