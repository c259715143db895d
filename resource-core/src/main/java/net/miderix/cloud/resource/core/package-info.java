@NonNullApi
package net.miderix.cloud.resource.core;

import org.springframework.lang.NonNullApi;
