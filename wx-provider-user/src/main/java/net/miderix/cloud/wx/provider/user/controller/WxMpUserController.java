/*
 * Copies an official account's followers from the WeChat API into the local user table for each
 * app ID, in the background. A POST claims a per-app AtomicBoolean in lockMap, sets the app's
 * shared UserSyncStatus in statusMap to PENDING_START and hands the work to a thread pool, and the
 * GET endpoint returns that same status object so callers can poll progress. The worker first
 * pages through every openId, then fetches user details in batches of up to 100 and inserts or
 * updates one row per user, advancing the status as it goes. The flag is released in a finally
 * block whether the worker finishes or throws, and a thrown exception is recorded in the status as
 * EXCEPTION with its message.
 */
package net.miderix.cloud.wx.provider.user.controller;

import io.swagger.v3.oas.annotations.Operation;
import io.swagger.v3.oas.annotations.Parameter;
import io.swagger.v3.oas.annotations.security.SecurityRequirement;
import io.swagger.v3.oas.annotations.tags.Tag;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import me.chanjar.weixin.mp.api.WxMpUserService;
import me.chanjar.weixin.mp.bean.result.WxMpUser;
import me.chanjar.weixin.mp.bean.result.WxMpUserList;

import net.miderix.cloud.log.annotation.Log;
import net.miderix.cloud.wx.core.exception.WxAppInvalidException;
import net.miderix.cloud.wx.core.exception.WxMpUserSynchronizingException;
import net.miderix.cloud.wx.provider.user.domain.UserSyncStatus;
import net.miderix.cloud.wx.provider.user.enums.UserSyncProcess;
import net.miderix.cloud.wx.service.entity.WxApp;
import net.miderix.cloud.wx.service.entity.WxUser;
import net.miderix.cloud.wx.service.service.WxAppService;
import net.miderix.cloud.wx.service.service.WxMpManagerService;
import net.miderix.cloud.wx.service.service.WxUserService;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 微信公众号用户管理.
 *
 */
@Tag(name = "微信公众号用户管理")
@RestController("/user/wxMpUser")
@RequestMapping("/user/wxMpUser")
public class WxMpUserController {

    private static final Logger log = LoggerFactory.getLogger(WxMpUserController.class);

    /**
     * Batch size for userInfoList calls: 250 openIds are split into the sublists [0,100),
     * [100,200) and [200,250).
     */
    private static final int SINGLE_LIMIT = 100;

    private static final int AVAILABLE_PROCESSORS = Runtime.getRuntime().availableProcessors();

    /**
     * Core size is the processor count and the maximum is twice that, but with an unbounded
     * LinkedBlockingQueue a ThreadPoolExecutor queues extra tasks instead of adding threads beyond
     * the core size; all threads get the same name.
     */
    private final ThreadPoolExecutor executor = new ThreadPoolExecutor(AVAILABLE_PROCESSORS, AVAILABLE_PROCESSORS * 2, 1, TimeUnit.MINUTES, new LinkedBlockingQueue<>(), r -> {
        Thread thread = new Thread(r);
        thread.setName("async_wx_mp_user");
        return thread;
    });

    /**
     * One flag per app ID, created on the first sync request and kept afterwards; it is true from
     * the moment a sync is accepted until its worker ends, and computeIfAbsent on
     * ConcurrentHashMap gives concurrent requests the same flag instance.
     */
    private final Map<String, AtomicBoolean> lockMap = new ConcurrentHashMap<>(8);

    /**
     * Holds one status object per app ID, reused by every later sync of that app; the worker
     * thread mutates it while GET requests return it.
     */
    private final Map<String, UserSyncStatus> statusMap = new ConcurrentHashMap<>(8);

    private final WxMpManagerService mpManagerService;

    private final WxUserService wxUserService;

    private final WxAppService wxAppService;

    /**
     * Instantiates a new wx mp user controller.
     *
     * @param mpManagerService      the mp manager service
     * @param wxUserService         the wx user service
     * @param wxAppService          the wx app service
     */
    public WxMpUserController(WxMpManagerService mpManagerService, WxUserService wxUserService, WxAppService wxAppService) {
        this.mpManagerService = mpManagerService;
        this.wxUserService = wxUserService;
        this.wxAppService = wxAppService;
    }


    /**
     * 获取同步用户信息进度.
     *
     * @param appId 应用ID
     * @return 同步状态
     */
    @Operation(description = "获取同步用户信息进度", security = @SecurityRequirement(name = "Authorization"))
    @GetMapping("/{appId}/userSync")
    public UserSyncStatus getUserSyncStatus(@Parameter(name = "应用ID", required = true) @PathVariable("appId") String appId) {
        // An app that has never been synced has no entry, so a new FREE status is returned without
        // being stored.
        UserSyncStatus status = statusMap.get(appId);
        if (status == null) {
            status = new UserSyncStatus();
            status.setProcess(UserSyncProcess.FREE);
        }
        return status;
    }

    /**
     * 同步用户信息.
     *
     * @param appId 应用ID
     */
    @Log("同步公众号用户")
    @Operation(description = "同步用户信息", security = @SecurityRequirement(name = "Authorization"))
    @PostMapping("/{appId}/userSync")
    public void userSync(@Parameter(name = "应用ID", required = true) @PathVariable("appId") String appId) {
        // The app is resolved before the lock is taken, so an unknown app ID fails without leaving
        // the flag set; the app name is captured here for the worker.
        WxApp wxApp = wxAppService.selectByIdOptional(appId)
                .orElseThrow(WxAppInvalidException::new);

        AtomicBoolean flag = lockMap.computeIfAbsent(appId, s -> new AtomicBoolean());
        // Only one caller can move the flag from false to true; a second request while a sync is
        // queued or running gets WxMpUserSynchronizingException.
        if (!flag.compareAndSet(false, true)) {
            throw new WxMpUserSynchronizingException();
        }

        UserSyncStatus status = statusMap.computeIfAbsent(appId, s -> new UserSyncStatus());
        // Set before submission, so a poll made before the worker starts already reports a pending
        // sync.
        status.setProcess(UserSyncProcess.PENDING_START);

        // The request returns at once; the sync itself runs on the pool.
        executor.execute(() -> {
            try {
                userSyncThread(appId, wxApp.getAppName(), status);
            }
            catch (Exception e) {
                log.debug(e.getLocalizedMessage(), e);
                status.setProcess(UserSyncProcess.EXCEPTION);
                status.setErrorMessage(e.getLocalizedMessage());
            }
            finally {
                // Releasing in finally lets a new POST start another sync even after this one
                // failed.
                flag.set(false);
            }
        });
    }

    /**
     * 用户信息同步线程.
     *
     * @param appId   应用ID
     * @param appName 应用名称
     * @param status  状态对象
     * @throws Exception 异常信息
     */
    private void userSyncThread(String appId, String appName, UserSyncStatus status) throws Exception {
        WxMpUserService userService = mpManagerService.getService(appId).getUserService();

        status.setProcess(UserSyncProcess.GETTING_OPENID_LIST);

        // With no followers the status goes straight back to FREE and count and complete are left
        // unchanged.
        List<String> openIds = getOpenIds(userService);
        if (!openIds.isEmpty()) {
            userSync(appId, appName, openIds, userService, status);
        } else {
            status.setProcess(UserSyncProcess.FREE);
        }
    }

    /**
     * 获取全部openId.
     *
     * @param userService 微信用户服务
     * @return the open ids
     * @throws Exception the exception
     */
    private List<String> getOpenIds(final WxMpUserService userService) throws Exception {
        // Pages through the follower list: the first call passes a null cursor, and each response
        // supplies the cursor for the next call; if the first page returns ids and cursor "X", the
        // next call is userList("X"), and the loop stops after the page whose cursor is blank.
        boolean hasMore = true;
        String nextOpenid = null;
        List<String> openIds = new ArrayList<>();
        while (hasMore) {
            WxMpUserList wxMpUserList = userService.userList(nextOpenid);
            nextOpenid = wxMpUserList.getNextOpenid();
            hasMore = StringUtils.isNotBlank(nextOpenid);

            List<String> tempOpenIds = wxMpUserList.getOpenids();
            // An empty page ends the loop even if a cursor was returned, so paging cannot repeat
            // forever on empty pages.
            if (tempOpenIds.isEmpty()) {
                break;
            }
            openIds.addAll(tempOpenIds);
        }
        return openIds;
    }

    /**
     * 同步用户信息.
     *
     * @param appId       应用ID
     * @param appName     应用名称
     * @param openIds     用户OpenID结合
     * @param userService 微信用户服务
     * @param status      同步状态对象
     * @throws Exception 异常信息
     */
    private void userSync(String appId, String appName, List<String> openIds, WxMpUserService userService, UserSyncStatus status) throws Exception {
        int size = openIds.size();
        // Count is the total number of openIds, and complete rises by one per stored user, so
        // complete over count gives the progress shown by GET.
        status.setCount(size);
        status.setProcess(UserSyncProcess.GETTING_USER_DETAIL);

        AtomicInteger complete = new AtomicInteger();

        for (int i = 0; i < size; i += SINGLE_LIMIT) {
            int end = Math.min(i + SINGLE_LIMIT, size);
            // subList is a view over openIds, not a copy.
            List<String> queryOpenIds = openIds.subList(i, end);

            List<WxMpUser> wxMpUsers = userService.userInfoList(queryOpenIds);
            for (WxMpUser wxMpUser : wxMpUsers) {
                userSyncHandler(appId, appName, wxMpUser);
                // Complete counts users returned by userInfoList, not openIds requested.
                status.setComplete(complete.addAndGet(1));
            }
        }

        // FREE is reached only when every batch succeeds; any exception propagates to the lambda
        // in userSync, which sets EXCEPTION instead.
        status.setProcess(UserSyncProcess.FREE);
    }

    /**
     * 数据库操作.
     *
     * @param appId   应用ID
     * @param appName 应用名称
     * @param user    新用户对象
     */
    private void userSyncHandler(String appId, String appName, WxMpUser user) {
        // Looks the user up by app ID and openId; a new user is inserted with the app name, while
        // an existing one gets a partial update entity holding only the changed fields and the
        // version read from the stored row.
        WxUser wxUser = wxUserService.findUser(appId, user.getOpenId());
        if (wxUser == null) {
            wxUser = new WxUser();
            wxUser.setOpenId(user.getOpenId());
            wxUser.setAppId(appId);
            wxUser.setUnionId(user.getUnionId());
            wxUser.setAppName(appName);
            wxUser.setUnionId(user.getUnionId());
            wxUser.setAvatarUrl(user.getHeadImgUrl());
            wxUser.setNickName(user.getNickname());
            wxUserService.insert(wxUser);
        }
        else {
            // The update path sets no app name, so only openId, app ID, unionId, avatar, nickname
            // and version are carried.
            WxUser update = new WxUser();
            update.setOpenId(wxUser.getOpenId());
            update.setAppId(appId);
            update.setUnionId(user.getUnionId());
            update.setAvatarUrl(user.getHeadImgUrl());
            update.setNickName(user.getNickname());
            update.setVersion(wxUser.getVersion());
            wxUserService.updateById(update);
        }
    }

}
