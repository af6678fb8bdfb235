// Stand-in for the Qiyu customer-service SDK's options (not served by any registry); the app sets none.
package com.qiyukf.unicorn.api;

public class YSFOptions {
}
