@NonNullApi
package net.miderix.cloud.article.provider.user.controller;

import org.springframework.lang.NonNullApi;
