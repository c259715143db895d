@NonNullApi
package net.miderix.cloud.searchparams.mybatisplus;

import org.springframework.lang.NonNullApi;
