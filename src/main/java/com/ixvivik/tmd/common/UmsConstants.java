package com.ixvivik.tmd.common;

/**
 * 统计SDK的配置常量
 */
public class UmsConstants {

	/** 是否设置SSL客户端证书的系统属性 */
	public static boolean SDK_SSL = false;

	/** SSL客户端证书的keyStore提供者 */
	public static String SDK_POS_NAME = "";

	/** SSL客户端证书的别名 */
	public static String SDK_CSR_ALIAS = "";

	/** 包内证书文件名（/com/ixvivik/tmd/下），"none"表示不使用 */
	public static String SDK_HTTPS_CERT = "none";

	/** 服务器证书须含的DN，"none"表示不校验 */
	public static String SDK_HTTPS_DN = "none";

	/** 统计服务器地址（不带末尾斜线），由系统属性ums.url.base设置 */
	public static String URL_BASE = System.getProperty("ums.url.base", "");
}
