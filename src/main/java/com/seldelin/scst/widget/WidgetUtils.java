/*
 * An empty final class in the widget package that declares no members.
 */
package com.seldelin.scst.widget;

public final class WidgetUtils {
}
