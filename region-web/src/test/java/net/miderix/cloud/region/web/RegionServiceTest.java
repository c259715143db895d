/*
 * Spring integration tests for the region service, driven through the inherited rest client, the
 * Feign clients, the API beans or RegionService itself, and checked against the region table
 * through the inherited jdbc template. The read tests expect the 11-row tree that
 * syncLoadsTheStandInTree checks, with roots 110000 and 440000. wrongKeyGivesTheKeyMessage changes
 * the LBS keys and puts them back in a finally block. deleteWithChildrenNeedsForce removes the
 * whole 440000 branch.
 */
package net.miderix.cloud.region.web;

import static org.assertj.core.api.Assertions.assertThat;
import static org.assertj.core.api.Assertions.assertThatThrownBy;

import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import net.miderix.cloud.region.api.autoconfig.RegionApiFeignAutoConfigure;
import net.miderix.cloud.region.api.feign.FeignIpApi;
import net.miderix.cloud.region.api.feign.FeignRegionApi;
import net.miderix.cloud.region.api.feign.FeignSearchApi;
import net.miderix.cloud.region.core.domain.IpQueryResult;
import net.miderix.cloud.region.core.domain.RegionDTO;
import net.miderix.cloud.region.core.entity.GeocoderResult;
import net.miderix.cloud.region.core.exception.ParentRegionInvalidException;
import net.miderix.cloud.region.core.exception.RegionDisallowDeleteException;
import net.miderix.cloud.region.core.exception.RegionIdInvalidException;
import net.miderix.cloud.region.core.exception.RegionIdRepeatException;
import net.miderix.cloud.region.core.exception.RegionNameInvalidException;
import net.miderix.cloud.region.core.exception.RegionNameLengthErrorException;
import net.miderix.cloud.region.core.searchparams.RegionSearchParams;
import net.miderix.cloud.region.service.entity.Region;
import net.miderix.cloud.region.service.properties.LbsProperties;
import net.miderix.cloud.region.service.service.DistrictService;
import net.miderix.cloud.region.service.service.RegionService;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpMethod;
import org.springframework.http.HttpStatus;
import org.springframework.http.ResponseEntity;
import org.springframework.scheduling.config.CronTask;
import org.springframework.scheduling.config.ScheduledTask;
import org.springframework.scheduling.config.ScheduledTaskHolder;

/**
 * The region service against the map web service stand-in: sync, reads, IP, geocoder, Feign clients, region checks.
 */
class RegionServiceTest extends AbstractRegionTest {

    /**
     * Holds every task the context has scheduled; here it is read only to find the sync's cron
     * expression.
     */
    @Autowired
    ScheduledTaskHolder scheduled;

    @Autowired
    DistrictService districtService;

    /**
     * Called directly, not over HTTP, so its exceptions reach assertThatThrownBy as typed
     * exceptions.
     */
    @Autowired
    RegionService regionService;

    /**
     * A mutable bean, so a change made to it by one test stays visible to later tests unless it is
     * undone.
     */
    @Autowired
    LbsProperties lbsProperties;

    @Autowired
    FeignRegionApi feignRegionApi;

    @Autowired
    FeignIpApi feignIpApi;

    @Autowired
    FeignSearchApi feignSearchApi;

    /**
     * The RegionApi bean from the context, kept apart from the remote wrapper that
     * feignClientsAndApiBeans builds by hand.
     */
    @Autowired
    net.miderix.cloud.region.api.RegionApi regionApi;

    @Autowired
    net.miderix.cloud.region.api.SearchApi searchApi;

    @Test
    void syncLoadsTheStandInTree() {
        // Collectors.toMap throws on a duplicate regionId and on a null value, so roots must hold
        // parentId 0 and not null for this read to succeed.
        Map<Long, Long> parents = jdbc.queryForList("SELECT regionId, parentId FROM region").stream()
                .collect(Collectors.toMap(r -> (Long) r.get("regionId"), r -> (Long) r.get("parentId")));
        // 441900 hangs directly under 440000, while 440304 sits two levels down, under 440300.
        assertThat(parents).hasSize(11).containsEntry(110000L, 0L).containsEntry(110101L, 110000L)
                .containsEntry(440304L, 440300L).containsEntry(441900L, 440000L);
        // The stored regionName is the short form, while apiReads checks the separate fullName
        // field.
        assertThat(jdbc.queryForObject("SELECT regionName FROM region WHERE regionId = 440304", String.class)).isEqualTo("福田");
    }

    @Test
    void syncRunsDailyAtOne() {
        // In Spring's six-field cron format this reads second 0, minute 0, hour 1, every day of
        // every month.
        assertThat(scheduled.getScheduledTasks()).map(ScheduledTask::getTask).filteredOn(CronTask.class::isInstance)
                .map(task -> ((CronTask) task).getExpression()).contains("0 0 1 * * ?");
    }

    @Test
    void emptyAnswerEndsAfterTheRetries() {
        // 441900 has no children in this tree, so the call must end with an empty list and not an
        // exception.
        assertThat(districtService.getChildren(441900L)).isEmpty();
    }

    @Test
    void childrenDepthAndTreeInOrder() {
        // containsExactly also checks order, and the children come back in ascending id order in
        // this data.
        assertThat(ids(rest.getForObject("/commons/region/440000/children", RegionDTO[].class)))
                .containsExactly(440100L, 440300L, 441900L);
        // The depth list runs from the root down to the region, with both ends included.
        assertThat(ids(rest.getForObject("/commons/region/440304/depth", RegionDTO[].class)))
                .containsExactly(440000L, 440300L, 440304L);
        RegionDTO[] tree = rest.getForObject("/commons/region/tree", RegionDTO[].class);
        assertThat(ids(tree)).containsExactly(110000L, 440000L);
        // tree[1] is 440000, and its child at index 1 is 440300, which matches the children order
        // checked above.
        assertThat(ids(tree[1].getChildren().get(1).getChildren())).containsExactly(440303L, 440304L);
    }

    @Test
    void apiReads() {
        assertThat(rest.getForObject("/commons/region/440300", RegionDTO.class).getFullName()).isEqualTo("深圳市");
        RegionSearchParams params = new RegionSearchParams();
        params.setRegionNameLike("城");
        // Order is not asserted for the search result, unlike the children endpoint.
        assertThat(ids(rest.postForObject("/commons/region/search/list", params, RegionDTO[].class)))
                .containsExactlyInAnyOrder(110101L, 110102L);
    }

    @Test
    void ipOfTheCallerAndOfAnAddress() {
        HttpHeaders headers = new HttpHeaders();
        // The header supplies the caller address that /commons/ip looks up, so its value decides
        // the expected adCode 440304.
        headers.set("X-Forwarded-For", "192.0.2.7");
        IpQueryResult mine = rest.exchange("/commons/ip", HttpMethod.GET, new HttpEntity<>(headers), IpQueryResult.class).getBody();
        assertThat(mine.getAddressInfo().getAdCode()).isEqualTo(440304L);
        IpQueryResult other = rest.getForObject("/commons/ip/198.51.100.20", IpQueryResult.class);
        assertThat(other.getAddressInfo().getProvince()).isEqualTo("北京市");
        assertThat(other.getAddressInfo().getDistrict()).isEqualTo("西城区");
    }

    @Test
    void geocoder() {
        // The {a} template variable is filled from the last argument and URL-encoded by the
        // template machinery.
        GeocoderResult result = rest.getForObject("/commons/search/geocoder?address={a}", GeocoderResult.class, "广东省深圳市罗湖区人民南路");
        assertThat(result.getAddressInfo().getAdCode()).isEqualTo(440303L);
        // isEqualByComparingTo compares the BigDecimal by value, so a different scale in the
        // answer still passes.
        assertThat(result.getLocation().getLat()).isEqualByComparingTo("22.54836");
    }

    @Test
    void wrongKeyGivesTheKeyMessage() {
        // Swaps in a key the map service rejects; the finally block restores the key so later
        // tests that share this context keep working.
        lbsProperties.setKeys(List.of("wrong-key"));
        try {
            ResponseEntity<Map> response = rest.getForEntity("/commons/search/geocoder?address=北京市", Map.class);
            // The map service error comes back as 400, with its text in the body's message field.
            assertThat(response.getStatusCode()).isEqualTo(HttpStatus.BAD_REQUEST);
            assertThat(response.getBody().get("message")).isEqualTo("位置服务key无效");
        } finally {
            lbsProperties.setKeys(List.of("region-demo-key"));
        }
    }

    @Test
    void unknownAddressGivesTheQueryMessage() {
        ResponseEntity<Map> response = rest.getForEntity("/commons/search/geocoder?address=火星", Map.class);
        // An address that cannot be resolved gives a different message from an invalid key.
        assertThat(response.getBody().get("message")).isEqualTo("位置服务查询参数无效");
    }

    @Test
    void feignClientsAndApiBeans() {
        assertThat(ids(feignRegionApi.findChildren(110000L))).containsExactly(110101L, 110102L);
        assertThat(feignRegionApi.selectById(440100L).getRegionName()).isEqualTo("广州");
        assertThat(feignIpApi.query("203.0.113.1").getAddressInfo().getCity()).isEqualTo("东莞市");
        assertThat(feignSearchApi.geocoder("北京市东城区").getAddressInfo().getAdCode()).isEqualTo(110101L);

        // Builds the remote RegionApi straight from the auto-configuration, so the wrapper is
        // checked apart from whichever RegionApi bean the context holds.
        net.miderix.cloud.region.api.RegionApi remote = new RegionApiFeignAutoConfigure().regionApiFeignWrapper(feignRegionApi);
        assertThat(ids(remote.findDepthList(440103L))).containsExactly(440000L, 440100L, 440103L);
        assertThat(ids(remote.tree())).containsExactly(110000L, 440000L);
        assertThat(ids(regionApi.findChildren(440100L))).containsExactly(440103L, 440104L);
        assertThat(regionApi.findOne(441900L).getFullName()).isEqualTo("东莞市");
        assertThat(searchApi.geocoder("广州市越秀区").getAddressInfo().getAdCode()).isEqualTo(440104L);
    }

    @Test
    void regionChecks() {
        // Each insert breaks exactly one rule and keeps the other fields valid, so the exception
        // type shows which check rejected it.
        assertThatThrownBy(() -> regionService.insert(region(0L, "零", 0L))).isInstanceOf(RegionIdInvalidException.class);
        assertThatThrownBy(() -> regionService.insert(region(440300L, "深圳", 440000L))).isInstanceOf(RegionIdRepeatException.class);
        assertThatThrownBy(() -> regionService.insert(region(1L, " ", 0L))).isInstanceOf(RegionNameInvalidException.class);
        // 101 repeated characters have to exceed the name length limit.
        assertThatThrownBy(() -> regionService.insert(region(1L, "名".repeat(101), 0L)))
                .isInstanceOf(RegionNameLengthErrorException.class);
        // 999 is not in the table, so the parent lookup fails.
        assertThatThrownBy(() -> regionService.insert(region(1L, "无上级", 999L))).isInstanceOf(ParentRegionInvalidException.class);
        // a region cannot move under its own descendant
        Region shenzhen = regionService.selectById(440300L);
        // 440304 is a child of 440300, so this parent would close a loop 440300 → 440304 → 440300.
        shenzhen.setParentId(440304L);
        assertThatThrownBy(() -> regionService.updateById(shenzhen)).isInstanceOf(ParentRegionInvalidException.class);
    }

    @Test
    void deleteWithChildrenNeedsForce() {
        // A null force flag counts as not forced, so 440300, which has children 440303 and 440304,
        // is refused.
        assertThatThrownBy(() -> regionService.deleteById(440300L, null)).isInstanceOf(RegionDisallowDeleteException.class);
        // Forced, the delete removes 440000 and all its descendants, 8 of the 11 rows, and leaves
        // only the 110000 branch.
        regionService.deleteById(440000L, true);
        assertThat(jdbc.queryForList("SELECT regionId FROM region", Long.class))
                .containsExactlyInAnyOrder(110000L, 110101L, 110102L);
    }

    /**
     * Sets only id, name and parent; every other field keeps its default.
     */
    private static Region region(Long id, String name, Long parentId) {
        Region region = new Region();
        region.setRegionId(id);
        region.setRegionName(name);
        region.setParentId(parentId);
        return region;
    }
}
