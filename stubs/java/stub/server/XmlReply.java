// Stub: builds the NET server's one XML reply form (root, status, message, header fields, result records) that XmlParser reads.
package stub.server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class XmlReply {

	/** One result record: fields in order, and child records nested in it. */
	public static final class Record {
		final Map<String, String> fields = new LinkedHashMap<String, String>();
		final List<Record> children = new ArrayList<Record>();

		public Record field(String name, String value) {
			fields.put(name, value == null ? "" : value);
			return this;
		}

		public Record child(Record record) {
			children.add(record);
			return this;
		}

		void write(StringBuilder sb) {
			sb.append("<result>");
			for (Map.Entry<String, String> field : fields.entrySet()) {
				element(sb, field.getKey(), field.getValue());
			}
			for (Record child : children) {
				child.write(sb);
			}
			sb.append("</result>");
		}
	}

	private final Map<String, String> header = new LinkedHashMap<String, String>();
	private final List<Record> records = new ArrayList<Record>();

	public static XmlReply status(String status, String message) {
		XmlReply reply = new XmlReply();
		reply.header.put("status", status);
		reply.header.put("message", message == null ? "" : message);
		return reply;
	}

	public XmlReply header(String name, String value) {
		header.put(name, value == null ? "" : value);
		return this;
	}

	public XmlReply record(Record record) {
		records.add(record);
		return this;
	}

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?><root>");
		for (Map.Entry<String, String> field : header.entrySet()) {
			element(sb, field.getKey(), field.getValue());
		}
		for (Record record : records) {
			record.write(sb);
		}
		return sb.append("</root>").toString();
	}

	static void element(StringBuilder sb, String name, String value) {
		sb.append('<').append(name).append('>');
		for (char c : value.toCharArray()) {
			if (c == '<') {
				sb.append("&lt;");
			} else if (c == '>') {
				sb.append("&gt;");
			} else if (c == '&') {
				sb.append("&amp;");
			} else {
				sb.append(c);
			}
		}
		sb.append("</").append(name).append('>');
	}
}
