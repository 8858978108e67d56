/*
 * Builds a three-level QueueResult from the record and field callbacks of ResultHandler. Each
 * level-1 record becomes a ServiceItem added to the result, each level-2 record a ServiceGroup
 * added to the latest province, and each level-3 record an OptionItem added to the latest city.
 * The province, city and district fields always point at the newest record at their level, so
 * field values go to the innermost open record, while level-0 header fields set status, message
 * and count on the result.
 */
package cn.com.brinevik.mbank.net;

import cn.com.brinevik.mbank.bean.OptionItem;
import cn.com.brinevik.mbank.bean.QueueResult;
import cn.com.brinevik.mbank.bean.ServiceGroup;
import cn.com.brinevik.mbank.bean.ServiceItem;

/**
 * 行政区划(act020)报文 -> QueueResult。第一层result为省(ServiceItem)，嵌在其中的result为市
 * (ServiceGroup)，再下一层为区县(OptionItem)；各层字段为code(显示的名称)、name、description。
 */
public final class AreaHandler extends ResultHandler {
	/**
	 * Created once per handler, so parsing again with the same handler adds to this same result.
	 */
	private QueueResult result = new QueueResult();
	private ServiceItem province;
	private ServiceGroup city;
	private OptionItem district;

	@Override
	public final Object getResult() {
		return result;
	}

	@Override
	protected final void startRecord(int level) {
		if (level == 1) {
			province = new ServiceItem();
			result.addService(province);
		} else if (level == 2) {
			city = new ServiceGroup();
			province.addOption(city);
		} else if (level == 3) {
			district = new OptionItem();
			city.addItem(district);
		}
	}

	@Override
	protected final void field(int level, String name, String value) {
		if (level == 0) {
			if ("status".equals(name)) {
				result.setSuccess(value);
			} else if ("message".equals(name)) {
				result.setMessage(value);
			} else if ("total".equals(name)) {
				result.setCount(value);
			}
		} else if (level == 1) {
			if ("code".equals(name)) {
				province.setCode(value);
			} else if ("name".equals(name)) {
				province.setName(value);
			} else if ("description".equals(name)) {
				province.setDescription(value);
			}
		} else if (level == 2) {
			if ("code".equals(name)) {
				city.setCode(value);
			} else if ("name".equals(name)) {
				city.setName(value);
			} else if ("description".equals(name)) {
				city.setDescription(value);
			}
		} else if (level == 3) {
			// Districts take only code and name, so a description element at this level is
			// ignored.
			if ("code".equals(name)) {
				district.setCode(value);
			} else if ("name".equals(name)) {
				district.setName(value);
			}
		}
	}
}
