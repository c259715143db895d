@NonNullApi
package net.miderix.cloud.resource.core.utils;

import org.springframework.lang.NonNullApi;
