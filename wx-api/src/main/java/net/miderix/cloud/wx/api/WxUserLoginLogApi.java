package net.miderix.cloud.wx.api;

import java.util.List;

import net.miderix.cloud.wx.core.domain.WxUserLoginLogDTO;
import net.miderix.cloud.wx.core.searchparams.WxUserLoginLogSearchParams;
import net.miderix.web.result.ListObject;

/**
 * 小程序用户登陆日志API借口
 */
public interface WxUserLoginLogApi {

    /**
     * 获取指定条件的分页列表
     *
     * @param searchParams
     *            搜索参数
     * @return 用户登录日志集合
     */
    ListObject<WxUserLoginLogDTO> findList(WxUserLoginLogSearchParams searchParams);

    /**
     * 获取指定条件的列表
     *
     * @param searchParams
     *            搜索参数
     * @return 用户登录日志集合
     */
    List<WxUserLoginLogDTO> findAll(WxUserLoginLogSearchParams searchParams);
}
