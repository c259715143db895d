package net.miderix.cloud.wx.api;

import java.util.Collection;
import java.util.List;
import java.util.Map;

import net.miderix.cloud.wx.core.domain.WxUserDTO;
import net.miderix.cloud.wx.core.searchparams.WxUserSearchParams;
import net.miderix.web.result.ListObject;

/**
 * 小程序用户API接口
 */
public interface WxUserApi {

    /**
     * 根据id获取对象详情
     *
     * @param unionId
     *            微信openId
     * @param appId
     *            小程序appid
     * @return 小程序用户
     */
    WxUserDTO findOne(String unionId, String appId);

    /**
     * 获取指定条件的分页列表
     *
     * @param searchParams
     *            搜索参数
     * @return 小程序用户集合
     */
    ListObject<WxUserDTO> findList(WxUserSearchParams searchParams);

    /**
     * 获取指定条件的列表
     *
     * @param searchParams
     *            搜索参数
     * @return 小程序用户集合
     */
    List<WxUserDTO> findAll(WxUserSearchParams searchParams);

    /**
     * 根据Id集合获取小程序用户Map
     *
     * @param ids
     *            Id集合
     * @return 小程序用户Map
     */
    Map<String, WxUserDTO> findMap(Collection<String> ids);

    /**
     * 根据指定条件获取小程序用户数量
     *
     * @param searchParams
     *            搜索参数
     * @return 小程序用户数量
     */
    int findCount(WxUserSearchParams searchParams);
}
