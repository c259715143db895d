package net.miderix.cloud.resource.api;

import java.util.List;
import java.util.Optional;

import net.miderix.cloud.resource.core.domain.MenuDTO;
import net.miderix.cloud.resource.core.exception.MenuInvalidException;
import net.miderix.cloud.resource.core.searchparams.MenuSearchParams;
import net.miderix.web.result.ListObject;

/**
 * 菜单信息API.
 *
 */
public interface MenuApi {

    /**
     * 获取指定菜单信息DTO.
     *
     * 检索规则:
     * <ol>
     * <li>优先通过菜单编号等值检索</li>
     * </ol>
     *
     * @param menuKey
     *            菜单编号
     * @return 菜单信息DTO
     * @see #findOneOptional(String)
     */
    default MenuDTO findOne(String menuKey) {
        // Every implementation goes through this same rule: an empty result becomes a
        // MenuInvalidException, never a null. Callers that treat a missing menu as a normal case
        // should call findOneOptional instead.
        return findOneOptional(menuKey).orElseThrow(MenuInvalidException::new);
    }

    /**
     * 获取指定菜单信息DTO.
     *
     * 检索规则:
     * <ol>
     * <li>优先通过菜单编号等值检索</li>
     * </ol>
     *
     * @param menuKey
     *            菜单编号
     * @return Optional, 菜单信息DTO
     * @see #findOne(String)
     */
    Optional<MenuDTO> findOneOptional(String menuKey);

    /**
     * 根据查询参数获取菜单信息DTO列表.
     *
     * 检索规则:
     * <ol>
     * <li>当不提供页码和分页大小时，默认页码{@code 1}，默认分页大小由框架指定</li>
     * <li>当提供页码或分页大小任意一个的情况下，将使用默认的另外一个配置提供支持</li>
     * <li>当提供页码和分页大小的情况下，将按照提供的取值进行分页</li>
     * <li>当提供「父菜单编号」时，将以其取值作为条件参数检索「父菜单编号」等值</li>
     * </ol>
     *
     * @see #findAll(MenuSearchParams)
     * @param searchParams
     *            查询参数
     * @return 菜单信息DTO列表
     */
    ListObject<MenuDTO> findList(MenuSearchParams searchParams);

    /**
     * 查询全部菜单列表.
     *
     * 检索规则:
     * <ol>
     * <li>当提供「父菜单编号」时，将以其取值作为条件参数检索「父菜单编号」等值</li>
     * </ol>
     *
     * @see #findList(MenuSearchParams)
     * @param searchParams
     *            查询参数
     * @return 全部菜单列表
     */
    List<MenuDTO> findAll(MenuSearchParams searchParams);
}
