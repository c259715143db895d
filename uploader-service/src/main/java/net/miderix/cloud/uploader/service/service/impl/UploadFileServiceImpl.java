/*
 * Stores one uploaded file by taking the target path and name from the save policy chosen for the
 * group, then handing the file to the first save handler that accepts it. Handlers are found once
 * per instance through ServiceLoader. The properties and policy manager arrive by setter injection
 * and must be set before upload is called.
 */
package net.miderix.cloud.uploader.service.service.impl;

import java.util.Collection;
import java.util.Comparator;
import java.util.ServiceLoader;
import java.util.stream.Collectors;
import java.util.stream.StreamSupport;

import net.miderix.cloud.uploader.core.domain.IFileInfo;
import net.miderix.cloud.uploader.service.handler.SaveHandler;
import net.miderix.cloud.uploader.service.policy.SavePolicy;
import net.miderix.cloud.uploader.service.policy.SavePolicyManager;
import net.miderix.cloud.uploader.service.properties.UploadProperties;
import net.miderix.cloud.uploader.service.service.UploadFileService;
import net.miderix.commons.exception.ApplicationException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.core.Ordered;
import org.springframework.stereotype.Service;
import org.springframework.web.multipart.MultipartFile;

/**
 * 上传文件服务
 *
 */
@Service
public class UploadFileServiceImpl implements UploadFileService {

    private static final Logger log = LoggerFactory.getLogger(UploadFileServiceImpl.class);

    /**
     * Built once when the object is constructed and never refreshed. Handlers are sorted by
     * ascending getOrder, so with orders 5 and 1 the order-1 handler is tried first. Equal orders
     * keep ServiceLoader order because the sort is stable.
     */
    private final Collection<SaveHandler> handlers = StreamSupport
            .stream(ServiceLoader.load(SaveHandler.class).spliterator(), false)
            .sorted(Comparator.comparingInt(Ordered::getOrder)).collect(Collectors.toList());

    private UploadProperties uploadProperties;

    private SavePolicyManager savePolicyManager;

    @Override
    public IFileInfo<?> upload(
            MultipartFile fileItem,
            String group) {
        SavePolicy policy = savePolicyManager.choose(group);
        String savePath = policy.generatorPath(fileItem, group);
        String saveName = policy.generatorName(fileItem, group);

        // Only the first accepting handler saves the file. If none accepts, orElseThrow raises
        // NoSuchElementException here, outside the try, so it is not wrapped.
        SaveHandler handler = handlers.stream().filter(instance -> instance.accept(fileItem)).findFirst().orElseThrow();

        try {
            return handler.save(fileItem, savePath, saveName, uploadProperties);
        } catch (ApplicationException e) {
            // An ApplicationException is rethrown unchanged so it is not wrapped twice. Any other
            // exception is logged at debug level and wrapped with its message.
            throw e;
        } catch (Exception e) {
            log.debug(e.getLocalizedMessage(), e);
            throw new ApplicationException(e.getLocalizedMessage(), e);
        }
    }

    /**
     * Setter injection; upload depends on this field and savePolicyManager both being set.
     */
    @Autowired
    public void setUploadProperties(UploadProperties uploadProperties) {
        this.uploadProperties = uploadProperties;
    }

    @Autowired
    public void setSavePolicyManager(SavePolicyManager savePolicyManager) {
        this.savePolicyManager = savePolicyManager;
    }

}
