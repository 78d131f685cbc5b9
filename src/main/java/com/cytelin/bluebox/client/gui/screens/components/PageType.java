package com.cytelin.bluebox.client.gui.screens.components;

/**
 * Picks the PageButton sprite. NEXT and plain kinds use different texture rows.
 */
public enum PageType {
    LEFT_NEXT, RIGHT_NEXT, LEFT, RIGHT
}
