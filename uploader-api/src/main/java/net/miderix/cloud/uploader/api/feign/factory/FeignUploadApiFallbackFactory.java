package net.miderix.cloud.uploader.api.feign.factory;

import net.miderix.cloud.api.core.feign.AbstractFallbackFactory;
import net.miderix.cloud.uploader.api.feign.FeignUploadApi;

import org.springframework.stereotype.Component;

/**
 * {@link FeignUploadApi} 异常处理基类.
 *
 */
@Component
public class FeignUploadApiFallbackFactory extends AbstractFallbackFactory<FeignUploadApi> {

}
