/*
 * Test base that starts the whole region application on a random port against a MariaDB test
 * database, with an LbsStub answering location requests and UserStub imported. The stub starts
 * once in a static field, so its port is known before Spring reads lbs.host. Before each test,
 * discovery for region-commons and user-internal is pointed at the app itself, the region table is
 * emptied, and the district sync reloads the stub's tree.
 */
package net.miderix.cloud.region.web;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.Collection;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import net.miderix.cloud.region.core.domain.RegionDTO;
import net.miderix.cloud.region.service.crons.DistrictSyncCron;

import org.junit.jupiter.api.BeforeEach;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.web.client.TestRestTemplate;
import org.springframework.boot.web.server.LocalServerPort;
import org.springframework.cloud.client.DefaultServiceInstance;
import org.springframework.cloud.client.discovery.simple.SimpleDiscoveryProperties;
import org.springframework.context.annotation.Import;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.test.context.DynamicPropertyRegistry;
import org.springframework.test.context.DynamicPropertySource;

import stubs.lbs.LbsStub;
import stubs.user.UserStub;

/**
 * The region service on a random port with the map web service stand-in (key region-demo-key) and the user service
 * stand-in (user 1 holds REGION_MANAGER, user 2 nothing); every test starts from a sync of the stand-in's tree.
 */
@SpringBootTest(classes = RegionServerStarter.class, webEnvironment = SpringBootTest.WebEnvironment.RANDOM_PORT,
        properties = {"spring.datasource.url=jdbc:mariadb://127.0.0.1:3306/region_test?createDatabaseIfNotExist=true",
                "auth.token.secret=test-secret", "stubs.user.users[0].user-id=1", "stubs.user.users[0].username=admin",
                "stubs.user.users[0].permissions=REGION_MANAGER", "stubs.user.users[1].user-id=2",
                "stubs.user.users[1].username=guest"})
@Import(UserStub.class)
abstract class AbstractRegionTest {

    // Static initialization runs when the class loads, before the @DynamicPropertySource method is
    // used, so STUB.getPort() is ready by then.
    static final LbsStub STUB = start();

    @LocalServerPort
    int port;

    @Autowired
    TestRestTemplate rest;

    @Autowired
    JdbcTemplate jdbc;

    @Autowired
    DistrictSyncCron cron;

    @Autowired
    SimpleDiscoveryProperties discovery;

    @DynamicPropertySource
    static void lbs(DynamicPropertyRegistry registry) {
        // The host is given as a supplier, so it is resolved when the context reads the property.
        registry.add("lbs.host", () -> "http://127.0.0.1:" + STUB.getPort());
    }

    static LbsStub start() {
        try {
            // Port 0 lets the stub take a free port, and region-demo-key is the only key it is
            // given.
            return new LbsStub(0, List.of("region-demo-key"));
        } catch (IOException e) {
            // The IOException is rethrown unchecked because a static field initializer cannot
            // throw a checked exception.
            throw new UncheckedIOException(e);
        }
    }

    @BeforeEach
    void load() {
        // Both service ids resolve to this app's own port, so calls routed through discovery come
        // back to the app under test. The port is only known once the server has started, which is
        // why this is set per test.
        Stream.of("region-commons", "user-internal").forEach(id -> discovery.getInstances()
                .put(id, List.of(new DefaultServiceInstance(id + "-1", id, "localhost", port, false))));
        // Emptying the table first means each test sees only what the sync loads, whatever earlier
        // tests changed.
        jdbc.update("DELETE FROM region");
        cron.sync();
    }

    // Arrays from getForObject are turned into id lists so order-sensitive assertions can use
    // containsExactly.
    static List<Long> ids(RegionDTO[] regions) {
        return ids(List.of(regions));
    }

    static List<Long> ids(Collection<RegionDTO> regions) {
        return regions.stream().map(RegionDTO::getRegionId).collect(Collectors.toList());
    }
}
