// Stand-in for Matisse's rejection reason (not served by any registry); the picker shows its message.
package com.zhihu.matisse.internal.entity;

public class IncapableCause {
    public final String message;

    public IncapableCause(String message) {
        this.message = message;
    }
}
