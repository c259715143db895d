/*
 * Supplies a MenuApi that forwards calls to the FeignMenuApi remote client, but only when no other
 * MenuApi bean is registered. It is declared to run after the local-service configuration, so an
 * in-process MenuApi is preferred when one exists. The wrapper turns typed search params into a
 * plain map before handing them to the client. It inherits findOne from MenuApi.
 */
package net.miderix.cloud.resource.api.autoconfig;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;

import net.miderix.cloud.resource.api.MenuApi;
import net.miderix.cloud.resource.api.feign.FeignMenuApi;
import net.miderix.cloud.resource.core.domain.MenuDTO;
import net.miderix.cloud.resource.core.searchparams.MenuSearchParams;
import net.miderix.spring.searchparams.SearchParamsUtils;
import net.miderix.web.result.ListObject;

import org.springframework.boot.autoconfigure.AutoConfigureAfter;
import org.springframework.boot.autoconfigure.condition.ConditionalOnMissingBean;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;

/**
 * MenuApi自动配置类 FeignClient方式.
 *
 */
@Configuration
@AutoConfigureAfter(MenuApiLocalServiceAutoConfigure.class)
public class MenuApiFeignAutoConfigure {

    /**
     * MenuApi Feign Bean.
     *
     * @param api
     *            Feign类
     * @return MenuApi
     */
    @Bean
    @ConditionalOnMissingBean(MenuApi.class)
    public MenuApi menuApiFeignWrapper(FeignMenuApi api) {
        return new MenuApiFeignWrapper(api);
    }

    private static class MenuApiFeignWrapper implements MenuApi {

        private final FeignMenuApi api;

        public MenuApiFeignWrapper(FeignMenuApi api) {
            this.api = api;
        }

        @Override
        public Optional<MenuDTO> findOneOptional(String menuKey) {
            // A null result from the client becomes an empty Optional, so the inherited findOne
            // then throws MenuInvalidException instead of returning null.
            return Optional.ofNullable(api.findOne(menuKey));
        }

        @Override
        public ListObject<MenuDTO> findList(MenuSearchParams searchParams) {
            // The Feign client takes a map rather than the typed params object, so
            // SearchParamsUtils.handler fills this map in place from searchParams.
            Map<String, Object> params = new HashMap<>(8);

            SearchParamsUtils.handler(searchParams, params);

            return api.findList(params);
        }

        @Override
        public List<MenuDTO> findAll(MenuSearchParams searchParams) {
            // Flattens the params the same way as findList, but the client returns the whole
            // unpaged list.
            Map<String, Object> params = new HashMap<>(8);

            SearchParamsUtils.handler(searchParams, params);

            return api.findAll(params);
        }
    }
}
