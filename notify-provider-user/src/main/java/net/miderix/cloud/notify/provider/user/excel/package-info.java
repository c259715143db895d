@NonNullApi
package net.miderix.cloud.notify.provider.user.excel;

import org.springframework.lang.NonNullApi;
