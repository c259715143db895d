/*
 * Defines a small application on table fw_item that exercises the framework: an entity and DTO
 * converted by DefaultConvert, search params with a LIKE on name, a batch mapper found by the
 * marker-interface scan, a service whose hooks assign snowflake ids, fail some inserts and refuse
 * deletes without force, and two controllers, one built on BaseController and one on BaseApi.
 */
package net.miderix.cloud.server.sample;

import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;

import lombok.Data;
import lombok.EqualsAndHashCode;

import net.miderix.cloud.commons.api.Api;
import net.miderix.cloud.commons.domain.MultiString;
import net.miderix.cloud.commons.entity.BaseOrderlyEntity;
import net.miderix.cloud.core.dto.DefaultConvert;
import net.miderix.cloud.searchparams.Column;
import net.miderix.cloud.searchparams.OrderlySearchParams;
import net.miderix.cloud.searchparams.SearchModel;
import net.miderix.cloud.searchparams.SearchModelType;
import net.miderix.cloud.server.api.rest.controller.BaseApi;
import net.miderix.cloud.server.mappers.BasicMapper;
import net.miderix.cloud.server.mappers.BatchMapper;
import net.miderix.cloud.server.rest.controller.BaseController;
import net.miderix.cloud.server.service.BaseBatchSaveService;
import net.miderix.cloud.server.service.BaseService;
import net.miderix.cloud.server.service.impl.BaseBatchServiceImpl;
import net.miderix.commons.exception.ApplicationException;

import org.mybatis.spring.annotation.MapperScan;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.stereotype.Service;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * A sample service on table {@code fw_item} built on the framework bases.
 */
@SpringBootApplication
@MapperScan(basePackageClasses = Sample.class, markerInterface = BasicMapper.class)
public class Sample {

    /**
     * itemId is the table key, which BaseController.copyProperties overwrites with the path id on
     * update.
     */
    @Data
    @EqualsAndHashCode(callSuper = true)
    @TableName("fw_item")
    public static class Item extends BaseOrderlyEntity<Item> implements DefaultConvert<ItemDTO> {
        @TableId
        private Long itemId;
        private String code;
        private String name;
        private MultiString tags;
    }

    /**
     * Same properties as the entity plus orderNum; BeanUtils.copyProperties matches them by name.
     */
    @Data
    public static class ItemDTO {
        private Long itemId;
        private String code;
        private String name;
        private Integer orderNum;
        private MultiString tags;
    }

    @Data
    @EqualsAndHashCode(callSuper = true)
    public static class ItemSearchParams extends OrderlySearchParams {
        /**
         * Maps to the name column with a LIKE condition, so "e" matches both "first" and "second".
         */
        @Column(name = "name")
        @SearchModel(SearchModelType.LIKE)
        private String nameLike;
    }

    public interface ItemMapper extends BatchMapper<Item> {
    }

    /**
     * Controllers are typed on this interface, which joins the base reads and writes with the
     * batch write.
     */
    public interface ItemService extends BaseService<Item, Long, ItemSearchParams>, BaseBatchSaveService<Item, ItemSearchParams> {
        @Override
        default Class<Item> getEntityClass() {
            return Item.class;
        }
    }

    @Service
    public static class ItemServiceImpl extends BaseBatchServiceImpl<ItemMapper, Item, Long, ItemSearchParams> implements ItemService {
        @Override
        protected void insertBefore(Item entity) {
            // Gives each new row a snowflake id before the insert; replaceBatchInsert calls the
            // mapper directly, so batch rows keep their own ids.
            entity.setItemId(sequence.nextId());
        }

        @Override
        protected void insertAfter(Item entity) {
            // Throws after the row is written but inside the insert's transaction, so the row is
            // rolled back.
            if ("fail".equals(entity.getName())) {
                throw new ApplicationException("fail");
            }
        }

        @Override
        protected void deleteBefore(Item entity, boolean force) {
            // Refuses every delete unless force is true; BaseServiceImpl turns a null force into
            // false.
            if (!force) {
                throw new ApplicationException("in use");
            }
        }
    }

    @RestController
    @RequestMapping("/item")
    public static class ItemController extends BaseController<ItemDTO, Item, ItemService, ItemSearchParams, Long> {
        /**
         * The override carries no mapping annotations, yet the PUT mapping still comes from
         * CrudRestApi, as the DELETE one does below.
         */
        @Override
        public ItemDTO update(Long id, ItemDTO dto) {
            return super.update(id, dto);
        }

        @Override
        public void delete(Long id, Boolean force) {
            super.delete(id, force);
        }
    }

    public interface ItemApi extends Api<ItemDTO, Long, ItemSearchParams> {
    }

    @RestController
    @RequestMapping("/inside/item")
    public static class ItemInsideController extends BaseApi<ItemDTO, Long, ItemSearchParams, Item, ItemService> implements ItemApi {
        /**
         * BaseApi takes the service through its constructor, unlike BaseFindController, which uses
         * a setter.
         */
        public ItemInsideController(ItemService service) {
            super(service);
        }
    }
}
