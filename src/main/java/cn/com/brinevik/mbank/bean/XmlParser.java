package cn.com.brinevik.mbank.bean;

import cn.com.landania.mbank.cc.AppLog;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.HashMap;
import java.util.Comparator;
import java.util.Collections;

import org.dom4j.Document;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;
import org.dom4j.Node;

/**
 * Reads the NET server's XML replies (mobile.shtml?action=actNNN).
 *
 * One form serves every reply and every parse method:
 * <pre>
 * &lt;?xml version="1.0" encoding="UTF-8"?&gt;
 * &lt;root&gt;
 *   &lt;status&gt;1&lt;/status&gt;        "1" = done / yes; any other value is a failure or the action's own state code
 *   &lt;message&gt;..&lt;/message&gt;    the server's message (error text on failure)
 *   &lt;pageNo/&gt;&lt;pageSize/&gt;&lt;total/&gt;&lt;pages/&gt;   only in paged lists
 *   &lt;updateTime/&gt; ...       other single values of the reply sit beside status (header fields)
 *   &lt;result&gt;                one record, repeated; each field is a child element named after the field
 *     &lt;code&gt;..&lt;/code&gt;&lt;name&gt;..&lt;/name&gt; ...
 *     &lt;result&gt;..&lt;/result&gt;  child records (province / city / district) nest in their parent record
 *   &lt;/result&gt;
 * &lt;/root&gt;
 * </pre>
 * Elements are walked directly (no XPath: jaxen is not on the class path). The SAX handlers of
 * cn.com.brinevik.mbank.net read the same form.
 */
public final class XmlParser {
	private static String logTag = "XmlParser";

	/**
	 * Root element of the reply, or null when the text is empty or not XML.
	 */
	private static Element getRoot(String xml) {
		if (xml == null || xml.trim().length() == 0) {
			return null;
		}
		try {
			Document document = DocumentHelper.parseText(xml.trim());
			return document.getRootElement();
		} catch (Exception e) {
			AppLog.error(logTag, "报文解析失败:" + xml);
			return null;
		}
	}

	/**
	 * A header field of the reply (a child of root), trimmed; null when absent or not XML.
	 */
	public static String getRootText(String xml, String name) {
		Element root = getRoot(xml);
		if (root == null || root.element(name) == null) {
			return null;
		}
		return root.elementTextTrim(name);
	}

	/**
	 * The top-level result records, in order; an empty list when there are none or the text is not
	 * XML.
	 */
	public static List<Node> selectResultNodes(String xml) {
		List<Node> nodes = new ArrayList<Node>();
		Element root = getRoot(xml);
		if (root != null) {
			for (Object element : root.elements("result")) {
				nodes.add((Node) element);
			}
		}
		return nodes;
	}

	/**
	 * The trimmed text of a record's field; "" when the record has no such field.
	 */
	public static String getNodeText(Node node, String name) {
		if (node instanceof Element && ((Element) node).element(name) != null) {
			return ((Element) node).elementTextTrim(name);
		}
		return "";
	}

	/**
	 * The content field of the first record (announcement or help text); null when there is none.
	 */
	public static String parseContent(String xml) {
		List<Node> nodes = selectResultNodes(xml);
		if (nodes.isEmpty() || ((Element) nodes.get(0)).element("content") == null) {
			return null;
		}
		return ((Element) nodes.get(0)).elementText("content");
	}

	/**
	 * True only when the reply's status is "1".
	 */
	public static boolean parseSuccessFlag(String xml) {
		return "1".equals(parseStatus(xml));
	}

	/**
	 * The reply's status; null when the reply has none or is not XML.
	 */
	public static String parseStatus(String xml) {
		return getRootText(xml, "status");
	}

	// ===================================================================================
	// Financial assistant, rates, funds, notices, fee schedule and credit-card promotions
	// (cc/activity finance, financialassistant, notice, charge, creditcard). Every method
	// below reads the common reply form described at the top of this class and returns null
	// when the reply is empty, not XML or its status is not "1".
	// ===================================================================================

	/**
	 * Root of a reply whose status is "1"; null otherwise.
	 */
	private static Element getSuccessRoot(String xml) {
		Element root = getRoot(xml);
		if (root == null || !"1".equals(root.elementTextTrim("status"))) {
			return null;
		}
		return root;
	}

	/**
	 * The records of a successful reply; null when the reply failed.
	 */
	private static List<Element> successRecords(String xml) {
		Element root = getSuccessRoot(xml);
		if (root == null) {
			return null;
		}
		List<Element> records = new ArrayList<Element>();
		for (Object element : root.elements("result")) {
			records.add((Element) element);
		}
		return records;
	}

	/**
	 * An integer header field; 0 when absent or not a number.
	 */
	private static int getRootInt(Element root, String name) {
		try {
			return Integer.parseInt(root.elementTextTrim(name));
		} catch (Exception e) {
			return 0;
		}
	}

	/**
	 * New rates (NewLilv act0484): each record's code (e.g. gedai099, zhengz103) to its rate.
	 * An empty map when the reply failed.
	 */
	public static Map<String, String> parseRateMap(String xml) {
		Map<String, String> rates = new HashMap<String, String>();
		List<Element> records = successRecords(xml);
		if (records != null) {
			for (Element record : records) {
				rates.put(getNodeText(record, "code"), getNodeText(record, "rate"));
			}
		}
		return rates;
	}

	/**
	 * Deposit-rate currencies (act0481): code, name and description (the spinner label).
	 */
	public static List<ItemInfo> parseCurrencyList(String xml) {
		List<Element> records = successRecords(xml);
		if (records == null) {
			return null;
		}
		List<ItemInfo> currencies = new ArrayList<ItemInfo>();
		for (Element record : records) {
			ItemInfo item = new ItemInfo();
			item.code = getNodeText(record, "code");
			item.name = getNodeText(record, "name");
			item.description = getNodeText(record, "description");
			currencies.add(item);
		}
		return currencies;
	}

	/**
	 * Deposit rates of one currency (act0482): the term names and the rates, in the same order.
	 */
	public static FinanceBean parseRateRows(String xml) {
		List<Element> records = successRecords(xml);
		if (records == null) {
			return null;
		}
		List names = new ArrayList();
		List rates = new ArrayList();
		for (Element record : records) {
			names.add(getNodeText(record, "name"));
			rates.add(getNodeText(record, "rate"));
		}
		FinanceBean bean = new FinanceBean();
		bean.setRateNames(names);
		bean.setRates(rates);
		bean.setCount(records.size());
		return bean;
	}

	/**
	 * Loan rates (act049): rows as maps item1 (term) / item2 (rate) in data, the effective date
	 * (header effectiveDate) as the title.
	 */
	public static FinanceBean parseRateList(String xml) {
		Element root = getSuccessRoot(xml);
		if (root == null) {
			return null;
		}
		List rows = new ArrayList();
		for (Object element : root.elements("result")) {
			Map row = new HashMap();
			row.put("item1", getNodeText((Element) element, "name"));
			row.put("item2", getNodeText((Element) element, "rate"));
			rows.add(row);
		}
		FinanceBean bean = new FinanceBean();
		bean.setTitle(root.elementTextTrim("effectiveDate"));
		bean.setData(rows);
		bean.setCount(rows.size());
		return bean;
	}

	/**
	 * One page of fund net values (act051): four parallel lists and the total record count; null
	 * when the reply failed or holds no fund.
	 */
	public static FinanceBean parseFundList(String xml) {
		Element root = getSuccessRoot(xml);
		if (root == null || root.elements("result").isEmpty()) {
			return null;
		}
		ArrayList codes = new ArrayList();
		ArrayList names = new ArrayList();
		ArrayList dates = new ArrayList();
		ArrayList values = new ArrayList();
		for (Object element : root.elements("result")) {
			codes.add(getNodeText((Element) element, "fundCode"));
			names.add(getNodeText((Element) element, "fundName"));
			dates.add(getNodeText((Element) element, "netDate"));
			values.add(getNodeText((Element) element, "netValue"));
		}
		FinanceBean bean = new FinanceBean();
		bean.setFundCodes(codes);
		bean.setFundNames(names);
		bean.setFundDates(dates);
		bean.setFundVals(values);
		bean.setTotal(getRootInt(root, "total"));
		bean.setCount(getRootInt(root, "total"));
		return bean;
	}

	/**
	 * The first page of a fund query; same reply as the following pages.
	 */
	public static FinanceBean parseMessagePage(String xml) {
		return parseFundList(xml);
	}

	/**
	 * Fills the paging header fields of a list reply.
	 */
	private static PagingResult pagingOf(Element root, ArrayList items) {
		PagingResult result = new PagingResult();
		result.setPageNo(getRootInt(root, "pageNo"));
		result.setTotal(getRootInt(root, "total"));
		result.setPages(getRootInt(root, "pages"));
		result.setItems(items);
		return result;
	}

	/**
	 * Bank notices, awards and new products, list or detail (act0092, act0072, act0042 and their
	 * Detail actions): NoticeResult items. The body (content) is read only when needParse is set;
	 * promotions also carry their start and end dates.
	 */
	public static PagingResult parseMessageList(String xml, boolean needParse, boolean isPromotion) {
		Element root = getSuccessRoot(xml);
		if (root == null) {
			return null;
		}
		ArrayList items = new ArrayList();
		for (Object element : root.elements("result")) {
			Element record = (Element) element;
			NoticeResult notice = new NoticeResult();
			notice.setMessageId(getNodeText(record, "infoId"));
			notice.setTitle(getNodeText(record, "title"));
			notice.setDate(getNodeText(record, "date"));
			if (needParse) {
				notice.setDetail(getNodeText(record, "content"));
			}
			if (isPromotion) {
				notice.setStartDate(getNodeText(record, "startDate"));
				notice.setEndDate(getNodeText(record, "endDate"));
			}
			items.add(notice);
		}
		return pagingOf(root, items);
	}

	/**
	 * Credit-card promotions (the list behind the "url" key): ActivityResult items, newest date
	 * first when sortFlag is set.
	 */
	public static PagingResult parseMessageList(String xml, boolean sortFlag) {
		Element root = getSuccessRoot(xml);
		if (root == null) {
			return null;
		}
		ArrayList items = new ArrayList();
		for (Object element : root.elements("result")) {
			Element record = (Element) element;
			ActivityResult activity = new ActivityResult();
			activity.setMessageId(getNodeText(record, "infoId"));
			activity.setTitle(getNodeText(record, "title"));
			activity.setDate(getNodeText(record, "date"));
			activity.setDetail(getNodeText(record, "content"));
			activity.setImgUrl(getNodeText(record, "imgUrl"));
			items.add(activity);
		}
		if (sortFlag) {
			Collections.sort(items, new Comparator() {
				public int compare(Object a, Object b) {
					return ((ActivityResult) b).getDate().compareTo(((ActivityResult) a).getDate());
				}
			});
		}
		return pagingOf(root, items);
	}

	/**
	 * A fee-schedule level: records id / name (content only in the third level).
	 */
	private static ChargeMessage parseCharge(String xml) {
		List<Element> records = successRecords(xml);
		if (records == null) {
			return null;
		}
		ChargeMessage message = new ChargeMessage();
		message.setStatus("1");
		for (Element record : records) {
			ChargeType type = new ChargeType();
			type.setId(getNodeText(record, "id"));
			type.setName(getNodeText(record, "name"));
			type.setContent(getNodeText(record, "content"));
			message.getTypes().add(type);
		}
		return message;
	}

	/**
	 * Fee schedule, first level (act1011).
	 */
	public static ChargeMessage parsePricL1(String xml) {
		return parseCharge(xml);
	}

	/**
	 * Fee schedule, second level under a pricL1Id (act1013).
	 */
	public static ChargeMessage parsePricL2(String xml) {
		return parseCharge(xml);
	}

	/**
	 * Fee schedule, the items and texts under a pricL2Id (act1014).
	 */
	public static ChargeMessage parsePricMesg(String xml) {
		return parseCharge(xml);
	}

	/**
	 * The start-up notice (act201): id (infoId), name (title) and content of its first record;
	 * null when the reply failed or holds no notice.
	 */
	public static ChargeType parseMessageContent(String xml) {
		List<Element> records = successRecords(xml);
		if (records == null || records.isEmpty()) {
			return null;
		}
		ChargeType notice = new ChargeType();
		notice.setId(getNodeText(records.get(0), "infoId"));
		notice.setName(getNodeText(records.get(0), "title"));
		notice.setContent(getNodeText(records.get(0), "content"));
		return notice;
	}

	// ---------------------------------------------------------------------------------------
	// Branch, ATM, queue and reservation replies (cc/activity/node)
	// ---------------------------------------------------------------------------------------

	/**
	 * One page of branches or ATMs (act015, act016, act1001, act1002): header pageNo, total and
	 * pages, one record per node. Null when the reply is not XML, its status is not "1" or it
	 * holds no record, so callers report "no data".
	 */
	public static PagingResult parseLocations(String xml, android.content.Context context) {
		if (!parseSuccessFlag(xml)) {
			return null;
		}
		List<Node> nodes = selectResultNodes(xml);
		if (nodes.isEmpty()) {
			return null;
		}
		PagingResult result = new PagingResult();
		result.setPageNo(toInt(getRootText(xml, "pageNo")));
		result.setTotal(toInt(getRootText(xml, "total")));
		result.setPages(toInt(getRootText(xml, "pages")));
		ArrayList items = new ArrayList();
		for (Node node : nodes) {
			BankNode bankNode = new BankNode();
			bankNode.setBankId(getNodeText(node, "bankId"));
			bankNode.setBankName(getNodeText(node, "bankName"));
			bankNode.setBankType(getNodeText(node, "bankType"));
			bankNode.setAtmType(getNodeText(node, "atmType"));
			bankNode.setAddress(getNodeText(node, "address"));
			bankNode.setTrafficRoute(getNodeText(node, "trafficRoute"));
			bankNode.setTime(getNodeText(node, "time"));
			bankNode.setPosX(getNodeText(node, "posX"));
			bankNode.setPosY(getNodeText(node, "posY"));
			bankNode.setDistance(getNodeText(node, "distance"));
			bankNode.setBankTel(getNodeText(node, "bankTel"));
			bankNode.setBranchId(getNodeText(node, "branchId"));
			items.add(bankNode);
		}
		result.setItems(items);
		return result;
	}

	/**
	 * The names of a UnionPay ATM area list (act1004-1007): type 1 countries, 2 states, 3
	 * cities, 4 card-issuing banks. Null when the reply fails or is not XML.
	 */
	public static ArrayList parseListByType(String xml, int type) {
		if (!parseSuccessFlag(xml)) {
			return null;
		}
		String field;
		switch (type) {
		case 1:
			field = "countryCn";
			break;
		case 2:
			field = "stateCn";
			break;
		case 3:
			field = "cityCn";
			break;
		case 4:
			field = "bankOwnerCn";
			break;
		default:
			return null;
		}
		ArrayList names = new ArrayList();
		for (Node node : selectResultNodes(xml)) {
			String name = getNodeText(node, field);
			if (name.length() > 0) {
				names.add(name);
			}
		}
		return names;
	}

	/**
	 * The message of a reply; null when there is none or the text is not XML.
	 */
	public static String parseResultMessage(String xml) {
		String message = getRootText(xml, "message");
		if (message == null || message.length() == 0) {
			return null;
		}
		return message;
	}

	/**
	 * status and message of a reply as a map; null when the text is not XML.
	 */
	public static Map parseStatusAndMessage(String xml) {
		if (getRoot(xml) == null) {
			return null;
		}
		Map map = new HashMap();
		map.put("status", nullToEmpty(getRootText(xml, "status")));
		map.put("message", nullToEmpty(getRootText(xml, "message")));
		return map;
	}

	/**
	 * Reservation check (canOrgReserve) and booking replies: {status, message, orgState,
	 * bookNum}, "" for each absent value.
	 */
	public static String[] parseReserveResult(String xml) {
		return new String[] { nullToEmpty(getRootText(xml, "status")),
				nullToEmpty(getRootText(xml, "message")),
				nullToEmpty(getRootText(xml, "orgState")),
				nullToEmpty(getRootText(xml, "bookNum")) };
	}

	/**
	 * Large-cash reservation undo reply: {code, message}, "" for each absent value.
	 */
	public static String[] parseBigCashUndoResult(String xml) {
		return new String[] { nullToEmpty(getRootText(xml, "code")),
				nullToEmpty(getRootText(xml, "message")) };
	}

	/**
	 * Queue ticket refresh (distill-refresh, act055): one OrderItem per ticket, in request
	 * order. Null when the reply fails or is not XML.
	 */
	public static List<OrderItem> parseItems(String xml) {
		if (!parseSuccessFlag(xml)) {
			return null;
		}
		List<OrderItem> items = new ArrayList<OrderItem>();
		for (Node node : selectResultNodes(xml)) {
			OrderItem item = new OrderItem();
			item.setId(getNodeText(node, "id"));
			item.setOrgNum(getNodeText(node, "orgNum"));
			item.setStatus(getNodeText(node, "status"));
			item.setWaitNum(toInt(getNodeText(node, "waitNum")));
			item.setPrintTime(getNodeText(node, "printTime"));
			item.setIserId(getNodeText(node, "iserId"));
			item.setTellerNum(getNodeText(node, "tellerNum"));
			items.add(item);
		}
		return items;
	}

	/**
	 * Queue number request reply: status and message, and the ticket of the first record.
	 * Null when the text is not XML.
	 */
	public static NodeDetailResult parseQueueStatus(String xml) {
		if (getRoot(xml) == null) {
			return null;
		}
		NodeDetailResult result = new NodeDetailResult();
		result.status = nullToEmpty(getRootText(xml, "status"));
		result.message = nullToEmpty(getRootText(xml, "message"));
		List<Node> nodes = selectResultNodes(xml);
		if (!nodes.isEmpty()) {
			Node node = nodes.get(0);
			result.id = getNodeText(node, "id");
			result.orgId = getNodeText(node, "orgId");
			result.orgNum = getNodeText(node, "orgNum");
			result.sign = getNodeText(node, "sign");
			result.serviceStatus = getNodeText(node, "serviceStatus");
			result.waitNum = toInt(getNodeText(node, "waitNum"));
			result.printTime = getNodeText(node, "printTime");
			result.queueNum = getNodeText(node, "queueNum");
			result.iserId = getNodeText(node, "iserId");
		}
		return result;
	}

	/**
	 * A branch's businesses (SERVER_QUQUE_URL, act053): header orgState and orgId, one record per
	 * business; vip "1" puts it among the VIP businesses. Null when the reply fails or is not
	 * XML.
	 */
	public static cn.com.brinevik.mbank.service.queue.QueueBusinessData parseOrgInfo(String xml) {
		if (!parseSuccessFlag(xml)) {
			return null;
		}
		cn.com.brinevik.mbank.service.queue.QueueBusinessData data = new cn.com.brinevik.mbank.service.queue.QueueBusinessData();
		data.setOrgState(getRootText(xml, "orgState"));
		data.setOrgId(getRootText(xml, "orgId"));
		for (Node node : selectResultNodes(xml)) {
			NodeQueue business = new NodeQueue();
			business.setServiceId(getNodeText(node, "serviceId"));
			business.setServiceName(getNodeText(node, "serviceName"));
			business.setWaitNum(toInt(getNodeText(node, "waitNum")));
			business.setSign(getNodeText(node, "sign"));
			if ("1".equals(getNodeText(node, "vip"))) {
				data.vipServices.add(business);
			} else {
				data.normalServices.add(business);
			}
		}
		return data;
	}

	private static int toInt(String text) {
		try {
			return Integer.parseInt(text.trim());
		} catch (Exception e) {
			return 0;
		}
	}

	private static String nullToEmpty(String text) {
		return text == null ? "" : text;
	}

	// ===================================================================================
	// Preferential merchants, life benefits and the train-ticket disclaimer (cc/activity
	// eshop, eshop/pinying, mobile, trainticket). Same reply form as above.
	// ===================================================================================

	/**
	 * Merchant cities (act904): code = cityId, name = cityName, value = the name's pinyin. Null when
	 * the reply is not XML or its status is not "1".
	 */
	public static List<KeyValueBean> parseMerchCities(String xml) {
		if (!parseSuccessFlag(xml)) {
			return null;
		}
		List<KeyValueBean> cities = new ArrayList<KeyValueBean>();
		for (Element record : successRecords(xml)) {
			KeyValueBean bean = new KeyValueBean();
			bean.setCode(record.elementTextTrim("cityId"));
			bean.setName(record.elementTextTrim("cityName"));
			bean.setValue(record.elementTextTrim("cityPinyin"));
			cities.add(bean);
		}
		return cities;
	}

	/**
	 * A page of merchants (act9011 by city and type, act903 by name, act901 nearby, act9012
	 * favourites), one AppConfig per merchant: merchId, merchName, merchTime, cardType,
	 * merchDiscount, merchImage, posX (longitude), posY (latitude), merchAddress, distance. Sets the
	 * AppConfig statics: status ("0" = no matching merchant), pageCount = number of pages,
	 * cityId / cityName = id and name of the city the reply locates (nearby search). Null when the
	 * reply is not XML.
	 */
	public static List<AppConfig> parseShopList(String xml) {
		Element root = getRoot(xml);
		if (root == null) {
			return null;
		}
		AppConfig.setStatus(root.elementTextTrim("status"));
		int pages = 1;
		try {
			pages = Integer.parseInt(root.elementTextTrim("pages"));
		} catch (Exception e) {
			pages = 1;
		}
		AppConfig.setPageCount(pages);
		AppConfig.setCityId(root.elementTextTrim("cityId"));
		AppConfig.setCityName(root.elementTextTrim("cityName"));
		List<AppConfig> merchants = new ArrayList<AppConfig>();
		for (Object element : root.elements("result")) {
			Element record = (Element) element;
			AppConfig merchant = new AppConfig();
			merchant.setMerchId(record.elementTextTrim("merchId"));
			merchant.setMerchName(record.elementTextTrim("merchName"));
			merchant.setMerchTime(record.elementTextTrim("merchTime"));
			merchant.setCardType(record.elementTextTrim("cardType"));
			merchant.setMerchDiscount(record.elementTextTrim("merchDiscount"));
			merchant.setMerchImage(record.elementTextTrim("merchImage"));
			merchant.setPosX(record.elementTextTrim("posX"));
			merchant.setPosY(record.elementTextTrim("posY"));
			merchant.setMerchAddress(record.elementTextTrim("merchAddress"));
			merchant.setDistance(record.elementTextTrim("distance"));
			merchants.add(merchant);
		}
		return merchants;
	}

	/**
	 * One merchant's detail (act902); null when the reply failed or holds no record.
	 */
	public static cn.com.brinevik.mbank.net.bean.MerchantDetail parseShopDetail(String xml) {
		if (!parseSuccessFlag(xml)) {
			return null;
		}
		List<Element> records = successRecords(xml);
		if (records.isEmpty()) {
			return null;
		}
		Element record = records.get(0);
		cn.com.brinevik.mbank.net.bean.MerchantDetail detail = new cn.com.brinevik.mbank.net.bean.MerchantDetail();
		detail.setImageUrl(nullToEmpty(record.elementTextTrim("merchImage")));
		detail.setAddress(nullToEmpty(record.elementTextTrim("merchAddress")));
		detail.setPhone(nullToEmpty(record.elementTextTrim("merchPhone")));
		detail.setRemark(nullToEmpty(record.elementTextTrim("merchRemark")));
		detail.setFee(nullToEmpty(record.elementTextTrim("merchFee")));
		detail.setUrl(nullToEmpty(record.elementTextTrim("merchUrl")));
		detail.setLongitude(nullToEmpty(record.elementTextTrim("posX")));
		detail.setLatitude(nullToEmpty(record.elementTextTrim("posY")));
		return detail;
	}

	/**
	 * Merchant types (act906): each record a category (code, name) whose nested records are its
	 * sub-types (EshopSubType). Null when the reply failed.
	 */
	public static List<CategoryBean> parseTypeTree(String xml) {
		if (!parseSuccessFlag(xml)) {
			return null;
		}
		List<CategoryBean> categories = new ArrayList<CategoryBean>();
		for (Element record : successRecords(xml)) {
			CategoryBean category = new CategoryBean();
			category.setCode(record.elementTextTrim("code"));
			category.setName(record.elementTextTrim("name"));
			List<EshopSubType> subTypes = new ArrayList<EshopSubType>();
			for (Object child : record.elements("result")) {
				EshopSubType subType = new EshopSubType();
				subType.setTypeMinId(((Element) child).elementTextTrim("code"));
				subType.setTypeMinName(((Element) child).elementTextTrim("name"));
				subTypes.add(subType);
			}
			category.setItems(subTypes);
			categories.add(category);
		}
		return categories;
	}

	/**
	 * Life-benefit cities (act1201) as CityEntry; an empty list when the reply failed.
	 */
	public static List<cn.com.landania.mbank.cc.activity.mobile.CityEntry> parseCityList(String xml) {
		List<cn.com.landania.mbank.cc.activity.mobile.CityEntry> cities = new ArrayList<cn.com.landania.mbank.cc.activity.mobile.CityEntry>();
		if (!parseSuccessFlag(xml)) {
			return cities;
		}
		for (Element record : successRecords(xml)) {
			cn.com.landania.mbank.cc.activity.mobile.CityEntry city = new cn.com.landania.mbank.cc.activity.mobile.CityEntry();
			city.setCityId(record.elementTextTrim("cityId"));
			city.setCityCode(record.elementTextTrim("cityCode"));
			city.setCityName(record.elementTextTrim("cityName"));
			city.setInitial(record.elementTextTrim("initial"));
			city.setLetter(record.elementTextTrim("letter"));
			cities.add(city);
		}
		return cities;
	}

	/**
	 * Life-benefit details (act1203) as a JSON array text, one object per record holding the
	 * record's fields; null when the reply failed.
	 */
	public static String parseCitysJson(String xml) throws org.json.JSONException {
		if (!parseSuccessFlag(xml)) {
			return null;
		}
		org.json.JSONArray array = new org.json.JSONArray();
		for (Element record : successRecords(xml)) {
			org.json.JSONObject item = new org.json.JSONObject();
			for (Object field : record.elements()) {
				Element element = (Element) field;
				item.put(element.getName(), element.getTextTrim());
			}
			array.put(item);
		}
		return array.toString();
	}

	/**
	 * The reply's updateTime header; null when absent or not XML.
	 */
	public static String parseUpdateTime(String xml) {
		return getRootText(xml, "updateTime");
	}

	/**
	 * The update time of a disclaimer reply (shopTipMsg): its updateTime header; null when absent.
	 */
	public static String parseMesgUpdateTime(String xml) {
		return getRootText(xml, "updateTime");
	}

	/**
	 * The disclaimer records (shopTipMsg), each a map of its fields (busiId, busiText, ...); an
	 * empty list when the reply failed.
	 */
	public static List parseBusiList(String xml) {
		List list = new ArrayList();
		if (!parseSuccessFlag(xml)) {
			return list;
		}
		for (Element record : successRecords(xml)) {
			Map item = new HashMap();
			for (Object field : record.elements()) {
				Element element = (Element) field;
				item.put(element.getName(), element.getTextTrim());
			}
			list.add(item);
		}
		return list;
	}

	// ===================================================================================
	// Start-up (cc root, update/MenuInitTask, activity/MBankMainView): holiday splash
	// (act603), menus (act1902 and the asset xinyongka_info.txt), cities (act2301), the
	// HuiLife update flag (act1202) and the marketing pages (act1502). Menu records carry
	// the menu table's field names: menuId, menuName, menuStus, menuDesc, imgName, imgSize,
	// areaNum, urlType, menuUrl, menuUrlSign, loginFlag, menuParent, menuSort, verStus,
	// titleFlag, sortNum, menuMark1-3, urlParam, clientTpl; the header updateTime is the
	// menu time stamp sent back as @loadTime.
	// ===================================================================================

	/**
	 * The reply's status (act603 holiday, act1202 HuiLife "needs update"); null when absent.
	 */
	public static String parseHolidayStatus(String xml) {
		return parseStatus(xml);
	}

	/**
	 * The holiday of an act603 reply: holiDay, holiDayStart and holiDayEnd from its header;
	 * null when the reply carries no holiDay field.
	 */
	public static Map parseHoliday(String xml) {
		Element root = getRoot(xml);
		if (root == null || root.element("holiDay") == null) {
			return null;
		}
		Map map = new HashMap();
		map.put("holiDay", root.elementTextTrim("holiDay"));
		map.put("holiDayStart", root.elementTextTrim("holiDayStart"));
		map.put("holiDayEnd", root.elementTextTrim("holiDayEnd"));
		return map;
	}

	/**
	 * The message field of a reply (the error text of a failed image download); null when absent.
	 */
	public static String parseMessageField(String xml) {
		return getRootText(xml, "message");
	}

	/**
	 * The home menus (act1902 reply or the asset xinyongka_info.txt) as MenuBean. The reply's
	 * updateTime becomes MenuInitTask's time stamp, stored when the menus are saved.
	 */
	public static List parseMenuBeans(String xml) {
		List list = new ArrayList();
		Element root = getSuccessRoot(xml);
		if (root == null) {
			return list;
		}
		cn.com.landania.mbank.cc.update.MenuInitTask.setTimeStamp(root.elementTextTrim("updateTime"));
		for (Object element : root.elements("result")) {
			Element record = (Element) element;
			cn.com.landania.mbank.cc.db.menu.MenuBean bean = new cn.com.landania.mbank.cc.db.menu.MenuBean();
			bean.setMenuId(record.elementTextTrim("menuId"));
			bean.setMenuName(record.elementTextTrim("menuName"));
			bean.setEnabled("1".equals(record.elementTextTrim("menuStus")));
			bean.setMenuDesc(record.elementTextTrim("menuDesc"));
			bean.setImgName(record.elementTextTrim("imgName"));
			bean.setImgSize(toLong(record.elementTextTrim("imgSize")));
			bean.setAreaNum(record.elementTextTrim("areaNum"));
			bean.setUrlType((short) toLong(record.elementTextTrim("urlType")));
			bean.setMenuUrl(record.elementTextTrim("menuUrl"));
			bean.setMenuUrlSign(record.elementTextTrim("menuUrlSign"));
			bean.setLoginFlag("1".equals(record.elementTextTrim("loginFlag")));
			bean.setMenuParent(record.elementTextTrim("menuParent"));
			bean.setMenuSort((short) toLong(record.elementTextTrim("menuSort")));
			bean.setVerStatus(record.elementTextTrim("verStus"));
			bean.setTitleFlag("1".equals(record.elementTextTrim("titleFlag")));
			bean.setSortNum((int) toLong(record.elementTextTrim("sortNum")));
			bean.setMenuMark1(record.elementTextTrim("menuMark1"));
			bean.setMenuMark2(record.elementTextTrim("menuMark2"));
			bean.setMenuMark3(record.elementTextTrim("menuMark3"));
			bean.setUrlParam(record.elementTextTrim("urlParam"));
			bean.setClientTpl(record.elementTextTrim("clientTpl"));
			list.add(bean);
		}
		return list;
	}

	/**
	 * The credit-card menus (act1902 reply) as PaymentOrder rows of FunctionDao, each column in
	 * the property FunctionDao keeps it in (menuId in bankName, menuStus in cardNo, menuParent in
	 * status ...); value is the reply's updateTime. Null when the reply failed.
	 */
	public static OptionGroup parseNewMerchantMenu(String xml) {
		Element root = getSuccessRoot(xml);
		if (root == null) {
			return null;
		}
		OptionGroup group = new OptionGroup();
		group.value = root.elementTextTrim("updateTime");
		group.items = new ArrayList();
		for (Object element : root.elements("result")) {
			Element record = (Element) element;
			PaymentOrder menu = new PaymentOrder();
			menu.setBankName(record.elementTextTrim("menuId"));
			menu.setBankCode(record.elementTextTrim("menuName"));
			menu.setCardNo(record.elementTextTrim("menuStus"));
			menu.setCardType(record.elementTextTrim("menuDesc"));
			menu.setCardHolder(record.elementTextTrim("imgName"));
			menu.setExpiryDate(record.elementTextTrim("imgSize"));
			menu.setAmount(record.elementTextTrim("areaNum"));
			menu.setCurrency(record.elementTextTrim("urlType"));
			menu.setPayeeName(record.elementTextTrim("menuUrl"));
			menu.setPayeeAccount(record.elementTextTrim("menuUrlSign"));
			menu.setRemark(record.elementTextTrim("loginFlag"));
			menu.setStatus(record.elementTextTrim("menuParent"));
			menu.setOrderId(record.elementTextTrim("menuSort"));
			menu.setPayType(record.elementTextTrim("titleFlag"));
			menu.setCallbackUrl(record.elementTextTrim("menuMark1"));
			menu.setReturnUrl(record.elementTextTrim("menuMark2"));
			menu.setNoticeUrl(record.elementTextTrim("menuMark3"));
			menu.setSignature(record.elementTextTrim("urlParam"));
			menu.setRetryCount((int) toLong(record.elementTextTrim("sortNum")));
			group.items.add(menu);
		}
		return group;
	}

	/**
	 * The credit-card menus of the asset xinyongka_info.txt: the same form as the act1902 reply.
	 */
	public static OptionGroup parseCardMenus(String xml) {
		return parseNewMerchantMenu(xml);
	}

	/**
	 * The cities of an act2301 reply, each field in the ItemInfo property CityDbHandler stores it
	 * from (cityId in code, cname in type, ename in title ...). The reply's updateTime is kept in
	 * the preferences zhilvCity for the next request. Null when the reply failed.
	 */
	public static List<cn.com.landania.mbank.cc.home.ItemInfo> parseCityMessage(android.content.Context context, String xml) {
		Element root = getSuccessRoot(xml);
		if (root == null) {
			return null;
		}
		List<cn.com.landania.mbank.cc.home.ItemInfo> cities = new ArrayList<cn.com.landania.mbank.cc.home.ItemInfo>();
		for (Object element : root.elements("result")) {
			Element record = (Element) element;
			cn.com.landania.mbank.cc.home.ItemInfo city = new cn.com.landania.mbank.cc.home.ItemInfo();
			city.setCode(record.elementTextTrim("cityId"));
			city.setType(record.elementTextTrim("cname"));
			city.setTitle(record.elementTextTrim("ename"));
			city.setUrl(record.elementTextTrim("shortName"));
			city.setLabel(record.elementTextTrim("hotCityFlag"));
			city.setRemark(record.elementTextTrim("deleteFlag"));
			city.setIcon(record.elementTextTrim("cityType"));
			city.setMemo(record.elementTextTrim("mark1"));
			city.setExtra(record.elementTextTrim("mark2"));
			cities.add(city);
		}
		String updateTime = root.elementTextTrim("updateTime");
		if (updateTime != null && updateTime.length() > 0) {
			context.getSharedPreferences("zhilvCity", 0).edit().putString("updateTime", updateTime).commit();
		}
		return cities;
	}

	/**
	 * The marketing pages of an act1502 reply as DetailInfo, in reply order; an empty list when
	 * the reply failed. status carries the page's signature (checked by MarketingAdHandler).
	 */
	public static List parseBankMessages(String xml) {
		List list = new ArrayList();
		Element root = getSuccessRoot(xml);
		if (root == null) {
			return list;
		}
		for (Object element : root.elements("result")) {
			Element record = (Element) element;
			cn.com.landania.mbank.cc.home.DetailInfo item = new cn.com.landania.mbank.cc.home.DetailInfo();
			item.itemId = record.elementTextTrim("itemId");
			item.adType = record.elementTextTrim("adType");
			item.code = record.elementTextTrim("code");
			item.type = record.elementTextTrim("type");
			item.url = record.elementTextTrim("url");
			item.appId = record.elementTextTrim("appId");
			item.appName = record.elementTextTrim("appName");
			item.packageName = record.elementTextTrim("packageName");
			item.scheme = record.elementTextTrim("scheme");
			item.extra1 = record.elementTextTrim("extra1");
			item.extra2 = record.elementTextTrim("extra2");
			item.signed = "1".equals(record.elementTextTrim("signed"));
			item.enabled = "1".equals(record.elementTextTrim("enabled"));
			item.ready = "1".equals(record.elementTextTrim("ready"));
			item.needLogin = "1".equals(record.elementTextTrim("needLogin"));
			item.setSortOrder((int) toLong(record.elementTextTrim("sortOrder")));
			item.setImageUrl(record.elementTextTrim("imageUrl"));
			item.setImageVersion(record.elementTextTrim("imageVersion"));
			item.setTitle(record.elementTextTrim("title"));
			item.setSubtitle(record.elementTextTrim("subtitle"));
			item.setSummary(record.elementTextTrim("summary"));
			item.setLink(record.elementTextTrim("link"));
			item.setLevel((int) toLong(record.elementTextTrim("level")));
			item.setRemark(record.elementTextTrim("remark"));
			item.setAmount(record.elementTextTrim("amount"));
			item.setStatus(record.elementTextTrim("sign"));
			list.add(item);
		}
		return list;
	}

	/**
	 * A number field; 0 when absent or not a number.
	 */
	private static long toLong(String text) {
		try {
			return Long.parseLong(text.trim());
		} catch (Exception e) {
			return 0;
		}
	}
}
