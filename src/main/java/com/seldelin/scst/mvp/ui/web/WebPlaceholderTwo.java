/*
 * Declares an empty final class with no fields or methods.
 */
package com.seldelin.scst.mvp.ui.web;

public final class WebPlaceholderTwo {
}
