/*
 * Checks WeChat app records before they are written and announces every change afterwards. The
 * overridden hooks split the work: insertBefore and updateBefore reject bad or unknown records,
 * and insertAfter, updateAfter and deleteAfter all pass through send. send builds one
 * WxAppChangeMessage per write and hands it to the send handler, waiting for the commit when a
 * transaction is active.
 */
package net.miderix.cloud.wx.service.service.impl;

import net.miderix.cloud.server.service.impl.BaseServiceImpl;
import net.miderix.cloud.wx.core.enums.WxAppType;
import net.miderix.cloud.wx.core.exception.AgentIdInvalidException;
import net.miderix.cloud.wx.core.exception.AppIdInvalidException;
import net.miderix.cloud.wx.core.exception.AppIdRepeatException;
import net.miderix.cloud.wx.core.exception.CorpIdInvalidException;
import net.miderix.cloud.wx.core.exception.SecretInvalidException;
import net.miderix.cloud.wx.core.exception.WxAppInvalidException;
import net.miderix.cloud.wx.core.exception.WxAppTypeInvalidException;
import net.miderix.cloud.wx.core.searchparams.WxAppSearchParams;
import net.miderix.cloud.wx.service.entity.WxApp;
import net.miderix.cloud.wx.service.mapper.WxAppMapper;
import net.miderix.cloud.wx.service.service.WxAppService;
import net.miderix.cloud.wx.stream.WxAppChangeMessage;
import net.miderix.cloud.wx.stream.provider.handlers.WxAppChangeSendHandler;

import org.apache.commons.lang3.StringUtils;
import org.springframework.stereotype.Service;
import org.springframework.transaction.support.TransactionSynchronization;
import org.springframework.transaction.support.TransactionSynchronizationManager;

/**
 * 微信应用服务实现: 检查必填配置, 写入提交后发送应用变更消息.
 */
@Service
public class WxAppServiceImpl extends BaseServiceImpl<WxAppMapper, WxApp, String, WxAppSearchParams>
        implements WxAppService {

    private final WxAppChangeSendHandler sendHandler;

    public WxAppServiceImpl(WxAppChangeSendHandler sendHandler) {
        this.sendHandler = sendHandler;
    }

    @Override
    protected void insertBefore(WxApp app) {
        if (StringUtils.isBlank(app.getAppId())) {
            throw new AppIdInvalidException();
        }
        // Duplicates are caught by reading the row first. The blank check runs before this, so
        // selectById is never called with a blank id.
        if (selectById(app.getAppId()) != null) {
            throw new AppIdRepeatException();
        }
        if (app.getWxAppType() == null) {
            throw new WxAppTypeInvalidException();
        }
        if (StringUtils.isBlank(app.getSecret())) {
            throw new SecretInvalidException();
        }
        // Only CP apps need corpId and agentId, which WxCpManagerServiceImpl puts into its client
        // config; MP and mini-program apps pass without them.
        if (app.getWxAppType() == WxAppType.CP) {
            if (StringUtils.isBlank(app.getCorpId())) {
                throw new CorpIdInvalidException();
            }
            if (app.getAgentId() == null) {
                throw new AgentIdInvalidException();
            }
        }
        // A missing enable flag becomes true, so new apps start enabled; an explicit false is
        // kept.
        if (app.getEnable() == null) {
            app.setEnable(true);
        }
    }

    @Override
    protected void insertAfter(WxApp app) {
        send(app, false);
    }

    @Override
    protected void updateBefore(WxApp app) {
        // The null test runs first so selectById never sees a null id. An id that is not in the
        // table fails the same way.
        if (app.getAppId() == null || selectById(app.getAppId()) == null) {
            throw new WxAppInvalidException();
        }
    }

    @Override
    protected void updateAfter(WxApp app) {
        // An update may carry only some fields, such as the test's name-only update. The message
        // is therefore built from the row read back by id, and it still holds the unchanged
        // secret.
        send(selectById(app.getAppId()), false);
    }

    @Override
    protected void deleteAfter(WxApp app) {
        // The argument is sent as given, with the delete flag set, because the row can no longer
        // be read back.
        send(app, true);
    }

    /**
     * Sends after the commit of the current transaction (at once without one), so receivers read the new row.
     */
    private void send(WxApp app, boolean deleteFlag) {
        WxAppChangeMessage message = new WxAppChangeMessage();
        message.setAppId(app.getAppId());
        message.setDeleteFlag(deleteFlag);
        message.setApp(app.convert());
        if (!TransactionSynchronizationManager.isSynchronizationActive()) {
            sendHandler.send(message);
            return;
        }
        // The message is fully built before registering. Spring calls afterCommit only on a
        // successful commit, so a rolled-back write sends nothing.
        TransactionSynchronizationManager.registerSynchronization(new TransactionSynchronization() {
            @Override
            public void afterCommit() {
                sendHandler.send(message);
            }
        });
    }
}
