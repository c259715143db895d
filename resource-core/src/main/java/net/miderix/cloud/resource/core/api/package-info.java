@NonNullApi
package net.miderix.cloud.resource.core.api;

import org.springframework.lang.NonNullApi;
