/*
 * Registers a MenuApi that calls MenuService directly in the same process. It applies only when
 * WrapperCondition finds the MenuService class on the classpath. The wrapper maps Menu entities to
 * MenuDTO: a single lookup goes through entity.convert(), while pages and full lists go through
 * BeanConvertUtils. When this bean is present, the Feign configuration's missing-bean condition
 * makes it skip its own MenuApi, so callers use the local service instead of the remote client.
 */
package net.miderix.cloud.resource.api.autoconfig;

import java.util.List;
import java.util.Optional;

import net.miderix.cloud.commons.util.BeanConvertUtils;
import net.miderix.cloud.resource.api.MenuApi;
import net.miderix.cloud.resource.core.domain.MenuDTO;
import net.miderix.cloud.resource.core.searchparams.MenuSearchParams;
import net.miderix.cloud.resource.service.entity.Menu;
import net.miderix.cloud.resource.service.service.MenuService;
import net.miderix.web.result.ListObject;

import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Condition;
import org.springframework.context.annotation.ConditionContext;
import org.springframework.context.annotation.Conditional;
import org.springframework.context.annotation.Configuration;
import org.springframework.core.type.AnnotatedTypeMetadata;
import org.springframework.lang.NonNull;

/**
 * MenuApi自动配置类 Service注入方式.
 *
 */
@Configuration
@Conditional(MenuApiLocalServiceAutoConfigure.WrapperCondition.class)
public class MenuApiLocalServiceAutoConfigure {

    /**
     * MenuApi Service Bean.
     *
     * @param service
     *            MenuService
     * @return MenuApi
     */
    @Bean
    public MenuApi menuApiLocalServiceWrapper(MenuService service) {
        return new MenuApiLocalServiceWrapper(service);
    }

    private static class MenuApiLocalServiceWrapper implements MenuApi {

        private final MenuService service;

        public MenuApiLocalServiceWrapper(MenuService service) {
            this.service = service;
        }

        @Override
        public Optional<MenuDTO> findOneOptional(String menuKey) {
            // The menu key is used as the entity id; a missing row gives null, which becomes an
            // empty Optional without calling convert.
            Menu entity = service.selectById(menuKey);

            return Optional.ofNullable(entity == null ? null : entity.convert());
        }

        @Override
        public ListObject<MenuDTO> findList(MenuSearchParams searchParams) {
            // The typed search params go straight to the service without being flattened; the
            // resulting page is turned into a ListObject of DTOs.
            return BeanConvertUtils.toListObject(service.selectPage(searchParams));
        }

        @Override
        public List<MenuDTO> findAll(MenuSearchParams searchParams) {
            return BeanConvertUtils.toList(service.selectAll(searchParams));
        }
    }

    /**
     * Checks for MenuService by its class name, so this check can run even when that class cannot
     * be loaded.
     */
    static class WrapperCondition implements Condition {

        @Override
        public boolean matches(@NonNull ConditionContext context, @NonNull AnnotatedTypeMetadata metadata) {
            try {
                return WrapperCondition.class.getClassLoader()
                        .loadClass("net.miderix.cloud.resource.service.service.MenuService") != null;
            } catch (Exception ignored) {
                return false;
            }
        }
    }
}
