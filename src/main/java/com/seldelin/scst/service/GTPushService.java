/*
 * Extends the push SDK's PushService without changes, giving the app its own service class.
 */
package com.seldelin.scst.service;

import com.igexin.sdk.PushService;

public class GTPushService extends PushService {
}
