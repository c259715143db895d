@NonNullApi
package net.miderix.cloud.resource.provider.inside.controller;

import org.springframework.lang.NonNullApi;
