/**
 * Makes parameters and return values in this package non-null by default.
 */
@NonNullApi
package net.miderix.cloud.pay.provider.commons.controller.notify.alipay;

import org.springframework.lang.NonNullApi;
