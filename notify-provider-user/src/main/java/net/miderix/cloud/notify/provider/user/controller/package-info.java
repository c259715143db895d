@NonNullApi
package net.miderix.cloud.notify.provider.user.controller;

import org.springframework.lang.NonNullApi;
