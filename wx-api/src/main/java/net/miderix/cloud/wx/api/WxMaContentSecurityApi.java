package net.miderix.cloud.wx.api;

/**
 * 小程序内容安全接口
 */
public interface WxMaContentSecurityApi
{
    /**
     * 检查一段图片是否含有违法违规内容。
     *
     * @param appId
     *            appId
     * @param fileUrl
     *            文件地址
     */
    void checkImage(String appId, String fileUrl);

    /**
     * 检查一段文本是否含有违法违规内容。
     *
     * @param appId
     *            appId
     * @param msg
     *            待检测文本
     */
    void checkMessage(String appId, String msg);

}
