package net.miderix.cloud.region.api;

import java.util.List;

import net.miderix.cloud.region.core.domain.RegionDTO;

import org.springframework.lang.Nullable;

/**
 * 地区基础API.
 *
 */
public interface RegionApi {

    /**
     * 获取地区对象.
     *
     * @param areaId
     *            地区id
     * @return 地区对象
     */
    @Nullable
    RegionDTO findOne(Long areaId);

    /**
     * 根据父级id获取子列表.
     *
     * @param pid
     *            父级id
     * @return 区域子列表
     */
    List<RegionDTO> findChildren(Long pid);

    /**
     * 获取区域层级树列表(包含子).
     *
     * @param pid
     *            父级id
     * @return 区域层级列表
     */
    List<RegionDTO> findDepthList(Long pid);

    /**
     * 获取所有地区树.
     *
     * @return 地区树
     */
    List<RegionDTO> tree();
}
