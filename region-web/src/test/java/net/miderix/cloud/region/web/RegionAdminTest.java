/*
 * Exercises the admin region endpoints with bearer tokens minted by the application's own
 * TokenFactory. It checks that public reads under /commons/region reflect writes, forced deletes,
 * cache clearing and sync. User 1 holds REGION_MANAGER through the test properties, while user 2
 * shows the permission refusal.
 */
package net.miderix.cloud.region.web;

import static org.assertj.core.api.Assertions.assertThat;

import java.util.Map;

import net.miderix.cloud.auth.factory.TokenFactory;
import net.miderix.cloud.region.core.domain.RegionDTO;
import net.miderix.cloud.user.core.entity.IUserTokenInfo;
import net.miderix.cloud.user.core.entity.UserTokenInfo;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpMethod;
import org.springframework.http.HttpStatus;
import org.springframework.http.ResponseEntity;

/**
 * Admin endpoints of /user/region: REGION_MANAGER required; writes, sync and the cache endpoint clear the region cache.
 */
class RegionAdminTest extends AbstractRegionTest {

    /**
     * After the sync, the children of 440300 are 440303 and 440304, as the first assertion checks.
     */
    private static final String CHILDREN = "/commons/region/440300/children";

    @Autowired
    TokenFactory<IUserTokenInfo> tokenFactory;

    @Test
    void addEditDeleteChangeTheCachedReads() {
        // This read fills the children:440300 cache entry, so the later reads prove that each
        // write evicts it.
        assertThat(ids(rest.getForObject(CHILDREN, RegionDTO[].class))).containsExactly(440303L, 440304L);

        RegionDTO added = admin(HttpMethod.POST, "/user/region", dto(440305L, "南山", 5), RegionDTO.class, 1L).getBody();
        assertThat(added.getRegionName()).isEqualTo("南山");
        assertThat(ids(rest.getForObject(CHILDREN, RegionDTO[].class))).containsExactly(440303L, 440304L, 440305L);

        // The PUT body carries no id; the path supplies it. orderNum -1 is meant to sort 440305
        // ahead of its siblings, which the next assertion checks.
        admin(HttpMethod.PUT, "/user/region/440305", dto(null, "南山区", -1), RegionDTO.class, 1L);
        RegionDTO[] children = rest.getForObject(CHILDREN, RegionDTO[].class);
        assertThat(ids(children)).containsExactly(440305L, 440303L, 440304L);
        assertThat(children[0].getRegionName()).isEqualTo("南山区");

        admin(HttpMethod.DELETE, "/user/region/440305", null, Void.class, 1L);
        assertThat(ids(rest.getForObject(CHILDREN, RegionDTO[].class))).containsExactly(440303L, 440304L);
        // Each of the three writes must also leave an operation log entry, read back from
        // /inside/operationLog.
        assertThat(rest.getForObject("/inside/operationLog", Map[].class)).extracting(m -> m.get("operationContent"))
                .contains("添加地区", "编辑地区", "删除地区");
    }

    @Test
    void refusedWithoutTokenOrPermission() {
        // A request without a token is refused with the invalid-token message.
        ResponseEntity<Map> anonymous = rest.postForEntity("/user/region", dto(440305L, "南山", 0), Map.class);
        assertThat(anonymous.getBody().get("message")).isEqualTo("访问令牌无效");
        // User 2 has a valid token but no REGION_MANAGER, so the request gets a 400 with the
        // no-permission message.
        ResponseEntity<Map> guest = admin(HttpMethod.POST, "/user/region", dto(440305L, "南山", 0), Map.class, 2L);
        assertThat(guest.getStatusCode()).isEqualTo(HttpStatus.BAD_REQUEST);
        assertThat(guest.getBody().get("message")).isEqualTo("没有操作权限");
        // Neither refused request may have written the row.
        assertThat(jdbc.queryForObject("SELECT COUNT(*) FROM region WHERE regionId = 440305", Integer.class)).isZero();
    }

    @Test
    void refusedCheckGivesTheRegionMessage() {
        // 440300 still has children, so a delete without force is refused with the region's own
        // message.
        ResponseEntity<Map> response = admin(HttpMethod.DELETE, "/user/region/440300", null, Map.class, 1L);
        assertThat(response.getBody().get("message")).isEqualTo("地区存在下级地区,禁止删除");
        admin(HttpMethod.DELETE, "/user/region/440300?force=true", null, Void.class, 1L);
        // The forced delete removes the parent and its child 440304 together.
        assertThat(jdbc.queryForObject("SELECT COUNT(*) FROM region WHERE regionId IN (440300, 440304)", Integer.class)).isZero();
    }

    @Test
    void deleteCacheShowsDirectChanges() {
        // This read fills the tree cache entry before the table is edited directly with SQL.
        rest.getForObject("/commons/region/tree", RegionDTO[].class);
        jdbc.update("UPDATE region SET regionName = ? WHERE regionId = 110000", "京");
        // The old name still comes back from the cache, so the direct edit is not yet visible;
        // element 0 is taken to be 110000.
        assertThat(rest.getForObject("/commons/region/tree", RegionDTO[].class)[0].getRegionName()).isEqualTo("北京");

        // Clearing the cache makes the next read load the edited row.
        admin(HttpMethod.DELETE, "/user/region/cache", null, Void.class, 1L);
        assertThat(rest.getForObject("/commons/region/tree", RegionDTO[].class)[0].getRegionName()).isEqualTo("京");
    }

    @Test
    void syncEndpointReloadsTheTree() {
        // The table is emptied so that only the sync can make the children appear.
        jdbc.update("DELETE FROM region");
        assertThat(admin(HttpMethod.POST, "/user/region/sync", null, Void.class, 1L).getStatusCode()).isEqualTo(HttpStatus.OK);
        // The admin children endpoint returns 440000's children in the controller's sort order.
        assertThat(ids(admin(HttpMethod.GET, "/user/region/440000/children", null, RegionDTO[].class, 1L).getBody()))
                .containsExactly(440100L, 440300L, 441900L);
    }

    private <T> ResponseEntity<T> admin(HttpMethod method, String path, Object body, Class<T> type, Long userId) {
        HttpHeaders headers = new HttpHeaders();
        // The token is minted directly from the factory, so no login request is needed.
        headers.setBearerAuth(tokenFactory.createAccessToken(new UserTokenInfo(userId)));
        return rest.exchange(path, method, new HttpEntity<>(body, headers), type);
    }

    /**
     * Every test region is placed under 440300. regionId may be null for updates, where the path
     * carries the id.
     */
    private static RegionDTO dto(Long regionId, String name, int orderNum) {
        RegionDTO dto = new RegionDTO();
        dto.setRegionId(regionId);
        dto.setRegionName(name);
        dto.setParentId(440300L);
        dto.setOrderNum(orderNum);
        return dto;
    }
}
