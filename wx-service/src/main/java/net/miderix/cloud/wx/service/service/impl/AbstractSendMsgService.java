/*
 * Subclasses pass a Sender that sends to one openId. send chooses the targets, calls the Sender
 * once per openId in order and collects one SendMsgResponse per openId, so one failed recipient
 * does not stop the rest.
 */
package net.miderix.cloud.wx.service.service.impl;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import me.chanjar.weixin.common.error.WxErrorException;

import net.miderix.cloud.wx.core.message.AbstractRequest;
import net.miderix.cloud.wx.core.message.SendMsgResponse;
import net.miderix.cloud.wx.core.searchparams.WxUserSearchParams;
import net.miderix.cloud.wx.service.entity.WxUser;
import net.miderix.cloud.wx.service.service.WxUserService;

import org.springframework.beans.factory.annotation.Autowired;

/**
 * Sends a message to each openId of the request, or to every user of the app matching its search params when
 * {@code selectAllUser}, and gives WeChat's answer per openId.
 */
public abstract class AbstractSendMsgService {

    protected interface Sender {
        /**
         * Sends to a single user; WeChat's refusal is reported as WxErrorException.
         */
        void send(String openId) throws WxErrorException;
    }

    @Autowired
    private WxUserService wxUserService;

    protected Map<String, SendMsgResponse> send(String appId, AbstractRequest<?> request, Sender sender) {
        // A null openIds list means no explicit targets, so with selectAllUser off nothing is sent
        // and the map is empty.
        Collection<String> openIds = request.getOpenIds() == null ? List.of() : request.getOpenIds();
        // selectAllUser replaces the explicit list entirely rather than adding to it.
        if (Boolean.TRUE.equals(request.getSelectAllUser())) {
            WxUserSearchParams searchParams = request.getSearchParams() == null ? new WxUserSearchParams() : request.getSearchParams();
            // appId is forced into the params, so the search stays within this app even if the
            // caller set another; this also changes the request's own params object.
            searchParams.setAppId(appId);
            openIds = wxUserService.selectList(searchParams).stream().map(WxUser::getOpenId).collect(Collectors.toList());
        }
        // LinkedHashMap keeps send order. A repeated openId is sent twice but keeps only its last
        // result.
        Map<String, SendMsgResponse> responses = new LinkedHashMap<>();
        for (String openId : openIds) {
            SendMsgResponse response = new SendMsgResponse();
            try {
                sender.send(openId);
                response.setSuccess(true);
                response.setErrCode(0);
            } catch (WxErrorException e) {
                // On failure, WeChat's code and message are recorded. Only WxErrorException is
                // caught, so any other exception aborts the remaining sends.
                response.setErrCode(e.getError().getErrorCode());
                response.setErrMsg(e.getError().getErrorMsg());
            }
            responses.put(openId, response);
        }
        return responses;
    }
}
